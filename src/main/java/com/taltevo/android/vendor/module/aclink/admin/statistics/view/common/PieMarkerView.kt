/*
 * Shows a marker for a highlighted pie slice: it writes the entry's label and its data object into
 * the layout's text view, then lets MarkerView place it.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.content.Context
import android.widget.TextView

import com.taltevo.android.vendor.module.aclink.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight

class PieMarkerView(context: Context?, layoutResource: Int) :
    MarkerView(context, layoutResource) {

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Only pie entries are expected here, because the cast requires it.
        val entry = e as PieEntry

        findViewById<TextView>(R.id.text).run {
            // data is the third PieEntry argument set when the entry was built, such as a percent
            // string.
            text = "${entry.label} ${entry.data.toString()}"
        }

        super.refreshContent(e, highlight)
    }
}
