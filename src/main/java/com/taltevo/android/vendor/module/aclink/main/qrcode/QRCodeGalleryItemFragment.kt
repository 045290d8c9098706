/*
 * Shows one page of a QR-code gallery for a door-access key. The page index and a JSON-encoded
 * DoorAccessQRKeyDTO arrive as fragment arguments. The index picks the card colour, and the JSON
 * is parsed and handed to QRCodeDetailViewModel, whose LiveData streams then drive the QR image,
 * door name, owner and temporary-auth label. Tapping refresh, or each tick from
 * LiveDataTimerViewModel, spins the icon and asks the view model for a new code. onCreate must
 * store the position before onViewCreated reads it, and onActivityCreated sets the DTO before any
 * observer can read it.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.LiveDataTimerViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

import android.widget.ImageView
import android.widget.TextView

import timber.log.Timber

class QRCodeGalleryItemFragment : BaseFragment() {
    /**
     * Each getter runs a fresh lookup through requireView(), so using one before onCreateView
     * returns or after the view is destroyed throws IllegalStateException.
     */
    private val container get() = requireView().findViewById<View>(R.id.container)
    private val iv_QR get() = requireView().findViewById<ImageView>(R.id.iv_QR)
    private val btn_view get() = requireView().findViewById<View>(R.id.btn_view)
    private val iv_refresh get() = requireView().findViewById<ImageView>(R.id.iv_refresh)
    private val refresh_container get() = requireView().findViewById<View>(R.id.refresh_container)
    private val tv_ac_name get() = requireView().findViewById<TextView>(R.id.tv_ac_name)
    private val tv_auth_type get() = requireView().findViewById<TextView>(R.id.tv_auth_type)
    private val tv_owner_name get() = requireView().findViewById<TextView>(R.id.tv_owner_name)
    /**
     * Assigned in onActivityCreated, and the isNotUnion observer reads it, so any read before that
     * point throws UninitializedPropertyAccessException.
     */
    internal lateinit var mDoorAccessQRKeyDTO: DoorAccessQRKeyDTO
    private val mViewModel by viewModels<QRCodeDetailViewModel>()
    private val mTimerViewModel by viewModels<LiveDataTimerViewModel>()
    internal val mDialogFragment by lazy {
        UnionQRCodeBottomSheetDialogFragment()
    }

    private var position = 0

    companion object {
        @JvmStatic
        fun newInstance(index: Int, data: String): QRCodeGalleryItemFragment {
            val f = QRCodeGalleryItemFragment()
            f.arguments = bundleOf(Pair("position", index), Pair("data", data))
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the position at 0, which gives the green card.
        position = arguments?.getInt("position", 0) ?: 0
        Timber.i(position.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_gallery_qr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The QR image is a square one third of the display height, so a 1920 px tall display
        // gives a 640 px side. It is set before the first layout pass.
        val qrWidth = DensityUtils.displayHeight(context) / 3
        iv_QR.layoutParams.apply {
            height = qrWidth
            width = qrWidth
        }
        refresh_container.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View) {
                // rotationBy adds 719 degrees to the current rotation, so repeated taps keep
                // adding to the angle instead of resetting it.
                iv_refresh.animate()
                    .rotationBy(719f)
                    .setInterpolator(LinearInterpolator())
                    .start()
                // The new code is not returned here; it comes back through the qrCode observer.
                mViewModel.refresh(true)
            }
        })

        // Any position outside 0 to 3 keeps the background from the layout.
        when (position) {
            0 -> {
                container.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_flat_with_shadow)
            }
            1 -> {
                container.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_flat_with_shadow)
            }
            2 -> {
                container.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_flat_with_shadow)
            }
            3 -> {
                container.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_flat_with_shadow)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val json = arguments?.getString("data", "") ?: ""
        Timber.i(json)
        mDoorAccessQRKeyDTO = GsonHelper.fromJson(json, DoorAccessQRKeyDTO::class.java)
        // The view model gets its key before the observers below are attached.
        mViewModel.setDoorAccessQRKeyDTO(mDoorAccessQRKeyDTO)
        //刷新按钮动画
        iv_refresh.animate()
            .rotationBy(719f)
            .setDuration(1000L)
            .setInterpolator(LinearInterpolator())
            .start()
        mViewModel.qrCode.observe(viewLifecycleOwner) {
            // A true first value means the second value is base64 image data, otherwise it goes to
            // displayQRImage.
            if (it.first) {
                QRCodeUtil.displayBase64QRImage(iv_QR, it.second)
            } else {
                QRCodeUtil.displayQRImage(iv_QR, it.second)
            }
        }
        // These observers receive the fragment itself, so they can reach its internal members.
        mViewModel.isWeiGenUnion.observe(viewLifecycleOwner, QRCodeGalleryItemFragmentOnActivityCreatedWeiGenUnionClosure(this))
        mViewModel.isZuoLinUnion.observe(viewLifecycleOwner, QRCodeGalleryItemFragmentOnActivityCreatedZuoLinUnionClosure(this))
        mViewModel.isNotUnion.observe(viewLifecycleOwner) {
            // A false value leaves the views as they are and this observer makes no changes.
            if (it) {
                tv_ac_name.apply {
                    text =
                        if (Utils.isNullString(mDoorAccessQRKeyDTO.doorDisplayName)) mDoorAccessQRKeyDTO.doorName else mDoorAccessQRKeyDTO.doorDisplayName
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                if (mDoorAccessQRKeyDTO.ownerName.isNullOrEmpty()) {
                    tv_owner_name.visibility = View.GONE
                } else {
                    tv_owner_name.apply {
                        text = mDoorAccessQRKeyDTO.ownerName
                        visibility = View.VISIBLE
                    }
                }
                // INVISIBLE keeps the button's space in the layout, where GONE would remove it.
                btn_view.visibility = View.INVISIBLE
            }
        }
        mViewModel.isTempAuth.observe(viewLifecycleOwner) {
            if (it) {
                tv_auth_type.visibility = View.VISIBLE
            } else {
                tv_auth_type.visibility = View.GONE
            }
        }
        // elapsedTime may be null, and then no timer drives refreshes. Each emission calls
        // performClick, which repeats the spin and refresh(true).
        mTimerViewModel.elapsedTime?.observe(viewLifecycleOwner, Observer {
            refresh_container?.apply {
                this.performClick()
            }
        })
        mViewModel.mLiveData.observe(viewLifecycleOwner) {
            // Each DTO from mLiveData goes back into the view model, while mDoorAccessQRKeyDTO
            // keeps the value parsed from the arguments.
            mViewModel.setDoorAccessQRKeyDTO(it)
        }
    }
}
