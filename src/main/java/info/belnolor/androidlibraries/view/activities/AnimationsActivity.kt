package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import base.BaseActivity

/** The screen the ANIMATIONS menu card opens (params: the card type). */
class AnimationsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        title = screenTitle()
    }
}
