/*
 * Shows the user's IC cards from ICCardViewModel, each with its card number and a sync-state
 * label. onViewCreated builds the list and attaches UiProgress, which covers it with a loading
 * state. onActivityCreated then observes the model's status and cards and asks for a refresh.
 * Status drives the loading, error and network screens, cards fill the adapter, and the UiProgress
 * retry callbacks refresh again. Tapping a card opens ICCardAuthActivity with the card's id and
 * sync status.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.CardSyncStatusEnum
import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel.ICCardViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status

/**
 * 门禁卡: the user's IC cards with their sync state; a card opens the doors it is authorized
 * for.
 */
class ICCardFragment : BaseFragment(), UiProgress.Callback {

    private val mViewModel by viewModels<ICCardViewModel>()

    private lateinit var mUiProgress: UiProgress

    /**
     * The adapter is a field that lives as long as the fragment, so it survives view recreation
     * and is attached again in onViewCreated.
     */
    private val mAdapter = object : BaseQuickAdapter<DoorAccessCardDTO, BaseViewHolder>(R.layout.aclink_recycler_item_ic_card, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: DoorAccessCardDTO?) {
            helper.setText(R.id.tv_card_no, item?.cardNo?.toString() ?: "")
                    .setText(R.id.tv_status, when (CardSyncStatusEnum.fromCode(item?.syncStatus)) {
                        CardSyncStatusEnum.SUCCESS -> "已同步"
                        CardSyncStatusEnum.SYNCING -> "同步中"
                        CardSyncStatusEnum.FAIL -> "同步失败"
                        else -> ""
                    })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_ic_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_iccard)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val card = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // A missing id is sent as 0 and a missing sync status as FAIL's code, so the auth page
            // always gets both values.
            ICCardAuthActivity.actionActivity(requireContext(), card.id ?: 0, card.syncStatus ?: CardSyncStatusEnum.FAIL.code)
        }
        // UiProgress swaps the recycler view for its state views inside root; loading() stays up
        // until the first status arrives.
        mUiProgress = UiProgress(context, this).attach(view.findViewById<FrameLayout>(R.id.root), recyclerView).apply {
            loading()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties the observers to the view, so they stop when the
        // view is destroyed.
        mViewModel.status.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                Status.SUCCESS -> {
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                Status.QUIT -> {
                    // QUIT is split by connectivity: no connection shows the no-network screen,
                    // otherwise the network-blocked one, whose retry refreshes.
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {
                }
            }
        })
        mViewModel.cards.observe(viewLifecycleOwner, Observer { cards ->
            mAdapter.setNewData(ArrayList(cards))
            // The empty screen appears only once status is SUCCESS, so an empty list during
            // loading or after an error does not replace those screens.
            if (cards.isEmpty() && mViewModel.status.value == Status.SUCCESS) {
                mUiProgress.loadingSuccessButEmpty()
            }
        })
        mViewModel.refresh(true)
    }

    override fun todoAfterError() {
        mViewModel.refresh(true)
    }

    /**
     * The empty screen offers no action, so nothing reloads here.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.refresh(true)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ICCardFragment {
            return ICCardFragment()
        }
    }
}
