/*
 * Opens with a keyword and an optional label, builds the title from them and lists the current
 * videos the view model publishes. Tapping a row redirects to that video's url. The adapter is
 * built on mVideos itself, so the observer refreshes the list by refilling that same list and
 * notifying the adapter.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.RealTimeViewModel

/**
 * The monitors found by a keyword or a label: the cameras' current videos, each opening its
 * video.
 */
class SearchMonitorActivity : BaseFragmentActivity() {

    private val mViewModel by viewModels<RealTimeViewModel>()

    private val mVideos = ArrayList<AclinkCameraVideoDTO>()

    private val mAdapter = object : BaseQuickAdapter<AclinkCameraVideoDTO, BaseViewHolder>(android.R.layout.simple_list_item_1, mVideos) {
        override fun convert(helper: BaseViewHolder, item: AclinkCameraVideoDTO?) {
            helper.setText(android.R.id.text1, item?.name ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_record)
        val keyword = intent.getStringExtra(EXTRA_KEYWORD)
        val labelName = intent.getStringExtra(EXTRA_LABEL_NAME)
        // A non-empty label name wins the title; otherwise the keyword is shown, so a label search
        // is titled by its label.
        title = if (labelName.isNullOrEmpty()) keyword else labelName
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // The position indexes mVideos, which is the adapter's own data, so the tapped row and the
        // video match.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            UrlHandler.redirect(this, mVideos[position].url)
        }
        mViewModel.videos.observe(this, Observer { videos ->
            mVideos.clear()
            // A null value leaves the list empty rather than keeping the old rows.
            videos?.let { mVideos.addAll(it) }
            mAdapter.notifyDataSetChanged()
        })
        // The label id extra is written only when a label was given, so hasExtra tells a missing
        // label (null) apart. The 0 default is never read.
        val labelId = if (intent.hasExtra(EXTRA_LABEL_ID)) intent.getLongExtra(EXTRA_LABEL_ID, 0) else null
        mViewModel.setParameters(keyword, null, null, labelId)
    }

    companion object {
        private const val EXTRA_KEYWORD = "keyword"
        private const val EXTRA_LABEL_ID = "labelId"
        private const val EXTRA_LABEL_NAME = "labelName"

        @JvmStatic
        fun actionActivity(context: Context, keyword: String, labelId: Long?, labelName: String?) {
            val intent = Intent(context, SearchMonitorActivity::class.java)
            intent.putExtra(EXTRA_KEYWORD, keyword)
            // Skipping the extra for a null label keeps hasExtra false in onCreate.
            labelId?.let { intent.putExtra(EXTRA_LABEL_ID, it) }
            intent.putExtra(EXTRA_LABEL_NAME, labelName)
            context.startActivity(intent)
        }
    }
}
