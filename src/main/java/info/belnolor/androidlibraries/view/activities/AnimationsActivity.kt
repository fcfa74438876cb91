/*
 * Shows a radio group of transitions and keeps its checked button equal to
 * AppState.transitionName. A click either saves the name to AppSettings and AppState in the full
 * edition or opens the upgrade dialog in the free edition. In both cases markSaved then re-syncs
 * the group. Back plays the saved transition through onLeave.
 */
package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import app.typetoken.AppSettings
import app.typetoken.AppState
import base.BaseActivity
import info.belnolor.androidlibraries.R

/**
 * The screen the ANIMATIONS menu card opens (params: the card type): the transitions that onLeave
 * plays when a screen is left. The full edition saves a pick; the free edition offers the upgrade.
 */
class AnimationsActivity : BaseActivity() {

    /** Each button and the transition name that onLeave plays for it ("" is the default fade). */
    private val transitions = mapOf(R.id.fadeBtn to "", R.id.slideBtn to "slide", R.id.noneBtn to "none")
    private lateinit var group: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        title = screenTitle()
        setContentView(R.layout.animations)
        findViewById<TextView>(R.id.titleTV).text = title
        group = findViewById(R.id.animationsGroup)
        // Listeners sit on each button rather than on the group, so tapping the button that is
        // already checked still calls pick.
        for ((id, name) in transitions) findViewById<View>(id).setOnClickListener { pick(name) }
        markSaved()
    }

    private fun pick(name: String) {
        if (AppState.isPurchased) {
            AppSettings(this).transitionName = name
            AppState.transitionName = name
        } else {
            showResultDialog("SUCCESS", "BACK", getString(R.string.transition_animations),
                getString(R.string.transition_animation_msg), getString(R.string.go_back),
                getString(R.string.upgrade), AppState.transitionName, R.drawable.flip_page)
        }
        // In the free edition the tapped radio button has already checked itself; this moves the
        // check back to the saved transition.
        markSaved()
    }

    /** Marks the saved transition; an unknown name marks the default. */
    private fun markSaved() {
        group.check(transitions.entries.firstOrNull { it.value == AppState.transitionName }?.key ?: R.id.fadeBtn)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Uses the saved name, so a refused free-edition pick never changes the transition played.
        onLeave(AppState.transitionName)
    }
}
