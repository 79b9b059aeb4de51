/*
 * Filename filter that accepts only names starting with the given prefix; the directory argument
 * is not used.
 */
package com.ucweb.union.cache;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    private final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith(this.prefix);
    }
}
