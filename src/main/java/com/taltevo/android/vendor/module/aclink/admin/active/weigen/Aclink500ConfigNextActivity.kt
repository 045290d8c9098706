/*
 * Keeps an ordered list of QR strings that the pager adapter reads directly. Each view model
 * response rebuilds it in key, group, custom-group order along with the validity window, and
 * refresh asks the view model to load again. Loading starts at the end of onCreate with the SN and
 * door number from the intent.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter.Aclink500ConfigQRPagerAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.gyf.immersionbar.ImmersionBar

/**
 * Shows the configuration QR codes of one controller door as pages: the key code, the default
 * group code, then one page per custom group.
 */
class Aclink500ConfigNextActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, sn: Int, doorNo: Byte, displayName: String) {
            val intent = Intent(context, Aclink500ConfigNextActivity::class.java)
            intent.putExtra("sn", sn)
            intent.putExtra("doorNo", doorNo)
            intent.putExtra("displayName", displayName)
            context.startActivity(intent)
        }
    }

    private val mViewModel: Aclink500ConfigViewModel by viewModels()
    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private val mQrKeys = arrayListOf<String>()
    private lateinit var mAdapter: Aclink500ConfigQRPagerAdapter
    private var mSn = 0
    private var mDoorNo: Byte = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_config_next)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()

        val displayName = intent.getStringExtra("displayName") ?: ""
        if (displayName.isNotEmpty()) {
            title = displayName
        }
        mSn = intent.getIntExtra("sn", 0)
        // Missing extras fall back to SN 0 and door 1.
        mDoorNo = intent.getByteExtra("doorNo", 1)

        mAdapter = Aclink500ConfigQRPagerAdapter(this, mQrKeys, null, null)
        findViewById<ViewPager2>(R.id.view_pager).adapter = mAdapter

        mViewModel.response.observe(this, { dto ->
            if (dto == null) {
                return@observe
            }
            // Rebuilt in full on each response, so a refresh replaces codes instead of appending;
            // null codes become empty strings to keep positions fixed, so two custom groups give
            // four pages.
            mQrKeys.clear()
            mQrKeys.add(dto.keyQr ?: "")
            mQrKeys.add(dto.groupQr ?: "")
            dto.groups?.forEach { mQrKeys.add(it.qrCode ?: "") }
            // Start and end times go to the adapter before the change notice, so the redrawn pages
            // show them.
            mAdapter.startTime = dto.startTime
            mAdapter.endTime = dto.endTime
            mAdapter.notifyDataSetChanged()
        })
        mViewModel.resp.observe(this, { resource ->
            if (resource.status == Status.QUIT || resource.status == Status.ERROR) {
                showWarningTopTip(resource.message)
            }
        })
        mViewModel.configWeigen(mSn, mDoorNo)
    }

    /** Asks the server for fresh codes; the page at position stays in view. */
    fun refresh(position: Int) {
        mViewModel.setCurrentGroup(position)
        mViewModel.configWeigen(mSn, mDoorNo)
    }
}
