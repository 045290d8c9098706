/*
 * Lists the locks the user can open over Bluetooth. BluetoothViewModel supplies status, which
 * drives the UiProgress states, and lockDevices, which fills the adapter. Tapping a row's open
 * button picks the command from the lock's driver type, shows progress, and registers this
 * fragment as the AclinkController callback. The answer comes back in aclinkControl, which
 * disconnects, hides progress, shows a toast and, on success, syncs an open log for mOpening. The
 * UiProgress retry actions and observer() all reload through refresh(true).
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.manager.ToastManager
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.adapter.BluetoothOpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.main.bluetooth.cache.SyncLogHelper
import com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel.BluetoothViewModel
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.ble.data.BleDevice

/**
 * 蓝牙开门: the locks nearby that the user holds a key for; a lock's button opens it over
 * Bluetooth with that key.
 */
class BluetoothFragment : BaseFragment(), UiProgress.Callback, AclinkController.AclinkControlCallback {

    /**
     * Scoped to this fragment, so the list and status outlive a recreated view but not the
     * fragment itself.
     */
    private val mViewModel by viewModels<BluetoothViewModel>()

    /**
     * Set in onViewCreated; the observers and the retry callbacks rely on it being initialised by
     * then.
     */
    private lateinit var mUiProgress: UiProgress

    /**
     * Created together with the fragment and kept when the view is recreated; every lockDevices
     * emission replaces its data through setNewData.
     */
    private val mAdapter = BluetoothOpenDoorAdapter(ArrayList())

    /**
     * The lock that received the last open command; it is the one logged when the success answer
     * arrives, and a later tap overwrites it.
     */
    private var mOpening: LockDevice? = null

    /**
     * Application context captured at tap time, used to sync the log if the fragment has lost its
     * context by the time the answer arrives.
     */
    private var mAppContext: Context? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_bluetooth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_bluetooth)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, child, position ->
            val device = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (child.id == R.id.btn_open_door) {
                openDoor(device)
            }
        }
        // UiProgress switches the root frame between the recycler view and its loading, error and
        // empty views, and it starts in loading until a status arrives.
        mUiProgress = UiProgress(context, this).attach(view.findViewById<FrameLayout>(R.id.root), recyclerView).apply {
            loading()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observers are tied to the view lifecycle, so they are dropped with the view and
        // registered again on the next onActivityCreated.
        mViewModel.status.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                Status.SUCCESS -> {
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR, Status.QUIT -> {
                    mUiProgress.error(mViewModel.message ?: getString(R.string.load_data_error_2))
                }
                else -> {
                }
            }
        })
        mViewModel.lockDevices.observe(viewLifecycleOwner, Observer { devices ->
            mAdapter.setNewData(devices ?: ArrayList())
            // The empty view appears only after a successful load; an empty list that arrives
            // while loading or after an error leaves the current state in place.
            if (devices.isNullOrEmpty() && mViewModel.status.value == Status.SUCCESS) {
                mUiProgress.loadingSuccessButEmpty(mViewModel.message)
            }
        })
        mViewModel.refresh(true)
    }

    /** Looks for the locks again, as after Bluetooth has been turned on. */
    fun observer() {
        mViewModel.refresh(true)
    }

    /**
     * Sends the key to the lock with the command of its driver; a driver that is neither sends
     * nothing.
     */
    private fun openDoor(device: LockDevice) {
        // A lock without a BLE device ignores the tap, and no progress is shown.
        val bleDevice = device.bleDevice ?: return
        mAppContext = requireContext().applicationContext
        val driver = device.driverType
        // Driver codes are compared ignoring case, and a lock with no driver type takes the first
        // command.
        if (driver == null || driver.equals(DoorAccessDriverType.ZUOLIN.code, ignoreCase = true)) {
            mOpening = device
            showProgress("正在开门")
            // Because this fragment is the callback, the outcome arrives through aclinkControl or
            // the connect callbacks below.
            AclinkController.instance().openDoor(bleDevice, device.deviceKey, this)
        } else if (driver.equals(DoorAccessDriverType.ZUOLIN_V2.code, ignoreCase = true)) {
            mOpening = device
            showProgress("正在开门")
            AclinkController.instance().openDoorV2(bleDevice, device.deviceKey, this)
        }
    }

    /**
     * The lock's answer to an open command (8, or 9 for the second driver): 0 is opened.
     */
    override fun aclinkControl(bleDevice: BleDevice?, cmdId: Byte, errorTimes: Int, value: String?) {
        // Answers to other commands return here without touching the progress or the connection.
        if (cmdId.toInt() != 8 && cmdId.toInt() != 9) {
            return
        }
        if (bleDevice != null) {
            AclinkController.instance().disconnectDevice(bleDevice)
        }
        hideProgress()
        // errorTimes 0 counts as success; any other value, such as 1, shows the failure toast and
        // syncs no log.
        if (errorTimes == 0) {
            ToastManager.showToastShort(context, "开门成功")
            (context?.applicationContext ?: mAppContext)?.let { SyncLogHelper(it).syncLog(mOpening) }
        } else {
            ToastManager.showToastShort(context, "开门失败")
        }
    }

    override fun onConnectSuccess(bleDevice: BleDevice?, status: Int) {
    }

    override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice?, status: Int) {
        // Any disconnect hides the progress, including the one that aclinkControl requests.
        hideProgress()
    }

    override fun onConnectFail() {
        hideProgress()
        ToastManager.showToastShort(context, "开门失败")
    }

    /**
     * All three UiProgress retry actions reload the lock list in the same way.
     */
    override fun todoAfterError() {
        mViewModel.refresh(true)
    }

    override fun todoAfterEmpty() {
        mViewModel.refresh(true)
    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.refresh(true)
    }

    companion object {
        const val EXTRA_SOURCE_TYPE = "sourceType"
        const val EXTRA_APP_ID = "appId"

        @JvmStatic
        fun newInstance(sourceType: Int, appId: Long): BluetoothFragment {
            return BluetoothFragment().apply {
                arguments = bundleOf(EXTRA_SOURCE_TYPE to sourceType, EXTRA_APP_ID to appId)
            }
        }
    }
}
