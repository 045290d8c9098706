/*
 * Lists the doors opened by password from PasswordViewModel. onViewCreated builds the list and its
 * UiProgress, and onActivityCreated observes status and keys and then asks for the first page.
 * Status drives the loading, error and network screens, and each keys emission replaces the whole
 * list. Retries from error or network-blocked ask for the first page again. Tapping a door opens
 * PasswordDetailActivity with its row and the key as JSON.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.password.adapter.PasswordOpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.PasswordViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * 密码开门: the doors the user opens with a password, each with its current password.
 */
class PasswordFragment : BaseFragment(), UiProgress.Callback {

    private val mViewModel by viewModels<PasswordViewModel>()

    private lateinit var mUiProgress: UiProgress

    private val mAdapter = PasswordOpenDoorAdapter(ArrayList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_password)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val key = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // Here the position comes before the JSON, the reverse of the key list's detail call.
            PasswordDetailActivity.actionActivity(requireContext(), position, GsonHelper.toJson(key))
        }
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
            mAdapter.setNewData(keys)
            // Unlike the other lists, this one shows the empty screen on any empty emission,
            // whatever the status.
            if (keys.isEmpty()) {
                mUiProgress.loadingSuccessButEmpty()
            }
        })
        // A null anchor asks for the first page; the retry callbacks make the same call.
        mViewModel.setPageAnchor(null)
    }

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
        fun newInstance(): PasswordFragment {
            return PasswordFragment()
        }
    }
}
