// Stand-in for the in-app update manager's check listener (Play Store service, not served): says
// that no update is available.
package update;

import android.util.Log;
import android.widget.Toast;

import com.sanojpunchihewa.updatemanager.UpdateManager;

public class UpdateStateListener {
    public final UpdateManager manager;

    public UpdateStateListener(UpdateManager manager) {
        this.manager = manager;
    }

    public void onNoUpdateAvailable() {
        Log.d("InAppUpdateManager", "No update available");
        Toast.makeText(manager.activity, "No update available", Toast.LENGTH_SHORT).show();
    }
}
