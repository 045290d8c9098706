/*
 * Shows a screen of text actions for managing these devices: a notice link whose visibility
 * follows the view model's activeIntroUrl, plus entries for scan activation, code capture and the
 * device list. onCreate sets the layout and status bar style, registers the URL observer, then
 * attaches click listeners that open other activities through their actionActivity helpers.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.ActiveIntroViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * 摩点人脸设备
 */
class FaceManageActivity : BaseFragmentActivity() {
    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            // The intent carries no extras, so this screen needs no input from its caller.
            val intent = Intent(context, FaceManageActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Because viewModels scopes the view model to this activity, it survives configuration
     * changes, and the observer receives the current URL again when the activity is recreated.
     */
    private val mViewModel by viewModels<ActiveIntroViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_face_manage)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        // Each new value sets visibility again, so a URL that later becomes null or empty hides
        // the notice.
        mViewModel.activeIntroUrl.observe(this) {
            if (!it.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_active_notice).visibility = View.VISIBLE
                // Each emission replaces the listener, so a click opens the URL captured from the
                // most recent emission.
                findViewById<TextView>(R.id.tv_active_notice).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        UrlHandler.redirect(this@FaceManageActivity, it)
                    }
                })
            } else {
                findViewById<TextView>(R.id.tv_active_notice).visibility = View.GONE
            }
        }

        findViewById<TextView>(R.id.tv_scan_active).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                QRActiveActivity.actionActivity(this@FaceManageActivity)
            }
        })
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                AclinkCaptureActivity.actionActivity(this@FaceManageActivity, false, true, true)
            }
        })
        findViewById<TextView>(R.id.tv_get_devices).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {

                // The device list receives the code of DoorAccessType.MOREDIAN as its type
                // argument.
                DevicesActivity.actionActivity(this@FaceManageActivity, DoorAccessType.MOREDIAN.code)
            }
        })
    }
}
