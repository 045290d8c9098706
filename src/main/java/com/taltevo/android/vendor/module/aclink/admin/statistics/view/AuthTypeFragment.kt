/*
 * Shows one pie chart and three counters that split access records into common, temporary and
 * unauthorized authorizations, for either entering or leaving. The parent fragment decides the
 * source: onActivityCreated takes the view model from an EnterFragment or LeaveFragment parent,
 * and onViewCreated styles the chart once. onResume then observes the matching three-element count
 * array. Each emission updates the counters and calls drawChart, which rebuilds the pie data, or
 * clears it when every count is zero.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.PieMarkerView
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.EnterStatisticsViewModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.LeaveStatisticsViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlin.math.roundToInt

class AuthTypeFragment : Fragment() {

    /**
     * Returns a new fragment, not this one, with the byte stored under the "type" argument key
     * that onCreate reads back.
     */
    fun newInstance(type: Byte): AuthTypeFragment {
        val authTypeFragment = AuthTypeFragment()
        authTypeFragment.arguments = bundleOf("type" to type)
        return authTypeFragment
    }

    var type: Byte = -1

    lateinit var mLeaveViewModel : LeaveStatisticsViewModel
    lateinit var mEnterViewModel : EnterStatisticsViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent must be an EnterFragment or LeaveFragment. Only the matching lateinit view
        // model is assigned here, and onResume repeats the same parent test, treating any parent
        // that is not an EnterFragment as a LeaveFragment.
        if (parentFragment is EnterFragment) mEnterViewModel = (parentFragment as EnterFragment).mViewModel
        else if (parentFragment is LeaveFragment) mLeaveViewModel = (parentFragment as LeaveFragment).mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 both when the fragment has no arguments and when the key is missing.
        type = arguments?.getByte("type", 0) ?: 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.aclink_fragment_auth_type, container, false)
    }

    override fun onResume() {
        super.onResume()
        if(parentFragment is EnterFragment)
            mEnterViewModel.enterAuthTypeCount.observe(this) {
                // 0 common count, 1 temp, 2 no auth count
                requireView().findViewById<TextView>(R.id.tv_common_count).text = it[0].toString()
                requireView().findViewById<TextView>(R.id.tv_temp_count).text = it[1].toString()
                requireView().findViewById<TextView>(R.id.tv_unauth_count).text = it[2].toString()
                drawChart(it)
            }
        else
            mLeaveViewModel.leaveAuthTypeCount.observe(this) {
                // 0 common count, 1 temp, 2 no auth count
                requireView().findViewById<TextView>(R.id.tv_common_count).text = it[0].toString()
                requireView().findViewById<TextView>(R.id.tv_temp_count).text = it[1].toString()
                requireView().findViewById<TextView>(R.id.tv_unauth_count).text = it[2].toString()
                drawChart(it)
            }

    }

    private fun drawChart(ls: Array<Long>) {
        // Clearing the data makes the chart show the no-data text set in onViewCreated. Returning
        // early also keeps the zero sum out of the divisions below.
        if (ls[0] == 0L && ls[1] == 0L && ls[2] == 0L) {
            requireView().findViewById<PieChart>(R.id.chart).data = null
            requireView().findViewById<PieChart>(R.id.chart).invalidate()
            return
        }
        val sum = ls[0] + ls[1] + ls[2]
        // 0 common count, 1 temp, 2 no auth count
        val commonP = (ls[0] / sum.toFloat() * 100).roundToInt()
        val tempP = (ls[1] / sum.toFloat() * 100).roundToInt()
        val noAuthP = (ls[2] / sum.toFloat() * 100).roundToInt()
        // Slice sizes come from the raw counts. The percent string rides along as the entry's data
        // object, and the label is the authorization name.
        val comEntry = PieEntry(ls[0].toFloat(), "常规授权", "$commonP%")
        val tempEntry = PieEntry(ls[1].toFloat(), "临时授权", "$tempP%")
        val unAuthEntry = PieEntry(ls[2].toFloat(), "未授权", "$noAuthP%")
        val es = mutableListOf<PieEntry>()
        es.add(comEntry); es.add(tempEntry); es.add(unAuthEntry)
        val dataSet = PieDataSet(es, "")
        // Colors are applied by position, so their order must match the entry order: common,
        // temporary, unauthorized.
        dataSet.colors = ArrayList<Int>().apply {
            add(ContextCompat.getColor(requireContext(), R.color.aclink_enter_common_color))
            add(ContextCompat.getColor(requireContext(), R.color.aclink_enter_temp_color))
            add(ContextCompat.getColor(requireContext(), R.color.aclink_enter_unauth_color))
        }
        val pieData = PieData(dataSet)
        // Values, entry labels and the legend are all hidden, so the slices carry no text of their
        // own. highlightValues(null) drops any highlight left over from the previous data before
        // the new marker is attached.
        pieData.setDrawValues(false)
        requireView().findViewById<PieChart>(R.id.chart).data = pieData
        requireView().findViewById<PieChart>(R.id.chart).highlightValues(null)
        requireView().findViewById<PieChart>(R.id.chart).legend.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).setDrawEntryLabels(false)
        requireView().findViewById<PieChart>(R.id.chart).marker =
                PieMarkerView(context, R.layout.aclink_pie_chart_marker_view)
        requireView().findViewById<PieChart>(R.id.chart).invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //  初始化饼状图
        requireView().findViewById<PieChart>(R.id.chart).setNoDataText("暂无数据")
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextColor(
                ContextCompat.getColor(requireContext(), R.color.sdk_color_114)
        )
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
        // Leaving percent mode off keeps the chart working with the raw counts that drawChart
        // passes in, rather than converting them to percentages itself.
        requireView().findViewById<PieChart>(R.id.chart).setUsePercentValues(false)

        requireView().findViewById<PieChart>(R.id.chart).description.isEnabled = false

        requireView().findViewById<PieChart>(R.id.chart).setExtraOffsets(5f, 10f, 5f, 5f)

        requireView().findViewById<PieChart>(R.id.chart).dragDecelerationFrictionCoef = 0.95f

        requireView().findViewById<PieChart>(R.id.chart).isDrawHoleEnabled = true
        requireView().findViewById<PieChart>(R.id.chart).setHoleColor(Color.WHITE)

        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleAlpha(110)

        // A hole radius of 58 (percent of the pie radius) draws a ring. A transparent circle
        // radius of 0 leaves no translucent band around the hole.
        requireView().findViewById<PieChart>(R.id.chart).holeRadius = 58f
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleRadius(0f)

        // -90 degrees starts the first slice, common authorizations, at the top. Rotation by touch
        // is turned off, while tap highlighting stays on.
        requireView().findViewById<PieChart>(R.id.chart).rotationAngle = -90f
        requireView().findViewById<PieChart>(R.id.chart).isRotationEnabled = false

        requireView().findViewById<PieChart>(R.id.chart).setHighlightPerTapEnabled(true)
        requireView().findViewById<PieChart>(R.id.chart).animateY(1000, Easing.EaseInOutQuad)
    }

}
