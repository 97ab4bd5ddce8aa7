/*
 * Launcher activity that inflates activity_main through data binding, makes its toolbar the action
 * bar and adds menu_main. The privacy item and the exit dialog's rate button both go through
 * openLink, which shows a toast instead of crashing when nothing can open the link. Back always
 * opens a fresh ExitDialog with this activity as its listener.
 */
package com.tallavik.gujaratistatus.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.calsaria.gujarati_status.ui.fragment.CatFragment
import com.tallavik.gujaratistatus.R
import com.tallavik.gujaratistatus.databinding.ActivityMainBinding
import com.tallavik.gujaratistatus.dialog.ExitDialog
import com.tallavik.gujaratistatus.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher screen: the categories and the latest statuses as its two sections (both
 * fragments are named in activity_main.xml), a privacy policy menu item, and the exit dialog on
 * Back.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(), ExitDialog.ExitListener {
    private lateinit var binding: ActivityMainBinding
    private var exitDialog: ExitDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSupportActionBar(binding.toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_privacy_policy) {
            // The link comes with the categories reply.
            openLink(CatFragment.ppurl, "unable to open the link")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // A new dialog on each press replaces the reference, so the listener callbacks dismiss the
        // one last shown.
        exitDialog = ExitDialog(this)
        exitDialog?.exitListener = this
        exitDialog?.show()
    }

    override fun OnRateUsNowButtonClicked() {
        exitDialog?.dismiss()
        // Asks the store app for this package's page, found by its package name.
        openLink("market://details?id=$packageName", " unable to find market app")
    }

    override fun OnCloseButtonClicked() {
        exitDialog?.dismiss()
    }

    override fun OnExitAppButtonClicked() {
        exitDialog?.dismiss()
        // Since onBackPressed never calls super, this finish() is how Back ends the activity.
        finish()
    }

    private fun openLink(link: String, failMessage: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            toast(failMessage)
        }
    }
}
