// Stands in for Driver of Firebase JobDispatcher.
package com.firebase.jobdispatcher;

public interface Driver {
}
