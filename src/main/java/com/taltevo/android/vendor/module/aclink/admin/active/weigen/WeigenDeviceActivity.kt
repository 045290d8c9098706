/*
 * Shows and edits one Weigen access-control device whose DoorAccessDTO arrives as a JSON extra,
 * and launches the config, reset, scan-to-open test, details and delete flows for it. onCreate
 * parses the DTO, registers on EventBus, starts two view-model requests (Weigen config and device
 * refresh) and wires observers and click listeners. Edits leave through TextEditorActivity results
 * or a posted Address event, and both end in UpdateDeviceViewModel calls. The success observer for
 * those calls copies the new values into the three text views and into mDoorAccessDTO, then posts
 * UpdateEvent. mDoorAccessDTO is the shared state every listener reads, so onCreate must set it
 * before any listener runs.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenDeviceResponse
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.LocateAddressActivity
import com.taltevo.android.modual.address.model.Address
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.user.profile.TextEditorActivity
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DeviceDetailActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DeleteDeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.UpdateDeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeigenDeviceActivity : BaseFragmentActivity() {

    companion object {
        /**
         * Callers pass the device as a JSON string, and onCreate reads it back from the "data"
         * extra.
         */
        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, WeigenDeviceActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }

        /**
         * Each request code goes both into the editor intent and to startActivityForResult, so
         * onActivityResult can tell which field a result belongs to.
         */
        const val REQUEST_CODE_DESC = 3
        const val REQUEST_CODE_NAME = 2
        const val INDEX_DELETE = 1
    }

    val mViewModel: DeleteDeviceViewModel by viewModels()
    private val mUpdateViewModel: UpdateDeviceViewModel by viewModels()
    private val mDeviceViewModel: DeviceViewModel by viewModels()
    private val mConfigViewModel: Aclink500ConfigViewModel by viewModels()


    /**
     * lateinit: onCreate assigns it from the intent, and the device refresh later replaces it;
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mDoorAccessDTO: DoorAccessDTO
    var mDialog: BottomDialog? = null
    /**
     * Group list for the scan-to-open test. The config response observer fills it, and it is
     * serialized to JSON when tv_scan_open is tapped; if the response has not arrived by then, an
     * empty list is sent.
     */
    var mGroups = arrayListOf<WeigenGroupQrDTO>()

    /**
     * Compares against what the view currently shows, not against the DTO, so a field still
     * showing the "无" fallback counts as changed for any result other than that text.
     */
    private fun hasChanged(view: TextView, newText: String): Boolean {
        return view.text.toString() != newText
    }

    /**
     * Cancelled editors are ignored, and only RESULT_OK results with a differing value start an
     * update request. The view is refreshed later by the update observer, not here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A missing "result" extra leaves an empty string, which is still compared and may be sent
        // as the new value.
        var result = ""
        data?.extras?.getString("result")?.let {
            result = it
        }
        when (requestCode) {
            REQUEST_CODE_NAME -> {
                val view = findViewById<TextView>(R.id.tv_name)
                if (hasChanged(view, result)) {
                    mUpdateViewModel.setName(mDoorAccessDTO.id, result)
                }
            }
            REQUEST_CODE_DESC -> {
                val view = findViewById<TextView>(R.id.tv_description)
                if (hasChanged(view, result)) {
                    mUpdateViewModel.setDescription(mDoorAccessDTO.id, result)
                }
            }
        }
    }

    /**
     * Runs on the main thread for any Address posted on the default EventBus while this activity
     * is registered, and a null address is ignored. Unlike the editor path there is no change
     * check, and id is force-unwrapped, so a null id throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        address?.let {
            mUpdateViewModel.setAddress(mDoorAccessDTO.id!!, it.address)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_weigen_device)


        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        // A missing extra is parsed as an empty string.
        var data = intent.getStringExtra("data")
        mDoorAccessDTO = GsonHelper.fromJson(data ?: "", DoorAccessDTO::class.java)

        // The device type is the number formed by the last three characters of the hardware id
        var deviceType = mDoorAccessDTO.hardwareId.takeLast(3).toInt()
        // The device type and the door number choose which Weigen configuration the view model
        // requests.
        var doorNo  = mDoorAccessDTO.doorNo

        // The request starts before the observer is attached; LiveData still delivers its latest
        // value once observing begins and the activity is started.
        mConfigViewModel.configWeigen(deviceType, doorNo)
        mConfigViewModel.response.observe(this, object : Observer<ConfigWeigenDeviceResponse>{
            override fun onChanged(dto: ConfigWeigenDeviceResponse?) {
                if (null == dto){
                    return
                }

                // The first entry pairs the device's own name with its door-open QR code, and the
                // response's groups follow. For example, a response with two groups yields a
                // three-entry list.
                var model = WeigenGroupQrDTO()
                model.groupName = dto!!.name
                model.qrCode = dto!!.doorOpenQr
                mGroups.add(model)
                if (!dto!!.groups.isNullOrEmpty()) {
                    mGroups.addAll(dto!!.groups)
                }
            }
        })




        mViewModel.result.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean?) {
                if (null != value && value) {
                    showTopTip("删除门禁成功")
                }
            }
        })

        // After a successful update, only the view-model fields that are non-empty are copied. For
        // example, after a name edit with description and address still empty, only tv_name and
        // mDoorAccessDTO.name change.
        mUpdateViewModel.result.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                if (null != b && b) {
                    showTopTip("修改成功")
                    if (mUpdateViewModel.name.isNotEmpty()) {
                        val view = findViewById<TextView>(R.id.tv_name)
                        view.text = mUpdateViewModel.name
                        mDoorAccessDTO.name = mUpdateViewModel.name
                    }
                    if (mUpdateViewModel.description.isNotEmpty()) {
                        val view = findViewById<TextView>(R.id.tv_description)
                        view.text = mUpdateViewModel.description
                        mDoorAccessDTO.description = mUpdateViewModel.description
                    }
                    if (mUpdateViewModel.address.isNotEmpty()) {
                        val view = findViewById<TextView>(R.id.tv_address)
                        view.text = mUpdateViewModel.address
                        mDoorAccessDTO.address = mUpdateViewModel.address
                    }
                    // Posted after every successful update so that any UpdateEvent subscribers are
                    // notified.
                    EventBus.getDefault().post(UpdateEvent())
                }
            }
        })

        // "无" is shown when a field is null, and the device refresh observer applies the same
        // fallback again.
        findViewById<TextView>(R.id.tv_name).text = mDoorAccessDTO.name ?: "无"

        findViewById<TextView>(R.id.tv_address).text = mDoorAccessDTO.address ?: "无"

        findViewById<TextView>(R.id.tv_description).text = mDoorAccessDTO.description ?: "无"

        // The editor is limited to 16 characters and starts from the DTO name, not from the
        // displayed text.
        findViewById<TextView>(R.id.tv_name).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                startActivityForResult(
                        TextEditorActivity.buildIntent(
                                this@WeigenDeviceActivity,
                                REQUEST_CODE_NAME,
                                R.string.aclink_door_name,
                                0,
                                R.string.info_editor_error_length_16,
                                mDoorAccessDTO.name ?: "",
                                16,
                                EditorInfo.TYPE_CLASS_TEXT,
                                true, false, true,
                                R.string.aclink_info_editor_door_name
                        ), REQUEST_CODE_NAME
                )
            }
        })

        // Same flow as the name editor, but with a 100-character limit and the input type passed
        // as a raw number.
        findViewById<TextView>(R.id.tv_description).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {


                startActivityForResult(
                        TextEditorActivity.buildIntent(
                                this@WeigenDeviceActivity,
                                REQUEST_CODE_DESC,
                                R.string.aclink_door_desc,
                                0,
                                R.string.info_editor_error_length_100,
                                mDoorAccessDTO.description ?: "",
                                100,
                                5,
                                true, true, true,
                                R.string.aclink_info_editor_door_desc
                        ), REQUEST_CODE_DESC
                )
            }
        })

        // A blank address becomes an empty string and missing coordinates become 0.0 before the
        // locator opens. onAddressEvent is this class's handler for posted Address events.
        findViewById<LinearLayout>(R.id.layout_location).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                LocateAddressActivity.actionActivity(
                        this@WeigenDeviceActivity,
                        LocateAddressActivity.buildBundle(
                                if (Utils.isNullString(mDoorAccessDTO.address)) "" else mDoorAccessDTO.address,
                                mDoorAccessDTO.latitude ?: 0.0,
                                mDoorAccessDTO.longitude ?: 0.0
                        ),
                        false
                )
            }
        })

        findViewById<TextView>(R.id.layout_show_details).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                DeviceDetailActivity.actionActivity(this@WeigenDeviceActivity, GsonHelper.toJson(mDoorAccessDTO))
            }
        })

        // Recomputes the device type from the hardware id at tap time, so it follows a DTO
        // replaced by the refresh. toInt throws NumberFormatException if those three characters
        // are not digits.
        findViewById<TextView>(R.id.tv_config).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                var type = mDoorAccessDTO.hardwareId.takeLast(3).toInt()

                Aclink500ConfigNextActivity.actionActivity(this@WeigenDeviceActivity, type, mDoorAccessDTO.doorNo, "扫码配置")
            }
        })

        findViewById<TextView>(R.id.tv_reset).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ResetActivity.actionActivity(this@WeigenDeviceActivity, "重置固件")
            }
        })

        findViewById<TextView>(R.id.tv_scan_open).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {

                // Same tap-time type derivation as the config button. The JSON of mGroups built
                // from the config response goes along with the type and door number.
                var type = mDoorAccessDTO.hardwareId.takeLast(3).toInt()

                Aclink500ConfigTestActivity.actionActivity(this@WeigenDeviceActivity, type, mDoorAccessDTO.doorNo, GsonHelper.toJson(mGroups),"扫码开门")
            }
        })

        findViewById<TextView>(R.id.tv_delete).setOnClickListener(WeigenDeviceActivityOnCreateClosure(this))

        // Fetches the current record by id and hardware id. The observer replaces mDoorAccessDTO
        // as a whole, so later edits, config taps and the details screen use the refreshed object.
        mDeviceViewModel.getDoorAccessById(mDoorAccessDTO.id, mDoorAccessDTO.hardwareId)
        mDeviceViewModel.device.observe(this, object : Observer<DoorAccessDTO> {
            override fun onChanged(t: DoorAccessDTO) {
                mDoorAccessDTO = t
                findViewById<TextView>(R.id.tv_name).text = mDoorAccessDTO.name ?: "无"
                findViewById<TextView>(R.id.tv_address).text = mDoorAccessDTO.address ?: "无"
                findViewById<TextView>(R.id.tv_description).text = mDoorAccessDTO.description ?: "无"
            }
        })
    }

    /**
     * Unregisters so the event bus stops delivering Address events to a destroyed activity. The
     * isRegistered check mirrors the one in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
