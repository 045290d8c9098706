/*
 * Binds camera label DTOs to a search-tag list item. It writes each label's name into a single
 * text view and shortens long names so the tag stays compact.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.android.vendor.module.aclink.R

internal class SearchMonitorLabelAdapter(data: List<AclinkCameraLabelDTO>) :
    BaseQuickAdapter<AclinkCameraLabelDTO, BaseViewHolder>(R.layout.aclink_list_item_search_tag, data) {
    override fun convert(helper: BaseViewHolder, dto: AclinkCameraLabelDTO?) {
        dto?.name?.let {
            if (it.isNotEmpty()) {
                // Names longer than 16 characters are truncated with an ellipsis
                val n = if (it.length > 16) {
                    // Keeps the first 16 characters and appends three dots, so a 20-character name
                    // becomes 19 characters.
                    it.replaceRange(16, it.length, "...")
                } else {
                    it
                }
                helper.setText(R.id.tv_name, n)
                return
            }
        }
        helper.setText(R.id.tv_name, "")
    }
}
