/*
 * Shows a device reset QR code: onCreate asks the view model for a reset, draws the QR image
 * whenever resetQRCode emits content, and shows a warning tip when the response ends in QUIT or
 * ERROR. Tapping the refresh area spins its icon and requests a new reset. While resumed the
 * window is forced to full brightness, and onPause puts back the system value saved in onResume.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ResetViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.gyf.immersionbar.ImmersionBar

class Aclink500ResetActivity : BaseFragmentActivity() {
    private val mViewModel: Aclink500ResetViewModel by viewModels()
    /**
     * System brightness saved in onResume, on the 0 to 255 scale that setScreenBrightness expects.
     */
    private var screenBrightness = 0

    private fun getScreenBrightness() {
        try {
            // If the setting is missing, the field keeps its previous value, which is 0 on the
            // first resume.
            screenBrightness =
                Settings.System.getInt(this.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun setScreenBrightness(value: Float) {
        val params = window.attributes
        // Converts from 0 to 255 to the window's 0 to 1 range, so 255 gives 1.0 and a saved 128
        // gives about 0.502.
        params.screenBrightness = value * (1f / 255f)
        window.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_reset)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        // With no extra, the layout's default title stays.
        val displayName = intent.getStringExtra("displayName") ?: ""
        if (displayName.isNotEmpty()) {
            title = displayName
        }

        mViewModel.reset(true)
        // A null emission is ignored, so the last drawn code stays on screen.
        mViewModel.resetQRCode.observe(this, { qrContent: String? ->
            if (qrContent != null) {
                QRCodeUtil.displayQRImage(findViewById<ImageView>(R.id.iv_QR), qrContent)
            }
        })

        // Warn when the reset request fails or quits
        mViewModel.resp.observe(this, { resource ->
            if (resource.status == Status.QUIT || resource.status == Status.ERROR) {
                showWarningTopTip(resource.message)
            }
        })

        findViewById<LinearLayout>(R.id.refresh_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // Spins the icon by 719 degrees, just under two turns, over 800 ms at constant
                // speed.
                findViewById<ImageView>(R.id.iv_refresh).animate().rotationBy(719f).setDuration(800).setInterpolator(LinearInterpolator()).start()
                mViewModel.reset(true)
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any warning tip shown by the resp observer so it does not outlive this screen.
        TopTip.dismiss()
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(screenBrightness.toFloat())
    }

    override fun onResume() {
        super.onResume()
        // Reads the system value before forcing full brightness so onPause has something to put
        // back.
        getScreenBrightness()
        setScreenBrightness(255f)
    }

    companion object {
        /**
         * @param context the Context
         * @param displayName title shown on the screen
         */
        @JvmStatic
        fun actionActivity(context: Context, displayName: String) {
            val intent = Intent(context, Aclink500ResetActivity::class.java)
            // Uses the same key that onCreate reads for the title.
            intent.putExtra("displayName", displayName)
            context.startActivity(intent)
        }
    }
}
