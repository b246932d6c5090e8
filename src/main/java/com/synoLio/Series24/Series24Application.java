package com.synoLio.Series24;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Keeps the application instance for code without a context, and sets up the preferences that
 * every Prefs call reads and writes.
 */
public class Series24Application extends Application {

    /**
     * Null until this application's onCreate has run.
     */
    private static Series24Application instance;

    public static Series24Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any Prefs call, since every Prefs read and write goes through the
        // preferences built here.
        new Prefs.Builder().setContext(this).build();
    }
}
