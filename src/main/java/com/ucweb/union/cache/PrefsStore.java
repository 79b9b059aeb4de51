/*
 * Base for a store of values kept in a named private SharedPreferences file, reached through the
 * application context held by AdStats. Each put opens its own editor and saves at once, so
 * separate puts are saved separately rather than together.
 */
package com.ucweb.union.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ucweb.union.ads.AdStats;

public abstract class PrefsStore extends EventBusOwner {
    private final String name;

    public PrefsStore(String name) {
        this.name = name;
    }

    public final SharedPreferences getPreferences() {
        // The preferences file is looked up on every call.
        return AdStats.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

    // apply() only exists from API level 9; older systems commit synchronously.
    private static void save(SharedPreferences.Editor editor) {
        // GINGERBREAD is API level 9.
        if (AdStats.isSdkAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public final void putLong(String key, long value) {
        // A fresh editor is created each time, so only this one key is written by the save.
        save(getPreferences().edit().putLong(key, value));
    }

    public final void putString(String key, String value) {
        save(getPreferences().edit().putString(key, value));
    }

    public final long getLong(String key) {
        // A key that was never stored reads as 0.
        return getPreferences().getLong(key, 0L);
    }

    public final String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
