// Stands in for Trigger of Firebase JobDispatcher.
package com.firebase.jobdispatcher;

public final class Trigger {

    /**
     * windowEnd is dropped here, unlike the library.
     */
    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        return new JobTrigger(windowStart);
    }
}
