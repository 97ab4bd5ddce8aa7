/*
 * Drives three screens in turn against a running status server and saves a PNG of each. Each next
 * activity is built by hand from the intent the previous screen recorded, since Robolectric
 * records started activities rather than launching them. The server is stopped in finally, even
 * when a wait fails.
 */
package com.tallavik.gujaratistatus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.ui.activity.CatDetailList
import com.tallavik.gujaratistatus.ui.activity.MainActivity
import com.tallavik.gujaratistatus.ui.activity.StatusView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import statusserver.StatusServer

/**
 * The README's start command (not part of the test suite): starts the status server stand-in, then
 * the app from its manifest as Android does, follows a category tap and a status tap, and writes
 * what each screen shows to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StatusServer.start()
        try {
            val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val grid = launcher.findViewById<View>(R.id.cat_section).findViewById<RecyclerView>(R.id.recyclerview)
            val latest = launcher.findViewById<View>(R.id.latest_section).findViewById<RecyclerView>(R.id.recyclerview)
            // Waits until both sections have laid out rows, so the first snapshot shows loaded
            // data and cell 0 exists to tap.
            waitFor("both sections") { grid.childCount > 0 && latest.childCount > 0 }
            snap(launcher, "main")
            grid.getChildAt(0).performClick()
            val category = Robolectric.buildActivity(CatDetailList::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            val rows = category.findViewById<RecyclerView>(R.id.recyclerview)
            waitFor("a category's statuses") { rows.childCount > 0 }
            snap(category, "category")
            rows.getChildAt(0).performClick()
            val viewer = Robolectric.buildActivity(StatusView::class.java, shadowOf(category).nextStartedActivity).setup().get()
            waitFor("the viewer") { viewer.findViewById<RecyclerView>(R.id.recyclerview).childCount > 0 }
            snap(viewer, "viewer")
        } finally {
            server.stop()
        }
    }

    private fun snap(activity: Activity, name: String) {
        val view = activity.window.decorView
        // draw puts real pixels in the bitmap only under the NATIVE graphics mode set on the
        // class; createBitmap throws if the laid-out window has zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; PNG is lossless, so the quality argument
        // of 100 has no effect.
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }
}
