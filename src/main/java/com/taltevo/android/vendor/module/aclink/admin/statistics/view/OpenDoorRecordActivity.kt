package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.OpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorRecordViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.aclink.TimeAxisType
import java.util.Calendar

/**
 * The door openings behind a door-open statistic: the day (hourly statistics) or the month (daily
 * statistics) of the statistic's query, a page at a time as the list scrolls.
 */
class OpenDoorRecordActivity : BaseFragmentActivity() {

    lateinit var mViewModel: OpenDoorRecordViewModel
    lateinit var cmd: AppDoorOpenStaticCommand
    var eventType: Long? = null
    var authType: Byte? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var mKeyword: String? = null
    var mNextPageAnchor: Long? = null
    val dtos = ArrayList<AclinkLogDTO>()
    var mAdapter: OpenDoorAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_record)
        cmd = GsonHelper.fromJson(intent.getStringExtra(EXTRA_CMD), AppDoorOpenStaticCommand::class.java) ?: AppDoorOpenStaticCommand()
        title = (intent.getStringExtra(EXTRA_DOOR_NAME) ?: "") + "开门记录"
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = cmd.timeStamp ?: System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val field = if (cmd.timeAxisType == TimeAxisType.PER_DAY.code) Calendar.MONTH else Calendar.DAY_OF_MONTH
        if (field == Calendar.MONTH) calendar.set(Calendar.DAY_OF_MONTH, 1)
        startTime = calendar.timeInMillis
        calendar.add(field, 1)
        endTime = calendar.timeInMillis - 1

        mViewModel = ViewModelProvider(this).get(OpenDoorRecordViewModel::class.java)
        mAdapter = OpenDoorAdapter(dtos)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        val loadMore = OpenDoorRecordActivityInitRecyclerViewClosure(this)
        mAdapter?.setOnLoadMoreListener(loadMore, recyclerView)
        loadMore.onLoadMoreRequested()
    }

    companion object {
        private const val EXTRA_CMD = "cmd"
        private const val EXTRA_DOOR_NAME = "doorName"

        @JvmStatic
        fun actionActivity(context: Context, cmdJson: String, doorName: String) {
            val intent = Intent(context, OpenDoorRecordActivity::class.java)
            intent.putExtra(EXTRA_CMD, cmdJson)
            intent.putExtra(EXTRA_DOOR_NAME, doorName)
            context.startActivity(intent)
        }
    }
}
