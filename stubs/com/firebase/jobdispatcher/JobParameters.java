// Stands in for JobParameters of Firebase JobDispatcher.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
