/*
 * Shows one door access QR key that arrives as JSON in the launching intent, passes it to a
 * saved-state detail view model, and renders the QR image, title, union button and manual link
 * that the model emits. Ticks from a timer view model fire clicks on the refresh row, and that
 * row's listener spins the icon and asks the detail model to refresh. Keys that the model posts to
 * mLiveData go back through the same setter. While the screen is resumed the window runs at full
 * brightness, and on pause it returns to the system value read on resume.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.LiveDataTimerViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class QRCodeListDetailActivity : BaseFragmentActivity() {
    private val mViewModel by viewModels<QRCodeDetailViewModel> {
        SavedStateViewModelFactory(application, this)
    }

    private val mTimerViewModel by viewModels<LiveDataTimerViewModel>()

    /**
     * System brightness in the 0..255 range, read on each resume. It stays 0 until a read succeeds
     * and keeps its previous value if the setting is missing.
     */
    private var screenBrightness = 0

    /**
     * Only ever changes from false to true, when a non-empty intro arrives. onPrepareOptionsMenu
     * reads it to decide whether the manual item shows.
     */
    private var isMenuVisible = false

    override fun finish() {
        super.finish()
        // This closing transition mirrors the opening pair applied in actionActivity.
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.dialog_bottom_out)
    }

    companion object {
        const val EXTRA_DATA = "data"

        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, QRCodeListDetailActivity::class.java).apply {
                putExtra(EXTRA_DATA, data)
            }
            // The context must be an Activity, because the next line casts it to one to set the
            // enter transition.
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(
                R.anim.aclink_activity_bottom_enter,
                R.anim.aclink_activity_open_exit
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_qr_list_detail)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        baseActionBar.setShowDivide(false)

        Timber.i(mViewModel.data)
        // The extra holds the JSON written by actionActivity. The parsed dto is also used later by
        // the view button's click listener.
        val dto = GsonHelper.fromJson(intent.getStringExtra(EXTRA_DATA), DoorAccessQRKeyDTO::class.java)
        mViewModel.setDoorAccessQRKeyDTO(dto)
        // Spins the refresh icon once on open, just as each refresh click does.
        findViewById<ImageView>(R.id.iv_refresh).animate().rotationBy(719F).setDuration(1000).setInterpolator(
            LinearInterpolator()
        ).start()
        mViewModel.qrCode.observe(this, {
            val qrCode = it
            Timber.i("${qrCode.first}, ${qrCode.second}")
            // When first is true, second goes to the Base64 image path. Otherwise displayQRImage
            // renders it.
            if (qrCode.first)
                QRCodeUtil.displayBase64QRImage(findViewById(R.id.iv_QR), qrCode.second)
            else
                QRCodeUtil.displayQRImage(findViewById(R.id.iv_QR), qrCode.second)

        })

        mViewModel.name.observe(this) {
            title = it
        }

        mViewModel.isUnion.observe(this) {
            if (it) {
                findViewById<MaterialButton>(R.id.btn_view).visibility = View.VISIBLE
                findViewById<MaterialButton>(R.id.btn_view).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // With no supportAuths there is nothing to pass to QRKeysActivity, so the
                        // click does nothing.
                        if (dto.supportAuths.isNullOrEmpty())
                            return
                        QRKeysActivity.actionActivity(
                            this@QRCodeListDetailActivity,
                            GsonHelper.toJson(dto.supportAuths)
                        )
                    }
                })
            } else {
                // INVISIBLE hides the button but keeps its layout space.
                findViewById<MaterialButton>(R.id.btn_view).visibility = View.INVISIBLE
            }
        }

        // Each timer tick triggers a refresh of the QR code
        mTimerViewModel.elapsedTime?.observe(this) {
            // The click listener is attached further down in onCreate. This still works because
            // LiveData delivers values only once the activity is started, which is after onCreate
            // returns.
            if (findViewById<LinearLayout>(R.id.refresh_container) != null)
                findViewById<LinearLayout>(R.id.refresh_container).performClick()
        }


        mViewModel.mLiveData.observe(this) {
            // Each key emitted here is applied with the same setter used for the intent's key.
            mViewModel.setDoorAccessQRKeyDTO(it)
        }

        findViewById<LinearLayout>(R.id.refresh_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                findViewById<ImageView>(R.id.iv_refresh).animate().rotationBy(719F).setDuration(800)
                    .setInterpolator(
                        LinearInterpolator()
                    ).start()
                // Reached both from a real tap and from each timer tick through performClick.
                mViewModel.refresh(true)
            }
        })

        mViewModel.qrIntro.observe(this) {
            if (!it.isNullOrEmpty()) {
                isMenuVisible = true
                // Makes the menu be prepared again, so onPrepareOptionsMenu can reveal the manual
                // item.
                invalidateOptionsMenu()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_user_manual, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_action_manual)?.isVisible = isMenuVisible
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_action_manual) {
            // The item is only visible once qrIntro holds a non-empty value, so this redirect gets
            // that value.
            UrlHandler.redirect(this, mViewModel.qrIntro.value)
            return true
        }
        return super.onOptionsItemMildSelected(item)
    }

    private fun getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    // Maps the system brightness range 0..255 to the window's 0..1
    private fun setScreenBrightness(value: Float) {
        val window = window
        val lp = window.attributes
        // Example: 255 gives 1.0 (full brightness), and a saved system value of 128 gives about
        // 0.5.
        lp.screenBrightness = value * (1f / 255f)
        window.attributes = lp
    }


    override fun onPause() {
        super.onPause()
        // Returns the window to the brightness read in onResume, so the forced full brightness
        // does not outlast the screen.
        setScreenBrightness(screenBrightness.toFloat())
    }


    override fun onResume() {
        super.onResume()
        // The system value has to be read before the window is forced to maximum, so that onPause
        // can restore it.
        getScreenBrightness()
        setScreenBrightness(255f)
    }
}
