/*
 * Shows the user's QR keys from QRCodeViewModel, either as a list or as a ViewPager2 gallery of
 * the codes. Each keys emission fills both the list adapter and a new gallery adapter, and
 * isGallery decides which of the two is visible. UiProgress covers the content frame that holds
 * both. Status drives the loading, error and network screens, and retries ask for the first page
 * again. newInstance stores the display type's code and the highlight index in the arguments.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeGalleryAdapter
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeOpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * 二维码开门: the user's QR keys, as a list whose keys open their QR code page, or as a gallery of
 * the codes themselves.
 */
class QRCodeFragment : BaseFragment(), UiProgress.Callback {

    private val mViewModel by viewModels<QRCodeViewModel>()

    private lateinit var mUiProgress: UiProgress

    /**
     * Only the list adapter is kept as a field; the gallery gets a new adapter on each emission.
     */
    private val mListAdapter = QRCodeOpenDoorAdapter(ArrayList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_qrcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_qr)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mListAdapter
        mListAdapter.setOnItemClickListener { _, _, position ->
            val key = mListAdapter.getItem(position) ?: return@setOnItemClickListener
            // The tapped key goes to QRCodeListDetailActivity as a Gson JSON string.
            QRCodeListDetailActivity.actionActivity(requireContext(), GsonHelper.toJson(key))
        }
        // UiProgress is attached to the content frame rather than the recycler view, so its states
        // cover the list and the pager alike.
        mUiProgress = UiProgress(context, this).attach(view.findViewById<FrameLayout>(R.id.root), view.findViewById<FrameLayout>(R.id.content)).apply {
            loading()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.status.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                Status.SUCCESS -> {
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {
                }
            }
        })
        mViewModel.keys.observe(viewLifecycleOwner, Observer { keys ->
            mListAdapter.setNewData(keys)
            // requireView holds here because the observer is tied to viewLifecycleOwner. Replacing
            // the pager adapter resets the gallery to the new keys.
            requireView().findViewById<ViewPager2>(R.id.view_pager).adapter = QRCodeGalleryAdapter(this, keys)
            // The empty screen appears only when the list is empty and status is SUCCESS, so
            // loading and error screens stay in place.
            if (keys.isEmpty() && mViewModel.status.value == Status.SUCCESS) {
                mUiProgress.loadingSuccessButEmpty()
            }
        })
        mViewModel.isGallery.observe(viewLifecycleOwner, Observer { gallery ->
            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = if (gallery == true) View.GONE else View.VISIBLE
            requireView().findViewById<ViewPager2>(R.id.view_pager).visibility = if (gallery == true) View.VISIBLE else View.GONE
        })
        // Asks for the first page once the observers are in place.
        mViewModel.setPageAnchor(null)
    }

    override fun todoAfterError() {
        mViewModel.setPageAnchor(null)
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.setPageAnchor(null)
    }

    companion object {
        const val EXTRA_DISPLAY_TYPE = "displayType"
        const val EXTRA_HIGHLIGHT = "highlight"

        @JvmStatic
        fun newInstance(displayType: AclinkQrDisplayType, highlight: Int): QRCodeFragment {
            return QRCodeFragment().apply {
                // The display type is stored as its code rather than as the enum value itself.
                arguments = bundleOf(EXTRA_DISPLAY_TYPE to displayType.code, EXTRA_HIGHLIGHT to highlight)
            }
        }
    }
}
