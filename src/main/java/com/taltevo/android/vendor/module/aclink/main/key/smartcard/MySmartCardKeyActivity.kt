/*
 * Lists the user's smart-card keys. MySmartCardKeyViewModel drives the screen through three
 * LiveData: keyStatus for the error states, keys for the list, and checkBluetoothStatus, which a
 * separate closure handles. Each keys emission replaces the contents of mAclinkModels, the list
 * the adapter was built on, and settles UiProgress into loaded or empty. A tap passes the key's
 * dto as JSON, its position and its BLE device to the detail screen.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.SearchKeyActivity
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyNewKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * 我的智能卡钥匙: once Bluetooth and location are on, the user's keys, the pinned ones and those
 * whose door is nearby first; a key opens its smart-card details, the search finds a key by name.
 */
class MySmartCardKeyActivity : BaseFragmentActivity(), UiProgress.Callback {

    val mViewModel: MySmartCardKeyViewModel by viewModels()

    lateinit var mUiProgress: UiProgress

    /**
     * The adapter was built on this same list, so it has to be changed in place and followed by
     * notifyDataSetChanged.
     */
    private val mAclinkModels = ArrayList<AclinkModel>()

    private val mAdapter = MyNewKeyAdapter(mAclinkModels)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val model = mAclinkModels[position]
            MySmartCardKeyDetailActivity.actionActivity(this, GsonHelper.toJson(model.dto), position, model.bleDevice)
        }
        mUiProgress = UiProgress(this, this).attach(findViewById<FrameLayout>(R.id.root), recyclerView)
        mUiProgress.loading()
        mViewModel.keyStatus.observe(this, Observer { status ->
            when (status) {
                Status.ERROR -> mUiProgress.error(getString(R.string.load_data_error_2))
                Status.QUIT -> if (!TaltevoApp.getNetHelper().isConnected) mUiProgress.networkNo() else mUiProgress.networkblocked()
                else -> {}
            }
        })
        mViewModel.keys.observe(this, Observer { keys ->
            mAclinkModels.clear()
            mAclinkModels.addAll(keys)
            mAdapter.notifyDataSetChanged()
            // Success and empty are settled here rather than in the keyStatus observer, which
            // handles only the failure states.
            if (keys.isEmpty()) mUiProgress.loadingSuccessButEmpty() else mUiProgress.loadingSuccess()
        })
        mViewModel.checkBluetoothStatus.observe(this, MySmartCardKeyActivityOnCreateBluetoothStatusClosure(this))
        // Loading starts once all three observers are registered.
        mViewModel.refresh(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_searchable, menu)
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            SearchKeyActivity.actionActivity(this, true)
            return true
        }
        return super.onOptionsItemMildSelected(item)
    }

    override fun todoAfterError() {
        mViewModel.refresh(true)
    }

    /**
     * Retrying from the empty view does nothing here, unlike from the error and blocked views.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.refresh(true)
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            // Starts the screen without extras, because the screen loads everything itself.
            context.startActivity(Intent(context, MySmartCardKeyActivity::class.java))
        }
    }
}
