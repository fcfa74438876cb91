/*
 * Drives the video-browsing screens under Robolectric: topic and sub-topic cards, the playlist and
 * background cards, the tabbed videos screen, the player and a channel's listing. Every test first
 * seeds the shared AppState singleton, and at times AppSettings, and only then opens an activity,
 * so the seeding must come before the open call for the screen to see it. Results are read back
 * from the cards shown, which paging buttons are visible, the intent queued for the next activity,
 * and the values the screen writes back into AppState or AppSettings. Steps that load in the
 * background are followed by waitFor before anything is checked.
 */
package screens

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.typetoken.AppSettings
import app.typetoken.AppState
import com.jaredrummler.materialspinner.MaterialSpinner
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter
import info.belnolor.androidlibraries.R
import info.belnolor.androidlibraries.view.activities.*
import model.Element
import model.Item
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideosScreensTest : AppTestBase() {
    /**
     * Only title and group are set: topic cards count videos per group, and sub-topic cards count
     * videos per title inside the selected topic.
     */
    private fun video(title: String, group: String) = Item(title = title, group = group)

    @Test fun topicCardsShowCountsAndATapListsTheTopic() {
        // Two Networking videos and one Images video give the cards Networking(2) then Images(1),
        // in the order each group first appears here.
        AppState.videoList = listOf(video("Retrofit", "Networking"), video("OkHttp", "Networking"), video("Glide", "Images"))
        val a = open(TopicActivity::class.java)
        assertEquals(listOf("Networking(2)", "Images(1)"), shownCards(a))
        // Two cards are fewer than the six a page holds, so no next button is offered.
        assertFalse(visible(a, R.id.nextBtn))
        // cardOne is the Networking card; the tap must leave the topic and its two videos in
        // AppState for the listing screen it starts.
        a.findViewById<View>(R.id.cardOne).performClick()
        assertEquals(ListingActivity::class.java.name, next(a)!!.component!!.className)
        assertEquals("Networking", AppState.selectedTopic)
        assertEquals(listOf("Retrofit", "OkHttp"), AppState.listItems.map { it.title })
    }

    @Test fun videosMenuCardShowsTheSameTopicsEachTimeItIsOpened() {
        val front = open(FrontActivity::class.java)
        // No videoList is seeded here, so the counts checked below are expected from v.txt as the
        // menu card loads it.
        val videos = card(1, "ONLINE_VIDEO", url = content, file = "v.txt")
        // Opening twice checks that a second visit shows the same counts, not counts grown by the
        // earlier load.
        repeat(2) {
            tapMenuCard(front, videos)
            // The topic screen is started some time after the tap, so the test waits until its
            // intent is queued.
            waitFor { shadowOf(front).peekNextStartedActivity() != null }
            val topics = open(TopicActivity::class.java, next(front))
            // take(2) ignores any further topics the file holds.
            assertEquals(listOf("Networking(2)", "Images(1)"), shownCards(topics).take(2))
            // Finishing the topic screen returns to the front screen for the next round.
            topics.finish()
        }
    }

    @Test fun topicLanguageChoiceReloadsTheCardInThatLanguage() {
        AppState.currentItem = card(1, "ONLINE_VIDEO", url = content, file = "v.txt")
        AppState.videoList = listOf(video("Retrofit", "Networking"))
        val settings = AppSettings(org.robolectric.RuntimeEnvironment.getApplication())
        // One entry: the content base followed by file-->Language pairs split by semicolons, here
        // v_fr.txt for French and v_de.txt for German.
        settings.tutorialFiles = arrayListOf(content + "v_fr.txt-->French;v_de.txt-->German")
        val a = open(TopicActivity::class.java)
        waitFor { visible(a, R.id.languageLayout) }
        val spinner = a.findViewById<MaterialSpinner>(R.id.languageSpinner)
        // The languages come back upper-cased, after an empty first entry.
        assertEquals(listOf("", "FRENCH", "GERMAN"), spinner.getItems<String>())
        spinner.listView.performItemClick(null, 0, 0) // the first choice shown: FRENCH
        // Picking French swaps the card's file for v_fr.txt, and the screen finishes so that a
        // fresh TopicActivity loads it.
        assertEquals("v_fr.txt", AppState.currentItem!!.fileName)
        assertTrue(a.isFinishing)
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(TopicActivity::class.java.name, next(a)!!.component!!.className)
    }

    @Test fun topicPagesStepForwardAndBackAtTheEdges() {
        // Thirteen videos, each in a group of its own, give thirteen one-video topics, six to a
        // page: T1 to T6, T7 to T12, then T13 alone.
        AppState.videoList = (1..13).map { video("v$it", "T$it") }
        val a = open(TopicActivity::class.java)
        // page(n) lists topics 6n+1 to 6n+6, capped at 13; page(1) is T7(1) to T12(1).
        val page = { n: Int -> (6 * n + 1..minOf(6 * n + 6, 13)).map { "T$it(1)" } }
        assertEquals(page(0), shownCards(a))
        assertFalse(visible(a, R.id.prevBtn))
        a.findViewById<View>(R.id.nextBtn).performClick()
        assertEquals(page(1), shownCards(a))
        assertTrue(visible(a, R.id.nextBtn) && visible(a, R.id.prevBtn))
        a.findViewById<View>(R.id.nextBtn).performClick()
        assertEquals(listOf("T13(1)"), shownCards(a))
        assertFalse(visible(a, R.id.nextBtn))
        // Back on a later page steps to the previous page instead of leaving the screen.
        a.onBackPressed()
        assertEquals(page(1), shownCards(a))
        assertTrue(visible(a, R.id.nextBtn))
        a.findViewById<View>(R.id.prevBtn).performClick()
        assertEquals(page(0), shownCards(a))
        assertFalse(visible(a, R.id.prevBtn))
    }

    @Test fun emptyListsShowNoCardsAndNoPaging() {
        // Nothing is seeded, so both screens have empty lists.
        for (a in listOf(open(TopicActivity::class.java), open(PlaylistsActivity::class.java))) {
            assertEquals(emptyList<String>(), shownCards(a))
            assertFalse(visible(a, R.id.nextBtn) || visible(a, R.id.prevBtn))
        }
    }

    @Test fun subTopicCardsCountTheTopicsVideosAndATapListsThem() {
        AppState.selectedTopic = "Networking"
        // The two Retrofit entries merge into Retrofit(2), and Glide, being under Images, is left
        // out of the Networking screen.
        AppState.videoList = listOf(video("Retrofit", "Networking"), video("Retrofit", "Networking"),
            video("OkHttp", "Networking"), video("Glide", "Images"))
        val a = open(SubTopicActivity::class.java)
        assertEquals("Networking", a.findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals(listOf("Retrofit(2)", "OkHttp(1)"), shownCards(a))
        // cardTwo is OkHttp, and the listing gets only its one video.
        a.findViewById<View>(R.id.cardTwo).performClick()
        assertEquals(ListingActivity::class.java.name, next(a)!!.component!!.className)
        assertEquals(listOf("OkHttp"), AppState.listItems.map { it.title })
    }

    @Test fun subTopicPagesStepForwardAndBackAtTheEdges() {
        AppState.selectedTopic = "G"
        // Thirteen distinct titles in group G give thirteen sub-topic cards, paged 6, 6 and 1, so
        // two next taps reach S13 alone.
        AppState.videoList = (1..13).map { video("S$it", "G") }
        val a = open(SubTopicActivity::class.java)
        val page = { n: Int -> (6 * n + 1..minOf(6 * n + 6, 13)).map { "S$it(1)" } }
        assertFalse(visible(a, R.id.prevBtn))
        repeat(2) { a.findViewById<View>(R.id.nextBtn).performClick() }
        assertEquals(page(2), shownCards(a))
        assertFalse(visible(a, R.id.nextBtn))
        a.findViewById<View>(R.id.prevBtn).performClick()
        assertEquals(page(1), shownCards(a))
        assertTrue(visible(a, R.id.nextBtn) && visible(a, R.id.prevBtn))
        a.findViewById<View>(R.id.prevBtn).performClick()
        assertEquals(page(0), shownCards(a))
        assertFalse(visible(a, R.id.prevBtn))
    }

    @Test fun playlistCardsOfferAddThenRemoveFromTheReadingList() {
        AppState.currentItem = card(1, "DOC", url = content, file = "p.txt")
        // The first field of each Element names its card: the four entries give three cards, and
        // the Group: 3. prefix is dropped from Intro.
        AppState.favorites = arrayListOf(Element("Networking", "Retrofit", "androidlibraries/index"),
            Element("Networking", "OkHttp", "androidlibraries/index"), Element("Images", "Glide", "androidlibraries/index"),
            Element("Group: 3. Intro", "Start", "androidlibraries/index"))
        val a = open(PlaylistsActivity::class.java)
        assertEquals(a.getString(R.string.more), a.findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals(listOf("Intro", "Images", "Networking"), shownCards(a))
        // tap clicks cardThree, which is Networking in the order shown, and waits for its dialog
        // before returning it.
        val tap = { a.findViewById<View>(R.id.cardThree).performClick(); waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog() as AlertDialog }
        val add = tap()
        assertEquals(a.getString(R.string.add_prompt), add.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // waitFor() lets the work started by the click finish before the toast and the saved list
        // are checked.
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); waitFor()
        assertEquals("Networking added", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Networking"), AppSettings(a).savedItems.map { it.name })
        // A second tap on the card, now saved, must offer removal instead of adding it again.
        val remove = tap()
        assertEquals(a.getString(R.string.remove), remove.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        remove.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); waitFor()
        assertEquals(emptyList<String>(), AppSettings(a).savedItems.map { it.name })
    }

    @Test fun backgroundCardAppliesAndSavesTheBackground() {
        // With the bg query the single Planet entry becomes cardOne, and accepting its dialog
        // applies it as the background.
        AppState.lastQuery = "bg"
        AppState.favorites = arrayListOf(Element("Planet", "Planet", "planet"))
        val a = open(PlaylistsActivity::class.java)
        a.findViewById<View>(R.id.cardOne).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); waitFor()
        // The check reads, through the drawable's shadow, the resource id the root layout's
        // background was built from.
        assertEquals(R.drawable.planet, shadowOf(a.binding.rootLayout.background).createdFromResId)
        assertEquals(AppState.background, AppSettings(a).background) // saved, and later screens show it:
        assertEquals(R.drawable.planet, shadowOf(open(TopicActivity::class.java).binding.rootLayout.background).createdFromResId)
    }

    @Test fun playlistPagesStepForwardAndBackAtTheEdges() {
        // Thirteen categories C10 to C22 fill the pages C10 to C15, C16 to C21, then C22 alone.
        AppState.favorites = ArrayList((10..22).map { Element("C$it", "t", "f") })
        val a = open(PlaylistsActivity::class.java)
        // page(n) runs from 10+6n to 15+6n, capped at 22.
        val page = { n: Int -> (10 + 6 * n..minOf(15 + 6 * n, 22)).map { "C$it" } }
        assertEquals(page(0), shownCards(a))
        assertFalse(visible(a, R.id.prevBtn))
        repeat(2) { a.findViewById<View>(R.id.nextBtn).performClick() }
        assertEquals(listOf("C22"), shownCards(a))
        assertFalse(visible(a, R.id.nextBtn))
        a.onBackPressed()
        assertEquals(page(1), shownCards(a))
        assertTrue(visible(a, R.id.nextBtn) && visible(a, R.id.prevBtn))
        a.onBackPressed()
        assertEquals(page(0), shownCards(a))
        // Backs that only stepped between pages leave the activity open.
        assertFalse(a.isFinishing)
    }

    private fun openVideos(vararg groups: Pair<String, Int>): VideosActivity {
        // Each pair (name, n) yields n Elements titled name1 to namen, all with file f; Networking
        // to 2 gives Networking1 and Networking2.
        AppState.favorites = ArrayList(groups.flatMap { (c, n) -> (1..n).map { Element(c, "$c$it", "f") } })
        return open(VideosActivity::class.java)
    }
    /**
     * Returns the view of tab pos from the pager's adapter.
     */
    private fun pageView(a: VideosActivity, pos: Int) = (a.binding.viewPager.adapter as ViewPagerItemAdapter).getPage(pos)

    @Test fun videosShowOneTabPerNameAndLoadTheSavedTab() {
        // The saved tab name Images is second of the three names, so the pager should settle on
        // index 1.
        AppSettings(org.robolectric.RuntimeEnvironment.getApplication()).tabLangId = "Images"
        val a = openVideos("Networking" to 2, "Images" to 3, "Storage" to 1)
        waitFor { a.binding.viewPager.currentItem == 1 && a.binding.headerTitle.text.toString() == "Images" }
        // Three names give three drawer items and three tabs, in the order they were seeded.
        assertEquals(3, a.drawerResult!!.drawerItems.size)
        assertEquals(listOf("Networking", "Images", "Storage"), (0..2).map { (a.binding.tabLayout.getTabAt(it) as TextView).text.toString() })
        val list = pageView(a, 1).findViewById<RecyclerView>(R.id.mRv)
        // The Images tab lists its three videos, and by then the loading view is no longer
        // visible.
        waitFor { list.adapter?.itemCount == 3 }
        assertFalse(a.binding.loadingView.visibility == View.VISIBLE)
        a.drawerResult!!.setSelection(2L, true) // the drawer's "Storage (1)"
        waitFor { a.binding.headerTitle.text.toString() == "Storage" }
        assertEquals(2, a.binding.viewPager.currentItem)
    }

    @Test fun videosWithOneCategoryListItsVideosWithoutTabs() {
        val a = openVideos("Networking" to 2)
        waitFor { a.binding.headerTitle.text.toString() == "Networking" }
        // A single name needs no tab strip, so the strip is hidden.
        assertEquals(View.GONE, a.binding.tabLayout.visibility)
        // lists collects every RecyclerView in the tree depth-first, because the one list is not
        // looked up by id here.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        waitFor { lists(a.binding.root).any { it.isShown && it.adapter?.itemCount == 2 } }
    }

    @Test fun videosWithManyTabsStillEndOnTheSavedTab() {
        AppSettings(org.robolectric.RuntimeEnvironment.getApplication()).tabLangId = "B"
        // Five one-video tabs; the saved B is index 1, and the pager must still be there once all
        // the tabs are built.
        val a = openVideos("A" to 1, "B" to 1, "C" to 1, "D" to 1, "E" to 1)
        waitFor { a.binding.headerTitle.text.toString() == "B" }
        assertEquals(1, a.binding.viewPager.currentItem)
    }

    @Test fun videosFirstPageShowsTheLatestPromptAndFreeGoesToUpgrade() {
        // A VIDEOS_TWO card with a LATEST mark, and isPurchased not set, shows the update prompt
        // on page 0 and sends its button to UpgradeActivity.
        AppState.currentItem = card(1, "VIDEOS_TWO").also { it.params["LATEST"] = "3" }
        AppState.currentLanguage = "VIDEOS_TWO"
        val a = openVideos("A" to 1, "B" to 1)
        val msg = { pageView(a, 0).findViewById<TextView>(R.id.mMsgTV) }
        waitFor { msg().visibility == View.VISIBLE }
        assertEquals(a.getString(R.string.grab_update_message), msg().text.toString())
        pageView(a, 0).findViewById<View>(R.id.mViewLatestBtn).performClick()
        assertEquals(UpgradeActivity::class.java.name, next(a)!!.component!!.className)
    }

    @Test fun videosOfACategoryCardListTheFirstPageDespiteALatestMark() {
        // The same mark on a CATEGORY card shows no prompt, and page 0 lists A's two videos.
        AppState.currentItem = card(1, "CATEGORY").also { it.params["LATEST"] = "3" }
        AppState.currentLanguage = "CATEGORY"
        val a = openVideos("A" to 2, "B" to 1)
        val list = { pageView(a, 0).findViewById<RecyclerView>(R.id.mRv) }
        waitFor { list().adapter?.itemCount == 2 }
        assertEquals(View.GONE, pageView(a, 0).findViewById<View>(R.id.mMsgTV).visibility)
    }

    @Test fun fullEditionLatestButtonReopensTheCardAsTheLatestPage() {
        AppState.isPurchased = true
        // Purchased, with a CATEGORY card titled Videos (Old) and the VIDEOS_TWO language, so the
        // prompt is grab_message rather than the update one.
        AppState.currentItem = card(1, "CATEGORY", url = content, file = "p.txt", title = "Videos (Old)").also { it.params["LATEST"] = "3" }
        AppState.currentLanguage = "VIDEOS_TWO"
        val a = openVideos("A" to 1, "B" to 1)
        val msg = { pageView(a, 0).findViewById<TextView>(R.id.mMsgTV) }
        waitFor { msg().visibility == View.VISIBLE }
        assertEquals(a.getString(R.string.grab_message), msg().text.toString())
        pageView(a, 0).findViewById<View>(R.id.mViewLatestBtn).performClick()
        // The button finishes this screen and starts a new VideosActivity.
        assertTrue(a.isFinishing)
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val latest = open(VideosActivity::class.java, next(a))
        // The new page's title swaps (Old) for (Latest), and it has seven tabs, not the two seeded
        // here.
        waitFor { latest.binding.toolbar.title?.toString() == "Videos (Latest)" }
        assertEquals(7, latest.tabNames.size)
    }

    @Test fun latestPageWithFewTabsKeepsTheLatestTitle() {
        AppState.isPurchased = true
        // lastPage holds the latest string, and the title must read Latest even though there are
        // only two tabs.
        AppState.lastPage = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.latest)
        AppState.currentItem = card(1, "CATEGORY", title = "Videos (Old)")
        val a = openVideos("A" to 1, "B" to 1)
        waitFor { a.pageChanged }
        assertEquals("Videos (Latest)", a.binding.toolbar.title.toString())
    }

    @Test fun videosWithNothingLoadedOfferAForcedReload() {
        AppState.currentItem = card(1, "CATEGORY", url = content, file = "p.txt")
        // No groups means empty favorites, and the screen then offers a forced reload instead of
        // tabs.
        val a = openVideos()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(a.getString(R.string.force_reload), d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertFalse(a.binding.loadingView.visibility == View.VISIBLE)
        // Accepting restarts VideosActivity and leaves nine favorites where there were none.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); waitFor()
        assertTrue(a.isFinishing)
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(VideosActivity::class.java.name, next(a)!!.component!!.className)
        assertEquals(9, AppState.favorites.size)
    }

    /**
     * The URL travels as the only entry of the params string-list extra.
     */
    private fun player(url: String) = open(OnlinePlayerActivity::class.java,
        Intent().putStringArrayListExtra("params", arrayListOf(url)))

    @Test fun playerPlaysTheUrlUnderABannerWhenFree() {
        val a = player("http://127.0.0.1/clip.mp4")
        // With isPurchased not set, the banner shows.
        assertTrue(visible(a, R.id.adView))
        val video = (a.findViewById<android.view.ViewGroup>(R.id.andExoPlayerView)).getChildAt(0) as VideoView
        // VideoView has no public getter for its URI, so the private mUri field is read by
        // reflection.
        assertEquals("http://127.0.0.1/clip.mp4", VideoView::class.java.getDeclaredField("mUri").also { it.isAccessible = true }.get(video).toString())
        // START in the shadow means that playback was started.
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
    }

    @Test fun playerShowsNoBannerWhenFullAndBackRestoresOrientation() {
        AppState.isPurchased = true
        // The orientation saved before playing is what back must restore.
        AppState.savedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val a = player("http://127.0.0.1/clip.mp4")
        assertFalse(visible(a, R.id.adView))
        a.onBackPressed()
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
    }

    @Test fun channelCardListsItsVideosAndAFreeRowPlays() {
        val front = open(FrontActivity::class.java)
        // A VIDEOS_THREE card from the menu opens FrontChannelActivity, which then starts the
        // listing after loading channel_v.txt.
        tapMenuCard(front, card(1, "VIDEOS_THREE", url = content, file = "channel_v.txt", title = "Channel three"))
        val channel = open(FrontChannelActivity::class.java, next(front)!!)
        waitFor { shadowOf(channel).peekNextStartedActivity() != null }
        val list = open(ListingActivity::class.java, next(channel)!!)
        // The listing header takes the card's title, and its three rows come from the channel
        // file.
        assertEquals("Channel three", list.binding.headerTV.text.toString())
        assertEquals(3, list.binding.recyclerView.adapter!!.itemCount)
        // An explicit measure and layout make sure that view holders exist for rows 0 and 1 before
        // they are looked up.
        list.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // Row 0 is free and queues the player with its URL; row 1 sends the user to
        // UpgradeActivity instead.
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = next(list)!!
        assertEquals(OnlinePlayerActivity::class.java.name, play.component!!.className)
        assertEquals(arrayListOf("https://videos.example/androidlibraries/retrofit.mp4"), play.getStringArrayListExtra("params"))
        list.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(UpgradeActivity::class.java.name, next(list)!!.component!!.className)
    }
}
