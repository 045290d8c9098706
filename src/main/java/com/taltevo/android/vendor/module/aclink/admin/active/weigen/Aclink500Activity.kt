/*
 * Shows a menu screen for a Weigen access-control device, where four rows each open another
 * screen. The activation, configuration and reset rows open Aclink500 screens, and the devices row
 * opens DevicesActivity with the Weigen access-type code. Aclink500ViewModel supplies a URL
 * through its staticUrl LiveData. That URL controls whether an activation notice is shown and
 * where tapping it leads. onCreate attaches the observer and then asks the view model to load the
 * URL.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.gyf.immersionbar.ImmersionBar

class Aclink500Activity : BaseFragmentActivity() {

    /**
     * The viewModels() delegate creates the view model on first access and keeps the same instance
     * across configuration changes of this activity.
     */
    private val mViewModel: Aclink500ViewModel by viewModels()

    companion object {
        // Lets Java callers write Aclink500Activity.actionActivity(context) without going through
        // Companion.
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, Aclink500Activity::class.java)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()
        baseActionBar.setShowDivide(false)
        baseActionBar.setTitle("")

        findViewById<RelativeLayout>(R.id.active_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ActiveActivity.actionActivity(this@Aclink500Activity)
            }
        })

        findViewById<RelativeLayout>(R.id.config_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ConfigActivity.actionActivity(this@Aclink500Activity)
            }
        })

        findViewById<RelativeLayout>(R.id.reset_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ResetActivity.actionActivity(this@Aclink500Activity, "")
            }
        })

        findViewById<RelativeLayout>(R.id.devices_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                DevicesActivity.actionActivity(this@Aclink500Activity, DoorAccessType.WEIGEN.code)
            }
        })

        // The observer is tied to this activity's lifecycle, so updates stop when it is destroyed.
        // Each new value sets a fresh click listener, so the notice always opens the most recent
        // URL.
        mViewModel.staticUrl.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                // A null or empty URL hides the notice entirely, so there is nothing to tap.
                if (t != null && t.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_active_notice).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_active_notice).setOnClickListener(object : MildClickListener() {
                        override fun onMildClick(v: View?) {
                            UrlHandler.redirect(this@Aclink500Activity, t)
                        }
                    })
                } else {
                    findViewById<TextView>(R.id.tv_active_notice).visibility = View.GONE
                }
            }
        })
        // Starts the load; the result reaches the screen only through the staticUrl observer
        // above.
        mViewModel.getStaticUrl(true)


    }
}
