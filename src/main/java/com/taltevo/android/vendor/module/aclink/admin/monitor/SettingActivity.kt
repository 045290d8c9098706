/*
 * Shows a switch bound to a warning-status flag held in MonitorViewModel. onCreate observes
 * waringStatus and then calls setStatus(null). Each non-empty status sets the switch, and each
 * toggle by the user sends the TRUE or FALSE code of TrueOrFalseFlag back through setStatus. The
 * activity is itself the switch's check listener.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.MonitorViewModel
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class SettingActivity: BaseFragmentActivity(), CompoundButton.OnCheckedChangeListener {

    private val mViewModel by viewModels<MonitorViewModel>()

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Timber.i(isChecked.toString())
        if (isChecked) {
            mViewModel.setStatus(TrueOrFalseFlag.TRUE.code)
        } else {
            mViewModel.setStatus(TrueOrFalseFlag.FALSE.code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_monitor_setting_activity)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()
        mViewModel.waringStatus.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                // Detaching the listener before setting isChecked keeps this programmatic change
                // from calling onCheckedChanged, and so from calling setStatus again and echoing
                // back through waringStatus.
                findViewById<SwitchCompat>(R.id.switch_warning).setOnCheckedChangeListener(null)
                if (!Utils.isNullString(t)) {
                    // Only "1" checks the switch, and any other non-empty value unchecks it. A
                    // null or empty status leaves the current state unchanged.
                    findViewById<SwitchCompat>(R.id.switch_warning).isChecked = "1".equals(t)
                }
                // This is the only place the listener is attached, so toggles made before the
                // first status arrives are not sent to the view model.
                findViewById<SwitchCompat>(R.id.switch_warning).setOnCheckedChangeListener(this@SettingActivity)
            }
        })
        // The observer is already attached at this point, so any value that this call leads
        // waringStatus to emit reaches the switch.
        mViewModel.setStatus(null)
    }
}
