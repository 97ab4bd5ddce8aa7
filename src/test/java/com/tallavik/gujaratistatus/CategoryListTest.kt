/*
 * Robolectric tests of the category list screen against one shared status server, started once for
 * the class. They page a category to its end and open the viewer, then check offline retry, a
 * refused category, a call that never answers and an HTTP error reply. The last two stop the
 * shared server to take over its port.
 */
package com.tallavik.gujaratistatus

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.adapter.LatestStatusListAdapter
import com.tallavik.gujaratistatus.ui.activity.CatDetailList
import com.tallavik.gujaratistatus.ui.activity.StatusView
import com.tallavik.gujaratistatus.utilis.Singleton
import com.tallavik.gujaratistatus.utilis.Constant
import com.tallavik.gujaratistatus.viewmodel.MainViewModel
import com.melratec.sdsoilhealth.utils.Status
import androidx.lifecycle.ViewModelProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import statusserver.StatusServer
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    companion object {
        private var server: StatusServer? = null

        @BeforeClass @JvmStatic fun start() { server = StatusServer.start() }

        @AfterClass @JvmStatic fun stop() { server?.stop() }
    }

    private fun launch(catid: String, catname: String = "પ્રેમ"): CatDetailList {
        val intent = Intent(RuntimeEnvironment.getApplication(), CatDetailList::class.java)
            .putExtra("catid", catid).putExtra("catname", catname)
        // setup() runs create, start and resume, so the first request is already under way when
        // this returns.
        return Robolectric.buildActivity(CatDetailList::class.java, intent).setup().get()
    }

    @Test
    fun showsTheCategoryPageByPageAndOpensTheViewer() {
        val activity = launch("1")
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = rows.adapter as LatestStatusListAdapter
        waitFor("the first page") { rows.childCount > 0 }
        assertEquals("પ્રેમ", activity.supportActionBar!!.title)
        val rowColor = (rows.getChildAt(0).findViewById<View>(R.id.bg_selector).background as ColorDrawable).color
        assertTrue(rowColor in activity.resources.getIntArray(R.array.mycolors))
        // Whatever showed for the first page is gone; later pages use the inline bar, not the HUD.
        val hud = activity.pDialog
        // This passes whether the dialog was never made or is hidden.
        assertFalse(hud?.isShowing == true)

        // With 32 statuses the rounds see 10, 20, 30 and 32 rows. The scroll to row 31 brings 31 +
        // 2 past the count and asks for a fifth page, which the server refuses.
        var loaded = 0
        repeat(6) {
            // return@repeat only skips a round, so once the refusal toast shows the remaining
            // rounds do nothing.
            if (ShadowToast.getTextOfLatestToast() == "No more statuses.") return@repeat
            // The toast clause ends the wait on a refusal too, when no rows are coming.
            waitFor("a page") { adapter.itemCount > loaded || ShadowToast.getTextOfLatestToast() != null }
            loaded = adapter.itemCount
            rows.scrollToPosition(loaded - 1)
            waitFor("the scroll") { rows.findViewHolderForAdapterPosition(loaded - 1) != null }
        }
        // 32 statuses in pages of 10; the refusal past the end keeps the rows.
        assertEquals("No more statuses.", ShadowToast.getTextOfLatestToast())
        val items = adapter.items!!
        assertEquals(32, items.size)
        // Distinct ids show that no page was loaded twice or overlapped another.
        assertEquals(32, items.map { it.statusId }.distinct().size)
        assertTrue(items.all { it.statusCategory == "પ્રેમ" })
        // The same dialog object means later pages made no new one.
        assertSame(hud, activity.pDialog)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)

        rows.scrollToPosition(0)
        // Waits for row 2 to be laid out again before tapping it.
        waitFor("the first row") { rows.findViewHolderForAdapterPosition(2) != null }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StatusView::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("pos", -1))
        assertEquals(32, intent.getIntExtra("total", 0))
        assertFalse(intent.getBooleanExtra("islatestpage", true))
        assertEquals("1", intent.getStringExtra("catid"))
        // The viewer receives the adapter's very list through Singleton.
        assertSame(items, Singleton.getListItem())
    }

    @Test
    fun offlineOffersTryAgain() {
        // The network goes offline before launch, so the first load finds no network.
        setOnline(false)
        val activity = launch("2", "મિત્રતા")
        waitFor("the Snackbar") { snackbarText(activity) == "No internet connection" }
        setOnline(true)
        // Tapping the Snackbar action with the network back must load the first page.
        tapSnackbarAction(activity)
        waitFor("the first page") { activity.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount > 0 }
    }

    @Test
    fun refusalShowsTheServersMessage() {
        // A category id the server does not have; its refusal message must reach a toast and no
        // rows may appear.
        val activity = launch("99")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "No such category." }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        assertFalse(activity.pDialog?.isShowing == true)
    }

    @Test
    fun progressShowsWhileLoadingAndAFailedCallHidesIt() {
        server!!.stop()
        // The field stays null until the restart, so class teardown never stops the same server
        // twice.
        server = null
        try {
            // A socket that takes the call and never answers keeps the first page loading.
            val silent = ServerSocket(URI(Constant.BASE_URL).port, 50, InetAddress.getLoopbackAddress())
            // Closing the socket after launch drops the waiting call, which must then take the
            // failure path and hide the dialog.
            val activity = silent.use {
                launch("1").also { assertTrue(it.pDialog!!.isShowing) }
            }
            waitFor("the failure") { !activity.pDialog!!.isShowing }
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        } finally {
            server = StatusServer.start()
        }
    }

    @Test
    fun anErrorReplyIsAnErrorNotAnEmptySuccess() {
        server!!.stop()
        server = null
        try {
            // Every call gets HTTP 500 with a plain-text body.
            val activity = answering(500, "Server error") {
                launch("1").also { list ->
                    val reply = ViewModelProvider(list)[MainViewModel::class.java].getCategoryStatus
                    waitFor("the reply") { reply.value.let { it != null && it.status != Status.LOADING } }
                    // A 500 must end in ERROR rather than in success with an empty list.
                    assertEquals(Status.ERROR, reply.value!!.status)
                }
            }
            assertFalse(activity.pDialog?.isShowing == true)
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        } finally {
            server = StatusServer.start()
        }
    }
}
