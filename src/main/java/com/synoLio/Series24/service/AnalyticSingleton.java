/*
 * Sends named events to Firebase Analytics through a lazily created single instance.
 */
package com.synoLio.Series24.service;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticSingleton {

    // singleton
    private static AnalyticSingleton instance;

    public static AnalyticSingleton getInstance() {
        if (instance == null) instance = new AnalyticSingleton();
        return instance;
    }


    public void logEvent(String eventName, Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        // The parameter keeps the unmodified name before it is rewritten below.
        params.putString("eventName", eventName);
        // Spaces become underscores and the other listed characters are removed, so "Buy Exam -
        // 1?" becomes "Buy_Exam__1". The next line keeps at most the first 39 characters.
        eventName = eventName.replace(" ", "_").replace("'", "").replace("?", "").replace("!", "").replace(">", "").replace("-", "").replace("&", "").replace(",", "");
        firebaseAnalytics.logEvent(eventName.substring(0, Math.min(eventName.length(), 39)), params);
    }
}
