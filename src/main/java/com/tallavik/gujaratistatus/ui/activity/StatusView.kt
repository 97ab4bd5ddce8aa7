/*
 * Shows one text status at a time in a horizontal RecyclerView and lets the user step through the
 * statuses, copy them, share them, edit them or mark them as favourites. The list comes from
 * Singleton.getListItem() at start. When the user steps past the last item, the next page is
 * requested through MainViewModel, and the LiveData observers append the page and move to its
 * first item. The current index lives in `position`, which the buttons, the scroll listener, the
 * observers and the favourite code all read and change. Interstitial and banner ads are loaded at
 * start, and most actions try to show the interstitial.
 */
package com.tallavik.gujaratistatus.ui.activity

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.ClipboardManager
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.tallavik.gujaratistatus.R
import com.tallavik.gujaratistatus.adapter.StatusViewAdapter
import com.tallavik.gujaratistatus.ui.BaseActivity
import com.tallavik.gujaratistatus.databinding.ActivityStatusViewBinding
import com.tallavik.gujaratistatus.db.RoomSingleton
import com.tallavik.gujaratistatus.db.StatusSave
import com.tallavik.gujaratistatus.models.LatestDataItem
import com.tallavik.gujaratistatus.utilis.Constant
import com.tallavik.gujaratistatus.utilis.Singleton
import com.tallavik.gujaratistatus.utilis.UtilisObject
import com.tallavik.gujaratistatus.viewmodel.MainViewModel
import com.melratec.sdsoilhealth.utils.Status
import com.calsaria.backgroundeditor.activity.AddTextQuotesActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects into this activity, which lets `by viewModels()` supply MainViewModel.
 */
