/*
 * Inflates the settings layout and gives each of its five buttons its own listener object built
 * with this activity; all button behaviour lives in those listeners.
 */
package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import app.lesson.handlers.FetchVideosClickListener
import app.lesson.handlers.SearchContentClickListener
import app.lesson.handlers.SettingsThemeDialogListener
import app.lesson.handlers.SyntaxHighlighterClickListener
import app.lesson.handlers.ThemeSettingsClickListener
import base.BaseActivity
import info.belnolor.androidlibraries.databinding.SettingsBinding

/** The settings screen: five buttons, each explained (full edition) or leading to the upgrade. */
class SettingsActivity : BaseActivity() {

    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // applyTheme is called ahead of super.onCreate and before inflation, so the layout is
        // built after it.
        applyTheme()
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before the listeners are set, since
        // both read its fields.
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.fetchVideosBtn.setOnClickListener(FetchVideosClickListener(this))
        binding.syntaxHighlighterBtn.setOnClickListener(SyntaxHighlighterClickListener(this))
        binding.searchButton.setOnClickListener(SearchContentClickListener(this))
        binding.themeButton.setOnClickListener(ThemeSettingsClickListener(this))
        binding.colorsButton.setOnClickListener(SettingsThemeDialogListener(this))
    }
}
