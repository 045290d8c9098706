/*
 * Shows the detail of one door access key. The key arrives as JSON in the launching intent and is
 * handed to KeyViewModel, whose LiveData fields are then bound one by one to the views. UiProgress
 * covers the content with a loading state until the status observer reports success, error or a
 * quit. The temporary-authorisation entry is gated by a one-time warning dialog whose
 * acknowledgement is persisted through CacheAccessControl. Once acknowledged, it observes the view
 * model's response and opens AuthorizeTempActivity with the key's door fields and the response's
 * limits.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import org.apache.commons.collections4.CollectionUtils

import timber.log.Timber

/**
 * Acts as its own UiProgress callback, but the three callback methods at the end of the class are
 * empty.
 */
class MyKeyDetailActivity : BaseFragmentActivity(), UiProgress.Callback {
    /**
     * Scoped to this activity, so the same KeyViewModel instance is kept across configuration
     * changes.
     */
    private val mViewModel by viewModels<KeyViewModel>()

    /**
     * Assigned in initView from the "data" extra and read again in navigationToTempAuth for the
     * door id, name and hardware id.
     */
    private lateinit var mDoorAuthLiteDTO: DoorAuthLiteDTO
    private lateinit var mUiProgress: UiProgress
    /**
     * Becomes true once the warning dialog has been acknowledged. It is loaded from the cache in
     * initListener and set by the dialog's positive button.
     */
    private var isTempAuthSwitch = false

    //页面点击事件
    private val mOnClickListener = object : MildClickListener() {
        // Only the temporary-authorisation view has a branch here. Clicks on the other views
        // registered in initListener match no case and do nothing.
        override fun onMildClick(view: View) {
            when (view.id) {
                R.id.tv_temp_auth_to -> navigationToTempAuth()
            }
        }
    }

