/*
 * Robolectric tests of StatusView against one class-wide status server, with the viewer opened the
 * way a tap in a category list or in the main screen's latest list opens it. Expected texts come
 * from the same JSON resource the server serves, turned from HTML into plain text. The tests
 * compare the viewer's index, shown text, clipboard, intents, toasts and star icon with that data.
 * openViewer keeps the CatDetailList it went through in list, and the paging tests use its loaded
 * count.
 */
package com.tallavik.gujaratistatus

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsaria.backgroundeditor.activity.AddTextQuotesActivity
import com.google.gson.JsonParser
import com.tallavik.gujaratistatus.db.RoomSingleton
import com.tallavik.gujaratistatus.ui.activity.CatDetailList
import com.tallavik.gujaratistatus.ui.activity.MainActivity
import com.tallavik.gujaratistatus.ui.activity.StatusView
import com.tallavik.gujaratistatus.viewmodel.MainViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class StatusViewTest {
    companion object {
        private lateinit var server: StatusServer

        @BeforeClass @JvmStatic fun start() { server = StatusServer.start() }

        @AfterClass @JvmStatic fun stop() = server.stop()

        /** The first category's statuses in the server's data, in the order it serves them. */
        private val loveStatuses = StatusServer::class.java.getResourceAsStream("/statusdata.json")!!.reader().use {
            JsonParser().parse(it).asJsonObject.getAsJsonArray("statuses").map { s -> s.asJsonObject }
                .filter { s -> s.get("catid").asString == "1" }
        }

        /**
         * Converts compact-mode HTML to plain text, so statuses with markup compare by this text
         * and not by their source.
         */
        private fun plain(i: Int) = Html.fromHtml(loveStatuses[i].get("status_name").asString, Html.FROM_HTML_MODE_COMPACT).toString()
    }

    private lateinit var list: CatDetailList
    /**
     * Reads the current adapter each time, so the count grows as pages load; valid only after
     * openViewer has set list.
     */
    private val loaded get() = list.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount

    /** Opens the viewer as a tap in the first category's list does, at pos, or at the last loaded status. */
    private fun openViewer(pos: Int? = null): StatusView {
        val intent = Intent(RuntimeEnvironment.getApplication(), CatDetailList::class.java)
            .putExtra("catid", "1").putExtra("catname", "પ્રેમ")
        list = Robolectric.buildActivity(CatDetailList::class.java, intent).setup().get()
        waitFor("the list") { loaded > 0 }
        // Calls the click handler directly rather than through a tapped row; with no pos it opens
        // the last loaded status, so one step right needs a new page.
        list.OnItemClick(pos ?: (loaded - 1))
        return Robolectric.buildActivity(StatusView::class.java, shadowOf(list).nextStartedActivity).setup().get().also { shows(it, pos ?: (loaded - 1)) }
    }

    private fun shownView(viewer: StatusView): TextView? = viewer.findViewById<RecyclerView>(R.id.recyclerview)
        .findViewHolderForAdapterPosition(viewer.position)?.itemView?.findViewById(R.id.title_text)

    /** Waits until the viewer shows status i of the first category, with its index. */
    private fun shows(viewer: StatusView, i: Int) {
        waitFor("status ${i + 1}") { viewer.position == i && shownView(viewer)?.text?.toString() == plain(i) }
        // The index is one-based: status 0 shows "1".
        assertEquals("${i + 1}", viewer.findViewById<TextView>(R.id.textindex).text.toString())
    }

    private fun click(viewer: StatusView, id: Int) = viewer.findViewById<View>(id).performClick()

    @Test
    fun nextAndPreviousMoveAndNextOnTheLastLoadsTheNextPage() {
        // The favourite check runs on a worker thread; a throw there would end the app.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Records the throwable instead of ending the process; collected under a lock because
        // worker threads add to the list.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            pageThroughTheCategory()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Comparing with an empty list prints any caught throwables when the test fails.
        assertEquals(listOf<Throwable>(), crashes)
    }

    private fun pageThroughTheCategory() {
        val viewer = openViewer()
        // Index of the last status on the first page; the category holds 32, as text_total shows.
        val last = loaded - 1
        assertEquals("32", viewer.findViewById<TextView>(R.id.text_total).text.toString())
        assertEquals("પ્રેમ", viewer.supportActionBar!!.title)
        // The interstitial stand-in answers no fill: nothing is shown or started.
        assertNull(shadowOf(viewer).nextStartedActivity)
        click(viewer, R.id.fab_left)
        shows(viewer, last - 1)
        click(viewer, R.id.fab_right)
        shows(viewer, last)
        click(viewer, R.id.fab_right)
        // Moving right from the last loaded status loads the next page and moves into it.
        shows(viewer, last + 1)
        for (i in last + 2 until 32) {
            click(viewer, R.id.fab_right)
            shows(viewer, i)
        }
        // At status 31, the last of 32, there is nothing more to load: a toast is shown and the
        // viewer stays put.
        click(viewer, R.id.fab_right)
        waitFor("the end") { ShadowToast.getTextOfLatestToast() == "No more statuses." }
        shows(viewer, 31)
    }

    @Test
    fun latestModeTitleFollowsTheStatusCategory() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val latest = main.findViewById<View>(R.id.latest_section).findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("latest statuses") { latest.childCount > 0 }
        latest.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = Robolectric.buildActivity(StatusView::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val items = com.tallavik.gujaratistatus.utilis.Singleton.getListItem()!!
        assertEquals(items[0].statusCategory, viewer.supportActionBar!!.title)
        click(viewer, R.id.fab_right)
        assertEquals(items[1].statusCategory, viewer.supportActionBar!!.title)
        // The first two statuses are in different categories, so the title check after moving
        // proves the title changed.
        assertNotEquals(items[0].statusCategory, items[1].statusCategory)
        // The next page of the latest statuses comes after the last loaded one.
        viewer.position = items.size - 1
        click(viewer, R.id.fab_right)
        waitFor("the next latest page") { viewer.position == items.size }
        assertEquals("${items.size + 1}", viewer.findViewById<TextView>(R.id.textindex).text.toString())

        // An empty page at the end of the data keeps the last status shown.
        val end = viewer.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount - 1
        viewer.position = end
        val latestReply = ViewModelProvider(viewer)[MainViewModel::class.java].getAllLatestStatus
        // The shared server is stopped so that the empty reply set up by answering is what the app
        // gets; finally starts and stores a new server, so later tests and the class-wide stop use
        // it.
        server.stop()
        try {
            answering(200, """{"success":"true","item_counter":"0","data":[]}""") {
                click(viewer, R.id.fab_right)
                // Waits on the viewer's own LiveData for the empty reply, since the screen shows
                // no change to wait for.
                waitFor("the empty page") { latestReply.value?.data?.data?.isEmpty() == true }
            }
        } finally {
            server = StatusServer.start()
        }
        assertEquals(end, viewer.position)
    }

    @Test
    fun copyPutsPlainTextOnTheClipboard() {
        // The first status with markup, so the copied text shows that tags were stripped.
        val html = loveStatuses.indexOfFirst { it.get("status_name").asString.contains('<') }
        val viewer = openViewer(html)
        click(viewer, R.id.fab_copy)
        val clipboard = viewer.getSystemService(ClipboardManager::class.java)
        assertEquals(plain(html), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(plain(html).contains('<'))
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareWhatsappAndSmsSendThePlainText() {
        val viewer = openViewer(0)
        click(viewer, R.id.fab_share)
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent inside EXTRA_INTENT; the deprecated
        // getParcelableExtra form is used and its warning silenced.
        @Suppress("DEPRECATION")
        assertEquals(plain(0), (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        click(viewer, R.id.fab_whatsapp)
        val whatsapp = shadowOf(viewer).nextStartedActivity
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertEquals(plain(0), whatsapp.getStringExtra(Intent.EXTRA_TEXT))
        // From here an intent with no resolving activity throws ActivityNotFoundException, so the
        // fab_whatsapp intent fails and the app toasts.
        shadowOf(viewer.application).checkActivities(true)
        click(viewer, R.id.fab_whatsapp)
        assertEquals("કૃપા કરીને પહેલા whatsapp ઇન્સ્ટોલ કરો.", ShadowToast.getTextOfLatestToast())

        // Without an SMS app the button does nothing.
        click(viewer, R.id.fab_sms)
        assertNull(shadowOf(viewer).nextStartedActivity)
        val smsApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "sms.app"; name = "Sms" } }
        // Registering a resolver for ACTION_SENDTO with an smsto: URI makes the button start that
        // intent, with the text under sms_body.
        shadowOf(viewer.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), smsApp)
        click(viewer, R.id.fab_sms)
        val sms = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals(plain(0), sms.getStringExtra("sms_body"))
    }

    @Test
    fun textSizeButtonsGrowAndShrinkTheText() {
        val viewer = openViewer(0)
        val size = shownView(viewer)!!.textSize
        click(viewer, R.id.fab_text_up)
        assertTrue(shownView(viewer)!!.textSize > size)
        click(viewer, R.id.fab_text_down)
        // Two steps down after one step up must end below the start, so the down button shrinks
        // past the original size rather than only undoing the step up.
        click(viewer, R.id.fab_text_down)
        assertTrue(shownView(viewer)!!.textSize < size)
    }

    /**
     * createdFromResId tells which drawable resource the fab_fav image was made from.
     */
    private fun star(viewer: StatusView) = shadowOf(viewer.findViewById<android.widget.ImageView>(R.id.fab_fav).drawable).createdFromResId

    @Test
    fun favouriteIsStoredAndShownAgain() {
        var viewer = openViewer(1)
        val id = loveStatuses[1].get("status_id").asInt
        val dao = RoomSingleton.getInstance(viewer).StatusSaveDao()
        // Room refuses the main thread.
        fun stored() = java.util.concurrent.Executors.newSingleThreadExecutor().submit<Boolean> { dao.checkIsRecordExit(id, 1) }.get()
        waitFor("the star") { star(viewer) == R.drawable.star_blank }
        click(viewer, R.id.fab_fav)
        waitFor("the filled star") { star(viewer) == R.drawable.star_fill }
        assertTrue(stored())
        click(viewer, R.id.fab_fav)
        waitFor("the blank star") { star(viewer) == R.drawable.star_blank }
        assertFalse(stored())
        click(viewer, R.id.fab_fav)
        // Three toggles end filled, so the new viewer below has a stored favourite to show.
        waitFor("the filled star") { star(viewer) == R.drawable.star_fill }

        // Shown again in a new viewer, the status keeps its star; its neighbour has none.
        viewer = Robolectric.buildActivity(StatusView::class.java, viewer.intent).setup().get()
        waitFor("the stored star") { star(viewer) == R.drawable.star_fill }
        click(viewer, R.id.fab_left)
        waitFor("the neighbour's star") { star(viewer) == R.drawable.star_blank }
    }

    @Test
    fun editShowsTheTextOnAColourThePickerChanges() {
        val viewer = openViewer(0)
        click(viewer, R.id.fab_edit)
        val intent = shadowOf(viewer).nextStartedActivity
        assertEquals(AddTextQuotesActivity::class.java.name, intent.component!!.className)
        val editor = Robolectric.buildActivity(AddTextQuotesActivity::class.java, intent).setup().get()
        val text = editor.findViewById<TextView>(R.id.quote_text)
        assertEquals(plain(0), text.text.toString())
        assertEquals(0xffe7e7e7.toInt(), (text.background as ColorDrawable).color)
        editor.findViewById<LinearLayout>(R.id.color_picker).getChildAt(2).performClick()
        // Swatch 2 gives colour 2 of mycolors, so the swatches follow the array's order.
        assertEquals(editor.resources.getIntArray(R.array.mycolors)[2], (text.background as ColorDrawable).color)
    }

    @Test
    fun offlineNextOffersTryAgain() {
        val viewer = openViewer()
        // openViewer opens the last loaded status, so moving right needs the next page, which
        // fails while offline.
        val last = viewer.position
        setOnline(false)
        click(viewer, R.id.fab_right)
        waitFor("the Snackbar") { snackbarText(viewer) == "No internet connection" }
        setOnline(true)
        tapSnackbarAction(viewer)
        // After Try again the next page loads and the viewer moves onto it.
        shows(viewer, last + 1)
    }
}
