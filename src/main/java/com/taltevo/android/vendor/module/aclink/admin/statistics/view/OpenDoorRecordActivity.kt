/*
 * Reads the statistic's command from JSON and derives, from its time stamp and axis type, the
 * period whose openings are listed. A load-more closure handed this activity pages the openings
 * into dtos. applyFilter writes authType, eventType, startTime and endTime, then clears the list
 * and asks that closure to load again. mPeriodStart and mPeriodEnd keep the unfiltered period, so
 * each filter is computed from it rather than from the previous filter.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import com.google.android.material.chip.ChipGroup
import com.taltevo.aclink.rest.aclink.AclinkLogEventType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.OpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.OpenDayFilterPopup
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.OpenHourFilterPopup
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorRecordViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.aclink.TimeAxisType
import java.util.Calendar

/**
 * The door openings behind a door-open statistic: the day (hourly statistics) or the month (daily
 * statistics) of the statistic's query, a page at a time as the list scrolls. The filter narrows
 * them to an auth type, an open method and hours of the day or days of the month.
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
    var mDayFilterPopup: OpenDayFilterPopup? = null
    var mHourFilterPopup: OpenHourFilterPopup? = null
    private var mPeriodStart: Long = 0
    private var mPeriodEnd: Long = 0
    private lateinit var mLoadMore: OpenDoorRecordActivityInitRecyclerViewClosure

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_open_door_record)
        // A null parse result falls back to an empty command. Its null time stamp and axis type
        // then give the current day.
        cmd = GsonHelper.fromJson(intent.getStringExtra(EXTRA_CMD), AppDoorOpenStaticCommand::class.java) ?: AppDoorOpenStaticCommand()
        title = (intent.getStringExtra(EXTRA_DOOR_NAME) ?: "") + "开门记录"
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = cmd.timeStamp ?: System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Any axis type but PER_DAY, null included, spans one day.
        val field = if (cmd.timeAxisType == TimeAxisType.PER_DAY.code) Calendar.MONTH else Calendar.DAY_OF_MONTH
        if (field == Calendar.MONTH) calendar.set(Calendar.DAY_OF_MONTH, 1)
        startTime = calendar.timeInMillis
        calendar.add(field, 1)
        // Worked example: a stamp at 14:30 with the hourly axis gives startTime at that day's
        // midnight and endTime at the next midnight minus 1 ms. With PER_DAY the day is first set
        // to 1, so the range covers the whole month.
        endTime = calendar.timeInMillis - 1
        mPeriodStart = startTime
        // These are the unfiltered bounds, kept apart from startTime and endTime, which the
        // filters overwrite.
        mPeriodEnd = endTime

        mViewModel = ViewModelProvider(this).get(OpenDoorRecordViewModel::class.java)
        mAdapter = OpenDoorAdapter(dtos)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mLoadMore = OpenDoorRecordActivityInitRecyclerViewClosure(this)
        mAdapter?.setOnLoadMoreListener(mLoadMore, recyclerView)
        // One explicit call loads the first page; later pages come through the listener as the
        // list scrolls.
        mLoadMore.onLoadMoreRequested()
        // A monthly period gets the day-filter closure and any other period the hour-filter
        // closure, matching the derived range.
        findViewById<CheckBox>(R.id.iv_filter).setOnCheckedChangeListener(
                if (cmd.timeAxisType == TimeAxisType.PER_DAY.code) OpenDoorRecordActivityInitDayFilterViewClosure(this)
                else OpenDoorRecordActivityInitHourFilterViewClosure(this))
    }

    /** The hour filter's confirm: its auth type, open method and hours of the day, then the list again. */
    fun bindHourFilterView() {
        // Does nothing while no hour popup exists. The popup's views must already be found, since
        // its button and slider are read here.
        val popup = mHourFilterPopup ?: return
        popup.btnConfirm.setOnClickListener {
            applyFilter(popup.chipGroupAuthType, popup.chipGroupOpenMethod,
                    mPeriodStart + HOUR * hourOf(popup, R.integer.aclink_tag0, 0),
                    mPeriodStart + HOUR * hourOf(popup, R.integer.aclink_tag1, 24) - 1)
            popup.dismiss()
        }
    }

    /** The day filter's confirm: its auth type, open method and days of the month, then the list again. */
    fun bindDayFilterView() {
        val popup = mDayFilterPopup ?: return
        // The month's real length, such as 28 or 30, caps the slider, which is then reset to span
        // day 1 to that last day.
        popup.lastDay = Calendar.getInstance().apply { timeInMillis = mPeriodStart }.getActualMaximum(Calendar.DAY_OF_MONTH)
        popup.seekBar.setProgress(1f, popup.lastDay.toFloat())
        popup.btnConfirm.setOnClickListener {
            val first = (popup.seekBar.getTag(R.integer.aclink_tag0) as? Int) ?: 1
            val last = (popup.seekBar.getTag(R.integer.aclink_tag1) as? Int) ?: popup.lastDay
            applyFilter(popup.chipGroupAuthType, popup.chipGroupOpenMethod,
                    mPeriodStart + DAY * (first - 1), mPeriodStart + DAY * last - 1)
            popup.dismiss()
        }
    }

    private fun hourOf(popup: OpenHourFilterPopup, key: Int, default: Int): Int {
        return (popup.seekBar.getTag(key) as? Int) ?: default
    }

    private fun applyFilter(authTypes: ChipGroup, methods: ChipGroup, start: Long, end: Long) {
        // Any other chip id, including none checked, leaves the auth type null. The open method
        // below follows the same rule.
        authType = when (authTypes.checkedChipId) {
            R.id.chip_auth_common -> DoorAuthType.FOREVER.code
            R.id.chip_auth_temp -> DoorAuthType.TEMPERATE.code
            else -> null
        }
        eventType = when (methods.checkedChipId) {
            R.id.chip_method_ble -> AclinkLogEventType.PHONE_BLE_OPEN.code
            R.id.chip_method_qr -> AclinkLogEventType.PHONE_QR_OPEN.code
            R.id.chip_method_remote -> AclinkLogEventType.PHONE_REMOTE_OPEN.code
            R.id.chip_method_button -> AclinkLogEventType.BUTTON_OPEN.code
            R.id.chip_method_face -> AclinkLogEventType.FACE_OPEN.code
            R.id.chip_method_code -> AclinkLogEventType.CODE_OPEN.code
            else -> null
        }
        startTime = start
        // The end is capped so that no filter reaches past the period's last millisecond.
        endTime = minOf(end, mPeriodEnd)
        dtos.clear()
        mAdapter?.notifyDataSetChanged()
        // Both the rows and the anchor are cleared before loading again, so the reload neither
        // appends after the old rows nor carries the old anchor.
        mNextPageAnchor = null
        mLoadMore.onLoadMoreRequested()
    }

    companion object {
        private const val EXTRA_CMD = "cmd"
        private const val EXTRA_DOOR_NAME = "doorName"
        /**
         * These are fixed hour and day lengths in milliseconds, which the hour and day filters add
         * to mPeriodStart.
         */
        private const val HOUR = 3_600_000L
        private const val DAY = 24 * HOUR

        @JvmStatic
        fun actionActivity(context: Context, cmdJson: String, doorName: String) {
            val intent = Intent(context, OpenDoorRecordActivity::class.java)
            intent.putExtra(EXTRA_CMD, cmdJson)
            intent.putExtra(EXTRA_DOOR_NAME, doorName)
            context.startActivity(intent)
        }
    }
}
