/*
 * Draws a pie chart of two door-opening counts taken from the parent OpenDoorFragment's view
 * model. onViewCreated styles the chart once, and onActivityCreated picks up the shared view
 * model. onResume then observes openDoorAuthTotalCount, writes both counts into text views and
 * calls drawChart. drawChart either clears the chart when both counts are zero or builds two
 * slices whose data is a rounded percent string that PieMarkerView shows on tap. The parent must
 * be an OpenDoorFragment, and mViewModel must be set before onResume reads it.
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

import java.util.ArrayList

import kotlin.math.roundToInt

class OpenAuthTypeFragment : Fragment() {
    /**
     * This is a lateinit property assigned in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: OpenDoorStatisticsViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sharing the parent's instance means this fragment sees the same LiveData values as the
        // parent; the cast fails if the parent is another type.
        mViewModel = (parentFragment as OpenDoorFragment).mViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_open_auth_type, container, false)
    }

    override fun onResume() {
        super.onResume()

        mViewModel.openDoorAuthTotalCount.observe(this, object : Observer<Array<Long>> {
            // t[0] is the first count and t[1] the second, so the array must hold at least two
            // elements.
            override fun onChanged(t: Array<Long>) {
                requireView().findViewById<TextView>(R.id.tv_common_count).text = "${t[0]}"
                requireView().findViewById<TextView>(R.id.tv_temp_count).text = "${t[1]}"
                drawChart(t)
            }
        })
    }

    private fun drawChart(t: Array<Long>) {
        // With both counts zero, setting null data makes the chart show the no-data text from
        // onViewCreated, and it also avoids dividing by a zero total below.
        if (t[0] == 0L && t[1] == 0L) {
            requireView().findViewById<PieChart>(R.id.chart).run {
                data = null
            }
            requireView().findViewById<PieChart>(R.id.chart).run {
                invalidate()
            }
        } else {
            val totalCount = t[0] + t[1]
            // Dividing by a Float keeps the fraction that Long division would drop: counts 3 and 1
            // give 75 and 25, while counts 1 and 2 give 33.33, which rounds to 33, and 66.67,
            // which rounds to 67.
            val commonPercent = (t[0] / totalCount.toFloat() * 100).roundToInt()
            val tempPercent = (t[1] / totalCount.toFloat() * 100).roundToInt()
            val dataSet = PieDataSet(ArrayList<PieEntry>().apply {
                // The slice size is the raw count; the percent string goes into the entry's data,
                // and PieMarkerView shows it with the label.
                add(PieEntry(t[0].toFloat(), "常规开门", "$commonPercent%"))
                add(PieEntry(t[1].toFloat(), "临时开门", "$tempPercent%"))
            }, "").apply {
                // Colors apply to the entries in order, so the first color belongs to the first
                // slice.
                colors = ArrayList<Int>().apply {
                    add(ContextCompat.getColor(requireContext(), R.color.aclink_color5))
                    add(ContextCompat.getColor(requireContext(), R.color.aclink_color6))
                }
            }
            val data = PieData(dataSet)
            // No values are drawn on the slices, so the numbers appear only in the text views and
            // the marker.
            data.setDrawValues(false)

            // Each of these blocks looks up the same chart view again by id.
            requireView().findViewById<PieChart>(R.id.chart).run {
                setData(data)
            }

            // undo all highlights
            requireView().findViewById<PieChart>(R.id.chart).run {
                highlightValues(null)
            }

            requireView().findViewById<PieChart>(R.id.chart).run {
                legend.isEnabled = false
            }

            requireView().findViewById<PieChart>(R.id.chart).run {
                setDrawEntryLabels(false)
            }

            requireView().findViewById<PieChart>(R.id.chart).run {
                marker = PieMarkerView(context, R.layout.aclink_pie_chart_marker_view)
            }

            requireView().findViewById<PieChart>(R.id.chart).run {
                // invalidate forces a redraw so the new data, marker and settings take effect.
                invalidate()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PieChart>(R.id.chart).run {
            // This text shows while the chart data is null, including after drawChart clears it
            // for two zero counts.
            setNoDataText("暂无数据")
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_114))
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            // Slice values stay as raw counts; the percentages come only from the strings built in
            // drawChart.
            setUsePercentValues(false)
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            description.isEnabled = false
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            // The offsets are left, top, right and bottom, with extra room at the top.
            setExtraOffsets(5f, 10f, 5f, 5f)
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            dragDecelerationFrictionCoef = 0.95f
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            isDrawHoleEnabled = true
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            setHoleColor(Color.WHITE)
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            setTransparentCircleColor(Color.WHITE)
        }


        requireView().findViewById<PieChart>(R.id.chart).run {
            setTransparentCircleAlpha(110)
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            // holeRadius is a percent of the pie's radius, so 58 leaves a ring that is about 42
            // percent of the radius thick.
            holeRadius = 58f
        }


        requireView().findViewById<PieChart>(R.id.chart).run {
            transparentCircleRadius = 0f
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            // An angle of -90 makes the first slice start at the top instead of the right.
            rotationAngle = -90f
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            isRotationEnabled = false
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            isHighlightPerTapEnabled = true
        }

        requireView().findViewById<PieChart>(R.id.chart).run {
            animateY(1000, Easing.EaseInOutQuad)
        }
    }
}
