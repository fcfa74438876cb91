/*
 * Shows a single lesson screen for the first entry of AppState.listItems and renders it in a
 * WebView-based markdown view. onCreate sets the header synchronously, then a coroutine reads
 * edition and display settings off the main thread, writes them into the shared AppState, and
 * returns to the main thread to set up ads, styling and the page load. The resume, pause, stop and
 * back handlers keep the header, background and the light overlay in step with the WebView's
 * navigation and the activity's visibility.
 */
package info.belnolor.androidlibraries.view.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import info.belnolor.androidlibraries.databinding.LessonBinding
import app.typetoken.AppSettings
import app.typetoken.AppState
import app.typetoken.MainMenuFactory
import model.Item
import model.LessonInfo
import app.lesson.handlers.LessonWebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import base.BaseActivity
import kotlin.math.ceil

class LessonActivity : BaseActivity() {

    lateinit var binding: LessonBinding;
    var lessons: List<Item> = emptyList()
    var pageSize = 1;

    // Every access creates a new settings instance bound to this activity
    private val appSettings: AppSettings
        get() = AppSettings(this)

    companion object {
        const val FIRST_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = LessonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Requires AppState.listItems to be non-empty with a non-null title and subtitle at index
        // 0, or this throws; an empty item path falls back to the active menu's path, which must
        // then be non-null.
        val lessonInfo = LessonInfo()
        lessonInfo.id = AppState.listItems[FIRST_INDEX].id
        lessonInfo.title = AppState.listItems[FIRST_INDEX].title!!
        lessonInfo.subtitle = AppState.listItems[FIRST_INDEX].subtitle!!
        lessonInfo.path =
            if (!AppState.listItems[FIRST_INDEX].path.isNullOrEmpty()) AppState.listItems[FIRST_INDEX].path!!
            else AppState.activeMenu?.path!!

        binding.headerTV.text = lessonInfo.title

        // Settings are read on the IO dispatcher; every view change waits for the
        // withContext(Dispatchers.Main) block below, and lifecycleScope cancels this work if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            AppState.isPurchased = appSettings.getEdition() == "full_edition"
            lessons = appSettings.getLessons()
            // Without the full edition, display options are forced to defaults and the
            // theme-derived colors are written back to appSettings, so the stored values follow
            // the current theme.
            if (!AppState.isPurchased) {
                AppState.displayMode = "normal"
                AppState.darkMode = false
                AppState.copyCodeEnabled = false
                // Masking with 0xFFFFFF drops the alpha byte, so a theme color of 0xFF3F51B5 is
                // stored as "#3F51B5".
                AppState.primaryColor = String.format("#%06X", themeColors().primaryColor() and 0xFFFFFF)
                appSettings.primaryColor = AppState.primaryColor
                AppState.secondaryColor = String.format("#%06X", 0xFFFFFF and themeColors().secondaryColor())
                appSettings.secondaryColor = AppState.secondaryColor
                AppState.backgroundColor = "#FAFAFA"
                appSettings.backgroundColor = AppState.backgroundColor
            } else {
                AppState.displayMode = appSettings.displayMode
                AppState.darkMode = themeColors().isDarkMode()
                AppState.copyCodeEnabled = appSettings.isCopyCodeEnabled
                AppState.primaryColor = String.format("#%06X", themeColors().primaryColor() and 0xFFFFFF)
                AppState.secondaryColor = String.format("#%06X", themeColors().secondaryColor() and 0xFFFFFF)
                AppState.backgroundColor = String.format("#%06X", 0xFFFFFF and themeColors().backgroundColor())
                AppState.stylesheet = appSettings.stylesheet
            }
            withContext(Dispatchers.Main) {
                // The ad banner and its bottom layout are shown only for the free edition and
                // hidden otherwise.
                if (!AppState.isPurchased) {
                    MobileAds.initialize(this@LessonActivity) { }
                    binding.adView.loadAd(AdRequest.Builder().build())
                    binding.adView.visibility = View.VISIBLE
                    binding.bottomLayout.visibility = View.VISIBLE
                } else {
                    binding.bottomLayout.visibility = View.GONE
                    binding.adView.visibility = View.GONE
                }

                // The page style is built once and reused on later calls while the activity
                // instance lives.
                if (pageStyle == null) {
                    pageStyle = MainMenuFactory(this@LessonActivity, "DEFAULT_LIGHT")
                }
                binding.markdownView.applyStyle(pageStyle)

                // Relies on AppState.backgroundColor being a "#RRGGBB" string set in either branch
                // above; Color.parseColor throws on anything else.
                binding.markdownView.setBackgroundColor(Color.parseColor(AppState.backgroundColor))
                binding.markdownView.pageLoaded = false
                binding.markdownView.settings.javaScriptEnabled = true
                binding.markdownView.settings.allowFileAccess = true
                binding.markdownView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                binding.markdownView.webViewClient = LessonWebViewClient(this@LessonActivity)

                loadPage(binding.markdownView, binding.light, AppState.listItems[FIRST_INDEX])


                // removePrefix strips a single leading slash, so "/docs/a" becomes "docs/a".
                if (lessonInfo.path.startsWith("/")) lessonInfo.path = lessonInfo.path.removePrefix("/")
            }
        }


        // Page count is computed but not used
        ceil((AppState.listItems.size / pageSize).toDouble())

        binding.menuImg.setOnClickListener {

        }
        binding.moreBtn.setOnClickListener {

        }

    }

    @JvmField
    var pageStyle: MainMenuFactory?=null;

    override fun onResume() {
        super.onResume()
        // Restores the header title, which onBackPressed clears when the WebView steps back in its
        // history.
        binding.headerTV.text = AppState.listItems[FIRST_INDEX].title
        applyBackground(AppState.background, binding.bg)

    }


    override fun onBackPressed() {
        // Back first walks the WebView's own history and only closes the activity once there is
        // nothing left to go back to.
        if (binding.markdownView.canGoBack()) {
            binding.markdownView.goBack()
            binding.headerTV.text = ""
        } else {
            super.onBackPressed()
        }
    }


    override fun onPause() {
        // The light overlay is both hidden and set to GONE so it does not remain visible when the
        // activity returns.
        if (binding.light.isShowing()) {
            binding.light.hide()
        }
        if (binding.light.getVisibility() == View.VISIBLE) {
            binding.light.setVisibility(View.GONE)
        }
        super.onPause()
    }

    override fun onStop() {
        if (binding.light.isShowing()) {
            binding.light.hide()
        }
        if (binding.light.getVisibility() == View.VISIBLE) {
            binding.light.setVisibility(View.GONE)
        }
        super.onStop()
    }


}
