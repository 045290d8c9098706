/*
 * Reads the statistic's command from JSON and the enter status from the intent, then derives the
 * period the records cover. A load-more closure handed this activity pages the records into dtos.
 * The period is built the same way as for the door-open records, but no filter is offered.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.aclink.rest.aclink.AclinkEnterStatus
import com.taltevo.rest.aclink.FaceRecRecordDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.EnterRecordAdapter
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.FaceRecRecordViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.aclink.FaceRecStaticCommand
import com.taltevo.rest.aclink.TimeAxisType
import java.util.Calendar

/**
 * The entries or exits behind an enter or leave statistic: the day (hourly statistics) or the
 * month (daily statistics) of the statistic's query, a page at a time as the list scrolls.
 */
class EnterRecordActivity : BaseFragmentActivity() {

    lateinit var mViewModel: FaceRecRecordViewModel
    lateinit var cmd: FaceRecStaticCommand
    var authType: Byte? = null
    var startTime: Long = 0
    var endTime: Long = 0
    /**
     * IN unless the intent says otherwise; onCreate also uses it to pick the title's suffix.
     */
    var enterStatus: Byte = AclinkEnterStatus.IN.code
    var mKeyword: String? = null
    var mNextPageAnchor: Long? = null
    val dtos = ArrayList<FaceRecRecordDTO>()
    var mAdapter: EnterRecordAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_record)
        enterStatus = intent.getByteExtra(EXTRA_ENTER_STATUS, AclinkEnterStatus.IN.code)
        cmd = GsonHelper.fromJson(intent.getStringExtra(EXTRA_CMD), FaceRecStaticCommand::class.java) ?: FaceRecStaticCommand()
        title = (intent.getStringExtra(EXTRA_DOOR_NAME) ?: "") +
                if (enterStatus == AclinkEnterStatus.OUT.code) "离开记录" else "进入记录"
        val calendar = Calendar.getInstance()
        // A null time stamp uses the current time.
        calendar.timeInMillis = cmd.timeStamp ?: System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Any axis type but PER_DAY, null included, spans one day: an afternoon stamp gives that
        // day's midnight to the next midnight minus 1 ms. PER_DAY moves to day 1 and spans the
        // whole month.
        val field = if (cmd.timeAxisType == TimeAxisType.PER_DAY.code) Calendar.MONTH else Calendar.DAY_OF_MONTH
        if (field == Calendar.MONTH) calendar.set(Calendar.DAY_OF_MONTH, 1)
        startTime = calendar.timeInMillis
        calendar.add(field, 1)
        endTime = calendar.timeInMillis - 1

        mViewModel = ViewModelProvider(this).get(FaceRecRecordViewModel::class.java)
        mAdapter = EnterRecordAdapter(dtos)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        val loadMore = EnterRecordActivityInitRecyclerViewClosure(this)
        mAdapter?.setOnLoadMoreListener(loadMore, recyclerView)
        // The first page is requested once here; later pages come through the listener as the list
        // scrolls.
        loadMore.onLoadMoreRequested()
    }

    companion object {
        private const val EXTRA_ENTER_STATUS = "enterStatus"
        private const val EXTRA_CMD = "cmd"
        private const val EXTRA_DOOR_NAME = "doorName"

        @JvmStatic
        fun actionActivity(context: Context, enterStatus: Byte, cmdJson: String, doorName: String) {
            val intent = Intent(context, EnterRecordActivity::class.java)
            intent.putExtra(EXTRA_ENTER_STATUS, enterStatus)
            intent.putExtra(EXTRA_CMD, cmdJson)
            intent.putExtra(EXTRA_DOOR_NAME, doorName)
            context.startActivity(intent)
        }
    }
}
