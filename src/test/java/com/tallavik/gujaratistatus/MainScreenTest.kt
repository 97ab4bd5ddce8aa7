/*
 * Robolectric tests of the main screen, run against one local status server shared by every test
 * in the class. Each test builds MainActivity through activity and waits with waitFor until the
 * category grid and the latest list fill from the server's replies. It then taps cells, dialogs or
 * menu items and checks the intent the shadow activity recorded, the dialog shown or the toast.
 * The server's version is the only shared state a test changes, and resetVersion restores it after
 * each test.
 */
package com.tallavik.gujaratistatus

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.dialog.ExitDialog
import com.tallavik.gujaratistatus.dialog.UpdateDialog
import com.tallavik.gujaratistatus.ui.activity.CatDetailList
import com.tallavik.gujaratistatus.ui.activity.MainActivity
import com.tallavik.gujaratistatus.ui.activity.StatusView
import com.tallavik.gujaratistatus.utilis.Constant
import com.tallavik.gujaratistatus.viewmodel.MainViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import statusserver.StatusServer

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        private lateinit var server: StatusServer

        @BeforeClass @JvmStatic fun start() { server = StatusServer.start() }

        @AfterClass @JvmStatic fun stop() = server.stop()

        private const val MARKET = "market://details?id=com.tallavik.gujaratistatus"
    }

    /**
     * updateDialog raises the version to 11; restoring 10 keeps the update prompt out of later
     * tests on the same server.
     */
    @After fun resetVersion() { server.version = 10 }

    /**
     * The activity is built on first use, so a test can first go offline or require resolvable
     * intents and the activity then starts under those conditions.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    /**
     * Both sections hold a RecyclerView with the same id, so the search starts at the section; as
     * a getter, it finds the new list after a section's view is rebuilt.
     */
    private val grid get() = activity.findViewById<View>(R.id.cat_section).findViewById<RecyclerView>(R.id.recyclerview)
    private val latest get() = activity.findViewById<View>(R.id.latest_section).findViewById<RecyclerView>(R.id.recyclerview)

    /**
     * Three laid-out cells mean the category reply is bound; the tests tap cell 1.
     */
    private fun categoriesShown() = waitFor("categories") { grid.childCount == 3 }

    @Test
    fun startShowsCategoriesAndLatest() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        categoriesShown()
        waitFor("latest statuses") { latest.adapter!!.itemCount >= Constant.LIMIT_PAGINATION }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals("મિત્રતા", grid.getChildAt(1).findViewById<TextView>(R.id.title_text).text.toString())
        assertTrue(activity.supportActionBar != null)
        // At version 10 no update is offered.
        assertFalse(ShadowDialog.getShownDialogs().any { it is UpdateDialog })
    }

    @Test
    fun tappingACategoryOpensItsList() {
        categoriesShown()
        grid.getChildAt(1).performClick()
        // Robolectric records started activities instead of launching them; cell 1 carries
        // category id "2" as a string.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CatDetailList::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("catid"))
        assertEquals("મિત્રતા", intent.getStringExtra("catname"))
    }

    @Test
    fun latestPagesAndOpensTheViewerInLatestMode() {
        waitFor("latest statuses") { latest.childCount > 0 }
        val adapter = latest.adapter!!
        // Scrolling to the end asks for the next page; the list must then hold exactly two pages.
        latest.scrollToPosition(adapter.itemCount - 1)
        waitFor("the next latest page") { adapter.itemCount == 2 * Constant.LIMIT_PAGINATION }
        latest.scrollToPosition(0)
        // The scroll back settles on a later layout, so the test waits for row 1's holder before
        // the click.
        waitFor("first row") { latest.findViewHolderForAdapterPosition(1) != null }
        latest.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StatusView::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("islatestpage", false))
        assertEquals(1, intent.getIntExtra("pos", -1))
        assertEquals(96, intent.getIntExtra("total", 0))
        assertEquals(com.tallavik.gujaratistatus.utilis.Singleton.getListItem()!![1].statusCategory, intent.getStringExtra("catname"))
    }

    private fun updateDialog(): UpdateDialog {
        // The version is set before categoriesShown first touches activity, so the app meets
        // version 11 from its first request.
        server.version = 11
        categoriesShown()
        // single() fails if no update dialog was shown, or more than one.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>().single()
        assertTrue(dialog.isShowing)
        assertEquals("A new version is available. Please update.",
            dialog.findViewById<TextView>(R.id.txt_update_msg).text.toString())
        return dialog
    }

    @Test
    fun updatePromptOpensTheStore() {
        val dialog = updateDialog()
        dialog.findViewById<View>(R.id.txt_update_now).performClick()
        assertFalse(dialog.isShowing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(MARKET, intent.dataString)
    }

    @Test
    fun updatePromptWithoutAStoreAppToasts() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so the store intent fails and the app shows its toast, leading space
        // included.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        updateDialog().findViewById<View>(R.id.txt_update_now).performClick()
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updatePromptCloses() {
        val dialog = updateDialog()
        dialog.findViewById<View>(R.id.txt_update_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun exitDialog(): ExitDialog {
        activity.onBackPressed()
        // Each back press shows a new ExitDialog; the cast fails if some other dialog was shown
        // last.
        return ShadowDialog.getLatestDialog() as ExitDialog
    }

    @Test
    fun backShowsTheExitDialog() {
        var dialog = exitDialog()
        dialog.findViewById<View>(R.id.txt_nothanks).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        exitDialog().findViewById<View>(R.id.txt_ratenow).performClick()
        assertEquals(MARKET, shadowOf(activity).nextStartedActivity.dataString)

        dialog = exitDialog()
        dialog.findViewById<View>(R.id.txt_exitsapp).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuOpensThePrivacyPolicyFromTheReply() {
        categoriesShown()
        // clickMenuItem gives true when the activity handled the item; the test waits for the
        // categories first so the server's reply has been handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_privacy_policy))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/privacy-policy", intent.dataString)
    }

    @Test
    fun offlineListsOfferTryAgain() {
        setOnline(false)
        // Reading activity here creates it while offline and keeps it for the Snackbar helpers.
        val shown = activity
        // Both sections ask for a Snackbar; the latest section's, asked for last, replaces the other.
        waitFor("the Snackbar") { snackbarText(shown) == "No internet connection" }
        assertEquals(0, latest.adapter!!.itemCount)
        setOnline(true)
        tapSnackbarAction(shown)
        waitFor("latest statuses") { latest.adapter!!.itemCount == Constant.LIMIT_PAGINATION }
        // Try again on the latest section's Snackbar reloaded only that section; the grid still
        // has no adapter.
        assertNull(grid.adapter)
    }

    @Test
    fun aSectionsViewRebuiltLeavesNoObserverBehind() {
        categoriesShown()
        waitFor("latest statuses") { latest.adapter!!.itemCount >= Constant.LIMIT_PAGINATION }
        val fragments = activity.supportFragmentManager
        // Detaching destroys each section's view but keeps the fragment and its ViewModel store,
        // so ViewModelProvider on the fragment returns the model kept in that store.
        val sections = listOf(fragments.findFragmentById(R.id.cat_section)!!, fragments.findFragmentById(R.id.latest_section)!!)
        sections.forEach { fragments.beginTransaction().detach(it).commitNow() }
        val models = sections.map { ViewModelProvider(it)[MainViewModel::class.java] }
        // An observer left here would keep the LiveData tied to a destroyed view.
        assertFalse(models[0].getAllCategoryText.hasObservers())
        assertFalse(models[1].getAllLatestStatus.hasObservers())
        sections.forEach { fragments.beginTransaction().attach(it).commitNow() }
        // Attaching builds a new view; the grid getter finds its list, which must fill again.
        categoriesShown()
    }
}