    companion object {
        /**
         * data is expected to be a DoorAuthLiteDTO in JSON form. position is the item's index in
         * the calling list and only picks the card colour.
         */
        fun actionActivity(context: Context, data: String?, position: Int) {
            val intent = Intent(context, MyKeyDetailActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key_detail)
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_155)
                .init()

        //UIProgress
        mUiProgress = UiProgress(this, 1, this)
        // The loading state stays visible until the status observer in initView calls
        // loadingSuccess, error or a network method.
        mUiProgress.attach(findViewById(android.R.id.content), findViewById(R.id.content_container))
        mUiProgress.loading()
        // initView runs first, so the observers and mDoorAuthLiteDTO are in place before any click
        // listener can fire.
        initView()
        initListener()
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.face_recognition_container).setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_temp_auth_to).setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_show_auth_info).setOnClickListener(mOnClickListener)
        findViewById<LinearLayout>(R.id.hotline_container).setOnClickListener(mOnClickListener)
        // Reads whether the warning tip was already acknowledged in an earlier session, so the
        // dialog is not shown again.
        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow(this@MyKeyDetailActivity)
    }

    private fun initView() {
        val actionBar = baseActionBar
        actionBar.setBackArrow(R.drawable.uikit_navigator_back_white_btn_selector)
        actionBar.setTitle("")
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_155))

        // Cycles four colour themes by list position. For example, position 5 gives 1 (green) and
        // position 6 gives 2 (purple). A negative position gives a negative remainder, such as -1,
        // which matches no branch and keeps the layout's default look.
        val position = intent.getIntExtra("position", 0) % 4
        when (position) {
            //宫格蓝
            0 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_blue_start_color))
            }
            //宫格绿
            1 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_green_start_color))
            }
            //宫格紫
            2 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_purple_start_color))
            }
            //宫格橙
            3 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_orange_start_color))
            }
        }

        val data = intent.getStringExtra("data")
        // A missing extra is passed to the parser as an empty string.
        mDoorAuthLiteDTO = GsonHelper.fromJson(data ?: "", DoorAuthLiteDTO::class.java)

        //设置数据
        mViewModel.doorAuthLiteDTO = mDoorAuthLiteDTO

        //owner名称
        val mObserverOwnerName = Observer<String> {
            findViewById<TextView>(R.id.tv_owner_name).text = it
        }
        mViewModel.ownerName.observe(this, mObserverOwnerName)

        //根据权限类型 是否隐藏"临时授权"字样
        val mObserverAuthType = Observer<Byte?> {
            // Only 0 and 1 change visibility. null or any other value leaves the three views as
            // they were.
            when (it) {
                0.toByte() -> {
                    findViewById<TextView>(R.id.tv_temp_auth).visibility = View.GONE
                    findViewById<View>(R.id.divider).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.temp_time_container).visibility = View.GONE
                }
                1.toByte() -> {
                    findViewById<TextView>(R.id.tv_temp_auth).visibility = View.VISIBLE
                    findViewById<View>(R.id.divider).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.temp_time_container).visibility = View.VISIBLE
                }
            }
        }
        mViewModel.authType.observe(this, mObserverAuthType)

        //是否显示次数
        val mObserverIsAuthByCount = Observer<Byte?> {
            // Any value other than 1, including null, hides the count.
            if (it == 1.toByte())
                findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
            else
                findViewById<TextView>(R.id.tv_count).visibility = View.GONE
        }
        mViewModel.isAuthByCount.observe(this, mObserverIsAuthByCount)

        //设置次数,例如：剩余99次
        if (findViewById<TextView>(R.id.tv_count).visibility == View.VISIBLE) {
            val mObserverOpenRemainCount = Observer<Any> {
                // A remaining count of 99 shows as "剩余99次".
                findViewById<TextView>(R.id.tv_count).text = "剩余${it}次"
            }
            mViewModel.openRemainCount.observe(this, mObserverOpenRemainCount)
        }

        //是否支持面部识别开门
        val mObserverIsSupportFaceOpen = Observer<Byte?> {
            if (it == 1.toByte())
                findViewById<LinearLayout>(R.id.face_recognition_container).visibility = View.VISIBLE
            else
                findViewById<LinearLayout>(R.id.face_recognition_container).visibility = View.GONE
        }
        mViewModel.isSupportFaceOpen.observe(this, mObserverIsSupportFaceOpen)

        //是否支持临时授权
        val mObserverIsSupportTempAuth = Observer<Byte?> {
            if (it == 1.toByte())
                findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.VISIBLE
            else
                findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.GONE
        }
        mViewModel.isSupportTempAuth.observe(this, mObserverIsSupportTempAuth)

        //展示门禁名称
        val mObserverDoorName = Observer<String> {
            findViewById<TextView>(R.id.tv_name).text = it
        }
        mViewModel.doorName.observe(this, mObserverDoorName)
        val mObserverQRInfo = Observer<DoorAccessQRKeyDTO> {
            if (it == null) return@Observer

            // The QR display name is only a fallback. It fills tv_name only if the doorName
            // observer has not already put text there, so the result depends on which value is
            // delivered first.
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_name).text) && !TextUtils.isEmpty(it.doorDisplayName)) {
                findViewById<TextView>(R.id.tv_name).text = it.doorDisplayName
            }

            // Both timestamps are required. With only one present, tv_time keeps its previous
            // text. Otherwise it reads "begin 至 end有效", with the times formatted without year.
            if (it.createTimeMs != null && it.expireTimeMs != null) {
                val beginTime = DateUtils.getTimeWithOutYearAndMillis(it.createTimeMs)
                val endTime = DateUtils.getTimeWithOutYearAndMillis(it.expireTimeMs)
                findViewById<TextView>(R.id.tv_time).text = "$beginTime 至 $endTime" + "有效"
            }

        }
        mViewModel.qrInfo.observe(this, mObserverQRInfo)

        val mObserverExtraActions = Observer<List<AclinkKeyExtraActionsDTO>> {
            if (CollectionUtils.isNotEmpty(it)) {
                // Only hotline entries are used. If several match, each one overwrites the view
                // model's hotline and the text in turn, so the last entry wins.
                val extraActions = it.filter { dto -> dto?.extraActionType == AclinkExtraActionsItemType.HOTLINE.code }
                extraActions.forEach { dto ->
                    mViewModel.setHotline(dto.extraActionContent)
                    findViewById<TextView>(R.id.tv_hotline).text = dto.extraActionContent
                    // A hotline entry with empty content hides the container instead of showing a
                    // blank number.
                    if (dto.extraActionContent.isNullOrEmpty()) findViewById<LinearLayout>(R.id.hotline_container).visibility = View.GONE
                    else findViewById<LinearLayout>(R.id.hotline_container).visibility = View.VISIBLE
                }
            } else {
                // A null or empty list hides the hotline row.
                findViewById<LinearLayout>(R.id.hotline_container).visibility = View.GONE
            }
        }
        mViewModel.extraActions.observe(this, mObserverExtraActions)

        //UiProgress状态
        val mObserverStatus = Observer<Status> {
            // A null status is ignored, so the progress view keeps its current state.
            it ?: return@Observer
            when (it) {
                Status.SUCCESS -> {
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                Status.QUIT -> {
                    // QUIT is split by current connectivity into a no-network screen or a
                    // network-blocked screen.
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {
                }
            }
        }
        mViewModel.status.observe(this, mObserverStatus)
    }


    /**
     * Both the dialog path and the direct path end here. After the dialog is acknowledged, this
     * method is called again and takes the else branch.
     */
    private fun navigationToTempAuth() {
        if (!isTempAuthSwitch) {
            showAlertDialog(this@MyKeyDetailActivity)
        } else {
            // A new observer is added on every click that gets past the tip, replacing any earlier
            // one. It opens AuthorizeTempActivity whenever response emits, including straight away
            // if a value is already held.
            val mObserverResponse = object : Observer<GetUserKeyInfoResponse> {
                override fun onChanged(it: GetUserKeyInfoResponse) {
                    val model = ExtraCustomFieldModel()
                    model.data = it.customFields
                    // Logs whether the key is authorised by count, plus the max count (default 0)
                    // and max duration (default 168), the same defaults passed on below.
                    Timber.i("%s, %d, % d", it.isAuthByCount == 1.toByte(), it.maxCount
                            ?: 0, it.maxDuration ?: 168)
                    // Null door fields from the intent JSON are sent as "" or 0, so
                    // AuthorizeTempActivity always receives non-null values.
                    AuthorizeTempActivity.actionActivity(
                            this@MyKeyDetailActivity,
                            mDoorAuthLiteDTO.hardwareId ?: "",
                            mDoorAuthLiteDTO.doorId?.toLong() ?: 0,
                            mDoorAuthLiteDTO.doorName ?: "",
                            it.isAuthByCount == 1.toByte(), it.maxCount ?: 0,
                            it.maxDuration ?: 168,
                            GsonHelper.toJson(model)
                    )
                }
            }
            // Without this removal, each click would add another observer, and a single emission
            // would open AuthorizeTempActivity once per click made so far.
            mViewModel.response.removeObservers(this@MyKeyDetailActivity)
            mViewModel.response.observe(this@MyKeyDetailActivity, mObserverResponse)
        }
    }

    /**
     * The negative button has no listener and only dismisses the dialog, so the flag and cache
     * stay unchanged.
     */
    private fun showAlertDialog(context: Context) {
        AlertDialog.Builder(context)
                .setTitle("使用提示")
                .setMessage("请谨慎使用门禁临时授权功能，避免向未知用户授权，以防安全隐患")
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton("我知道了", object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                        // The flag is set before the recursive call. If it were not,
                        // navigationToTempAuth would open this dialog again.
                        isTempAuthSwitch = true
                        CacheAccessControl.cacheTempAuthTipHaveShow(context, true)
                        navigationToTempAuth()
                    }
                })
                .create()
                .show()
    }

    /**
     * The network-blocked, error and empty callbacks do nothing, so these UiProgress states
     * trigger no reload from this activity.
     */
    override fun todoAfterNetworkBlocked() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterEmpty() {
    }
}
