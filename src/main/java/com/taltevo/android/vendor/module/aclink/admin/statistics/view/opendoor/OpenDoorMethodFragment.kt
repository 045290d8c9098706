/*
 * Shows door-opening counts per method as five numbers and a donut pie chart, using the view model
 * taken from the parent OpenDoorFragment. The chart is styled once when the view is created. Each
 * update of openDoorMethodCount, observed from onResume, fills the five TextViews by array index
 * and then redraws the chart through drawChart. Index order 0 to 4 is Bluetooth, remote, QR scan,
 * facial and password, and drawChart relies on that same order for its entries and colors.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.PieMarkerView
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorStatisticsViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import kotlin.math.roundToInt

/**
 *  门禁设备开门方式 Fragment
 */
class OpenDoorMethodFragment : Fragment() {

    lateinit var mViewModel: OpenDoorStatisticsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_open_door_method, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requires this fragment to be a child of OpenDoorFragment, otherwise the cast throws; it
        // runs before onResume, so mViewModel is set by the time the observer is added.
        mViewModel = (parentFragment as OpenDoorFragment).mViewModel
    }

    override fun onResume() {
        super.onResume()

        // Each array is read at fixed positions 0 to 4, so it must hold at least five counts.
        mViewModel.openDoorMethodCount.observe(this, Observer<Array<Long>> {
            it.run {
                requireView().findViewById<TextView>(R.id.tv_ble_count).text = get(0).toString()
                requireView().findViewById<TextView>(R.id.tv_remote_count).text = get(1).toString()
                requireView().findViewById<TextView>(R.id.tv_qr_scan_count).text = get(2).toString()
                requireView().findViewById<TextView>(R.id.tv_facial_count).text = get(3).toString()
                requireView().findViewById<TextView>(R.id.tv_password_count).text = get(4).toString()

                drawChart(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<PieChart>(R.id.chart).run {
            // 设置显示的文字和样式
            setNoDataText("暂无数据")
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_114))
            setNoDataTextTypeface(Typeface.DEFAULT_BOLD)

            // 不使用百分比显示数值
            setUsePercentValues(false)

            // 隐藏描述
            description.isEnabled = false

            // 增加偏移量，防止饼图显示不完全
            setExtraOffsets(5f, 10f, 5f, 5f)

            // 设置拖拽的减速摩擦系数
            dragDecelerationFrictionCoef = 0.95f

            //设置空心饼状图
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)


            // Hole radius is a percent of the pie radius, and a zero transparent circle radius
            // leaves no translucent ring around the hole.
            holeRadius = 58f
            transparentCircleRadius = 0f

            // Angles run clockwise from the right side, so -90 starts the first slice at the top.
            setRotationAngle(-90f)

            // 禁用旋转
            isRotationEnabled = false

            // 点击时高亮
            isHighlightPerTapEnabled = true

            // Y 轴方向动画
            animateY(1000, Easing.EaseInOutQuad)
        }

    }

    /**
     * 绘制数据变化
     * @param ls 统计数据
     */
    private fun drawChart(ls: Array<Long>) {
        // All-zero counts clear the chart so its no-data text shows. This also keeps the ratios
        // below from dividing by a zero total, where roundToInt on NaN would throw.
        if (ls[0] == 0L && ls[1] == 0L && ls[2] == 0L && ls[3] == 0L && ls[4] == 0L) {
            requireView().findViewById<PieChart>(R.id.chart).apply {
                data = null
                invalidate()
            }

            return
        }

        var total = ls[0] + ls[1] + ls[2] + ls[3] + ls[4]
        // Each share is rounded on its own, e.g. counts 3, 1, 0, 0, 0 give a total of 4 and 75%,
        // 25%, 0%, 0%, 0%; three equal counts give 33% each, so the shares need not add up to 100.
        var bleRatio = (ls[0].toFloat() / total.toFloat() * 100f).roundToInt()
        var remoteRatio = (ls[1].toFloat() / total.toFloat() * 100f).roundToInt()
        var scanRatio = (ls[2].toFloat() / total.toFloat() * 100f).roundToInt()
        var facialRatio = (ls[3].toFloat() / total.toFloat() * 100f).roundToInt()
        var passwordRatio = (ls[4].toFloat() / total.toFloat() * 100f).roundToInt()

        val values: MutableList<PieEntry> = mutableListOf()
        // Slice size is the raw count, and the percent text goes into the entry's data object
        // rather than onto the slice, since value labels and entry labels are hidden below.
        values.add(PieEntry(ls[0].toFloat(), "蓝牙开门", "$bleRatio%"))
        values.add(PieEntry(ls[1].toFloat(), "远程开门", "$remoteRatio%"))
        values.add(PieEntry(ls[2].toFloat(), "扫码开门", "$scanRatio%"))
        values.add(PieEntry(ls[3].toFloat(), "人脸识别", "$facialRatio%"))
        values.add(PieEntry(ls[4].toFloat(), "密码开门", "$passwordRatio%"))

        val dataSet = PieDataSet(values, "")


        // 设置数据颜色
        val pieChartColors: MutableList<Int> = mutableListOf()
        // Colors are applied to slices in list order, so these five colors line up with the five
        // entries above.
        pieChartColors.apply {
            add(ContextCompat.getColor(requireContext(), R.color.aclink_color1))
            add(ContextCompat.getColor(requireContext(), R.color.aclink_color2))
            add(ContextCompat.getColor(requireContext(), R.color.aclink_color3))
            add(ContextCompat.getColor(requireContext(), R.color.aclink_color4))
            add(ContextCompat.getColor(requireContext(), R.color.aclink_color7))
        }

        dataSet.apply {
            colors = pieChartColors
        }

        val pieData = PieData(dataSet)

        // 设置不显示扇形数据
        pieData.setDrawValues(false)

        requireView().findViewById<PieChart>(R.id.chart).apply {
            data = pieData
            // Clears any highlight left from the previous data, so a shown marker does not stay on
            // an old slice.
            highlightValues(null)

            // 自定义属性
            legend.isEnabled = false
            setDrawEntryLabels(false)

            marker = PieMarkerView(this@OpenDoorMethodFragment.context, R.layout.aclink_pie_chart_marker_view)

            invalidate()
        }

    }

}
