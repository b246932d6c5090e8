// Stands in for JobTrigger of Firebase JobDispatcher (an execution window only).
package com.firebase.jobdispatcher;

public class JobTrigger {

    private final int windowStart;
    private final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    // Seconds from now.
    public int getWindowStart() {
        return windowStart;
    }

    // Seconds from now.
    public int getWindowEnd() {
        return windowEnd;
    }
}
