/*
 * Backs a pinned-section list with a flat list of WarningItem rows. Each row's type is both its
 * view type and the pin rule: type 0 headers stay pinned while type 1 rows scroll under them.
 * getView inflates a header or an exception row to match the type and fills it from the item.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.WarningItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Lists the exception warnings under their pinned date headers: each exception shows its type,
 * its camera (and door) and its time.
 */
class ExceptionWarningAdapter(private val items: List<WarningItem>) : BaseAdapter(),
    PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Exception rows show only the hour and minute; the header row carries the day.
     */
    private val format = SimpleDateFormat("HH:mm", Locale.CHINA)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): WarningItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun isItemViewTypePinned(viewType: Int): Boolean = viewType == 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        if (item.type == 0) {
            // The list recycles views per view type, so a header's convertView is a header. If it
            // is not, the cast yields null and a new header is inflated.
            val header = convertView as? TextView ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.aclink_monitor_list_item_date, parent, false) as TextView
            header.text = item.text
            return header
        }
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.aclink_monitor_list_item_exception, parent, false)
        val dto = item.dto
        view.findViewById<TextView>(R.id.tv_type).text =
            dto?.exceptionType?.let { ExceptionType.fromCode(it)?.description } ?: ""
        view.findViewById<TextView>(R.id.tv_camera_info).text =
            if (dto?.doorAccessName.isNullOrEmpty()) dto?.cameraName ?: "" else "${dto?.cameraName ?: ""}（${dto?.doorAccessName}）"
        view.findViewById<TextView>(R.id.tv_create_time).text = dto?.createTime?.let { format.format(it) } ?: ""
        return view
    }
}
