/*
 * Lists the user's keys page by page from KeyViewModel. setPageAnchor drives the loading: null
 * asks for the first page, and the model's nextPageAnchor asks for the page after it. The keys
 * observer replaces or appends rows depending on pageAnchor and tells the adapter whether
 * load-more stays on. Status drives the UiProgress screens, and every retry starts again from the
 * first page. Tapping a key opens MyKeyDetailActivity with the key as JSON and its row.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyKeyAdapter
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * 我的钥匙: the user's keys, the pinned ones first; a key opens its details.
 */
class MyKeyActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val mViewModel by viewModels<KeyViewModel>()

    private lateinit var mUiProgress: UiProgress

    /**
     * The adapter starts empty; rows arrive only through the keys observer.
     */
    private val mAdapter = MyKeyAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key)
        title = "我的钥匙"
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val key: DoorAuthLiteDTO = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // The key goes to the detail page as a Gson JSON string, together with its row
            // position.
            MyKeyDetailActivity.actionActivity(this, GsonHelper.toJson(key), position)
        }
        // When the list scrolls to its end, the adapter asks for the page after the current one by
        // passing the model's next anchor.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mViewModel.setPageAnchor(mViewModel.nextPageAnchor)
        }, recyclerView)
        mUiProgress = UiProgress(this, this).attach(findViewById<FrameLayout>(R.id.root), recyclerView).apply {
            loading()
        }
        mViewModel.keyStatus.observe(this, Observer { status ->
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
        mViewModel.keys.observe(this, Observer { keys ->
            // The first page replaces the list, a later one adds to it; the next anchor says
            // whether another page follows.
            if (mViewModel.pageAnchor == null) mAdapter.setNewData(ArrayList(keys)) else mAdapter.addData(keys)
            // loadMoreEnd switches further load-more calls off, and loadMoreComplete switches them
            // back on. For example, a first page whose next anchor is 20 keeps load-more on, and a
            // later page with no next anchor ends it.
            if (mViewModel.nextPageAnchor == null) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
            // The check is on the adapter's whole data rather than on the page, so an empty later
            // page does not show the empty screen over rows already listed.
            if (mAdapter.data.isEmpty()) {
                mUiProgress.loadingSuccessButEmpty()
            }
        })
        // The initial load asks for the first page.
        mViewModel.setPageAnchor(null)
    }

    /**
     * A retry starts again from the first page, which then replaces the listed rows instead of
     * adding to them.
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
        /**
         * This is the extra key under which actionActivity stores appId.
         */
        const val EXTRA_APP_ID = "appId"

        @JvmStatic
        fun actionActivity(context: Context, appId: Long) {
            val intent = Intent(context, MyKeyActivity::class.java)
            intent.putExtra(EXTRA_APP_ID, appId)
            context.startActivity(intent)
        }
    }
}
