/*
 * Shows a paged list of the latest statuses in a RecyclerView and opens StatusView for a tapped
 * item. onCreateView inflates the layout and runs init, which binds the adapter to a shared list,
 * attaches an endless-scroll listener and requests the first page. Each request goes through
 * MainViewModel, and the observer on its LiveData appends each successful page to the list the
 * adapter already holds. OffSet counts pages: it builds the request offset and the page extra sent
 * to StatusView, so it must be raised before each next-page request.
 */
package com.calsaria.gujarati_status.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.R
import com.tallavik.gujaratistatus.adapter.LatestStatusListAdapter
import com.tallavik.gujaratistatus.databinding.FragmentLatestBinding
import com.tallavik.gujaratistatus.models.LatestDataItem
import com.tallavik.gujaratistatus.ui.activity.StatusView
import com.tallavik.gujaratistatus.utilis.Constant
import com.tallavik.gujaratistatus.utilis.EndlessRecyclerViewScrollListener
import com.tallavik.gujaratistatus.utilis.Singleton
import com.tallavik.gujaratistatus.utilis.UtilisObject
import com.tallavik.gujaratistatus.viewmodel.MainViewModel
import com.melratec.sdsoilhealth.utils.Status
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap

@AndroidEntryPoint
class LatestFragment : Hilt_LatestFragment(), LatestStatusListAdapter.OnItemClickListener {
    /**
     * The adapter holds this same list instance, so pages are appended here rather than replacing
     * it.
     */
    private var latestListView: ArrayList<LatestDataItem>? = null
    /**
     * Zero-based page counter; the request offset is this value times Constant.LIMIT_PAGINATION.
     */
    var OffSet = 0
    private lateinit var latestAdapter: LatestStatusListAdapter
    private lateinit var binding: FragmentLatestBinding
    private val mainviewModel: MainViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Item total from the last successful response, passed on to StatusView.
     */
    private var totalSize = 0
    /**
     * Set by the first scroll-triggered load and never cleared, so every later LOADING state shows
     * the inline bar instead of the dialog.
     */
    var ispagination = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_latest, container, false)
        init()
        return binding.root
    }

    private fun init() {
        // Must exist before bindAdapter, which gives this instance to the adapter.
        latestListView = ArrayList()
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.layoutManager = linearLayoutManager
        bindAdapter()
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // Requests the next page when the list is scrolled near its end
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Set before the request so the LOADING state it produces picks the inline
                // progress bar.
                ispagination = true
                OffSet++
                CallLatestTextListApi()
            }
        }
        binding.recyclerview.addOnScrollListener(scrollListener!!)
        // The first page uses OffSet 0.
        CallLatestTextListApi()
        registerobserverable()
    }

    fun CallLatestTextListApi() {
        // When offline, no request is made and OffSet is left unchanged, so a retry asks for the
        // same page.
        if (UtilisObject.checkForInternet(requireActivity())) {
            val params = HashMap<String, String>()
            // If the limit were 20, OffSet 2 would request items starting at 40.
            val offset = OffSet * Constant.LIMIT_PAGINATION
            params[Constant.SECRECT_KEY_PARAM] = Constant.SECRECT_KEY
            params[Constant.KEY_PARAM_OFFSET] = offset.toString()
            params[Constant.KEY_PARAM_LIMIT] = Constant.LIMIT_PAGINATION.toString()
            mainviewModel.getAllLatestStatusList(params)
        } else {
            showSnackBar()
        }
    }

    private fun showSnackBar() {
        // The indefinite duration keeps the prompt up until the user taps retry, which dismisses
        // it and repeats the request with the current OffSet.
        val mSnackbar = Snackbar.make(
            requireActivity().findViewById(android.R.id.content), resources.getString(R.string.no_intenet_connection_text),
            Snackbar.LENGTH_INDEFINITE
        )
        mSnackbar.setAction(
            resources.getString(R.string.tryagain_text)
        ) {
            mSnackbar.dismiss()
            CallLatestTextListApi()
        }
        mSnackbar.show()
    }


    private fun registerobserverable() {
        mainviewModel.getAllLatestStatus.observe(
            viewLifecycleOwner
        ) { listResource ->
            when (listResource.status) {
                Status.LOADING -> {
                    if (ispagination) {
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        showProgressDialog()
                    }
                }

                Status.SUCCESS -> {
                    hideProgressDialog()
                    binding.progressBar.visibility = View.GONE
                    val data = listResource.data
                    // The string comparison gives false when data or success is null, so that case
                    // reaches the else branch, where a null message shows no toast.
                    if (data?.success.equals("true", ignoreCase = true)) {

                        val items = data?.data
                        totalSize = data?.itemCounter?.toInt()!!
                        // New items go after the existing ones, so earlier pages stay in place
                        // while scrolling.
                        latestListView!!.addAll(items!!)
                        latestAdapter.notifyItemInserted(latestListView!!.size)
                        latestAdapter.notifyDataSetChanged()
                    } else {
                        data?.message?.let { toast(it) }
                    }
                }

                // Only the indicators are hidden and a log line is written; the list and OffSet
                // keep their values.
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Log.d("tag", "error in loading data")
                    hideProgressDialog()
                }
            }
        }
    }

    private fun bindAdapter() {
        latestAdapter = LatestStatusListAdapter(requireActivity(), latestListView)
        latestAdapter.listener = this
        binding.recyclerview.adapter = latestAdapter
    }

    override fun OnItemClick(position: Int) {
        if (latestListView != null) {
            // The whole loaded list is handed to Singleton before StatusView starts, while the
            // extras carry only the position, page and counts.
            Singleton.AddToList(latestListView!!)
            val catid = latestAdapter.items?.get(position)?.statusCategory
            val catname = latestAdapter.items?.get(position)?.statusCategory
            val intent = Intent(lifecycleActivity, StatusView::class.java)
            intent.putExtra("islatestpage", true)
            // The page extra is one-based: OffSet 0 is sent as page 1.
            intent.putExtra("page", OffSet + 1)
            intent.putExtra("pos", position)
            intent.putExtra("total", totalSize)
            intent.putExtra("catid", catid)
            intent.putExtra("catname", catname)
            startActivity(intent)
        }
    }
}
