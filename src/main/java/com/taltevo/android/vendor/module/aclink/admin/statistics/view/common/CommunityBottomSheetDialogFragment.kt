/*
 * Uses a plain ListView as its whole content, fills it with the names of every community the data
 * repository returns, and checks the one at the select index. Tapping a row posts the chosen
 * community on the default EventBus with the position argument, then closes the dialog.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseEvent

import org.greenrobot.eventbus.EventBus

/**
 * Chooses the company or community that the statistics are for. The choice goes out as a
 * [ChooseEvent] whose position is the one the dialog was made with, so that only its page takes
 * it.
 */
class CommunityBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ListView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val communities = DataRepository.INSTANCE.getAllCommunities(requireContext())
        val listView = view as ListView
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        // A null name shows as an empty row, so the rows keep the same order and count as the
        // communities, and the tapped index picks the right model.
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, communities.map { it.name ?: "" })
        listView.setItemChecked(requireArguments().getInt(EXTRA_SELECT), true)
        listView.setOnItemClickListener { _, _, index, _ ->
            val event = ChooseEvent()
            event.position = requireArguments().getInt(EXTRA_POSITION)
            event.chooseModel = communities[index]
            EventBus.getDefault().post(event)
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_SELECT = "select"

        @JvmStatic
        fun newInstance(position: Int, select: Int): CommunityBottomSheetDialogFragment {
            return CommunityBottomSheetDialogFragment().apply {
                // Both values travel as arguments, so they survive re-creation and are read back
                // when the view is made and on each tap.
                arguments = bundleOf(EXTRA_POSITION to position, EXTRA_SELECT to select)
            }
        }
    }
}
