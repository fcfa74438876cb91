// Stand-in for the in-app update manager (com.sanojpunchihewa.updatemanager over the Play Store's
// in-app update service, neither served): the store is never reached, so its check finds no update.
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;

import tasks.AppUpdateInfoTask;

public class UpdateManager {
    /** The shared instance. */
    public static UpdateManager instance;
    /** The update mode (1: immediate). */
    public int mode;
    /** The update check of this manager. */
    public final AppUpdateInfoTask updateInfoTask = new AppUpdateInfoTask();
    public final Activity activity;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }
}
