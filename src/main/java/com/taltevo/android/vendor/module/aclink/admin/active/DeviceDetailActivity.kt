/*
 * Shows a door device's details as label and value rows. The intent's JSON extra is parsed into a
 * DoorAccessDTO, and each field is paired with a Chinese label. Each pair is bound into a
 * key-value item and appended to the layout's container.
 */
package com.taltevo.android.vendor.module.aclink.admin.active

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.item.KeyValueItem
import com.taltevo.android.volley.vendor.tools.GsonHelper

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 设备详情: what the server knows of an activated door device, a row a fact.
 */
class DeviceDetailActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_device_detail)
        // A null parse result is replaced by an empty DTO, so every row below is still built, just
        // with empty values.
        val dto = GsonHelper.fromJson(intent.getStringExtra(EXTRA_DATA), DoorAccessDTO::class.java) ?: DoorAccessDTO()
        setTitle(dto.displayName ?: dto.name ?: "")
        val rows = listOf(
                "门禁名称" to (dto.displayName ?: dto.name),
                "设备ID" to dto.hardwareId,
                "固件版本" to dto.version,
                "所属" to (dto.ownerName ?: dto.organizationName ?: dto.communityName),
                "位置" to listOfNotNull(dto.buildingName, dto.floorName, dto.addressDetail).joinToString(" "),
                "描述" to dto.description,
                "激活人" to dto.creatorName,
                "激活时间" to dto.createTime?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(it) })
        val container = findViewById<LinearLayout>(R.id.container)
        for ((key, value) in rows) {
            val item = KeyValueItem(this)
            item.bindData(key, value)
            container.addView(item.getView())
        }
    }

    companion object {
        const val EXTRA_DATA = "data"

        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, DeviceDetailActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            context.startActivity(intent)
        }
    }
}
