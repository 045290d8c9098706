/*
 * Validates the typed controller SN before opening the configuration QR page. The SN must match
 * the pattern, while the door number falls back to 1 when it is blank or not a byte, and the fixed
 * title 扫码配置 is passed along.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.gyf.immersionbar.ImmersionBar

/**
 * Configures an activated controller: takes its SN and door number and opens the configuration
 * QR codes for them.
 */
class Aclink500ConfigActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, Aclink500ConfigActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_config)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()

        findViewById<Button>(R.id.btn_next).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                val sn = findViewById<EditText>(R.id.et_sn).text.toString().trim()
                // toByteOrNull accepts only -128 to 127, so 200 or "a" become null and then door
                // 1, while a negative number such as -3 passes through.
                val doorNo = findViewById<EditText>(R.id.et_door_no).text.toString().trim().toByteOrNull()
                // The same rule as activation: nine digits, the first one 1 or 2.
                if (!sn.matches(Regex("[12]\\d{8}"))) {
                    showWarningTopTip("控制器SN号应为9位数字，且首位是1或2")
                    return
                }
                // After the regex the SN is at most 299999999, so toInt cannot overflow; for
                // example 123456789 passes, while 312345678 or 12345678 is rejected with the tip.
                Aclink500ConfigNextActivity.actionActivity(this@Aclink500ConfigActivity, sn.toInt(), doorNo ?: 1, "扫码配置")
            }
        })
    }
}
