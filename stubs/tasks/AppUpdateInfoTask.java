// Stand-in for the in-app update check task (Play Store service, not served): the check always
// ends with no update available.
package tasks;

import java.util.concurrent.Executor;

import update.UpdateStateListener;

public class AppUpdateInfoTask {

    /** Tells {@code listener}, on {@code executor}, how the check ended. */
    public void addListener(Executor executor, UpdateStateListener listener) {
        // Calls the listener at once on the executor without asking the Play Store, unlike the
        // Play Core task, which completes only after the Play Store service answers.
        executor.execute(listener::onNoUpdateAvailable);
    }
}
