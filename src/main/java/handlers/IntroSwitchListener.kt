/*
 * Writes the switch's new checked state into settings on every change, using a settings object the
 * intro activity creates for each call.
 */
package handlers

import android.widget.CompoundButton
import info.belnolor.androidlibraries.view.activities.IntroActivity

/** The intro's "show intro" switch: saves whether the intro shows at the next start. */
class IntroSwitchListener(private val activity: IntroActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.createSettings().setIntroEnabled(isChecked)
    }
}
