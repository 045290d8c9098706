/*
 * Handles taps on the smart-card key detail screen and picks an action by view id: Bluetooth or
 * remote door opening, face enrollment, visitor authorization, authorization info, calling the
 * hotline, or hiding the screenshot tip. Most branches read a LiveData value from the activity's
 * view model through an observer that removes itself when it first gets a value, so one tap acts
 * on the current value only once. Door opening goes to the AclinkController singleton, and remote
 * opening goes to the activity's remote view model.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DeviceUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFaceStatusActivity
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * Keeps the host activity, whose view models, BLE device and helper methods every branch uses.
 * Because this extends MildClickListener, the work happens in onMildClick instead of onClick.
 */
class MySmartCardKeyDetailActivityMOnClickListenerClosure(
    private val activity: MySmartCardKeyDetailActivity,
) : MildClickListener() {

    override fun onMildClick(view: View) {
        when (view.id) {
            // 蓝牙开门
            R.id.btn_bt, R.id.btn_bt1 -> {
                // A null device means no door was found nearby, so only the warning is shown and
                // no observer is added.
                if (activity.mBleDevice == null) {
                    activity.showWarningTopTip("门禁不在附近")
                } else {
                    // If the response already holds a value, LiveData delivers it at once.
                    // Removing the observer before acting means later response updates cannot open
                    // the door again without a new tap.
                    activity.mViewModel.response.observe(activity, object : Observer<GetUserKeyInfoResponse> {
                        override fun onChanged(response: GetUserKeyInfoResponse?) {
                            activity.mViewModel.response.removeObserver(this)
                            // If the secret is null, for example because the response itself is
                            // null, this counts as an empty key and no progress is shown.
                            if (response?.blueToothSecret.isNullOrEmpty()) {
                                activity.showWarningTopTip("开门钥匙为空")
                                return
                            }
                            activity.showProgress("正在开门")
                            // Example: a qrDriver equal to the ZUOLIN_V2 code in any letter case
                            // uses openDoorV2. A null or empty driver, or any other value, uses
                            // openDoor.
                            if (!response?.qrInfo?.qrDriver.isNullOrEmpty() && DoorAccessDriverType.ZUOLIN_V2.code.equals(response?.qrInfo?.qrDriver, true)) {
                                AclinkController.instance()
                                    .openDoorV2(activity.mBleDevice, response?.blueToothSecret, activity)
                            } else {
                                AclinkController.instance()
                                    .openDoor(activity.mBleDevice, response?.blueToothSecret, activity)
                            }
                        }
                    })
                }
            }
            // 远程开门
            R.id.btn_remote -> {
                activity.mViewModel.authId.observe(activity, object : Observer<Long> {
                    override fun onChanged(authId: Long?) {
                        activity.mViewModel.authId.removeObserver(this)
                        // A null or zero authId starts nothing, so no progress indicator and no
                        // remote request appear.
                        if (authId != null && authId != 0L) {
                            activity.showProgress("开始远程开门")
                            activity.mRemoteViewModel.remoteOpen(authId!!)
                        }
                    }
                })
            }
            // 录入人脸
            R.id.face_recognition_container -> AclinkFaceStatusActivity.actionActivity(
                activity,
                "人脸照片"
            )
            // 访客授权
            R.id.tv_temp_auth_to -> activity.navigationToTempAuth()
            // 授权信息
            R.id.tv_show_auth_info -> {
                activity.mViewModel.authInfo.observe(activity, object : Observer<List<KeyAuthInfoDTO>> {
                    override fun onChanged(authInfo: List<KeyAuthInfoDTO>?) {
                        // A null or empty authorization list is skipped.
                        if (!authInfo.isNullOrEmpty()) {
                            ExtraKeyAuthInfoModel().setObject(authInfo)
                        }
                    }
                })
                // The extra model is serialized to JSON and passed to the authorization info
                // screen, once for each tap.
                activity.mViewModel.extraModel.observe(activity, object : Observer<ExtraKeyAuthInfoModel> {
                    override fun onChanged(extraInfo: ExtraKeyAuthInfoModel?) {
                        activity.mViewModel.extraModel.removeObserver(this)
                        AuthorizeInfoActivity.actionActivity(activity, GsonHelper.toJson(extraInfo))
                    }
                })
            }
            // 拨打电话
            R.id.hotline_container -> {
                // If there is no hotline number, the tap does nothing and no dialog opens.
                if (activity.mViewModel.hotline.isNullOrEmpty()) {
                    return
                }
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(activity.mViewModel.hotline)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("呼叫", object : DialogInterface.OnClickListener {

                        // The hotline is read again when the button is pressed, so the number
                        // called is the view model's value at that moment.
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            DeviceUtils.call(activity, activity.mViewModel.hotline)
                        }
                    })
                    .create()
                    .show()
            }
            // 关闭截图提示
            R.id.btn_know -> {
                val layout = activity.findViewById<LinearLayout>(R.id.layout_screenshot_tip)
                // GONE hides the tip and also frees its layout space, unlike INVISIBLE.
                layout.visibility = View.GONE
            }
        }
    }

}
