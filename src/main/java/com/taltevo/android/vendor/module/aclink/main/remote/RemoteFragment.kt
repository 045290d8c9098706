/*
 * Lists the doors the user may open remotely, page by page, from RemoteViewModel, and sends the
 * open command when a row's button is pressed. setPageAnchor drives the loading: null for the
 * first page, nextPageAnchor for the next. The keys observer replaces or appends rows and turns
 * load-more on or off. Pressing the open button shows progress and calls remoteOpen. The
 * open-status observer hides that progress and shows a toast for the outcome, while the list
 * status drives the UiProgress screens.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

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
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.manager.ToastManager
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.vo.Status

/**
 * 远程开门: the doors the user may open remotely; a door's button sends the open command.
 */
class RemoteFragment : BaseFragment(), UiProgress.Callback {

    private val mViewModel by viewModels<RemoteViewModel>()

    private lateinit var mUiProgress: UiProgress

    private val mAdapter = RemoteOpenDoorAdapter(ArrayList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_remote, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_remote)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        // Only the open-door button acts; a row without authId is ignored and shows no progress.
        mAdapter.setOnItemChildClickListener { _, child, position ->
            val key: AesUserKeyDTO = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (child.id == R.id.btn_open_door && key.authId != null) {
                // The progress stays until the open-status observer runs, which hides it for every
                // status it receives.
                showProgress()
                mViewModel.remoteOpen(key.authId)
            }
        }
        // When the list scrolls to its end, the adapter asks for the page after the current one.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mViewModel.setPageAnchor(mViewModel.nextPageAnchor)
        }, recyclerView)
        mUiProgress = UiProgress(context, this).attach(view.findViewById<FrameLayout>(R.id.root), recyclerView).apply {
            loading()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.status.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                Status.SUCCESS -> {
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                Status.QUIT -> {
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
        mViewModel.keys.observe(viewLifecycleOwner, Observer { keys ->
            if (mViewModel.pageAnchor == null) mAdapter.setNewData(ArrayList(keys)) else mAdapter.addData(keys)
            // With no next anchor, loadMoreEnd switches load-more off; otherwise loadMoreComplete
            // lets the next scroll ask again.
            if (mViewModel.nextPageAnchor == null) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
            // The empty screen needs both an empty adapter and a SUCCESS status, so an empty later
            // page after listed rows never triggers it.
            if (mAdapter.data.isEmpty() && mViewModel.status.value == Status.SUCCESS) {
                mUiProgress.loadingSuccessButEmpty()
            }
        })
        mViewModel.getOpenStatus().observe(viewLifecycleOwner, Observer {
            hideProgress()
            when (it.status) {
                Status.SUCCESS -> ToastManager.showToastShort(context, "开门指令发送成功")
                // The server's message is shown when present, otherwise the generic load-error
                // text.
                Status.ERROR -> ToastManager.showToastShort(context, it.message ?: getString(R.string.load_data_error_2))
                Status.QUIT -> ToastManager.showToastShort(context, "网络连接中断，请检查您的网络环境")
                else -> {
                }
            }
        })
        // The initial load asks for the first page.
        mViewModel.setPageAnchor(null)
    }

    /**
     * A retry starts again from the first page, replacing the rows.
     */
    override fun todoAfterError() {
        mViewModel.setPageAnchor(null)
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.setPageAnchor(null)
    }

    companion object {
        @JvmStatic
        fun newInstance(): RemoteFragment {
            return RemoteFragment()
        }
    }
}
