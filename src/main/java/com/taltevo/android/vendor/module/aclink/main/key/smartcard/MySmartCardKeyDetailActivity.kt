/*
 * Shows the detail screen for one door-access key, which arrives as a JSON DoorAuthLiteDTO plus an
 * optional BLE device, and ties it to KeyViewModel, RemoteViewModel and the BLE controller
 * callbacks. onCreate parses the intent extras and hands the DTO to KeyViewModel. It then binds a
 * series of LiveData observers that show or hide views and fill in text as the key's details
 * arrive, while the status LiveData drives the UiProgress loading, error and network states.
 * Temporary authorization first shows a warning dialog until it has been accepted, and that
 * acceptance is cached; after that it launches AuthorizeTempActivity from the view model's
 * response. For QR-capable keys, screen brightness is raised to full on resume and restored on
 * pause, and screenshot listening runs from onStart to onPause.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.base.navigationbar.BaseActionBar
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.support.utils.ScreenshotDetector
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity
import com.taltevo.android.vendor.module.aclink.main.key.KeyViewModel
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.LiveDataTimerViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteViewModel
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.ble.data.BleDevice
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar

import org.apache.commons.collections4.CollectionUtils

import timber.log.Timber

class MySmartCardKeyDetailActivity : BaseFragmentActivity(), AclinkController.AclinkControlCallback, UiProgress.Callback {

    /**
     * Activity-scoped view models. KeyViewModel holds the key's data, custom fields and hotline
     * used below. RemoteViewModel reports the results of remote open commands.
     */
    val mViewModel: KeyViewModel by viewModels()
    val mRemoteViewModel: RemoteViewModel by viewModels()
    val mQRCodeViewModel: QRCodeDetailViewModel by viewModels()
    val mTimerViewModel: LiveDataTimerViewModel by viewModels()
    /**
     * System brightness in the 0-255 range, saved before boosting and restored on pause; it stays
     * 0 if no read has ever succeeded.
     */
    internal var screenBrightness = 0

    /**
     * Created lazily on first access and typed nullable, hence the null checks around startListen
     * and stopListen.
     */
    private val mScreenshotDetector: ScreenshotDetector? by lazy {
        ScreenshotDetector.newInstance(this@MySmartCardKeyDetailActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_smart_card_key_detail)
        ImmersionBar.with(this).supportActionBar(true)
            .statusBarColor(R.color.sdk_color_155)
            .init()
        // UiProgress overlays the content root and swaps the scroll container for loading, error
        // or network views. It must be assigned here, before the status observer below can fire.
        mUiProgress = UiProgress(this, 1, this).attach(
            findViewById<ViewGroup>(android.R.id.content),
            findViewById<ScrollView>(R.id.content_container)
        )
        // Loading stays shown until getStatus emits SUCCESS, ERROR or QUIT.
        mUiProgress.loading()

        val actionBar: BaseActionBar = getBaseActionBar()
        actionBar.setBackArrow(R.drawable.uikit_navigator_back_white_btn_selector)
        actionBar.setTitle("")
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_155))

        // Enables the Bluetooth button only on STATE_ON and disables it on STATE_OFF. Transitional
        // states, and the 0 default used when the extra is missing, fall through and leave the
        // button unchanged.
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (action) {
                    BluetoothAdapter.STATE_ON -> {
                        findViewById<Button>(R.id.btn_bt).setClickable(true)
                        findViewById<Button>(R.id.btn_bt).isEnabled = true

                    }

                    BluetoothAdapter.STATE_OFF -> {
                        findViewById<Button>(R.id.btn_bt).setClickable(false)
                        findViewById<Button>(R.id.btn_bt).isEnabled = false
                    }

                    else -> {}
                }
            }
        }
        // Paired with unregisterReceiver in onDestroy, so the receiver lives for the whole
        // activity lifetime.
        registerReceiver(mReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

        mViewModel.isSupport().observe(this, MySmartCardKeyDetailActivityOnCreateToolPanelClosure(this))

        findViewById<LinearLayout>(R.id.face_recognition_container).setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_temp_auth_to).setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_show_auth_info).setOnClickListener(mOnClickListener)
        findViewById<LinearLayout>(R.id.hotline_container).setOnClickListener(mOnClickListener)

        // The list position picks one of four colour themes cyclically. For example, position 6
        // gives 6 % 4 = 2, which selects the purple background and text colour. A missing extra
        // defaults to 0, the blue theme.
        val itemPosition = intent.getIntExtra("position", 0)
        when (itemPosition % 4) {
            0 ->
            {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_key_item_blue_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_blue_start_color))
            }
            1 ->{
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_key_item_green_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_green_start_color))
            }
            2 ->
            {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_key_item_purple_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_purple_start_color))
            }
            3 ->
            {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_key_item_orange_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_orange_start_color))
            }
        }
        // These keys must match the ones written by actionActivity.
        mBleDevice = intent.getParcelableExtra("ble_device")
        val json = intent.getStringExtra("dto")
        mDoorAuthLiteDTO = GsonHelper.fromJson(json, DoorAuthLiteDTO::class.java)
        // The DTO is also kept in mDoorAuthLiteDTO, because navigationToTempAuth reads its
        // hardware id, door id and name.
        mViewModel.doorAuthLiteDTO = mDoorAuthLiteDTO

        mViewModel.getOwnerName().observe(this, Observer<String> {
            findViewById<TextView>(R.id.tv_owner_name).text = it
        })

        // Auth type 0 hides the temporary-authorization label, divider and time range, and 1 shows
        // them. Any other value, including null, leaves their current visibility as it is.
        mViewModel.getAuthType().observe(this, Observer<Byte> { type ->
            if (type == 0.toByte()){
                findViewById<TextView>(R.id.tv_temp_auth).visibility = GONE
                findViewById<View>(R.id.divider).visibility = GONE
                findViewById<LinearLayout>(R.id.temp_time_container).visibility = GONE
            } else if (type == 1.toByte()) {
                findViewById<TextView>(R.id.tv_temp_auth).visibility = VISIBLE
                findViewById<View>(R.id.divider).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.temp_time_container).visibility = VISIBLE
            }
        })

        mViewModel.isAuthByCount()
            .observe(this, Observer<Byte> {
                if (it != 1.toByte())
                    findViewById<TextView>(R.id.tv_count).visibility = GONE
                else findViewById<TextView>(R.id.tv_count).visibility = VISIBLE
            })

        if (findViewById<TextView>(R.id.tv_count).visibility == VISIBLE) {
            mViewModel.getOpenRemainCount().observe(this, Observer<Any> {
                findViewById<TextView>(R.id.tv_count).text = "剩余${it}次"
            })
        }

        //展示人脸识别
        mViewModel.isSupportCodeOpen().observe(this, MySmartCardKeyDetailActivityOnCreatePasswordClosure(this))
        mViewModel.isSupportFaceOpen().observe(this, Observer<Byte> {
            if (it != 1.toByte())
                findViewById<LinearLayout>(R.id.face_recognition_container).visibility = GONE
            else
                findViewById<LinearLayout>(R.id.face_recognition_container).visibility = VISIBLE
        })

        //展示临时授权
        mViewModel.isSupportTempAuth().observe(this, Observer<Byte> {
            if (it != 1.toByte())
                findViewById<TextView>(R.id.tv_temp_auth_to).visibility = GONE
            else
                findViewById<TextView>(R.id.tv_temp_auth_to).visibility = VISIBLE
        })

        mViewModel.getDoorName().observe(this, Observer<String> {
            findViewById<TextView>(R.id.tv_name).text = it
        })

        // The QR display name is used only while the door name view is still empty, so a name from
        // getDoorName is kept. The validity range is shown only when both timestamps are present.
        mViewModel.getQrInfo().observe(this, Observer<DoorAccessQRKeyDTO> {
            if (it == null)
                return@Observer

            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_name).text) && !TextUtils.isEmpty(
                    it.doorDisplayName
                )
            ) {
                findViewById<TextView>(R.id.tv_name).text = it.doorDisplayName
            }
            if (it.createTimeMs != null && it.expireTimeMs != null) {
                val startTime = DateUtils.getTimeWithOutYearAndMillis(it.createTimeMs)
                val endTime = DateUtils.getTimeWithOutYearAndMillis(it.expireTimeMs)
                findViewById<TextView>(R.id.tv_time).text = "$startTime 至 $endTime" + "有效"
            }
        })

        // Only HOTLINE actions are used. When several match, each pass overwrites the text and
        // mViewModel.hotline, so the last one wins. A non-empty list with no hotline entry leaves
        // the container's visibility untouched.
        mViewModel.getExtraActions().observe(this, Observer<List<AclinkKeyExtraActionsDTO>> {
            if (CollectionUtils.isNotEmpty(it))

                it.filter { it?.extraActionType == AclinkExtraActionsItemType.HOTLINE.code }
                    .forEach {
                        mViewModel.hotline = it.extraActionContent
                        findViewById<TextView>(R.id.tv_hotline).text = it.extraActionContent
                        if (!TextUtils.isEmpty(it.extraActionContent)) {
                            findViewById<LinearLayout>(R.id.hotline_container).visibility = VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.hotline_container).visibility = GONE
                        }
                    }
            else
                findViewById<LinearLayout>(R.id.hotline_container).visibility = GONE
        })

        mViewModel.getStatus().observe(this, Observer<Status> {
            if (it != null) {
                when (it) {
                    Status.SUCCESS -> mUiProgress.loadingSuccess()
                    Status.ERROR -> mUiProgress.error(getString(R.string.load_data_error_2))
                    Status.QUIT -> {
                        if (!TaltevoApp.getNetHelper().isConnected) {
                            mUiProgress.networkNo()
                        } else {
                            mUiProgress.networkblocked()
                        }
                    }
                    else -> {}
                }

            }
        })

        // Restores whether the warning dialog was accepted in an earlier session, so
        // navigationToTempAuth can skip it.
        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow(this)

        // Every remote open result first hides the progress. It then shows a success tip or a
        // warning, preferring the server message for ERROR and checking connectivity for QUIT.
        mRemoteViewModel.getOpenStatus().observe(this, Observer<Resource<RestResponseBase>> {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    showTopTip("开门指令发送成功")
                }
                Status.ERROR -> {
                    hideProgress()
                    showWarningTopTip(it.message ?: getString(R.string.load_data_error_2))
                }
                Status.QUIT -> {
                    hideProgress()
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        showWarningTopTip("网络连接中断，请检查您的网络环境")
                    } else {
                        showWarningTopTip("网络连接超时，请检查您的网络环境")
                    }
                }
                else -> {}
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // This reads the LiveData value synchronously, so if QR support has not loaded yet,
        // listening does not start on this onStart.
        if (mScreenshotDetector != null && mViewModel.isSupportQR().value == 1.toByte()) {
            mScreenshotDetector?.startListen()
        }
    }

    /**
     * Until the warning has been accepted, the dialog is shown instead. Accepting it calls this
     * method again, and it then takes the else branch.
     */
    fun navigationToTempAuth() {
        if (!isTempAuthSwitch) {
            showAlertDialog(this)
        } else {
            // The earlier temporary-authorization observer is removed before a new one is added,
            // so each emission launches AuthorizeTempActivity only once.
            mTempAuthObserver?.let { mViewModel.getResponse().removeObserver(it) }
            mTempAuthObserver = Observer<GetUserKeyInfoResponse> { response ->
                    val model = ExtraCustomFieldModel().apply {
                        // Custom fields from the view model are wrapped in ExtraCustomFieldModel
                        // and passed on as JSON.
                        setData(mViewModel.customFields)
                    }
                    Timber.i(
                        "%s, %d, % d",
                        (response.isAuthByCount != null && response.isAuthByCount == 1.toByte()),
                        response.maxCount ?: 0,
                        response.maxDuration ?: 168
                    )
                    // Missing values fall back to defaults: an empty hardware id and name, door id
                    // 0, count 0 and duration 168. Auth-by-count is true only when the response
                    // byte is exactly 1.
                    AuthorizeTempActivity.actionActivity(
                        this@MySmartCardKeyDetailActivity,
                        mDoorAuthLiteDTO.hardwareId ?: "",
                        mDoorAuthLiteDTO.doorId ?: 0,
                        mDoorAuthLiteDTO.doorName ?: "",
                        response.isAuthByCount != null && response.isAuthByCount == 1.toByte(),
                        response.maxCount ?: 0,
                        response.maxDuration ?: 168,
                        GsonHelper.toJson(model)
                    )
                }
            // If the response LiveData already holds a value, this new observer receives it once
            // the activity is active. AuthorizeTempActivity then starts without waiting for a
            // fresh response.
            mViewModel.getResponse().observe(this, mTempAuthObserver!!)
        }
    }

    /**
     * Kept so the next call can remove this observer before registering its replacement.
     */
    private var mTempAuthObserver: Observer<GetUserKeyInfoResponse>? = null

    internal var isTempAuthSwitch = false //标记临时授权的开关，免得点击临时授权的时候 再弹窗

    /**
     * The negative button only dismisses the dialog; the positive button records acceptance and
     * continues the navigation.
     */
    private fun showAlertDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("使用提示")
            .setMessage("请谨慎使用门禁临时授权功能，避免向未知用户授权，以防安全隐患")
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton("我知道了") { _, _ ->
                isTempAuthSwitch = true
                // Cached so that later launches of this screen load isTempAuthSwitch as true in
                // onCreate and skip the warning.
                CacheAccessControl.cacheTempAuthTipHaveShow(context, true)
                // This re-entry now takes the else branch, because the flag was set just above.
                navigationToTempAuth()
            }
            .create()
            .show()
    }

    override fun onResume() {
        super.onResume()
        // For QR keys, saves the current system brightness and then boosts the window to 255,
        // which setScreenBrightness maps to 1.0.
        mViewModel.isSupportQR().observe(this, Observer<Byte> {
            if (it != null && it == 1.toByte()) {
                getScreenBrightness()
                setScreenBrightness(255f)
            }
        })
    }


    override fun onPause() {
        super.onPause()
        // Puts the window back to the brightness saved in onResume, so the boost applies only
        // while the screen is in the foreground.
        mViewModel.isSupportQR().observe(this, Observer<Byte> {
            if (it != null && it == 1.toByte()) {
                setScreenBrightness(screenBrightness.toFloat())
            }
        })
        if (mScreenshotDetector != null) {
            mScreenshotDetector?.stopListen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Bluetooth state receiver registered in onCreate.
        mReceiver?.let { unregisterReceiver(mReceiver) }
    }

    /**
     * Initialized at construction, so it already exists when onCreate attaches it to the four
     * clickable views.
     */
    val mOnClickListener: MildClickListener = MySmartCardKeyDetailActivityMOnClickListenerClosure(this)

    /**
     * Called after a blocked-network state. It re-parses the intent DTO and assigns it to the view
     * model again, as onCreate does.
     */
    override fun todoAfterNetworkBlocked() {
        val json = intent.getStringExtra("dto")
        val dto: DoorAuthLiteDTO = GsonHelper.fromJson(json, DoorAuthLiteDTO::class.java)
        mViewModel.doorAuthLiteDTO = dto
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    /**
     * Assigned in onCreate before any observer that uses it is registered.
     */
    internal lateinit var mUiProgress: UiProgress

    /**
     * Assigned from the intent in onCreate; reading it earlier throws, because it is lateinit.
     */
    internal lateinit var mDoorAuthLiteDTO: DoorAuthLiteDTO

    internal var mBleDevice: BleDevice? = null

    /**
     * Commands 2, 3 and 4 report success with status 1, while command 8 reports success with
     * status 0. Any other command or status is ignored.
     */
    override fun aclinkControl(bleDevice: BleDevice, cmdId: Byte, status: Int, content: String) {
        when (cmdId) {
            2.toByte(), 3.toByte(), 4.toByte() -> {
                if (status == 1) {
                    openDoorSuccess()
                    val music = MediaPlayer.create(this, R.raw.zl_opendoor)
                    music.isLooping = false
                    music.start()
                }
            }
            8.toByte() -> {
                if (status == 0) {
                    openDoorSuccess()
                    val music = MediaPlayer.create(this, R.raw.zl_opendoor)
                    music.isLooping = false
                    music.start()
                }
            }

        }
    }

    /**
     * Ends the progress indicator and shows a warning tip when the BLE connection cannot be made.
     */
    override fun onConnectFail() {
        hideProgress()
        showWarningTopTip("门禁不在附近")
    }

    override fun onConnectSuccess(bleDevice: BleDevice, status: Int) {

    }

    /**
     * Any disconnect, active or not, just hides the progress; success and failure tips come from
     * the other callbacks.
     */
    override fun onDisConnected(isActive: Boolean, device: BleDevice, status: Int) {
        hideProgress()
    }

    /**
     * Hides the progress, shows the success tip and plays the open-door sound once, without
     * looping.
     */
    private fun openDoorSuccess() {
        hideProgress()
        showTopTip("开门成功")
        val music = MediaPlayer.create(this, R.raw.zl_opendoor)
        music.isLooping = false
        music.start()
    }

    //获取当前屏幕亮度值 0-255
    private fun getScreenBrightness() {
        try {
            // Reads the system-wide brightness setting. On SettingNotFoundException the previously
            // stored screenBrightness is kept.
            screenBrightness = Settings.System.getInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    //设置屏幕亮度
    private fun setScreenBrightness(lightValue: Float) {
        // Scales 0-255 to the 0.0-1.0 window range; for example, 128 gives about 0.502. Only this
        // window's attributes change, not the system setting.
        val progress = lightValue * (1.0f / 255)
        val lp = window.attributes
        lp.screenBrightness = progress //设置屏幕亮度值
        window.attributes = lp
    }

    private var mReceiver: BroadcastReceiver? = null

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, json: String?, position: Int, mBleDevice: BleDevice?) {
            // Writes the JSON DTO, list position and optional BLE device under the keys that
            // onCreate reads back.
            val intent = Intent(context, MySmartCardKeyDetailActivity::class.java)
            intent.putExtra("dto", json)
            intent.putExtra(
                "position",
                position
            )
            intent.putExtra("ble_device", mBleDevice)
            context.startActivity(intent)
        }
    }

    /**
     * 监听截屏，截屏后显示提示
     */
    fun initScreenshotDetector() {
        // Each screenshot reveals the tip layout. The listener is set before listening starts, so
        // the first shot is handled.
        mScreenshotDetector?.setListener(object : ScreenshotDetector.OnScreenShotListener {
            override fun onShot(path: String) {
                val layout =
                    findViewById<View>(R.id.layout_screenshot_tip) as LinearLayout
                layout.visibility = View.VISIBLE
            }
        })
        mScreenshotDetector?.startListen()
    }
}
