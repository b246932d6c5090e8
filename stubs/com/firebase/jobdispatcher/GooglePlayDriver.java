// Stands in for GooglePlayDriver of Firebase JobDispatcher: it keeps what was scheduled and runs nothing.
package com.firebase.jobdispatcher;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayDriver implements Driver {

    // Tag -> last job scheduled under that tag.
    private static final Map<String, Job> SCHEDULED = new HashMap<>();

    public GooglePlayDriver(Context context) {
    }

    public static Job getScheduled(String tag) {
        return SCHEDULED.get(tag);
    }

    static void schedule(Job job) {
        SCHEDULED.put(job.getTag(), job);
    }
}
