package com.tallavik.gujaratistatus

import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.ui.activity.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import statusserver.StatusServer

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        private lateinit var server: StatusServer

        @BeforeClass @JvmStatic fun start() { server = startServer() }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun startShowsCategoriesAndLatest() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = activity.findViewById<android.view.View>(R.id.cat_section).findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("categories") { grid.adapter?.itemCount == 3 }
        val latest = activity.findViewById<android.view.View>(R.id.latest_section).findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("latest") { (latest.adapter?.itemCount ?: 0) >= 10 }
        assertEquals(3, grid.adapter!!.itemCount)
    }
}
