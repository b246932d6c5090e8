// Stands in for JobTrigger of Firebase JobDispatcher (the start of an execution window only).
package com.firebase.jobdispatcher;

public class JobTrigger {

    private final int windowStart;

    JobTrigger(int windowStart) {
        this.windowStart = windowStart;
    }

    // Seconds from now.
    public int getWindowStart() {
        return windowStart;
    }
}
