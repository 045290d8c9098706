/*
 * Shows and edits one door-access device whose DoorAccessDTO arrives as JSON in the "data" extra
 * and fills the name, address and description views. Name and description edits come back from the
 * text editor through onActivityResult. An address picked on the locate screen arrives as an
 * EventBus Address event. Both paths pass the device id and the new value to
 * UpdateDeviceViewModel, whose success result copies its non-empty fields into the views and the
 * DTO and posts an UpdateEvent. DeviceViewModel separately reloads the device by id and hardware
 * id, replaces the DTO and refreshes the same three views.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessDTO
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
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoredianDeviceActivity : BaseFragmentActivity() {

    /**
     * Public, unlike the other two view models; its result LiveData is observed in onCreate to
     * show the delete tip.
     */
    val mViewModel: DeleteDeviceViewModel by viewModels()
    private val mUpdateViewModel: UpdateDeviceViewModel by viewModels()
    private val mDeviceViewModel: DeviceViewModel by viewModels()
    var mDialog: BottomDialog? = null

    /**
     * Parsed from the intent in onCreate and later replaced by the DeviceViewModel observer; every
     * click handler, onActivityResult and onAddressEvent read it, so it must be assigned before
     * any of them run.
     */
    lateinit var mDoorAccessDTO: DoorAccessDTO

    /**
     * Compares against what the view currently shows, so if the view shows "Gate A" and the editor
     * returns "Gate A", no update request is sent.
     */
    private fun hasChanged(tv: TextView, newText: String): Boolean {
        val origin = tv.text.toString()
        return origin != newText
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor returns early, so the matching view and the DTO stay as they were.
        if (resultCode != RESULT_OK) {
            return
        }
        // A missing extras bundle or missing "result" key both give an empty string here.
        val result = data?.extras?.getString("result", "") ?: ""
        // The request code chosen in the click listener decides whether the result is the name or
        // the description.
        when (requestCode) {
            REQUEST_CODE_NAME -> {
                val tvName = findViewById<TextView>(R.id.tv_name)
                if (hasChanged(tvName, result)) {
                    mUpdateViewModel.setName(mDoorAccessDTO.id, result)
                }
            }
            REQUEST_CODE_DESC -> {
                val tvDescription = findViewById<TextView>(R.id.tv_description)
                if (hasChanged(tvDescription, result)) {
                    mUpdateViewModel.setDescription(mDoorAccessDTO.id, result)
                }
            }
        }
    }

    /**
     * Delivered on the main thread; a null event is ignored, and only the address text is sent,
     * not the coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        address?.run {
            mUpdateViewModel.setAddress(mDoorAccessDTO.id, this.address)
        }
    }

    companion object {
        /**
         * Each code is passed both into the editor intent and to startActivityForResult, so
         * onActivityResult can tell the two edits apart.
         */
        const val REQUEST_CODE_NAME = 2
        const val REQUEST_CODE_DESC = 3
        const val INDEX_DELETE = 1

        /**
         * The data string is parsed as a DoorAccessDTO in onCreate.
         */
        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, MoredianDeviceActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_moredian_device)
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true).init()

        val extra = intent.getStringExtra("data") ?: ""
        mDoorAccessDTO = GsonHelper.fromJson(extra, DoorAccessDTO::class.java)


        // Observers bound to this activity receive values only while it is at least started and
        // are removed when it is destroyed.
        mViewModel.result.observe(this, Observer { result ->
            if (result == true) {
                showTopTip("删除门禁成功")
            }
        })


        // Runs after any of the three update calls succeeds; each non-empty field is applied to
        // its view and its DTO field, so an empty field leaves the shown value as it is.
        mUpdateViewModel.result.observe(this, Observer {
            if (it == true) {
                showTopTip("修改成功")

                if (mUpdateViewModel.name.isNotEmpty()) {
                    val tvName = findViewById<TextView>(R.id.tv_name)
                    tvName.text = mUpdateViewModel.name
                    mDoorAccessDTO.name = mUpdateViewModel.name
                }

                if (mUpdateViewModel.description.isNotEmpty()) {
                    val tvDescription = findViewById<TextView>(R.id.tv_description)
                    tvDescription.text = mUpdateViewModel.description
                    mDoorAccessDTO.description = mUpdateViewModel.description
                }

                if (mUpdateViewModel.address.isNotEmpty()) {
                    val tvAddress = findViewById<TextView>(R.id.tv_address)
                    tvAddress.text = mUpdateViewModel.address
                    mDoorAccessDTO.address = mUpdateViewModel.address
                }

                // Tells other EventBus subscribers that the device changed.
                EventBus.getDefault().post(UpdateEvent())

            }
        })


        // Null fields show the fallback placeholder text instead of an empty view.
        val tvName = findViewById<TextView>(R.id.tv_name)
        tvName.text = mDoorAccessDTO.name ?: "无"

        val tvAddress = findViewById<TextView>(R.id.tv_address)
        tvAddress.text = mDoorAccessDTO.address ?: "无"

        val tvDescription = findViewById<TextView>(R.id.tv_description)
        tvDescription.text = mDoorAccessDTO.description ?: "无"

        //门禁名称
        findViewById<TextView>(R.id.tv_name).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Opens the editor preloaded with the current name, or an empty string when the
                // name is null.
                startActivityForResult(
                    TextEditorActivity.buildIntent(
                        this@MoredianDeviceActivity,
                        REQUEST_CODE_NAME,
                        R.string.aclink_door_name,
                        0,
                        R.string.info_editor_error_length_16,
                        mDoorAccessDTO.name ?: "",
                        16,
                        1,
                        true,
                        false,
                        true,
                        R.string.aclink_info_editor_door_name
                    ),
                    REQUEST_CODE_NAME
                )
            }
        })

        findViewById<TextView>(R.id.tv_description).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                startActivityForResult(
                    TextEditorActivity.buildIntent(
                        this@MoredianDeviceActivity,
                        REQUEST_CODE_DESC,
                        R.string.aclink_door_desc,
                        0,
                        R.string.info_editor_error_length_100,
                        mDoorAccessDTO.description ?: "",
                        100,
                        5,
                        true,
                        true,
                        true,
                        R.string.aclink_info_editor_door_desc
                    ),
                    REQUEST_CODE_DESC
                )
            }
        })

        findViewById<LinearLayout>(R.id.layout_location).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) { //编辑地址
                // A null or empty address is passed on as an empty string.
                val address: String = if (Utils.isNullString(mDoorAccessDTO.address)) {
                    ""
                } else mDoorAccessDTO.address
                // Missing coordinates are sent as 0.0, so the locate screen gets (0.0, 0.0) for a
                // device without a position.
                val latitude: Double = if (mDoorAccessDTO.latitude == null) 0.0 else mDoorAccessDTO.latitude!!
                val longitude: Double = if (mDoorAccessDTO.longitude == null) 0.0 else mDoorAccessDTO.longitude!!
                val bundle = LocateAddressActivity.buildBundle(address, latitude, longitude)
                LocateAddressActivity.actionActivity(this@MoredianDeviceActivity, bundle, false)

            }
        })

        // The detail screen gets the current DTO as JSON, including any edits or reload applied
        // since onCreate.
        findViewById<TextView>(R.id.layout_show_details).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                DeviceDetailActivity.actionActivity(
                    this@MoredianDeviceActivity,
                    GsonHelper.toJson(mDoorAccessDTO)
                )
            }
        })

        findViewById<TextView>(R.id.tv_config).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Starts the capture screen with three fixed boolean flags.
                AclinkCaptureActivity.actionActivity(this@MoredianDeviceActivity, false, true, true)
            }
        })


        findViewById<TextView>(R.id.tv_delete).setOnClickListener(MoredianDeviceActivityOnCreateClosure(this))


        // The fetch starts before the observer is attached; LiveData hands its latest value to an
        // observer when it is added, so a result that arrives early is still delivered.
        mDeviceViewModel.getDoorAccessById(mDoorAccessDTO.id, mDoorAccessDTO.hardwareId)
        mDeviceViewModel.device.observe(this, Observer {
            // Replaces the whole DTO, so later edits, the detail screen and the locate screen use
            // the reloaded device.
            mDoorAccessDTO = it

            val tvName = findViewById<TextView>(R.id.tv_name)
            tvName.text = it.name ?: "无"

            val tvAddress = findViewById<TextView>(R.id.tv_address)
            tvAddress.text = it.address ?: "无"

            val tvDescription = findViewById<TextView>(R.id.tv_description)
            tvDescription.text = it.description ?: "无"
        })


    }


    /**
     * Unregistering here stops EventBus from delivering address events to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
}
