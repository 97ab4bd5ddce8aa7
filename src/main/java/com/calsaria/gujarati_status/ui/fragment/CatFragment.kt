/*
 * Shows a two-column grid of categories loaded through MainViewModel, and offers an app update
 * when the server reports a newer version code. onCreateView inflates the layout and calls init,
 * which checks connectivity, asks the view model for the list, then observes the result. Each
 * SUCCESS result stores the privacy-policy text in the shared ppurl, along with the update text
 * and the server version, then fills the grid or shows the server's message. Tapping a category
 * opens CatDetailList, and the update dialog reports back through UpdateDialogListener.
 */
package com.calsaria.gujarati_status.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.tallavik.gujaratistatus.BuildConfig
import com.tallavik.gujaratistatus.R
import com.tallavik.gujaratistatus.adapter.CategoryListAdapter
import com.tallavik.gujaratistatus.databinding.CatFragmentBinding
import com.tallavik.gujaratistatus.dialog.UpdateDialog
import com.tallavik.gujaratistatus.ui.activity.CatDetailList
import com.tallavik.gujaratistatus.utilis.Constant
import com.tallavik.gujaratistatus.utilis.UtilisObject
import com.tallavik.gujaratistatus.viewmodel.MainViewModel
import com.melratec.sdsoilhealth.utils.Status
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CatFragment : Hilt_CatFragment() ,UpdateDialog.UpdateDialogListener{

    private lateinit var binding: CatFragmentBinding
    private lateinit var catAdapter: CategoryListAdapter
    /**
     * Kept so the listener callbacks can dismiss the dialog that showUpdateDialog created; it
     * stays null until one is shown.
     */
    private var updateDialog: UpdateDialog? = null
    private val mainviewModel: MainViewModel by viewModels()

    companion object
    {
        // Lives in the companion object, so every instance shares one value and outside code can
        // read it; each successful load overwrites it.
        var ppurl = ""
    }

    /**
     * Starts at 1, which is not above this build's version code, so no dialog appears until a
     * response sets a version.
     */
    private var serverVersionCode:Int?=1
     private var updatetext:String=""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.cat_fragment, container, false)
        init()
        return binding.root
    }

    private fun init()
    {
        binding.recyclerview.layoutManager = GridLayoutManager(requireActivity(),2)
        // The request may start before the observer is added. LiveData hands its latest value to
        // an observer when observing begins, so the result is not lost.
        CallGetCategoryTextListApi()
        registerobserverable()
    }

    private fun CallGetCategoryTextListApi() {

        if (UtilisObject.checkForInternet(requireActivity())) {
            val map  = HashMap<String, String>()
            // The request map carries only the key parameter the API expects.
            map[Constant.SECRECT_KEY_PARAM] = Constant.SECRECT_KEY
            mainviewModel.getAllCategoryList(map)
        } else {
            showSnackBar()
        }
    }

    private fun showSnackBar() {
        // LENGTH_INDEFINITE keeps the bar up until the user taps Try again. While still offline,
        // each tap runs the check again and shows a new bar.
        val snackbar =  Snackbar.make(requireActivity().findViewById(android.R.id.content), resources.getString(R.string.no_intenet_connection_text), Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(resources.getString(R.string.tryagain_text), View.OnClickListener {
            snackbar.dismiss()
            CallGetCategoryTextListApi()
        })
        snackbar.show()
    }

    private fun registerobserverable()
    {
        // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed, and
        // a recreated view registers afresh.
        mainviewModel.getAllCategoryText.observe(viewLifecycleOwner,{
            response->
            when(response.status)
            {
                Status.LOADING ->{
                    showProgressDialog()
                }

                Status.SUCCESS->{
                    // If data or the field is null, toString() stores the text "null".
                    ppurl = response.data?.privacypolicy.toString()
                    updatetext = response.data?.updatetext.toString()
                    // A null body or version leaves this null, and showUpdateDialog then returns
                    // without showing anything.
                    serverVersionCode = response.data?.version
                    showUpdateDialog()
                    hideProgressDialog()
                    // The comparison ignores case, so "TRUE" also passes. A null success flag
                    // fails and falls to the message branch.
                    if(response.data?.success.equals("true",true))
                    {

                        val list = response.data?.data
                      catAdapter = CategoryListAdapter(requireActivity(),list)
                        binding.recyclerview.adapter = catAdapter

                        // Categories with a null name are ignored. Others open CatDetailList with
                        // their id and name as extras.
                        catAdapter.onItemClick = {
                            if(it.catname!=null)
                            {
                              val intent =  Intent(requireActivity(),CatDetailList::class.java)
                                intent.putExtra("catid",it.catid)
                                intent.putExtra("catname",it.catname)
                                startActivity(intent)
                            }
                        }

                    }else{
                        // A toast appears only when the server supplies a message.
                        response.data?.message?.let { toast(it) }
                    }
                }
                Status.ERROR-> {
                    Log.d("tag", "error in loading data")
                    hideProgressDialog() }
            }

        })

    }

    // Offers an update when the server reports a version code above this build's
    fun showUpdateDialog() {
        val versionCode = serverVersionCode ?: return
        // Example: with VERSION_CODE 5, a server version of 7 shows the dialog, while 5 or 3 shows
        // nothing.
        if (BuildConfig.VERSION_CODE < versionCode) {
            updateDialog = UpdateDialog(requireActivity(),updatetext)
            updateDialog?.updateDialogListener = this
            updateDialog?.show()
        }
    }

    override fun OnUpdateButtonClicked() {
        updateDialog?.dismiss()
        // Only an installed store app handles the market scheme. Without one, startActivity throws
        // ActivityNotFoundException and a toast is shown instead.
        val uri: Uri = Uri.parse("market://details?id=" + requireActivity().packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireActivity(), " unable to find market app", Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun OnUpdateCloseButtonClicked() {
        updateDialog?.dismiss()
    }
}
