/*
 * Shows the statuses of one category, named by the "catid" and "catname" intent extras, as a paged
 * list with a banner ad. init wires up the adapter and an endless-scroll listener, requests page 0
 * through MainViewModel, then observes getCategoryStatus, and each successful result is appended
 * to latestListView before the adapter is refreshed. Scrolling near the end raises OffSet and
 * requests the next page. Tapping an item hands the loaded list to Singleton and opens StatusView
 * at that position.
 */
package com.tallavik.gujaratistatus.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.R
import com.tallavik.gujaratistatus.adapter.LatestStatusListAdapter
import com.tallavik.gujaratistatus.databinding.ActivityCatDetailListBinding
import com.tallavik.gujaratistatus.models.LatestDataItem
import com.tallavik.gujaratistatus.ui.BaseActivity
import com.tallavik.gujaratistatus.utilis.Constant
import com.tallavik.gujaratistatus.utilis.EndlessRecyclerViewScrollListener
import com.tallavik.gujaratistatus.utilis.Singleton
import com.tallavik.gujaratistatus.utilis.UtilisObject
import com.tallavik.gujaratistatus.viewmodel.MainViewModel
import com.melratec.sdsoilhealth.utils.Status
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CatDetailList : BaseActivity(), LatestStatusListAdapter.OnItemClickListener {
    private lateinit var binding: ActivityCatDetailListBinding
    private lateinit var latestAdapter: LatestStatusListAdapter
    private var latestListView: ArrayList<LatestDataItem> = ArrayList<LatestDataItem>()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Zero-based page index; the request offset is OffSet times LIMIT_PAGINATION.
     */
    internal var OffSet = 0
    /**
     * Set on the first load-more and never cleared, so from then on LOADING shows the inline
     * progress bar instead of the HUD dialog.
     */
    internal var ispagination = false
    var strCatId = ""
    var strCatName = ""
    private val mainviewModel: MainViewModel by viewModels()
    /**
     * Total item count reported by the server, forwarded to StatusView.
     */
    private var totalSize = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cat_detail_list)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        init()
    }

    private fun init() {
        BindGoogleAdBanner()
        // Both extras are required: the !! throws if either is missing.
        strCatId = intent.getStringExtra("catid")!!
        strCatName = intent.getStringExtra("catname")!!
        supportActionBar?.title = strCatName
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerview.layoutManager = layoutManager
        bindAdapter()
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                ispagination = true
                // The page index advances before the request, so the next call reads the following
                // page.
                OffSet++
                CallGetCategoryTextListApi()
            }
        }
        binding.recyclerview.addOnScrollListener(scrollListener!!)
        CallGetCategoryTextListApi()
        registerobserverable()
    }

    private fun BindGoogleAdBanner() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    internal fun CallGetCategoryTextListApi() {
        if (UtilisObject.checkForInternet(this)) {
            // For example, with OffSet 2 the offset sent is twice LIMIT_PAGINATION, and the limit
            // is always LIMIT_PAGINATION.
            val pagination = OffSet * Constant.LIMIT_PAGINATION
            val obj = HashMap<String, String>()
            obj[Constant.SECRECT_KEY_PARAM] = Constant.SECRECT_KEY
            obj[Constant.KEY_PARAM_CATID] = strCatId
            obj[Constant.KEY_PARAM_OFFSET] = pagination.toString()
            obj[Constant.KEY_PARAM_LIMIT] = Constant.LIMIT_PAGINATION.toString()
            mainviewModel.getCategoryStatusList(obj)
        } else {
            showSnackBar()
        }
    }

    /**
     * The snackbar stays until Try again is tapped, which re-runs the request; if the device is
     * still offline, that call shows a new snackbar.
     */
    private fun showSnackBar() {
        val snackbar = Snackbar.make(
            binding.root,
            resources.getString(R.string.no_intenet_connection_text),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(resources.getString(R.string.tryagain_text)) {
            snackbar.dismiss()
            CallGetCategoryTextListApi()
        }
        snackbar.show()
    }

    private fun registerobserverable() {
        mainviewModel.getCategoryStatus
            .observe(this, Observer { resource ->
                val data = resource.data
                when (resource.status) {
                    Status.LOADING -> if (ispagination) {
                        binding.progressBar.setVisibility(View.VISIBLE)
                    } else {
                        showProgressDialog()
                    }
                    Status.SUCCESS -> {
                        hideProgressDialog()
                        binding.progressBar.setVisibility(View.GONE)
                        // A null result, or a success value other than "true" in any letter case,
                        // falls to the else branch, which toasts the server message if there is
                        // one.
                        if (data?.success.equals("true", ignoreCase = true)) {
                            // Here data and its list are assumed present; the !! throws otherwise.
                            val latestDataItem: List<LatestDataItem> = data!!.data!!
                            totalSize = data.itemCounter!!.toInt()
                            // New rows are appended and never replace earlier pages, then the
                            // whole list is redrawn.
                            latestListView.addAll(latestDataItem)
                            latestAdapter.notifyItemInserted(latestListView.size)
                            latestAdapter.notifyDataSetChanged()
                        } else {
                            data?.message?.let { toast(it) }
                        }
                    }
                    // Errors only hide both indicators and log; nothing is shown to the user.
                    Status.ERROR -> {
                        binding.progressBar.setVisibility(View.GONE)
                        Log.d("tag", "error in loading data")
                        hideProgressDialog()
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindAdapter() {
        latestAdapter = LatestStatusListAdapter(this, latestListView)
        latestAdapter.listener = this
        binding.recyclerview.adapter = latestAdapter
    }

    override fun OnItemClick(position: Int) {
        if (latestListView != null) {
            // StatusView receives the loaded list through Singleton, and the extras give it the
            // number of pages loaded so far (OffSet + 1), the tapped position, the server total
            // and the category.
            Singleton.AddToList(latestListView)
            val i = Intent(this, StatusView::class.java)
            i.putExtra("islatestpage", false)
            i.putExtra("page", OffSet + 1)
            i.putExtra("pos", position)
            i.putExtra("total", totalSize)
            i.putExtra("catid", strCatId)
            i.putExtra("catname", strCatName)
            startActivity(i)
        }
    }
}
