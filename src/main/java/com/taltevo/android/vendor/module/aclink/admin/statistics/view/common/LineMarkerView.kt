/*
 * MPAndroidChart calls refreshContent with the highlighted entry, and the label is rebuilt from
 * the entry's x and y before the base class lays the marker out.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.rest.aclink.TimeAxisType

/**
 * Marker shown when a point of a line chart is highlighted: its hour ("8:00") or day ("15日")
 * followed by its count.
 */
class LineMarkerView(context: Context?, private val timeAxisType: Byte, layoutResource: Int) :
    MarkerView(context, layoutResource) {
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e == null) return
        // Both values are truncated, so x 8.7 reads as 8:00, or as 8日 with PER_DAY; any other axis
        // code takes the hour form.
        val time = if (timeAxisType == TimeAxisType.PER_DAY.code) "${e.x.toInt()}日" else "${e.x.toInt()}:00"
        findViewById<TextView>(R.id.text).text = "$time ${e.y.toInt()}次"

        super.refreshContent(e, highlight)
    }
}
