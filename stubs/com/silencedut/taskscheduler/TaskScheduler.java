// Stand-in for TaskScheduler (com.silencedut.taskscheduler, not served): runs tasks on an
// Executor and hands their outcome to the main thread.
package com.silencedut.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    /** Where tasks run. */
    public static Executor executor = Executors.newCachedThreadPool();

    private TaskScheduler() {
    }

    /** Runs {@code task}. */
    public static <R> void execute(Task<R> task) {
        executor.execute(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                R result = task.doInBackground();
                main.post(() -> task.onSuccess(result));
            } catch (Throwable error) {
                main.post(() -> task.onFail(error));
            }
        });
    }
}
