package com.galderel.uc;

import java.io.IOException;

import standin.StandInServer;

/**
 * The app as the launcher starts it: the stand-in server is up and the settings point at it
 * before the app's own start runs.
 */
public class LaunchApp extends App {
    static StandInServer server;

    @Override
    public void onCreate() {
        try {
            // Started before super.onCreate(). onCreate cannot throw IOException, so a failed
            // start aborts the launch.
            server = StandInServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
