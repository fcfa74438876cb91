/*
 * Opens the current card's item through openCardItem and finishes at once, so this activity never
 * stays on screen; with no current item it just closes.
 */
package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import app.typetoken.AppState
import base.BaseActivity

/**
 * The channel screen a VIDEOS_* menu card opens (params: the card type, twice): loads the card's
 * file through openCardItem, which shows its videos in the item list, and closes.
 */
class FrontChannelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        title = screenTitle()
        AppState.currentItem?.let { openCardItem(it) }
        finish()
    }
}
