/*
 * Observer that builds the key detail tool panel the first time a Boolean arrives as true. It
 * inflates the stub and points the Bluetooth, remote and acknowledge buttons at the activity's
 * shared click listener. It then observes four capability flags from the activity's view model.
 * The QR flag takes the richest path: it shows the image, starts the screenshot detector, and
 * forwards qrInfo into the QR view model. It draws each qrKey into the image and links timer ticks
 * and the refresh row to refresh. The IC card, Bluetooth and remote flags each toggle only their
 * own views.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardActivity
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil

import com.google.android.material.button.MaterialButton

import timber.log.Timber

/**
 * Observes a Boolean flag and, when it turns true, inflates the key-detail tool panel and wires
 * each capability observer to show or hide its part of that panel.
 */
class MySmartCardKeyDetailActivityOnCreateToolPanelClosure(private val activity: MySmartCardKeyDetailActivity) : Observer<Boolean> {

   /**
    * The parameter is a non-null Boolean, so a null from the LiveData would fail Kotlin's
    * parameter check before this body runs.
    */
   override fun onChanged(it: Boolean) {
       Timber.i(it.toString())
       // A false value leaves the stub uninflated, so none of the views looked up below exist yet.
       if (!it) return

       // ViewStub.inflate() may run only once; a second true value would find the stub already
       // replaced and fail.
       activity.findViewById<ViewStub>(R.id.stub_tool).inflate()
       // All four buttons share one listener from the activity, so any per-button behavior lives
       // there; setting listeners does not change their visibility.
       activity.findViewById<Button>(R.id.btn_bt)
               .setOnClickListener(activity.mOnClickListener)
       activity.findViewById<Button>(R.id.btn_bt1)
               .setOnClickListener(activity.mOnClickListener)
       activity.findViewById<Button>(R.id.btn_remote)
               .setOnClickListener(activity.mOnClickListener)
       activity.findViewById<MaterialButton>(R.id.btn_know)
               .setOnClickListener(activity.mOnClickListener)
       // Every observer registered below uses the activity as its lifecycle owner, so each one is
       // removed when the activity is destroyed.
       activity.mViewModel.isSupportQR()
               .observe(activity, object : Observer<Byte> {
                   override fun onChanged(it: Byte?) {
                       // Only the byte value 1 enables QR; null or any other value hides both the
                       // image and the refresh row.
                       if (it == null || it != 1.toByte()) {
                           // On this path the timer, qrInfo and qrKey observers are never
                           // registered and no refresh starts.
                           activity.findViewById<ImageView>(R.id.img_qr).visibility = View.GONE
                           activity.findViewById<LinearLayout>(R.id.refresh_container).visibility = View.GONE
                       } else {
                           // run makes the ImageView the receiver, so the visibility set on the
                           // next line is the image's own.
                           activity.findViewById<ImageView>(R.id.img_qr).run {
                               visibility = View.VISIBLE
                               activity.findViewById<LinearLayout>(R.id.refresh_container).visibility = View.VISIBLE
                               // 二维码
                               activity.initScreenshotDetector()

                               // Each timer tick simulates a tap on the refresh row, so automatic
                               // refresh goes through the same spin-and-refresh path as a manual
                               // tap.
                               activity.mTimerViewModel.elapsedTime?.observe(activity, Observer {_ ->
                                   activity.findViewById<LinearLayout>(R.id.refresh_container)
                                           ?.performClick()
                               })
                               // Each qrInfo value is handed to the QR view model, but the image
                               // itself is drawn only from qrKey.
                               activity.mViewModel.qrInfo.observe(activity, Observer<DoorAccessQRKeyDTO> {
                                   activity.mQRCodeViewModel.setDoorAccessQRKeyDTO(it)
                               })
                               // 719 degrees over 1000 ms gives just under two full turns, so the
                               // icon never ends exactly where it started.
                               activity.findViewById<ImageView>(R.id.iv_refresh)
                                       .animate()
                                       .rotationBy(719F)
                                       .setDuration(1000L)
                                       .setInterpolator(LinearInterpolator())
                                       .start()
                               // Every qrKey emission redraws the same ImageView and replaces the
                               // previous code.
                               activity.mQRCodeViewModel.qrKey.observe(activity, Observer {qrKey ->
                                   when {
                                       // The pair's first flag picks the decoder: true means the
                                       // second value is Base64 image data, false means it is
                                       // content to encode as a QR image.
                                       qrKey.first -> activity.findViewById<ImageView>(R.id.img_qr)
                                               .let { image ->
                                                   QRCodeUtil.displayBase64QRImage(image, qrKey.second)
                                               }
                                       else -> activity.findViewById<ImageView>(R.id.img_qr)
                                               .let { image ->
                                                   QRCodeUtil.displayQRImage(image, qrKey.second)
                                               }
                                   }
                               })
                               // Loads a key when the QR view first appears; the key comes
                               // through qrKey above.
                               activity.mQRCodeViewModel.refresh()
                               // MildClickListener filters rapid taps, so repeated clicks do not
                               // start overlapping refreshes.
                               activity.findViewById<LinearLayout>(R.id.refresh_container).setOnClickListener(object : MildClickListener() {
                                   override fun onMildClick(view: View) {
                                       // A manual tap spins 719 degrees in 800 ms, which is faster
                                       // than the 1000 ms spin when the QR view first appears.
                                       activity.findViewById<ImageView>(R.id.iv_refresh)
                                               .animate()
                                               .rotationBy(719F)
                                               .setDuration(800L)
                                               .setInterpolator(LinearInterpolator())
                                               .start()
                                       // Passes true to force a new key, unlike the first load at
                                       // the top of this block.
                                       activity.mQRCodeViewModel.refresh(true)
                                   }
                               })
                           }
                       }
                   }
               })
       // A value of 1 shows the IC card row and makes it open ICCardActivity; any other value,
       // including null, hides the row.
       activity.mViewModel.isSupportICCard()
               .observe(activity, Observer {
                   if (null == it || it != 1.toByte()) {
                       activity.findViewById<LinearLayout>(R.id.ic_card_container).visibility = View.GONE
                   } else {
                       // IC卡
                       activity.findViewById<LinearLayout>(R.id.ic_card_container).visibility = View.VISIBLE
                       activity.findViewById<LinearLayout>(R.id.ic_card_container).setOnClickListener(object : MildClickListener() {
                           override fun onMildClick(v: View?) {
                               // Only the activity is passed as context; no key data goes with it.
                               ICCardActivity.actionActivity(activity)
                           }
                       })
                   }
               })
       // Which Bluetooth button shows depends on whether the QR image is already visible, so this
       // result relies on the QR observer having run first.
       activity.mViewModel.isSupportBt()
               .observe(activity, Observer {
                   // A missing or non-1 flag hides both Bluetooth buttons, whatever the QR image
                   // shows.
                   if (null == it || it != 1.toByte()) {
                       activity.findViewById<Button>(R.id.btn_bt).visibility = View.GONE
                       activity.findViewById<Button>(R.id.btn_bt1).visibility = View.GONE
                   } else {
                       // With QR shown, the alternate button btn_bt1 replaces btn_bt; the two are
                       // never visible together.
                       activity.findViewById<ImageView>(R.id.img_qr).run {
                           // The choice is made each time isSupportBt emits, so a later change to
                           // the QR flag alone does not redo it.
                           if (visibility == View.VISIBLE) {
                               activity.findViewById<Button>(R.id.btn_bt).visibility = View.GONE
                               activity.findViewById<Button>(R.id.btn_bt1).visibility = View.VISIBLE
                           } else {
                               activity.findViewById<Button>(R.id.btn_bt).visibility = View.VISIBLE
                               activity.findViewById<Button>(R.id.btn_bt1).visibility = View.GONE
                           }
                       }
                   }
               })
       activity.mViewModel.isSupportRemote()
               .observe(activity, Observer {
                   // Only byte 1 shows the remote button, whose clicks go to the shared listener
                   // set after inflation.
                   if (null == it || it != 1.toByte()) {
                       activity.findViewById<Button>(R.id.btn_remote).visibility = View.GONE
                   } else {
                       activity.findViewById<Button>(R.id.btn_remote).visibility = View.VISIBLE
                   }
               })
    }


}
