/*
 * Lists the first days of the current month and the eleven months before it, newest first, each
 * labelled by a China-locale year-month pattern. A tap posts a ChooseTimeEvent with that month's
 * first-day midnight and the PER_DAY axis type.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseTimeEvent
import com.taltevo.rest.aclink.TimeAxisType
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks one of the last twelve months; the choice goes out as a daily [ChooseTimeEvent] with the
 * position the page was made with.
 */
class MonthFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ListView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 is the current month and index 11 the month eleven back. The tapped index reads
        // the same list, so the label and the posted time match.
        val months = (0 until 12).map {
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // Day 1 is set before months are subtracted, so the add never has to clamp a day
                // such as 31 into a shorter month.
                add(Calendar.MONTH, -it)
            }.timeInMillis
        }
        val format = SimpleDateFormat("yyyy年M月", Locale.CHINA)
        val listView = view as ListView
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, months.map { format.format(it) })
        listView.setOnItemClickListener { _, _, index, _ ->
            val event = ChooseTimeEvent()
            // The index argument is read at tap time from the arguments that newInstance set.
            event.position = requireArguments().getInt(EXTRA_INDEX)
            event.time = months[index]
            event.timeAxisType = TimeAxisType.PER_DAY.code
            EventBus.getDefault().post(event)
        }
    }

    companion object {
        private const val EXTRA_INDEX = "index"

        fun newInstance(index: Int): MonthFragment {
            return MonthFragment().apply { arguments = bundleOf(EXTRA_INDEX to index) }
        }
    }
}
