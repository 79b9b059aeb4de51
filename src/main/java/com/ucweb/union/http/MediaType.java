package com.ucweb.union.http;

import java.util.Locale;

/**
 * A Content-Type value such as "text/plain; charset=utf-8".
 */
public final class MediaType
{
    /**
     * The text this type was parsed from.
     */
    private final String mediaType;

    /**
     * The charset parameter, or null if there is none.
     */
    public final String charset;

    private MediaType(String mediaType, String charset)
    {
        this.mediaType = mediaType;
        this.charset = charset;
    }

    /**
     * Returns null when the text has no "type/subtype" part.
     */
    public static MediaType parse(String string)
    {
        // For "text/plain; charset=\"utf-8\"" the charset becomes utf-8.
        String[] parts = string.split(";");
        // The slash must come after at least one character, so "/x" and "text" both give null.
        if (parts[0].trim().indexOf('/') <= 0)
        {
            return null;
        }

        String charset = null;
        for (int i = 1; i < parts.length; i++)
        {
            String parameter = parts[i].trim();
            // Matched in any case. If several charset parameters appear, the last one wins.
            if (parameter.toLowerCase(Locale.US).startsWith("charset="))
            {
                charset = parameter.substring("charset=".length()).replace("\"", "");
            }
        }
        // The full text is kept, parameters included, and toString returns it.
        return new MediaType(string, charset);
    }

    @Override
    public final String toString()
    {
        return mediaType;
    }
}
