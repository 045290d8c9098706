/*
 * Lets the user pick a camera label from a wrapping list, or type a keyword into the action-bar
 * search view, and then opens SearchMonitorActivity and closes itself. A label opens it with an
 * empty keyword plus the label's id and name; a keyword opens it with a null id and an empty name.
 * onCreate builds the search bar first, then the recycler view's flexbox layout, then the adapter
 * bound to it, and then observes MonitorViewModel's labels LiveData to fill that adapter. Both
 * routes hide the soft keyboard before launching and finishing.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.SearchMonitorLabelAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.MonitorViewModel
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import androidx.recyclerview.widget.RecyclerView

class SearchMonitorByLabelActivity: BaseFragmentActivity() {
    /**
     * Looked up again on every access rather than cached, so it can only be used after
     * setContentView has run in onCreate.
     */
    private val recycler_view get() = findViewById<RecyclerView>(R.id.recycler_view)
    private val tips get() = findViewById<View>(R.id.tips)

    /**
     * Scoped to this activity through viewModels, so it outlives configuration changes; its labels
     * LiveData is the only source of list data.
     */
    private val mViewModel by viewModels<MonitorViewModel>()

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, SearchMonitorByLabelActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var mSearchView: NavigatorSearchView
    private lateinit var mAdapter: SearchMonitorLabelAdapter

    /**
     * The adapter starts empty, and rows arrive later through setNewData in the labels observer;
     * it must be bound after setupRecyclerView has set the layout manager.
     */
    private fun setupListAdapter() {
        val adapter = SearchMonitorLabelAdapter(ArrayList())
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The safe cast means a row that is not a label gives a null dto, so a null id and
                // a null name are passed on rather than crashing.
                val dto = (adapter.getItem(position) as? AclinkCameraLabelDTO)
                val systemService = ContextCompat.getSystemService(this@SearchMonitorByLabelActivity, InputMethodManager::class.java)
                systemService?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                SearchMonitorActivity.actionActivity(this@SearchMonitorByLabelActivity, "", dto?.id, dto?.name)
                // Finishing removes this picker from the back stack, so pressing back on the
                // results screen skips it.
                finish()
            }
        }
        adapter.bindToRecyclerView(recycler_view)
        mAdapter = adapter
    }

    private fun setupRecyclerView() {
        recycler_view.apply {
            // Draws the divider drawable between the label chips that the flexbox layout wraps
            // across lines.
            addItemDecoration(FlexboxItemDecoration(context).apply {
                setDrawable(
                        ContextCompat.getDrawable(context, R.drawable.bg_flexbox_item_divider)
                )
            })
            setHasFixedSize(true)
            layoutManager = FlexboxLayoutManager(context)
        }
    }

    /**
     * 初始化搜索栏
     */
    private fun setupSearchBar() {
        // 创建搜索栏
        val searchBar = NavigatorSearchView(this)
        searchBar.setColorFilter(-0x373834, PorterDuff.Mode.MULTIPLY)
        searchBar.setQueryHint("请输入关键字")
        searchBar.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        // Only the search action is handled; every other action returns false, so the editor's
        // default handling still runs.
        searchBar.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = searchBar.inputText.toString()
                // Trimming makes whitespace-only input count as empty: "   " trims to "", which
                // shows the hint toast instead of launching.
                val trim = text.trim()
                if (Utils.isNullString(trim)) {
                    ToastManager.showToastShort(searchBar.context, "请输入关键字")
                    // Returning false leaves the empty-input search action unconsumed, and the
                    // activity stays open.
                    return@setOnEditorActionListener false
                } else {
                    val systemService = ContextCompat.getSystemService(this@SearchMonitorByLabelActivity, InputMethodManager::class.java)
                    systemService?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    SearchMonitorActivity.actionActivity(this@SearchMonitorByLabelActivity, trim, null, "")
                    finish()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // The search view's button closes the picker without searching.
        searchBar.setButtonOnClickListener(object: MildClickListener() {
            override fun onMildClick(view: View) {
                finish()
            }
        })
        mSearchView = searchBar
        // If the base class supplies no action bar, the search view is still built but is never
        // shown.
        baseActionBar ?: return
        baseActionBar.setCustomView(mSearchView)
        baseActionBar.setShowDivide(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the setup calls below, because recycler_view and tips find
        // their views by id.
        setContentView(R.layout.aclink_activity_search_monitor_bg_label)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).keyboardEnable(true, 20).autoStatusBarDarkModeEnable(true).init()
        setupSearchBar()
        setupRecyclerView()
        setupListAdapter()
        mViewModel.setPageAnchor(null)
        mViewModel.labels.observe(this, object : Observer<List<AclinkCameraLabelDTO>> {
            override fun onChanged(t: List<AclinkCameraLabelDTO>?) {
                // A null or empty list keeps whatever rows the adapter already holds and only
                // changes the tips visibility.
                if (t != null && t.isNotEmpty()) {
                    mAdapter.setNewData(t)
                    tips.visibility = View.VISIBLE
                } else {
                    tips.visibility = View.GONE
                }
            }

        })
    }
}
