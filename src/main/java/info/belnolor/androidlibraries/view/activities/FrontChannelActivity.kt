package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import base.BaseActivity

/** The channel screen a VIDEOS_* menu card opens (params: the card type, twice). */
class FrontChannelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        title = screenTitle()
    }
}
