package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import base.BaseActivity

/** The screen the COMPILER menu card opens in the full edition (params: the card type). */
class CompilerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        title = screenTitle()
    }
}
