/*
 * Shows the user's favorites split into one tab per category. onCreate groups the favorites off
 * the main thread, stores the category names in tabNames and titles, and then passes the grouping
 * to VideosActivityInitCoroutine on the main thread. When there is only one category,
 * setupSingleTab replaces the pager with a single list. Each page's list comes from pageAdapter,
 * whose row layout follows AppState.displayMode, while itemAdapter is built once for PendingItem
 * rows. The public fields are state shared with the coroutine, which receives the activity itself,
 * and with the page listeners.
 */
package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.lesson.handlers.VideosLoadTask
import com.silencedut.taskscheduler.TaskScheduler
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import adapter.ItemAdapter
import app.typetoken.AppState
import base.BaseActivity
import com.mikepenz.materialdrawer.Drawer
import com.ogaclejapan.smarttablayout.SmartTabLayout
import di.KoinHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Element
import model.PendingItem
import info.belnolor.androidlibraries.databinding.VideoModelBinding
import info.belnolor.androidlibraries.databinding.VideoModelGridBinding
import info.belnolor.androidlibraries.databinding.VideoModelListBinding
import info.belnolor.androidlibraries.databinding.VideosBinding
import kotlin.jvm.internal.Ref

/**
 * The videos screen: the favorites grouped by category, one tab per category, under a toolbar with
 * a drawer. VideosActivityInitCoroutine is the Main part of onCreate; VideosPageChangeListener
 * loads a page's list into a pageAdapter().
 */
class VideosActivity : BaseActivity() {

    /**
     * Inflated in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VideosBinding
    @JvmField var videosMap: Map<String, @JvmSuppressWildcards List<Element>>? = null
    @JvmField var drawerResult: Drawer? = null
    /**
     * Category names in the order groupBy first met them; empty until the background step in
     * onCreate fills it.
     */
    @JvmField var tabNames: List<String> = emptyList()
    @JvmField var titles: List<String> = emptyList()
    @JvmField var tabLayout: SmartTabLayout? = null
    /**
     * Bound to the main looper in onCreate, so anything posted through it runs on the UI thread.
     */
    @JvmField var handler: Handler? = null
    @JvmField var selectedTabIndex = 0
    @JvmField var pageChanged = false
    @JvmField var currentTitle: String? = null
    /** The toolbar title that VideosActivityInitCoroutine made, shared by the page change listeners. */
    @JvmField var titleHolder: Ref.ObjectRef<String>? = null

    /** The content files still to load. */
    val itemAdapter = KoinHolder.adapterBuilder().ItemAdapterConfig(PendingItem::class)
        .binding(VideoModelListBinding::inflate, {}, {}, {}, 0).build()

    /** A new adapter for one page's elements, its rows by AppState.displayMode, keyed by title. */
    fun pageAdapter(): ItemAdapter<Element> = when (AppState.displayMode) {
        "grid" -> elementAdapter<VideoModelGridBinding>(ItemKeySelector.INSTANCE, VideoGridInflater.INSTANCE, VideoGridBinder.INSTANCE)
        "list" -> elementAdapter<VideoModelListBinding>(ItemValueSelector.INSTANCE, VideoModelListInflater.INSTANCE, VideoModelListBinder.INSTANCE)
        else -> elementAdapter<VideoModelBinding>(ItemLabelSelector.INSTANCE, VideoModelInflater.INSTANCE, VideoModelBinder.INSTANCE)
    }

    /**
     * Each cast checks only that the object is a function of the right arity, so a wrong parameter
     * type shows up as a ClassCastException when the function is first called.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> elementAdapter(key: Function1<*, *>, inflate: Function3<*, *, *, *>, bind: Function1<*, *>) =
        KoinHolder.adapterBuilder().ItemAdapterConfig(Element::class).apply {
            keySelector = key as (Element) -> Any?
        }.binding(inflate as (LayoutInflater, ViewGroup?, Boolean) -> VB, {}, {}, { (bind as (VB) -> Unit)(this) }, 0).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = VideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        handler = Handler(Looper.getMainLooper())
        // The loading view is shown before any work starts, so it covers the screen while the
        // favorites are grouped.
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.show()
        // Grouping runs on Dispatchers.Default, and lifecycleScope cancels it if the activity is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.Default) {
            val videosByCategory = Ref.ObjectRef<Map<String, List<Element>>>()
            // groupBy keeps categories in first-seen order: favorites with categories A, B, A give
            // keys [A, B], so A becomes the first tab.
            videosByCategory.element = AppState.favorites.groupBy { it.category }
            tabNames = videosByCategory.element.keys.toList()
            titles = tabNames
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, VideosActivityInitCoroutine(videosByCategory, this@VideosActivity, savedInstanceState, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** The toolbar title: the opened card's. */
    fun loadTitle(): String = screenTitle()

    /** One category needs no tab strip: its name heads the screen. */
    fun setupSingleTab() {
        binding.tabLayout.visibility = View.GONE
        // With no categories, firstOrNull gives null, which clears the header text.
        binding.headerTitle.text = tabNames.firstOrNull()
        // one category gets no pager page: its list takes the pager's place
        currentTitle = tabNames.firstOrNull()
        // The pager is hidden rather than removed. The new RecyclerView is appended to the root
        // with height 0 and weight 1, so it takes the leftover height when the root lays its
        // children out as a LinearLayout.
        binding.viewPager.visibility = View.GONE
        val recyclerView = RecyclerView(this)
        (binding.root as ViewGroup).addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // VideosLoadTask fills the new list through TaskScheduler and is also given the loading
        // view.
        TaskScheduler.execute(VideosLoadTask(this, null, recyclerView, binding.loadingView))
    }
}
