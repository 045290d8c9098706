/*
 * Lets the user search their door keys by keyword and opens a detail screen for a chosen result.
 * The keyboard search action trims the query, clears the shared model list and, when online, sends
 * a user-key request through an AclinkHandler whose callbacks route back into this activity.
 * Results for request id 9 are appended to the list the adapter displays. State and error
 * callbacks drive a UiProgress overlay on the recycler view. A boolean extra set by actionActivity
 * decides which detail activity an item click opens.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.tools.NetHelper
import com.taltevo.android.utils.Utils
import com.taltevo.android.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.AclinkHandler
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyNewKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailActivity
import com.android.volley.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import org.apache.commons.collections4.CollectionUtils

class SearchKeyActivity : BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var mProgress: UiProgress
    private lateinit var mAdapter: MyNewKeyAdapter
    /**
     * The adapter holds this same list instance, so search results are added here and then
     * announced with notifyDataSetChanged instead of being handed to the adapter.
     */
    private val mAclinkModels = mutableListOf<AclinkModel>()

    /**
     * Bridges network callbacks to this activity. cancel, the progress methods and
     * requestForResult are no-ops, so progress feedback comes only from onStateChanged through
     * mProgress.
     */
    private val mHandler = object : AclinkHandler(this) {
        override fun call(request: Request<*>) {
            this@SearchKeyActivity.executeRequest(request)
        }

        override fun onError(request: RestRequestBase, errorCode: Int, errDesc: String): Boolean {
            return this@SearchKeyActivity.onRequestError(request, errorCode, errDesc)
        }

        override fun onComplete(request: RestRequestBase, response: RestResponseBase) {
            this@SearchKeyActivity.onRequestComplete(request, response)
        }

        override fun onStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
            this@SearchKeyActivity.onRequestStateChanged(request, state)
        }

        override fun cancel(request: Request<*>) {
        }

        override fun progressHide() {
        }

        override fun progressShow() {
        }

        override fun requestForResult(listener: RequestHandler.OnRequestForResultListener, intent: Intent, requestCode: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_search_key)
        // The keyboard options ask for the soft input to be shown on entry and for the window to
        // pan rather than resize. This matches initSearchBar focusing the expanded search view.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .statusBarDarkFont(true)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .autoStatusBarDarkModeEnable(true)
                .init()
        initView()
    }

    private fun initSearchBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        val searchPlate = findViewById<SearchView>(R.id.searchView).findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchPlate.background.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        // Expanding and de-iconifying the view up front shows the text field at once instead of a
        // search icon, so the user can type without tapping first.
        findViewById<SearchView>(R.id.searchView).onActionViewExpanded()
        findViewById<SearchView>(R.id.searchView).isIconified = false
        findViewById<SearchView>(R.id.searchView).queryHint = "请输入关键字"
        findViewById<SearchView>(R.id.searchView).requestFocus()
        val mEditSearch = findViewById<SearchView>(R.id.searchView).findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        mEditSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        if (!Utils.isNullString(mKeyword)) {
            mEditSearch.setText(mKeyword)
            mEditSearch.setSelection(mKeyword?.length ?: 0)
        }
        // Only the IME search action is handled. It hides the keyboard, stores the trimmed query
        // and starts a search. A blank query shows a toast and returns false, as does any other
        // action, so the editor keeps its default handling.
        mEditSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = ContextCompat.getSystemService(this@SearchKeyActivity, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                mKeyword = mEditSearch.text.toString().trim()
                if (!Utils.isNullString(mKeyword)) {
                    // Results from the previous keyword are dropped here, but the adapter is only
                    // notified when the response arrives.
                    mAclinkModels.clear()
                    loadData(mKeyword!!)
                } else {
                    ToastManager.showToastShort(this@SearchKeyActivity, "请填写门禁名称/所属企业/所属项目")
                    return@setOnEditorActionListener false
                }
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View) {
                finish()
            }
        })
    }

    private var mKeyword: String? = null

    private fun initView() {
        initSearchBar()
        initTipView()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.aclink_divider_transparent)!!)
        recyclerView.addItemDecoration(itemDecoration)
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        // On ACTION_DOWN the keyboard is hidden. Returning false leaves the event unconsumed, so
        // scrolling and item clicks still work.
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val imm = ContextCompat.getSystemService(this@SearchKeyActivity, InputMethodManager::class.java)
                        imm?.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
                return false
            }
        })
        val adapter = MyNewKeyAdapter(mAclinkModels)
        recyclerView.adapter = adapter
        // position indexes mAclinkModels directly, which holds because the adapter was built over
        // this same list.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val model = mAclinkModels[position]
            // When isFromSmartCard is set, the smart-card detail screen also receives the model's
            // bleDevice. Otherwise the plain key detail screen gets only the serialized DTO and
            // the position.
            if (intent.getBooleanExtra("isFromSmartCard", false)) {
                MySmartCardKeyDetailActivity.actionActivity(this@SearchKeyActivity, GsonHelper.toJson(model.dto), position, model.bleDevice)
                return@OnItemClickListener
            }
            MyKeyDetailActivity.actionActivity(this@SearchKeyActivity, GsonHelper.toJson(model.dto), position)
        }
        mAdapter = adapter
    }

    private fun initTipView() {
        mProgress = UiProgress(this, this).attach(findViewById(R.id.root_container), findViewById(R.id.recycler_view))
    }

    /**
     * When offline, no request is sent and the progress view shows its network-blocked state. The
     * list, already cleared by the caller, stays empty.
     */
    private fun loadData(keyword: String) {
        val netHelper: NetHelper = TaltevoApp.getNetHelper()
        if (netHelper.isConnected) {
            mHandler.listAesUserKeyByUser(keyword)
        } else {
            mProgress.networkblocked()
        }
    }

    /**
     * Only request id 9 is handled. Each returned auth DTO is wrapped in an AclinkModel with
     * itemType 3 and appended, so two auths add two rows to the list cleared at search time. A
     * null or empty auths list shows the empty-result state instead.
     */
    private fun onRequestComplete(request: RestRequestBase, response: RestResponseBase) {
        when (request.id) {
            9 -> {
                val listUserAuthRestResponse = response as ListUserAuthRestResponse
                val listUserAuthResponse = listUserAuthRestResponse.response
                val userAuthDTOS = listUserAuthResponse.auths
                if (CollectionUtils.isNotEmpty(userAuthDTOS)) {
                    for (dto in userAuthDTOS) {
                        val model = AclinkModel()
                        model.dto = dto
                        model.itemType = 3
                        mAclinkModels.add(model)
                    }
                } else {
                    mProgress.loadingSuccessButEmpty("没有找到相关结果")
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * For request id 9 the load-error state is shown and true is returned, marking the error as
     * handled. Other requests return false and are left to the caller.
     */
    private fun onRequestError(request: RestRequestBase, errorCode: Int, errDesc: String): Boolean {
        when (request.id) {
            9 -> {
                mProgress.error(getString(R.string.load_data_error_2))
                return true
            }
        }
        return false
    }

    /**
     * RUNNING shows the loading state, DONE shows the content and QUIT shows the load-error text.
     * Other states leave the overlay unchanged.
     */
    private fun onRequestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
        when (state) {
            RestRequestBase.RestState.RUNNING -> {
                mProgress.loading()
            }
            RestRequestBase.RestState.DONE -> {
                mProgress.loadingSuccess()
            }
            RestRequestBase.RestState.QUIT -> {
                mProgress.error(getString(R.string.load_data_error_2))
            }
            else -> {}
        }
    }

    /**
     * The empty, error and network-blocked callbacks from UiProgress do nothing, so no retry
     * starts from those states.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
    }

    companion object {
        /**
         * Starts the search screen. fromSmartCard is stored under the extra that the item click
         * handler reads to choose the detail activity.
         */
        @JvmStatic
        fun actionActivity(context: Context, fromSmartCard: Boolean) {
            val intent = Intent(context, SearchKeyActivity::class.java)
            intent.putExtra("isFromSmartCard", fromSmartCard)
            context.startActivity(intent)
        }
    }
}
