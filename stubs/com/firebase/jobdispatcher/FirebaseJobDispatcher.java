// Stands in for FirebaseJobDispatcher of Firebase JobDispatcher.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {

    // The driver is Google Play services' scheduler; GooglePlayDriver keeps what is scheduled.
    public FirebaseJobDispatcher(Driver driver) {
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        GooglePlayDriver.schedule(job);
        return 0;
    }
}
