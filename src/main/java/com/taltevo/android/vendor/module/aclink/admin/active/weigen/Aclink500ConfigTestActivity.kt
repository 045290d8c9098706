/*
 * Shows a vertical list of group QR codes backed by one mutable list shared with the adapter. The
 * list is first filled from the caller's JSON, then replaced whenever the view model delivers a
 * response. onCreate itself makes no request; only refresh calls configWeigen, with the SN and
 * door number read from the intent.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter.Aclink500ConfigTestQRAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar

/**
 * Lists the test-open QR code of each group of a controller door, starting from the groups its
 * caller hands over; a refresh reloads them all.
 */
class Aclink500ConfigTestActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, sn: Int, doorNo: Byte, groups: String, displayName: String) {
            val intent = Intent(context, Aclink500ConfigTestActivity::class.java)
            intent.putExtra("sn", sn)
            intent.putExtra("doorNo", doorNo)
            intent.putExtra("groups", groups)
            intent.putExtra("displayName", displayName)
            context.startActivity(intent)
        }
    }

    private val mViewModel: Aclink500ConfigViewModel by viewModels()
    /**
     * The same instance is handed to the adapter, so updates change it in place and then notify.
     */
    private val mGroups = arrayListOf<WeigenGroupQrDTO>()
    private lateinit var mAdapter: Aclink500ConfigTestQRAdapter
    private var mSn = 0
    private var mDoorNo: Byte = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_config_test)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()

        val displayName = intent.getStringExtra("displayName") ?: ""
        if (displayName.isNotEmpty()) {
            title = displayName
        }
        mSn = intent.getIntExtra("sn", 0)
        // Missing extras give SN 0 and door 1.
        mDoorNo = intent.getByteExtra("doorNo", 1)
        // A missing groups extra is parsed as an empty string; if parsing yields null, the list
        // starts empty until a refresh.
        val groups: List<WeigenGroupQrDTO>? = GsonHelper.fromJson(intent.getStringExtra("groups") ?: "",
                object : TypeToken<List<WeigenGroupQrDTO>>() {}.type)
        groups?.let { mGroups.addAll(it) }

        mAdapter = Aclink500ConfigTestQRAdapter(this, mGroups)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        // The door's own open code comes first, then the server's groups, as the device screen
        // builds them.
        mViewModel.response.observe(this, { dto ->
            if (dto == null) {
                return@observe
            }
            mGroups.clear()
            // The door's own row is built from the DTO's name and door-open code, so a response
            // with three server groups shows four rows.
            val model = WeigenGroupQrDTO()
            model.groupName = dto.name
            model.qrCode = dto.doorOpenQr
            mGroups.add(model)
            // A null group list leaves only the door's row.
            dto.groups?.let { mGroups.addAll(it) }
            mAdapter.notifyDataSetChanged()
        })
        mViewModel.resp.observe(this, { resource ->
            if (resource.status == Status.QUIT || resource.status == Status.ERROR) {
                showWarningTopTip(resource.message)
            }
        })
    }

    /** Reloads the codes of every group; position is the row whose refresh was tapped. */
    fun refresh(position: Int) {
        // The tapped position is passed to the view model before the reload, but the response
        // replaces the whole list.
        mViewModel.setCurrentGroup(position)
        mViewModel.configWeigen(mSn, mDoorNo)
    }
}
