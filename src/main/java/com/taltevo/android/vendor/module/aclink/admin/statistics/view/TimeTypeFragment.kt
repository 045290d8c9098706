/*
 * Shows door-access counts over time as a three-line chart with three matching count labels, fed
 * by whichever parent fragment hosts it. onActivityCreated takes the view model from an
 * EnterFragment or LeaveFragment parent. onResume then observes that model's three-value count
 * list and its time-bucketed data. drawChart turns buckets 0, 1 and 2 into chart entries, reusing
 * or creating line sets through drawLine. Before every draw it reads the time-axis type from the
 * model, which chooses the x-axis formatter and the marker.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.rest.aclink.TimeAxisType
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.chart.XDateAxisValueFormatter
import com.taltevo.android.vendor.module.aclink.admin.statistics.chart.XHourAxisValueFormatter
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.LineMarkerView
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.EnterStatisticsViewModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.LeaveStatisticsViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

import android.widget.TextView

import org.apache.commons.collections4.CollectionUtils

class TimeTypeFragment : Fragment() {
    /**
     * These member extensions call findViewById on every access, so each read looks up the view
     * tree again.
     */
    private val View.tv_common_count get() = findViewById<TextView>(R.id.tv_common_count)
    private val View.tv_temp_count get() = findViewById<TextView>(R.id.tv_temp_count)
    private val View.tv_unauth_count get() = findViewById<TextView>(R.id.tv_unauth_count)
    /**
     * Stays -1 until onCreate copies it from the arguments, which gives 0 when the arguments or
     * key are absent.
     */
    var type: Byte = -1
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
    @JvmField
    val monthFormat = SimpleDateFormat("yyyy年M月", Locale.CHINA)
    @JvmField
    val mDateFormat = DecimalFormat("#'日'")
    @JvmField
    val mHourFormat = DecimalFormat("##:'00'")
    /**
     * Only a default; drawChart overwrites it from the parent's view model before choosing the
     * axis formatter.
     */
    var timeAxisType: Byte = TimeAxisType.PER_DAY.code
    lateinit var mEnterViewModel: EnterStatisticsViewModel
    lateinit var mLeaveViewModel: LeaveStatisticsViewModel

    /**
     * Returns a fresh fragment rather than configuring the receiver; the byte is stored under
     * "type", the key onCreate reads.
     */
    fun newInstance(type: Byte): TimeTypeFragment {
        return TimeTypeFragment().apply {
            arguments = bundleOf("type" to type)
        }
    }

    /**
     * Runs before onResume, so the view model observed there is already assigned; a parent that is
     * neither type leaves both lateinit fields unset.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (parentFragment is EnterFragment) {
            mEnterViewModel = (parentFragment as EnterFragment).mViewModel
        } else if (parentFragment is LeaveFragment) {
            mLeaveViewModel = (parentFragment as LeaveFragment).mViewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = (arguments?.getByte("type", 0)) ?: 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_time_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-time chart styling; the no-data text and colour appear whenever data is set to null
        // by the paths below.
        requireView().chart.description.isEnabled = false
        requireView().chart.setNoDataText("暂无数据")
        requireView().chart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_114))
        requireView().chart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
        requireView().chart.setDrawGridBackground(false)
        requireView().chart.setDrawBorders(false)
    }

    override fun onResume() {
        super.onResume()
        if (parentFragment is EnterFragment) {
            // Indexes 0, 1 and 2 map to the common, temporary and unauthorized labels, the same
            // order as the SparseArray keys in drawChart.
            mEnterViewModel.enterAuthTypeCount.observe(this, Observer {
                requireView().tv_common_count.text = "" + it[0]
                requireView().tv_temp_count.text = "" + it[1]
                requireView().tv_unauth_count.text = "" + it[2]
                // The elements are Long, hence the 0L literals; [0, 0, 0] clears the chart to its
                // no-data text, while [3, 0, 0] leaves the drawn lines in place.
                if (it[0] == 0L && it[1] == 0L && it[2] == 0L) {
                    requireView().chart.data = null
                    requireView().chart.invalidate()
                }
            })
            // Bound to this fragment's lifecycle, so updates arrive only while it is at least
            // started.
            mEnterViewModel.enterDataByTime.observe(this, Observer {
                drawChart(it)
            })
        } else {
            mLeaveViewModel.leaveAuthTypeCount.observe(this, Observer {
                requireView().tv_common_count.text = "" + it[0]
                requireView().tv_temp_count.text = "" + it[1]
                requireView().tv_unauth_count.text = "" + it[2]
                if (it[0] == 0L && it[1] == 0L && it[2] == 0L) {
                    requireView().chart.data = null
                    requireView().chart.invalidate()
                }
            })
            mLeaveViewModel.leaveDataByTime.observe(this, Observer {
                drawChart(it)
            })
        }

    }

    /**
     * Expects keys 0, 1 and 2 for common, temporary and unauthorized access; a null or empty array
     * clears the chart instead of drawing.
     */
    private fun drawChart(result: SparseArray<MutableList<DoorStatisticByTimeDTO>>?) {
        if (result == null || result.size() == 0) {
            requireView().chart.data = null
            requireView().chart.invalidate()
            return
        }
        val commonEntries: MutableList<Entry> = mutableListOf()
        val tempEntries: MutableList<Entry> = mutableListOf()
        val noAuthEntries: MutableList<Entry> = mutableListOf()

        // A missing key returns null, which isNotEmpty treats as empty, so that series is drawn
        // with no points.
        val commonData = result[0]
        if (CollectionUtils.isNotEmpty(commonData)) {
            for (item in commonData) {
                // The x value comes from createTime with a trailing ":00" removed, so "14:00"
                // gives 14f; a value without the suffix is parsed as is, and a non-numeric one
                // throws NumberFormatException. The raw string is kept as the entry's data object.
                commonEntries.add(
                        Entry(
                                item.createTime.removeSuffix(":00").toFloat(),
                                item.number.toFloat(),
                                item.createTime
                        )
                )
            }
        }

        val tempData = result[1]
        if (CollectionUtils.isNotEmpty(tempData)) {
            for (item in tempData) {
                tempEntries.add(
                        Entry(
                                item.createTime.removeSuffix(":00").toFloat(),
                                item.number.toFloat(),
                                item.createTime
                        )
                )
            }
        }

        val noAuthData = result[2]
        if (CollectionUtils.isNotEmpty(noAuthData)) {
            for (item in noAuthData) {
                noAuthEntries.add(
                        Entry(
                                item.createTime.removeSuffix(":00").toFloat(),
                                item.number.toFloat(),
                                item.createTime
                        )
                )
            }
        }

        val commonLine: LineDataSet
        val tempLine: LineDataSet
        val noAuthLine: LineDataSet
        // Existing chart data always holds the three sets built below, so indexes 1 and 2 exist
        // whenever index 0 does.
        if (requireView().chart.data != null && (requireView().chart.data as LineData).dataSetCount > 0) {
            commonLine = (requireView().chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            commonLine.values = commonEntries

            tempLine = (requireView().chart.data as LineData).getDataSetByIndex(1) as LineDataSet
            tempLine.values = tempEntries

            noAuthLine = (requireView().chart.data as LineData).getDataSetByIndex(2) as LineDataSet
            noAuthLine.values = noAuthEntries
            (requireView().chart.data as LineData).notifyDataChanged()
            requireView().chart.notifyDataSetChanged()
        } else {
            // Runs on the first draw and after any clear set data to null, giving each series its
            // own colour.
            commonLine = drawLine(commonEntries, R.color.aclink_color1)
            tempLine = drawLine(tempEntries, R.color.aclink_color2)
            noAuthLine = drawLine(noAuthEntries, R.color.aclink_color3)
        }


        // This order fixes the dataset indexes that the reuse branch above reads back.
        val dataSets = mutableListOf<LineDataSet>()
        dataSets.add(commonLine)
        dataSets.add(tempLine)
        dataSets.add(noAuthLine)

        // A new LineData is assigned in both branches, so the chart always ends up with exactly
        // these three sets.
        val lineData = LineData(dataSets)
        requireView().chart.data = lineData

        requireView().chart.legend.isEnabled = false
        requireView().chart.xAxis.isEnabled = true
        requireView().chart.xAxis.setDrawAxisLine(true)
        requireView().chart.xAxis.setDrawGridLines(false)
        requireView().chart.xAxis.setDrawLabels(true)
        requireView().chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        requireView().chart.xAxis.textSize = 10f
        requireView().chart.xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.sdk_color_gray_dark)
        requireView().chart.xAxis.setAvoidFirstLastClipping(true)

        // Re-read on every draw so a range change in the model switches the axis without
        // recreating the fragment.
        if (parentFragment is EnterFragment) {
            timeAxisType = mEnterViewModel.timeAxisType
        } else if (parentFragment is LeaveFragment) {
            timeAxisType = mLeaveViewModel.timeAxisType
        }

        // Any other code keeps whichever formatter was set by an earlier draw.
        when (timeAxisType) {
            TimeAxisType.PER_DAY.code -> {
                requireView().chart.xAxis.valueFormatter = XDateAxisValueFormatter()
            }
            TimeAxisType.PER_HOUR.code -> {
                requireView().chart.xAxis.valueFormatter = XHourAxisValueFormatter()
            }
        }
        // A step of 1 keeps labels on whole numbers, matching the integer x values parsed above.
        requireView().chart.xAxis.granularity = 1f

        requireView().chart.axisRight.isEnabled = false

        requireView().chart.axisLeft.setDrawZeroLine(false)
        requireView().chart.axisLeft.setDrawAxisLine(false)
        requireView().chart.axisLeft.setDrawGridLines(false)
        requireView().chart.axisLeft.textSize = 10f
        requireView().chart.axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.sdk_color_gray_dark)

        // Rebuilt on each draw so the marker receives the current time-axis type.
        requireView().chart.marker = LineMarkerView(context, timeAxisType, R.layout.aclink_pie_chart_marker_view)

        requireView().chart.invalidate()
    }

    /**
     * The label is left empty because the legend is turned off. The highlight is dashed with
     * 10-pixel dashes, 5-pixel gaps and no phase. Points, circles and value text are hidden, and
     * the line is smoothed with horizontal Bezier curves.
     */
    private fun drawLine(data: MutableList<Entry>, @ColorRes color: Int): LineDataSet {
        val line = LineDataSet(data, "")
        line.color = ContextCompat.getColor(requireContext(), color)
        line.lineWidth = 2f
        line.enableDashedHighlightLine(10f, 5f, 0f)
        line.highlightLineWidth = 1f
        line.isHighlightEnabled = true
        line.highLightColor = ContextCompat.getColor(requireContext(), R.color.aclink_divider)
        line.setDrawValues(false)
        line.setDrawFilled(false)
        line.setDrawCircleHole(false)
        line.setDrawCircles(false)
        line.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        return line
    }
}

/**
 * Private to this file; inside the class the same-named member extensions are used for the three
 * labels, while chart resolves here.
 */
private val View.chart: LineChart get() = findViewById(R.id.chart)
private val View.tv_common_count: TextView get() = findViewById(R.id.tv_common_count)
private val View.tv_temp_count: TextView get() = findViewById(R.id.tv_temp_count)
private val View.tv_unauth_count: TextView get() = findViewById(R.id.tv_unauth_count)
