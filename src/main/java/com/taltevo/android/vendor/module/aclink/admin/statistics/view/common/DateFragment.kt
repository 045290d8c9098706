/*
 * Shows a bare CalendarView whose latest selectable day is today. Each date change posts a
 * ChooseTimeEvent carrying the chosen day's local midnight and the PER_HOUR axis type.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseTimeEvent
import com.taltevo.rest.aclink.TimeAxisType
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * Picks a day up to today; the choice goes out as an hourly [ChooseTimeEvent] with the position
 * the page was made with.
 */
class DateFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return CalendarView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendarView = view as CalendarView
        calendarView.maxDate = System.currentTimeMillis()
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val day = Calendar.getInstance()
            // CalendarView's month is 0-based like Calendar's, so it can be passed straight to
            // set.
            day.set(year, month, dayOfMonth, 0, 0, 0)
            // set with a time leaves the milliseconds from getInstance in place, so they are
            // cleared here to get an exact midnight stamp.
            day.set(Calendar.MILLISECOND, 0)
            val event = ChooseTimeEvent()
            // The index argument is read on each change, so it is always the one given to
            // newInstance.
            event.position = requireArguments().getInt(EXTRA_INDEX)
            event.time = day.timeInMillis
            event.timeAxisType = TimeAxisType.PER_HOUR.code
            EventBus.getDefault().post(event)
        }
    }

    companion object {
        private const val EXTRA_INDEX = "index"

        fun newInstance(index: Int): DateFragment {
            return DateFragment().apply { arguments = bundleOf(EXTRA_INDEX to index) }
        }
    }
}
