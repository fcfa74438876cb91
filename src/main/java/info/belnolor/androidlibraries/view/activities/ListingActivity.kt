/*
 * Shows one scrolling list whose content depends on the first string passed to the activity: a
 * fixed set of FAQ entries, the user's notes loaded off the main thread, or the lesson items held
 * in AppState. Each branch builds its adapter through KoinHolder's adapter builder with the same
 * row layout, a click action, and a row binder that sets the title, a letter icon and a color
 * picked from mColors. Tapping a lesson row goes through openItem, which chooses between the
 * online player, the upgrade screen and LessonActivity. openLesson narrows AppState.listItems
 * before the lesson screen opens.
 */
package info.belnolor.androidlibraries.view.activities

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.lesson.handlers.ListingClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import common.Titled
import app.typetoken.AppSettings
import app.typetoken.AppState
import app.typetoken.MainMenuFactory
import di.KoinHolder
import info.belnolor.androidlibraries.R
import info.belnolor.androidlibraries.databinding.ListModelBinding
import info.belnolor.androidlibraries.databinding.ListingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.LessonItem
import model.Note
import dialogs.ProgressDialog
import util.ViewColors
import kotlin.random.Random

class ListingActivity : BaseActivity() {

    lateinit var binding: ListingBinding
    /**
     * Filled in onCreate before any adapter is built, because every row binder reads it and a
     * lateinit read before that would throw.
     */
    private lateinit var mColors: IntArray
    /**
     * Keeps its default when no params arrive, which sends onCreate to the lesson-item branch.
     */
    @JvmField var pageType = ""
    @JvmField var items: List<LessonItem> = emptyList()
    /**
     * Written from the background coroutine in setupNotesAdapter and read on the main thread; null
     * and empty are both treated as having no notes.
     */
    private var notes: List<Note>? = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the theme is already in place when the activity builds its
        // views.
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = ListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // AppState.layoutOrientation becomes 0 only in landscape; every other orientation value,
        // including undefined, gives 1.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Horizontal layout
            AppState.layoutOrientation = 0
        } else {
            // Vertical layout
            AppState.layoutOrientation = 1
        }

        // populate colors
        mColors = resources.getIntArray(R.array.common_colors)

        // GET PASSED PARAMS
        val receivedParams = getReceivedParams(intent)
        // Only the first received param is used; any further params are ignored.
        if (receivedParams.isNotEmpty())
            pageType = receivedParams[0]

        when (pageType) {
            "FAQ" -> {
                binding.readAllBtn.text = getString(R.string.ask_question)
                binding.searchImg.setImageResource(R.drawable.ic_email)
                binding.headerTV.text = getString(R.string.frequently_asked)

                val sections = arrayListOf(
                    Section(0, getString(R.string.what_is_this_app), getString(R.string.about_us)),
                    Section(1, getString(R.string.why_use_app_to_learn), getString(R.string.why_use_app_to_learn_msg)),
                    Section(2, getString(R.string.difference_free_full), getString(R.string.difference_full_free_msg)),
                    Section(3, getString(R.string.article_empty), getString(R.string.article_empty_msg))
                )

                val config = KoinHolder.adapterBuilder().ItemAdapterConfig(Section::class)
                // Rows are keyed by Section id, which is 0 to 3 here, so each FAQ row has its own
                // key.
                config.keySelector = { item -> item.id }
                // The row binder runs with ListModelBinding as receiver, which is why titleTV and
                // letterIconView are used without a prefix.
                val rvAdapter = config.binding(
                        ListModelBinding::inflate,
                        { item ->
                            AlertDialog.Builder(this@ListingActivity)
                                .setTitle(item.question)
                                .setMessage(item.answer)
                                .show()
                        },
                        {
                            // empty
                        }, { item ->
                            titleTV.text = item.question
                            letterIconView.setLetter(item.question)
                            ViewColors.applyRandomColor(mColors, Random, letterIconView)
                        }, 1
                    ).build()
                rvAdapter.setItems(sections)
                binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.adapter = rvAdapter
                // The email icon is set and then hidden, so on the FAQ page the searchImg click
                // listener cannot be reached.
                binding.searchImg.visibility = View.GONE
            }

            "NOTE" -> {
                binding.readAllBtn.text = getString(R.string.refresh)
                binding.searchImg.setImageResource(R.drawable.ic_add_24dp)
                setupNotesAdapter()
            }

            else -> {
                setupItemsAdapter()
                if (AppState.isPurchased)
                    binding.readAllBtn.visibility = View.GONE
            }
        }

        // Notes reload here; FAQ (contact) and item lists (read all) go to ListingClickListener.
        binding.readAllBtn.setOnClickListener {
            // Each refresh calls setupNotesAdapter again, building a new adapter, showing a new
            // loading dialog and reloading the notes.
            if (pageType == "NOTE") {
                // reload data
                setupNotesAdapter()
            }
            else ListingClickListener(this, 0).onClick(it)
        }
        // On every page where it is visible, this opens the note screen with no note.
        binding.searchImg.setOnClickListener {
            openNote(null)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so a background changed elsewhere shows without
        // recreating the activity.
        applyBackground(AppState.background, binding.bg)
    }

    /**
     * Builds a new AppSettings bound to this activity on each call.
     */
    fun appSettings(): AppSettings = AppSettings(this)

    private fun setupItemsAdapter() {
        if (pageType == "BOOKMARK")
            binding.headerTV.text = getString(R.string.my_reading_list)
        else
            binding.headerTV.text = AppState.selectedTopic

        // Keeps the full list, so each openLesson filters this snapshot even after it has replaced
        // AppState.listItems with a subset.
        items = AppState.listItems

        val config = KoinHolder.adapterBuilder().ItemAdapterConfig(LessonItem::class)
        // Lesson rows are keyed by their link.
        config.keySelector = { item -> item.link }
        val rvAdapter = config.binding(
                ListModelBinding::inflate, { item ->
                titleTV.setTypeface(titleTV.typeface, Typeface.ITALIC)
                openItem(item)
            }, {
                //empty
            }, { item ->
                titleTV.text = item.title
                letterIconView.setLetter(item.title)
                ViewColors.applyRandomColor(mColors, Random, letterIconView)
            }, 1
        ).build()
        rvAdapter.setItems(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = rvAdapter
        // Hidden on every item list, whether or not the user has purchased.
        binding.readAllBtn.visibility = View.GONE
    }

    fun openItem(item: LessonItem?) {
        // subjects whose file ends with "_v.txt" open their items in the online player
        if (AppState.currentItem?.fileName?.endsWith("_v.txt") == true) {
            // A null item is ignored only on this player path; the later paths pass it on to
            // openLesson.
            if (item == null) return
            // For example, the link "intro_free" passes "intro" to the player. replace removes
            // every "_free", not only the trailing one.
            if (item.link.endsWith("_free") || AppState.isPurchased) {
                val params = ArrayList<String>()
                params.add(item.link.replace("_free", ""))
                openActivity(params, OnlinePlayerActivity::class.java)
                return
            }
            openActivity(ArrayList(), UpgradeActivity::class.java)
            return
        }
        // Reading-list items open without any purchase or free check.
        if (pageType == "BOOKMARK") {
            openLesson(item)
            return
        }
        // The tapped item is not passed on; the activity reopens with only the PageType extra.
        if (pageType == "ONLINE_VIDEO") {
            openWithExtra("PageType", pageType)
            return
        }
        if (AppState.isPurchased) {
            openLesson(item)
            return
        }
        // A file name such as "basics_free.txt" matches the second test, and "basics_free" matches
        // the first; otherwise a link ending in "_free" unlocks the single item.
        if (AppState.currentItem?.fileName!!.endsWith("free")
            || AppState.currentItem?.fileName!!.endsWith("free.txt")
            || item?.link!!.endsWith("_free")
        ) {
            openLesson(item)
            return
        }
        // Any current subject whose key contains "__" goes to the upgrade screen once the purchase
        // and free checks have not passed.
        if (AppState.currentItem?.key?.contains("__") == true) {
            openActivity(ArrayList(), UpgradeActivity::class.java)
            return
        }
        // This applies only when the current subject differs from activeSubjectCode and its type
        // is not among the free categories.
        if (AppState.currentItem?.key != activeSubjectCode
            && !MainMenuFactory.freeCategories.contains(AppState.currentItem?.type)
        ) {
            if (AppState.currentItem?.type == "LIBS_TWO") {
                if (AppState.isPurchased) openLesson(item) else openActivity(ArrayList(), UpgradeActivity::class.java)
                return
            }
            // LIBS_ONE items open without purchase; every other type reaching this point goes to
            // the upgrade screen.
            if (AppState.currentItem?.type == "LIBS_ONE") openLesson(item) else openActivity(ArrayList(), UpgradeActivity::class.java)
            return
        }
        // Reached when the subject matches activeSubjectCode or its type is a free category.
        openLesson(item)
    }

    // keeps only the items sharing the chosen item's title, then opens the lesson screen
    private fun openLesson(item: LessonItem?) {
        if (item != null)
            // With a null item AppState.listItems stays unchanged, so the lesson screen gets
            // whatever list was there before.
            AppState.listItems = items.filter { it.title == item.title }
        openActivity(ArrayList(), LessonActivity::class.java)
    }

    /**
     * Row model for the FAQ list; Titled gets its title from the question text.
     */
    class Section(
        var id: Int,
        var question: String,
        var answer: String
    ) : Titled {
        override fun getTitle(): String = question
    }

    fun setupNotesAdapter() {
        if (pageType == "NOTE")
            binding.headerTV.text = getString(R.string.my_notes)
        // No keySelector is set for notes, unlike the FAQ and lesson adapters.
        val rvAdapter = KoinHolder.adapterBuilder().ItemAdapterConfig(Note::class).binding(
                ListModelBinding::inflate, { note ->
                openNote(note)
            }, {
                // empty
            }, { note ->
                titleTV.text = note.title
                letterIconView.setLetter(note.title)
                ViewColors.applyRandomColor(mColors, Random, letterIconView)
            }, 1
        ).build()
        // Shown before the load starts and dismissed on the main thread once loadNotes returns.
        val loadingDialog = ProgressDialog.create(this)
        loadingDialog.show(getString(R.string.loading))

        // loadNotes runs on the Default dispatcher. lifecycleScope cancels the coroutine if the
        // activity is destroyed, so the dialog and adapter are not touched afterwards.
        lifecycleScope.launch(Dispatchers.Default) {
            notes = appSettings().loadNotes()
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                // When there are no notes the adapter stays empty, and choosing yes opens a blank
                // note.
                if (notes.isNullOrEmpty()) {
                    AlertDialog.Builder(this@ListingActivity)
                        .setTitle(getString(R.string.no_notes_yet))
                        .setMessage(getString(R.string.wanna_create_notes))
                        .setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                            // note null
                            openNote(null)
                        }
                        .setNegativeButton(resources.getString(R.string.no)) { _, _ ->
                            // empty
                        }
                        .show()
                } else
                    rvAdapter.setItems(notes!!)
            }
        }
        // The adapter is attached at once and stays empty until the coroutine supplies the notes.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = rvAdapter
    }
}
