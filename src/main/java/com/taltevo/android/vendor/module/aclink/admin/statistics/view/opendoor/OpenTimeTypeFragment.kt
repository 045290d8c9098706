/*
 * Draws two lines of door statistics over time, one from key 0 and one from key 1 of
 * openDoorDataByTime, and shows two totals from openDoorAuthTotalCount, all read from the view
 * model of the parent OpenDoorFragment. onViewCreated sets the no-data look, and onResume adds the
 * observers that drive drawChart and the count TextViews. drawChart builds the line sets through
 * drawLine the first time, or reuses the chart's existing sets later, then sets up the axes and
 * marker. The view model's timeAxisType decides whether x labels are formatted as days or hours.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor

import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.rest.aclink.TimeAxisType
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.chart.XDateAxisValueFormatter
import com.taltevo.android.vendor.module.aclink.admin.statistics.chart.XHourAxisValueFormatter
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.LineMarkerView
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorStatisticsViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 *  门禁设备开门时段 Fragment (折线图)
 */
class OpenTimeTypeFragment : Fragment() {

    lateinit var mViewModel: OpenDoorStatisticsViewModel

    // 当前的时间类型 天 或 小时
    var timeAxisType = TimeAxisType.PER_DAY.code

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_open_time_type, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Needs a parent OpenDoorFragment, otherwise the cast throws; it runs before onResume, so
        // the observers added there see a set view model.
        mViewModel = (parentFragment as OpenDoorFragment).mViewModel
    }

    override fun onResume() {
        super.onResume()

        mViewModel.openDoorDataByTime.observe(this, Observer<SparseArray<List<DoorStatisticByTimeDTO>>> {
            drawChart(it)
        })

        // Index 0 fills the common count and index 1 the temporary count, so the array needs at
        // least two values.
        mViewModel.openDoorAuthTotalCount.observe(this, Observer<Array<Long>> {
            it.run {
                requireView().findViewById<TextView>(R.id.tv_common_count).text = get(0).toString()
                requireView().findViewById<TextView>(R.id.tv_temp_count).text = get(1).toString()
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LineChart>(R.id.chart).apply {
            // 隐藏描述
            description.isEnabled = false

            // ---------- 自定义属性 ----------
            setNoDataText("暂无数据")
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_114))
            setNoDataTextTypeface(Typeface.DEFAULT_BOLD)

            // 绘制图表背景颜色
            setDrawGridBackground(false)

            // 禁用边框
            setDrawBorders(false)

        }

    }

    /**
     * 绘制数据变化
     */
    private fun drawChart(array: SparseArray<List<DoorStatisticByTimeDTO>>?) {
        // A null or empty array clears the chart so the no-data text shows, and the next non-empty
        // draw then builds new sets in the else branch below.
        if (array == null || array.size() == 0) {
            requireView().findViewById<LineChart>(R.id.chart).run {
                data = null
                invalidate()
            }

            return
        }

        array.apply {
            var authCountSet: LineDataSet
            var openCountSet: LineDataSet

            val valuesAuthCount = mutableListOf<Entry>()
            val valuesOpenCount = mutableListOf<Entry>()

            // X is createTime with a trailing ":00" removed and parsed as a number, e.g. "14:00"
            // gives 14f; the text must be numeric after that step or toFloat throws. Y is the
            // count, and the full createTime string is kept as the entry's data.
            for (list in get(0)!!) {
                val entry = Entry(list.createTime.removeSuffix(":00").toFloat(), list.number.toFloat(), list.createTime)
                valuesAuthCount.add(entry)
            }

            // Key 1 feeds the second line the same way, so the SparseArray must hold a list under
            // key 1 as well.
            for (list in get(1)) {
                val entry = Entry(list.createTime.removeSuffix(":00").toFloat(), list.number.toFloat(), list.createTime)
                valuesOpenCount.add(entry)
            }

            // 已有数据集时更新数值，否则新建数据集
            if (requireView().findViewById<LineChart>(R.id.chart).data != null &&
                    requireView().findViewById<LineChart>(R.id.chart).data.dataSetCount > 0) {
                authCountSet = requireView().findViewById<LineChart>(R.id.chart).data.getDataSetByIndex(0) as LineDataSet
                authCountSet.values = valuesAuthCount

                openCountSet = requireView().findViewById<LineChart>(R.id.chart).data.getDataSetByIndex(1) as LineDataSet
                openCountSet.values = valuesOpenCount

                requireView().findViewById<LineChart>(R.id.chart).data.notifyDataChanged()
                requireView().findViewById<LineChart>(R.id.chart).notifyDataSetChanged()
            } else {
                authCountSet = drawLine(valuesAuthCount, R.color.aclink_color1)
                openCountSet = drawLine(valuesOpenCount, R.color.aclink_color3)
            }

            val dataSets = mutableListOf<LineDataSet>()
            dataSets.add(authCountSet)
            dataSets.add(openCountSet)

            // create a data object with the data sets
            val data = LineData(dataSets)

            // Both branches end by wrapping the two sets in a new LineData, so set index 0 is the
            // key 0 line and index 1 the key 1 line.
            requireView().findViewById<LineChart>(R.id.chart).data = data

            requireView().findViewById<LineChart>(R.id.chart).legend.isEnabled = false

            // get the x-axis
            requireView().findViewById<LineChart>(R.id.chart).xAxis.run {
                // 是否画x轴
                setEnabled(true)

                // 是否画x轴线
                setDrawAxisLine(true)

                // 是否画网格线
                setDrawGridLines(false)

                // 是否在x轴上的每个数据点上绘制标签
                setDrawLabels(true)

                position = XAxis.XAxisPosition.BOTTOM

                setTextSize(10f)
                textColor = ContextCompat.getColor(requireContext(), R.color.sdk_color_gray_dark)

                // Keeps the first and last x labels from being cut off at the chart edges.
                setAvoidFirstLastClipping(true)

                timeAxisType = mViewModel.timeAxisType

                // PER_DAY and PER_HOUR each pick a formatter; any other code leaves whatever
                // formatter the axis already had.
                if (timeAxisType == TimeAxisType.PER_DAY.code) {
                    // 格式化x轴上的标签
                    valueFormatter = XDateAxisValueFormatter()
                } else if (timeAxisType == TimeAxisType.PER_HOUR.code) {
                    valueFormatter = XHourAxisValueFormatter()
                }

                // 刻度间隔
                granularity = 1f

            }

            // get the right y-axis
            requireView().findViewById<LineChart>(R.id.chart).axisRight.run {
                // Only the left y axis shows values; the right one is hidden entirely.
                setEnabled(false)
            }

            // get the left y-axis
            requireView().findViewById<LineChart>(R.id.chart).axisLeft.run {
                // 是否显示Y轴0点坐标线
                setDrawZeroLine(false)

                // 是否画Y轴
                setDrawAxisLine(false)

                // 是否画网格
                setDrawGridLines(false)

                setTextSize(10f)
                textColor = ContextCompat.getColor(requireContext(), R.color.sdk_color_gray_dark)
            }

            // 数据动画
            requireView().findViewById<LineChart>(R.id.chart).animateX(800)

            // The marker gets the same timeAxisType as the x formatter and is rebuilt on every
            // draw.
            requireView().findViewById<LineChart>(R.id.chart).apply {
                // 显示引用布局
                marker = LineMarkerView(this@OpenTimeTypeFragment.context, timeAxisType, R.layout.aclink_pie_chart_marker_view)

                invalidate()
            }

        }
        
    }

    /**
     * 绘制 曲线 走势图
     * @param values 数据集
     * @param lineColor 线条的颜色
     */
    private fun drawLine(values: List<Entry>, @ColorRes lineColor: Int): LineDataSet {
        // The label is empty because drawChart disables the legend.
        val lineDataSet = LineDataSet(values, "")

        lineDataSet.color = ContextCompat.getColor(requireContext(), lineColor)
        lineDataSet.lineWidth = 2f

        // 点击后显示的虚线
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)

        // Together with the dashed pattern above (dash 10, gap 5, phase 0), a tap draws a 1-wide
        // highlight line in the divider color at the chosen point.
        lineDataSet.highlightLineWidth = 1f
        lineDataSet.isHighlightEnabled = true
        lineDataSet.highLightColor = ContextCompat.getColor(requireContext(), R.color.aclink_divider)

        // Point values, circles and fill are all turned off, so each line is drawn as a bare
        // curve.
        lineDataSet.setDrawValues(false)

        // 是否进行填充
        lineDataSet.setDrawFilled(false)

        // 是否将实心改为空心
        lineDataSet.setDrawCircleHole(false)

        // 是否绘制圆点
        lineDataSet.setDrawCircles(false)

        lineDataSet.apply {
            // Draws a smoothed curve between points instead of straight segments.
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        }

        return lineDataSet
    }
}
