// Stand-in for TaskScheduler's task (com.silencedut.taskscheduler, not served): work run on a
// background thread, its outcome handed to the main thread.
package com.silencedut.taskscheduler;

public abstract class Task<R> {

    /** Runs on the scheduler's executor. */
    public abstract R doInBackground() throws Exception;

    /** Runs on the main thread with the result. */
    public void onSuccess(R result) {
    }

    /** Runs on the main thread when doInBackground threw. */
    public void onFail(Throwable error) {
    }
}
