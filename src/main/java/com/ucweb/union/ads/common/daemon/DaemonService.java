/*
 * Android service that keeps a registry of daemon tasks while it is alive and handles integer
 * commands sent in start intents. onCreate builds a fresh registry and onDestroy drops it, so
 * commands that arrive outside that span are ignored. Command 2000 stops the service. Command 2001
 * instantiates the named task class once and keeps it in the registry.
 */
package com.ucweb.union.ads.common.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ucweb.union.ads.AdStats;

public class DaemonService extends Service {
    /**
     * Null before onCreate and after onDestroy; every command checks it first.
     */
    private DaemonRegistry registry;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without the command extra, and the null intent Android passes on a sticky
        // restart, skip straight to returning START_STICKY.
        if (registry != null && intent != null && intent.hasExtra("DAEMON_SERVICE_COMMAND")) {
            int command = intent.getIntExtra("DAEMON_SERVICE_COMMAND", -1);
            switch (command) {
                case 2000:
                    stopSelf();
                    break;

                case 2001:
                    String className = intent.getStringExtra("DAEMON_CLASS_NAME");
                    if (registry != null) {
                        DaemonRegistry current = registry;
                        if (!current.tasks.containsKey(className)) {
                            // instantiate and register the task class on first use
                            boolean loaded;
                            if (current.tasks.containsKey(className)) {
                                loaded = true;
                            } else {
                                // Built reflectively with no arguments; a null result or an object
                                // that is not a DaemonTask is not stored, so a later 2001 for the
                                // same name tries again.
                                Object instance = AdStats.newInstance(className, null, new Object[0]);
                                if (instance != null && instance instanceof DaemonTask) {
                                    current.tasks.put(className, (DaemonTask) instance);
                                    loaded = true;
                                } else {
                                    loaded = false;
                                }
                            }
                            if (!loaded) {
                                break;
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registry = new DaemonRegistry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        registry = null;
    }
}