@AndroidEntryPoint
class StatusView : BaseActivity() {
    private lateinit var binding: ActivityStatusViewBinding
    private val mainviewModel: MainViewModel by viewModels()
    /**
     * Number of the next page to request; it starts from the "page" extra and goes up by one after
     * each successful page response.
     */
    private var OffSet = 0
    /**
     * Index into latestListView of the status on screen; every button and favourite lookup uses
     * it, so it must stay within the list bounds.
     */
    var position = 0
    var strCatId: String = ""
    var strCatName: String = ""
    private lateinit var statusListAdapter: StatusViewAdapter
    /**
     * Backing list that is shared with StatusViewAdapter; pages are appended to it in place and
     * the adapter is then notified.
     */
    private var latestListView: ArrayList<LatestDataItem>? = null
    /**
     * Picks the endpoint used for paging and whether the toolbar title follows each status's
     * category.
     */
    private var isComingFromLatest = false
    private var db: RoomSingleton? = null
    /**
     * Cached favourite result for the current status, written by BindIndex and read by
     * InsertStatus to choose between inserting and toggling.
     */
    private var isExitFav: Boolean? = false
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Becomes true once an interstitial has been dismissed; after that, ShowFullScreen only logs.
     */
    var isLoadFirstTimeAds=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status_view)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        init()
    }

    /**
     * Ads start loading first, so an interstitial may be ready by the time the first action asks
     * for one.
     */
    private fun init() {
        FullScreensAds()
        BindGoogleAdBanner()
        db = RoomSingleton.getInstance(this)
        isComingFromLatest = intent.getBooleanExtra("islatestpage", false)
        // The "catid" and "catname" extras are required: the `!!` throws if the launching intent
        // leaves either out.
        strCatId = intent.getStringExtra("catid")!!
        strCatName = intent.getStringExtra("catname")!!
        // "page" is the next page to fetch and "pos" is the starting index, so a caller that has
        // already loaded some pages can open the viewer at any loaded item.
        OffSet = intent.getIntExtra("page", 0)
        position = intent.getIntExtra("pos", 0)
        val total = intent.getIntExtra("total", 0)
        binding.textTotal.text = total.toString()
        supportActionBar?.title = strCatName
        latestListView = ArrayList()
        // PagerSnapHelper keeps exactly one item centred, which is what findSnapView relies on in
        // the scroll listener.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerview)
        // Swiping is disabled; items change only through the navigation buttons
        val mLayoutManager: LinearLayoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        binding.recyclerview.setLayoutManager(mLayoutManager)
        // The frozen layout and the overridden canScrollHorizontally together keep the user from
        // dragging between items.
        binding.recyclerview.setLayoutFrozen(true)
        bindAdapter()
        // A null list leaves the viewer empty, with no index bound; the first right tap then
        // requests a page.
        val listToShow = Singleton.getListItem()
        if (listToShow != null) {
            latestListView!!.addAll(listToShow)
            statusListAdapter.notifyDataSetChanged()
            binding.recyclerview.scrollToPosition(position)
            BindIndex()
        }
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After scrolling stops, the snapped view's adapter position becomes the
                    // current index, so `position` matches what is drawn.
                    val centerView = snapHelper.findSnapView(mLayoutManager)!!
                    position = mLayoutManager.getPosition(centerView)
                    BindIndex()
                }
            }
        })
        registerobserverable()
        registerEventListener()
    }

    private fun BindGoogleAdBanner() {
        // Create the banner ad request and load it
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    /**
     * Shows the one-based index (position 3 displays "4") and refreshes the favourite star for the
     * current status. Because the edit button reads `position` when tapped, resetting its listener
     * here on every index change does not alter its behaviour.
     */
    fun BindIndex() {
        ShowFullScreen()
        binding.textindex.text = (position + 1).toString()
        // The Room lookup runs on the IO dispatcher, and the star is updated on the UI thread.
        // statusId is parsed with toInt(), so a non-numeric id throws inside the coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            isExitFav = db?.StatusSaveDao()?.checkIsRecordExit(latestListView?.get(position)?.statusId.toString().toInt(),1)
            runOnUiThread {
                if (isExitFav == true) {
                    binding.fabFav.setImageResource(R.drawable.star_fill)
                } else {
                    binding.fabFav.setImageResource(R.drawable.star_blank)
                }
            }
        }
        // Opens the quote editor with the current status text and a fixed set of extras for that
        // screen's starting mode and background colour.
        binding.fabEdit.setOnClickListener (View.OnClickListener{
            val selectedText = latestListView?.get(position)?.statusName.toString()
            var i = Intent(this,AddTextQuotesActivity::class.java)
            i.putExtra("modeOfChosingPic", "chooserActivity")
            i.putExtra("quote_edit", selectedText)
            i.putExtra("positn", "main")
            i.putExtra("profile", "color")
            i.putExtra("background", "#e7e7e7")
            startActivity(i)
        })

    }

    private fun bindAdapter() {
        statusListAdapter = StatusViewAdapter(this, latestListView)
        binding.recyclerview.adapter = statusListAdapter

    }

    /**
     * Wires every floating button; each one works on the item at `position` at the moment of the
     * tap.
     */
    private fun registerEventListener() {
        binding.fabRight.setOnClickListener(View.OnClickListener {
            val SIZE = latestListView!!.size
            val lastIndex = SIZE - 1
            // With 5 items, lastIndex is 4: from position 3 a tap moves to 4, and a tap at 4
            // requests the next page instead.
            if (lastIndex != position) {
                position = position + 1
                if (isComingFromLatest) {
                    binding.toolbar.title = latestListView?.get(position)?.statusCategory
                }
                binding.recyclerview.scrollToPosition(position)
                BindIndex()
            } else {
                // The next page comes from the endpoint that matches how this screen was opened;
                // the observer then appends it and advances the index.
                if (isComingFromLatest) {
                    CallLatestTextListApi()
                } else {
                    CallGetCategoryTextListApi()
                }
            }
        })
        // At index 0 the tap does nothing; there is no backward paging.
        binding.fabLeft.setOnClickListener(View.OnClickListener {
            if (position != 0) {
                position = position - 1
                binding.recyclerview.scrollToPosition(position)
                if (isComingFromLatest) {
                    binding.toolbar.title = latestListView?.get(position)?.statusCategory
                }
                BindIndex()
            }
        })
        binding.fabCopy.setOnClickListener(View.OnClickListener {
            val selectedText = latestListView?.get(position)?.statusName
            // The status text is passed through textoHtml before copying, so the clipboard gets
            // plain text with the markup removed.
            copyText(textoHtml(selectedText.toString()))
            ShowFullScreen()
        })
        binding.fabWhatsapp.setOnClickListener(View.OnClickListener {
            latestListView?.let {
                val selectedText = latestListView?.get(position)?.statusName
                SendWhatsup(textoHtml(selectedText.toString()))
                ShowFullScreen()
            }

        })
        binding.fabShare.setOnClickListener(View.OnClickListener {
            latestListView?.let {
                val selectedText = latestListView?.get(position)?.statusName.toString()
                shareText(textoHtml(selectedText))
                ShowFullScreen()
            }
        })
        binding.fabSms.setOnClickListener(View.OnClickListener {
            latestListView?.let {
                val selectedText = latestListView?.get(position)?.statusName.toString()
                shareTextSms(textoHtml(selectedText))
                ShowFullScreen()
            }
        })
        binding.fabTextUp.setOnClickListener(View.OnClickListener {
            statusListAdapter.increateTextView()
            ShowFullScreen()
        })
        binding.fabTextDown.setOnClickListener(View.OnClickListener {
            statusListAdapter.decreaseTextView()
            ShowFullScreen()
        })
        binding.fabFav.setOnClickListener(View.OnClickListener {
            ShowFullScreen()
            InsertStatus()
        })
    }

    /**
     * Sends a paged category request in which offset = OffSet × LIMIT_PAGINATION; if
     * LIMIT_PAGINATION were 20, OffSet 2 would request items 40 onward.
     */
    private fun CallGetCategoryTextListApi() {
        if(UtilisObject.checkForInternet(this)) {
            val startIndex = OffSet * Constant.LIMIT_PAGINATION;
            var req = HashMap<String,String>();
            req.put(Constant.SECRECT_KEY_PARAM, Constant.SECRECT_KEY)
            req.put(Constant.KEY_PARAM_CATID, strCatId)
            req.put(Constant.KEY_PARAM_OFFSET, startIndex.toString())
            req.put(Constant.KEY_PARAM_LIMIT, Constant.LIMIT_PAGINATION.toString())
            mainviewModel.getCategoryStatusList(req)
        }else{
            // With no connection, an indefinite snackbar offers a retry that calls this method
            // again, so it checks the connection again each time.
            val snackbar: Snackbar = Snackbar.make(binding.root, resources.getString(R.string.no_intenet_connection_text), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(resources.getString(R.string.tryagain_text)) {
                snackbar.dismiss();
                CallGetCategoryTextListApi();
            }
            snackbar.show();
        }
    }

    /**
     * Works like CallGetCategoryTextListApi but sends no category id, so it pages through the
     * latest statuses of all categories.
     */
    private fun CallLatestTextListApi() {
        if(UtilisObject.checkForInternet(this)) {
            var req = HashMap<String,String>();
            val startIndex = OffSet * Constant.LIMIT_PAGINATION;
            req.put(Constant.SECRECT_KEY_PARAM, Constant.SECRECT_KEY)
            req.put(Constant.KEY_PARAM_OFFSET, startIndex.toString())
            req.put(Constant.KEY_PARAM_LIMIT, Constant.LIMIT_PAGINATION.toString())
            mainviewModel.getAllLatestStatusList(req)
        }else{
            val snackbar: Snackbar = Snackbar.make(binding.root, resources.getString(R.string.no_intenet_connection_text), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(resources.getString(R.string.tryagain_text)) {
                snackbar.dismiss();
                CallLatestTextListApi();
            }
            snackbar.show();
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle. Each shows a progress dialog while
     * loading and appends a successful page to the shared list.
     */
    private fun registerobserverable() {
        mainviewModel.getCategoryStatus.observe(this) { catstatus ->
            when (catstatus.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }
                Status.SUCCESS -> {
                    hideProgressDialog()
                    // The success flag is compared as a string ignoring case, so "True" and "TRUE"
                    // also count, and a null body counts as failure.
                    if (catstatus.data?.success.equals("true", ignoreCase = true)) {
                        // The page counter goes up before the empty check, so an empty page still
                        // moves the next request on by one page.
                        OffSet++;
                        val  infoList = catstatus.data?.data
                        // An empty page at the end of the data leaves the viewer where it is.
                        if (infoList.isNullOrEmpty()) return@observe
                        // The first new item's index equals the old size: with 10 items, position
                        // becomes 10, the new items fill 10 onward, and the index shows "11".
                        position = latestListView!!.size
                        binding.recyclerview.scrollToPosition(position)
                        latestListView!!.addAll(infoList)
                        BindIndex()
                        // notifyDataSetChanged on the next line rebinds every item, and that
                        // covers the whole appended range.
                        statusListAdapter.notifyItemInserted( latestListView!!.size)
                        statusListAdapter.notifyDataSetChanged()
                    } else {
                        catstatus.data?.message?.let { toast(it) }
                    }

                }
                Status.ERROR -> {
                    Log.d("tag", "error in loading data")
                    hideProgressDialog()
                }
            }
        }
        mainviewModel.getAllLatestStatus.observe(this) { latestStatus ->
            when (latestStatus.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }
                Status.SUCCESS -> {
                    hideProgressDialog()
                    if (latestStatus.data?.success.equals("true", ignoreCase = true)) {
                        OffSet++;
                        val  infoList = latestStatus.data?.data
                        if (infoList.isNullOrEmpty()) return@observe
                        position = latestListView!!.size
                        binding.recyclerview.scrollToPosition(position)
                        latestListView!!.addAll(infoList)
                        BindIndex()
                        statusListAdapter.notifyItemInserted( latestListView!!.size)
                        statusListAdapter.notifyDataSetChanged()
                        // In the latest feed, statuses can come from different categories, so the
                        // title changes to the first new item's category.
                        binding.toolbar.title = latestListView?.get(position)?.statusCategory
                    } else {
                        latestStatus.data?.message?.let { toast(it) }
                    }
                }
                Status.ERROR -> {
                    Log.d("tag", "error in loading data")
                    hideProgressDialog()
                }
            }
        }
    }

    /**
     * The toolbar up arrow closes this screen; other menu items go to the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home
        ) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * setPackage sends the share straight to that single app; if no activity matches,
     * startActivity throws, and the catch shows a toast instead.
     */
    private fun SendWhatsup(message: String) {
        try {
            val whatsappIntent = Intent()
            whatsappIntent.action = Intent.ACTION_SEND
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, message)
            whatsappIntent.type = "text/plain"
            whatsappIntent.setPackage("com.whatsapp")
            startActivity(whatsappIntent)
        } catch (e: Exception) {
            toast("કૃપા કરીને પહેલા whatsapp ઇન્સ્ટોલ કરો.")
        }
        ShowFullScreen()
    }

    /**
     * The chooser lets the user pick any app that accepts plain text.
     */
    fun shareText(body: String) {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_TEXT, body)
        startActivity(Intent.createChooser(i, "Share"))
        ShowFullScreen()
    }

    /**
     * The "smsto:" URI with no recipient opens an SMS composer with the body filled in.
     */
    private fun shareTextSms(smsBody: String) {
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        sendIntent.data = Uri.parse("smsto:")
        sendIntent.putExtra("sms_body", smsBody)
        // resolveActivity guards against devices with no SMS app; in that case nothing happens.
        if (sendIntent.resolveActivity(packageManager) != null) {
            startActivity(sendIntent)
            ShowFullScreen()
        }
    }

    /**
     * Below Honeycomb, the older text ClipboardManager is used. From Honeycomb on, the content
     * ClipboardManager stores a plain-text ClipData labelled "Copied Text".
     */
    private fun copyText(text: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = text;
        } else {
            val clipboard: android.content.ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip: ClipData = ClipData.newPlainText("Copied Text", text)
            clipboard.setPrimaryClip(clip)
        }
        toast("Text Copied")
        ShowFullScreen()
    }

    /**
     * Works on the Default dispatcher and updates the star on the UI thread. It relies on
     * isExitFav from the last BindIndex call: if that is false, a row with flag 1 is inserted;
     * otherwise the stored flag is flipped.
     */
    private fun InsertStatus() {
        CoroutineScope(Dispatchers.Default).launch {
            var refId: String? = null
            latestListView?.let { refId = it[position].statusId }
            val statusid = refId.toString()
            // A null isExitFav, for example when the BindIndex lookup had a null DAO, falls to the
            // toggle branch rather than the insert.
            if (isExitFav == false) {
                db?.StatusSaveDao()?.insertStatus(StatusSave(statusid.toInt(), 1))
                runOnUiThread {
                    binding.fabFav.setImageResource(R.drawable.star_fill);
                    isExitFav = true;
                }
            } else {
                var isExit = db?.StatusSaveDao()?.checkisFav(statusid.toInt())
                var newfavFlag: Int? = isExit?.statusid
                // Flips the stored flag between 1 and 0 for the row that checkisFav found, and
                // sets the star to match.
                if (isExit?.isfav == 1) {
                    db?.StatusSaveDao()?.updateFavorite(0, newfavFlag!!)
                    runOnUiThread {
                        binding.fabFav.setImageResource(R.drawable.star_blank);
                    }
                } else {
                    db?.StatusSaveDao()?.updateFavorite(1, newfavFlag!!)
                    runOnUiThread {
                        binding.fabFav.setImageResource(R.drawable.star_fill);
                    }
                }
            }
        }
    }

    /************************************************
    Google Full Screen Ads
     *************************************************/
    fun FullScreensAds() {
        var adRequest = AdRequest.Builder().build()
        // The interstitial is loaded with the ad unit id from string resources. On success it is
        // kept in mInterstitialAd; on failure that field is cleared, so ShowFullScreen skips
        // showing.
        InterstitialAd.load(this, resources.getString(R.string.interstitial), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // After a dismissal the flag turns on and a new ad is loaded; because the
                        // flag never resets, ShowFullScreen does not show that new ad while this
                        // activity lives.
                        isLoadFirstTimeAds=true;
                        FullScreensAds()

                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd = null
            }
        })

    }

    /**
     * Called from most user actions. It shows the loaded interstitial only while no ad has yet
     * been dismissed, and otherwise just logs.
     */
    private fun ShowFullScreen() {


        if (mInterstitialAd != null && !isLoadFirstTimeAds)
        {
            mInterstitialAd?.show(this)
        }

        else
        {

            Log.d("TAG", "The interstitial ad wasn't ready yet. or load once")
        }


    }

    /**
     * Turns HTML-formatted status text into plain text; for example "a<br>b" becomes "a", a
     * newline, then "b".
     */
    fun textoHtml(html: String): String {

        // The flags overload of fromHtml exists only from API 24 (N); older devices use the
        // one-argument form.
        val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {

            Html.fromHtml(html)
        }

        return result.toString()
    }


}
