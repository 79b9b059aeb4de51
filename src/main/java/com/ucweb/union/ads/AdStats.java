package com.ucweb.union.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;

import com.ucweb.union.ads.common.code.ResultCode;
import com.ucweb.union.ads.common.log.LogEventHandler;
import com.ucweb.union.ads.common.log2.LogRecord;
import com.ucweb.union.ads.internal.StatEvent;
import com.ucweb.union.base.parser.ResponseParser;
import com.ucweb.union.base.service.Services;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

/**
 * The library's shared helpers: the application context, logging, stats, hashing, files and
 * reflection.
 */
public final class AdStats {
    /**
     * The application context, kept by the library's start.
     */
    public static Context context;

    private AdStats() {
    }

    public static void log(String tag, String format, Object... args) {
        // Locale.ENGLISH keeps digits and separators the same on every device language.
        Log.d(tag, String.format(Locale.ENGLISH, format, args));
    }

    /**
     * Writes the record to the log cache registered under the id.
     */
    public static void submit(String id, LogRecord record) {
        // Needs a LogEventHandler registered in Services first.
        Services.get(LogEventHandler.class).log(id, record);
    }

    /**
     * Records a mediation event of the placement (pub) and network (src).
     */
    public static void track(String event, String pub, String src) {
        submit("EVCoreBusinessMediation", new StatEvent(event, pub, src));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Hex MD5 of the text's UTF-8 bytes, 32 characters.
     */
    public static String hash(String text) {
        try {
            // MD5 and UTF-8 are always present on Android, so the catch below is not expected to
            // run.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask gives 0 to 255, so byte -1 prints as "ff". Sixteen bytes give 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hash of this install's Android id and package, the same on every call.
     */
    public static String getUserHash() {
        // A null id concatenates as "null", so a hash is still produced.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return hash(androidId + context.getPackageName());
    }

    public static String generateId() {
        // Thirty-two hex characters with no dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Creates the named class through the constructor of the given parameter types (none when
     * null); null when anything fails.
     */
    public static Object newInstance(String className, Class<?>[] types, Object[] args) {
        try {
            // Null types select the no-argument constructor. setAccessible lets private
            // constructors be used, and args must match types.
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(types != null ? types : new Class<?>[0]);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Throwable e) {
            // A missing class, a bad signature and an exception from the constructor all end here.
            return null;
        }
    }

    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // True if the directory already exists or was just created. It is false when a plain file
        // holds the path.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String joinPath(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // The separator goes only between parts, so {"a", "b"} gives "a/b".
            if (sb.length() > 0) {
                sb.append(File.separatorChar);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The library's folder in the app's files.
     */
    public static String getRootDir() {
        // Needs AdStats.context, which UnionSdk.start sets.
        return joinPath(new String[]{context.getFilesDir().getAbsolutePath(), "union"});
    }

    /**
     * True when a network is connected.
     */
    public static boolean isReady(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static Configuration getConfiguration() {
        return context.getResources().getConfiguration();
    }

    /**
     * Throws when offset and count leave an array of the given length.
     */
    public static void checkBounds(long length, long offset, long count) {
        // A negative offset or count sets the sign bit of the OR. The subtraction avoids the
        // overflow of offset + count. For example, length 10, offset 8, count 3: 2 < 3, so this
        // throws.
        if ((offset | count) < 0 || offset > length || length - offset < count) {
            throw new ArrayIndexOutOfBoundsException(String.format("length=%d, offset=%d, count=%d", length, offset, count));
        }
    }

    public static Pair<ResultCode, JSONObject> parseResponse(String body, ResponseParser parser) throws JSONException {
        return parser.parse(body);
    }
}
