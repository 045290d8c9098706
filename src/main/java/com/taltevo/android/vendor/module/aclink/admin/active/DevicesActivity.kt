/*
 * Shows a searchable, paged list of door access devices for the door type passed in the launching
 * intent, and opens a detail screen for the tapped device. onCreate sets up the progress overlay,
 * list, adapter and search field, then sends the first setCommand to DevicesViewModel and observes
 * its devices and status LiveData. Every query passes a page anchor, the door-type byte from the
 * intent (WEIGEN's code when the extra is missing) and a trimmed keyword. The view model's
 * isLoadMore and nextPageAnchor decide whether results replace or extend the list and whether more
 * pages are offered. mAdapter and mUiProgress are lateinit, so the setup calls must run before
 * either observer or listener uses them.
 */
package com.taltevo.android.vendor.module.aclink.admin.active

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.tools.NetHelper
import com.taltevo.android.utils.Utils
import com.taltevo.android.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.MoredianDeviceActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter.MoredianDeviceAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DevicesViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceActivity
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class DevicesActivity: BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var mAdapter: MoredianDeviceAdapter
    private lateinit var mUiProgress: UiProgress
    private val mViewModel by viewModels<DevicesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_devices)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true).init()

        setupUiProgress()
        setupRecyclerView()
        setupListAdapter()
        setupSearchView()
        // The first query uses a null anchor and an empty keyword, so it asks for the unfiltered
        // listing of this door type.
        mViewModel.setCommand(null, intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code), "")
        mViewModel.devices.observe(this, object : Observer<List<DoorAccessDTO>>{
            override fun onChanged(t: List<DoorAccessDTO>?) {
                // A fresh query replaces the rows while a paged query appends them, so a new
                // search never mixes with earlier results.
                if (!mViewModel.isLoadMore) {
                    mAdapter.setNewData(t)
                } else {
                    mAdapter.addData(t!!)
                }
                // A remaining anchor lets the adapter ask for the next page when scrolled to the
                // end; no anchor marks the list as finished.
                if (mViewModel.nextPageAnchor != null) {
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }
        })
        mViewModel.status.observe(this, object : Observer<Status>{
            override fun onChanged(status: Status?) {
                when (status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        // The empty-versus-content choice reads the adapter's current row count
                        // rather than the status itself.
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.loadingSuccessButEmpty()
                        } else {
                            mUiProgress.loadingSuccess()
                        }
                    }
                    // 数据异常处理
                    Status.ERROR -> {
                        // The error page appears only while the list is empty, so a failed later
                        // page keeps the rows already shown.
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.error(getString(R.string.load_data_error_2))
                        }
                    }
                    // 网络异常
                    Status.QUIT -> {
                        // QUIT is split by connectivity: no connection shows the no-network page,
                        // a live connection shows the blocked-network page.
                        val netHelper: NetHelper = TaltevoApp.getNetHelper()
                        if (!netHelper.isConnected) {
                            // 网络未连接异常
                            mUiProgress.networkNo()
                        } else {
                            mUiProgress.networkblocked()
                        }
                    }
                    else -> mUiProgress.loadingSuccessButEmpty()
                }
            }
        })
    }

    /**
     * Runs on the main thread, so it can touch the view model directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent?) {
        if (event != null) {
            Timber.i("UpdateEvent")
            // Reloads from the first page with an empty keyword, whatever is typed in the search
            // field.
            mViewModel.setCommand(null, intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code), "")
        }
    }

    private fun setupUiProgress() {
        // The overlay is attached over the recycler view, and loading() shows the spinner until
        // the first status arrives, since LOADING itself changes nothing.
        mUiProgress = UiProgress(this, this).attach(findViewById(R.id.content_container), findViewById(R.id.recycler_view))
        mUiProgress.loading()
    }

    private fun setupRecyclerView() {
        with(findViewById<RecyclerView>(R.id.recycler_view)) {
            // Each row gets a divider drawn from the given layer-list drawable; the non-null
            // assertion requires that resource to exist.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(context,
                        R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                    )!!
                )
            })
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupListAdapter() {
        mAdapter = MoredianDeviceAdapter(ArrayList())
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped row is sent as JSON to the detail screen for its door type; rows of
                // any other type do nothing on tap.
                val item = adapter.getItem(position)
                if (item is DoorAccessDTO) {
                    when (DoorAccessType.fromCode(item.doorType)) {
                        DoorAccessType.WEIGEN -> {
                            WeigenDeviceActivity.actionActivity(
                                this@DevicesActivity,
                                GsonHelper.toJson(item)!!
                            )
                        }
                        DoorAccessType.MOREDIAN -> {
                            MoredianDeviceActivity.actionActivity(
                                this@DevicesActivity,
                                GsonHelper.toJson(item)!!
                            )
                        }
                        else -> {}
                    }
                }
            }
        })
        // The adapter is bound to the recycler view before the load-more settings, which act on
        // that bound list.
        mAdapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The stored anchor continues the listing with the keyword currently in the
                // search field, so pages loaded after a search stay filtered.
                val keyword = findViewById<CleanableEditText>(R.id.txt_search).text.toString().trim()
                mViewModel.setCommand(mViewModel.nextPageAnchor, intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code), keyword)
            }
        }, findViewById(R.id.recycler_view))
    }

    /**
     * The keyboard service is looked up once and may be null, which is why the search action
     * checks it before hiding the keyboard.
     */
    private fun setupSearchView() {
        val systemService = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        findViewById<CleanableEditText>(R.id.txt_search).hint = "搜索"
        findViewById<CleanableEditText>(R.id.txt_search).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Every edit restarts the query from the first page; clearing the field sends an
                // empty keyword, and text such as " A1 " is sent as "A1".
                var keyword = ""
                if (!TextUtils.isEmpty(editable)) {
                    keyword = editable.toString().trim()
                }
                mViewModel.setCommand(null, intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code), keyword)
            }
        })
        findViewById<CleanableEditText>(R.id.txt_search).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled; every other action returns false
                // so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    if (null != systemService) {
                        systemService.hideSoftInputFromWindow(
                            currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                    val keyword = findViewById<CleanableEditText>(R.id.txt_search).text.toString().trim()
                    // An empty or whitespace-only keyword shows a prompt and sends no query.
                    if (Utils.isNullString(keyword)) {
                        ToastManager.showToastShort(this@DevicesActivity, "请输入搜索内容")
                        return false
                    }
                    // The text watcher has already queried this keyword, so this repeats the query
                    // and returns true to consume the action.
                    mViewModel.setCommand(null,intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code),keyword)
                    return true
                }
                return false
            }
        })
    }

    /**
     * These UiProgress.Callback hooks are empty, so the network-blocked, empty and error states
     * trigger no further action here.
     */
    override fun todoAfterNetworkBlocked() {}

    override fun todoAfterEmpty() {}

    override fun todoAfterError() {}

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, doorType: Byte) {
            val intent = Intent(context, DevicesActivity::class.java)
            // The byte is stored under "doorType", the same key every setCommand call reads back.
            intent.putExtra("doorType", doorType)
            context.startActivity(intent)
        }
    }
}
