/*
 * Shows a paged list of door-access card authorizations for one card id, lets the user filter it
 * by sync status, and offers a re-sync when the screen opens with a failed sync status. Every
 * query goes through one mutable ListDoorAccessCardAuthCommand: callers change its id, syncStatus
 * or pageAnchor, then pass it to the view model's setCommand. The view model's LiveData streams
 * carry results back to the activity. The auths observer fills the adapter, while the two status
 * observers drive UiProgress and the sync button. setupUiProgress and setupRecyclerView run before
 * the observers are registered, because the observers use mUiProgress and mAdapter.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.taltevo.aclink.rest.aclink.CardSyncStatusEnum
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.core.app.ModuleApplication
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.iccard.adapter.ICCardAuthAdapter
import com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel.ICCardAuthFactory
import com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel.ICCardAuthViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar

class ICCardAuthActivity : BaseFragmentActivity(), UiProgress.Callback {

    internal lateinit var mUiProgress: UiProgress
    internal lateinit var mAdapter: ICCardAuthAdapter
    /**
     * The one command object shared by the factory, the dropdown, the load-more listener and the
     * network retry. Each new query changes it in place and submits it again, so a field that is
     * not reset, such as pageAnchor, carries over into the next request.
     */
    val cmd = ListDoorAccessCardAuthCommand()

    /**
     * The factory is given cmd itself. The lazy delegate builds the view model on first access,
     * which is the setCommand call in onCreate, after cmd.id has been filled in.
     */
    private val mViewModel: ICCardAuthViewModel by viewModels {
        val application = ModuleApplication.getApplication()
        ICCardAuthFactory(application, cmd)
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, id: Long, status: Byte) {
            val intent = Intent(context, ICCardAuthActivity::class.java).apply {
                putExtra("id", id)
                putExtra("syncStatus", status)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_ic_card)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        setupUiProgress()
        setupDropDownMenu()
        setupRecyclerView()

        // A missing id becomes 0. Clearing pageAnchor and syncStatus asks for the first page with
        // no status filter, which matches dropdown position 0.
        cmd.id = intent.getLongExtra("id", 0)
        cmd.pageAnchor = null
        cmd.syncStatus = null
        mViewModel.setCommand(cmd)

        // If the status extra is absent it defaults to FAIL's code, so the sync button is shown.
        val status =
            intent.getByteExtra("syncStatus", CardSyncStatusEnum.FAIL.code!!)
        if (CardSyncStatusEnum.FAIL.code == status) {
            findViewById<LinearLayout>(R.id.button_container).isVisible = true
            findViewById<SubmitMaterialButton>(R.id.btn_sync).setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View) {
                    // 2 = in-progress state of the button
                    findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(2)
                    // The id is read from the intent again instead of from cmd.id; the two match
                    // as long as cmd.id is not changed later.
                    mViewModel.refresh(intent.getLongExtra("id", 0))
                }
            })
        } else {
            findViewById<SubmitMaterialButton>(R.id.btn_sync).isVisible = false
        }

        // A null anchor marks the first page, so the results replace the list; any other anchor
        // appends them. isLoadMore then decides whether another page may load or load-more ends.
        mViewModel.getAuths().observe(this, Observer { resp ->
            if (mViewModel.getPageAnchor() == null) {
                mAdapter.setNewData(resp)
            } else {
                mAdapter.addData(resp!!)
            }

            if (mViewModel.isLoadMore()) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        })

        // SUCCESS and ERROR change the placeholder only when the adapter is empty. For example, an
        // error while loading page two keeps the rows already shown. QUIT tells a missing
        // connection apart from a connected but blocked network.
        mViewModel.getStatus().observe(this, Observer {
            when (it) {
                Status.LOADING -> return@Observer
                Status.SUCCESS -> {
                    if (mAdapter.itemCount == 0) {
                            mUiProgress.loadingSuccessButEmpty("暂无对应门禁")
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                }
                Status.ERROR -> {
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.error(getString(R.string.load_data_error_2))
                    }
                }
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> mUiProgress.loadingSuccessButEmpty("暂无对应门禁")
            }
        })

        mViewModel.getSyncResult().observe(this, Observer { resp ->
            if (resp != null && resp.errorCode != null && resp.errorCode != TrueOrFalseFlag.FALSE.code && resp.errorCode == TrueOrFalseFlag.TRUE.code) {
                if (resp.errorMsg != null && resp.errorMsg.isNotEmpty()) {
                    showTopTip(resp.errorMsg)
                } else {
                    showTopTip("更新状态成功")
                }
                findViewById<SubmitMaterialButton>(R.id.btn_sync).isVisible = false
                cmd.pageAnchor = null
                mViewModel.setCommand(cmd)
            }
        })

        // 1 = normal state of the button
        mViewModel.getSyncStatus().observe(this, Observer {
            // Every outcome except LOADING puts the button back in its normal state so it can be
            // pressed again. Only ERROR and QUIT also show a warning tip.
            when (it) {
                Status.LOADING -> return@Observer
                Status.SUCCESS -> {
                    findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
                }
                Status.ERROR -> {
                    findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
                    showWarningTopTip(R.string.load_data_error_2)
                }
                Status.QUIT -> {
                    findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        showWarningTopTip(R.string.load_no_network)
                    } else {
                        showWarningTopTip(R.string.load_overtime_network)
                    }
                }
                else -> {
                    findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
                }
            }
        })
    }

    private fun setupUiProgress() {
        // UiProgress is attached to the root container and the swipe refresh layout. It stays in
        // the loading state until the status observer reports an outcome.
        mUiProgress =
            UiProgress(
                this,
                this
            ).attach(findViewById(R.id.root_container), findViewById(R.id.swipe_refresh_layout))
        mUiProgress.loading()
    }

    private fun setupDropDownMenu() {
        val listItems = arrayListOf<String>("全部状态", "正常开门", "同步异常")
        val dropdown = findViewById<DropDownView>(R.id.dropdownview)
        dropdown.dropDownListItem = listItems
        dropdown.placeholderText = "全部状态"
        dropdown.selectingPosition = 0
        dropdown.setOnSelectionListener(object : OnDropDownSelectionListener {
            override fun onItemSelected(view: DropDownView, position: Int) {
                // Position 0 clears the filter, 1 selects SUCCESS and 2 selects FAIL; any other
                // position keeps the previous filter. Resetting the anchor starts the new filter
                // from the first page, so the auths observer replaces the list instead of
                // appending to it.
                when(position) {
                    0 -> cmd.syncStatus = null
                    1 -> cmd.syncStatus = CardSyncStatusEnum.SUCCESS.code
                    2 -> cmd.syncStatus = CardSyncStatusEnum.FAIL.code
                }
                cmd.pageAnchor = null
                mViewModel.setCommand(cmd)
                mUiProgress.loading()
            }
        })
    }

    private fun setupRecyclerView() {
        val recycler = findViewById<RecyclerView>(R.id.recycler_view)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
        )
        dividerItemDecoration.setDrawable(drawable!!)
        recycler.addItemDecoration(dividerItemDecoration)
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        mAdapter = ICCardAuthAdapter(arrayListOf())
        mAdapter.bindToRecyclerView(recycler)
        mAdapter.disableLoadMoreIfNotFullPage()
        // The list advances only when the view model reports a next anchor. With no anchor the
        // listener does nothing, and the adapter's load-more state is left as the last observer
        // set it.
        mAdapter.setOnLoadMoreListener({
            if (mViewModel.getNextPageAnchor() != null) {
                cmd.pageAnchor = mViewModel.getNextPageAnchor()
                mViewModel.setCommand(cmd)
            }
        }, recycler)
    }

    /**
     * Submits cmd again unchanged, repeating the same page and filter that last failed.
     */
    override fun todoAfterNetworkBlocked() {
        mViewModel.setCommand(cmd)
    }

    /**
     * Retrying after an error or an empty result does nothing here.
     */
    override fun todoAfterError() {
    }

    override fun todoAfterEmpty() {
    }
}
