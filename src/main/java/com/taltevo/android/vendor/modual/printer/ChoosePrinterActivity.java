/*
 * Lists nearby Bluetooth printers and connects to the one the user taps, so that PrinterController
 * can print its pending order. On creation the screen builds the list, registers a discovery
 * receiver, and adds a handler to WorkService. It then scans: bonded devices whose name contains
 * "DP" go in first, followed by devices reported by discovery, which a three-second timer cancels.
 * A tap either prints at once over an existing link or asks WorkService's work thread to connect,
 * and the handler prints and closes the screen when the connect result reports success. The static
 * instance field tells PrinterController whether this screen is open.
 */
package com.taltevo.android.vendor.modual.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.modual.printer.adapter.PrinterAdapter;
import com.taltevo.android.vendor.modual.printer.common.PrinterConstvar;
import com.taltevo.android.vendor.modual.printer.common.WorkService;
import com.taltevo.android.vendor.modual.printer.model.Printer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;

public class ChoosePrinterActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener {
    private final String TAG = ChoosePrinterActivity.class.getSimpleName();

    private ListView mListView;
    private RelativeLayout mLayoutRefresh;
    private LinearLayout mLayoutEmpty;

    /**
     * Set in onCreate and cleared in onDestroy; PrinterController only opens this screen on
     * Bluetooth turning on when this is null.
     */
    public static ChoosePrinterActivity instance;
    /**
     * Rows shown by the adapter; each scan empties it, then bonded printers are added and
     * discovered devices appended after them.
     */
    private ArrayList<Printer> mData;
    private PrinterAdapter mPrinterAdapter;
    private final int REQUEST_ENABLE_BT = 1;
    /**
     * MAC address of the last tapped row; the handler copies it into
     * PrinterConstvar.connectedBtAddress when the connect succeeds.
     */
    private String mChooseDevice;
    /**
     * Static, so each new instance replaces it in initData; onDestroy removes it from WorkService
     * and then nulls it.
     */
    private static Handler mHandler = null;

    /**
     * Bonded printers gathered by loadPairedDevice; it is created once and not cleared between
     * scans, and duplicates are filtered with contains, so the filtering depends on Printer's
     * equality.
     */
    private ArrayList<Printer> mPairedData;
    /**
     * Created lazily on the first discovery start and reused afterwards; its only job is to cancel
     * discovery when it finishes.
     */
    private CountDownTimer mScanTimer;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ChoosePrinterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_printer);
        // Published before scanning so that PrinterController already sees the screen as open.
        instance = this;
        setTitle("选择打印机");
        // The order matters: initView creates mData and the adapter that the receiver and scan
        // use, initData registers the receiver, and only then does scan start discovery.
        initView();
        initData();
        scan();
    }

    private void initView() {
        mListView = findViewById(R.id.listView);
        mLayoutRefresh = findViewById(R.id.layout_refresh);
        mLayoutEmpty = findViewById(R.id.layout_result);
        mData = new ArrayList<>();
        mPrinterAdapter = new PrinterAdapter(this, mData);
        mListView.setAdapter(mPrinterAdapter);
        // The refresh area rescans only when an adapter exists and is enabled; otherwise a toast
        // explains which of the two is missing.
        mLayoutRefresh.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {
                    ToastManager.showToastShort(ChoosePrinterActivity.this, "不支持蓝牙功能");
                } else if (!bluetoothAdapter.isEnabled()) {//蓝牙未打开
                    ToastManager.showToastShort(ChoosePrinterActivity.this, "您没有打开蓝牙");
                } else {
                    scan();
                }
            }
        });
        // A tap needs an enabled adapter; if WorkService has no work thread, the tap does nothing
        // at all.
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    ToastManager.showToastShort(ChoosePrinterActivity.this, "您没有打开蓝牙");
                    return;
                }
                if (WorkService.workThread != null) {
                    showProgress("正在连接...");
                    // Remembered before connecting so that the handler can store it as the
                    // connected address once the connect succeeds.
                    mChooseDevice = mData.get(position).getMacAddress();
                    if (WorkService.workThread.isConnected()) {
                        // The thread reconnects when the live link belongs to another printer (MAC
                        // compared case-insensitively); if no address is stored or the stored one
                        // matches, it prints over the current link instead.
                        if (PrinterConstvar.connectedBtAddress != null && (PrinterConstvar.connectedBtAddress == null
                                || !PrinterConstvar.connectedBtAddress.equalsIgnoreCase(mChooseDevice))) {
                            WorkService.workThread.disconnectBt();
                            connectDevice(mData.get(position).getName(), mData.get(position).getMacAddress());
                            return;
                        } else {
                            ToastManager.showToastShort(ChoosePrinterActivity.this, "已连接设备" + mData.get(position).getName() + ",直接打印");
                            hideProgress();
                            PrinterController.getInstance().printOrder();
                            return;
                        }
                    }
                    // Not connected yet, so a connect is started; its outcome arrives later as a
                    // message in MHandler.
                    connectDevice(mData.get(position).getName(), mData.get(position).getMacAddress());
                }
            }
        });
    }

    private void initData() {
        // A fresh handler for each activity instance, added to WorkService so connect results
        // reach this screen; onDestroy removes it again.
        mHandler = new MHandler(this);
        WorkService.addHandler(mHandler);
        // receiver is already non-null here, because the instance initializer block below runs
        // during construction, before onCreate.
        intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Without location permission this only asks for it, and onPermissionGranted performs the
     * discovery steps. With permission, the list is emptied and refilled with bonded printers.
     * cancelDiscovery stops any discovery still running, so startDiscovery begins a new one.
     */
    private void scan() {
        if (!PermissionUtils.hasPermissionForLocation(this)) {
            PermissionUtils.requestPermissions(this,
                    PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
        } else {
            mData.clear();
            mPrinterAdapter.notifyDataSetChanged();
            loadPairedDevice();
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                return;
            }
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothAdapter.startDiscovery();
        }

    }

    /**
     * Adds bonded devices named with "DP" to mPairedData, then appends all of mPairedData to
     * mData. Entries kept from earlier calls are listed again along with the new ones.
     */
    private void loadPairedDevice() {
        if (mPairedData == null) {
            mPairedData = new ArrayList<>();
        }
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return;
        }
        Set<BluetoothDevice> pairedDevice = mBluetoothAdapter.getBondedDevices();
        if (pairedDevice.size() > 0) {
            for (BluetoothDevice device : pairedDevice) {
                String deviceName = device.getName();
                String deviceHardwareAddress = device.getAddress();
                Log.i("printer_paired..", deviceName + "...." + deviceHardwareAddress);
                // Only names containing "DP" count as printers here; bonded devices without a name
                // are skipped.
                if (deviceName != null && deviceName.contains("DP")) {
                    Printer printer = new Printer();
                    printer.setName(deviceName);
                    printer.setMacAddress(deviceHardwareAddress);
                    if (!mPairedData.contains(printer)) {
                        mPairedData.add(printer);
                    }
                }
            }
            // Runs only when at least one device is bonded; an empty bond set leaves mData empty
            // until discovery reports devices.
            mData.addAll(mPairedData);
            mPrinterAdapter.notifyDataSetChanged();
        }
    }

    //连接设备
    private void connectDevice(String deviceName, String macAddress) {
        // A null or empty address does nothing. Otherwise the work thread is asked to connect, and
        // the result comes back as a handler message.
        if (TextUtils.isEmpty(macAddress)) {
        } else {
            showProgress("连接打印机" + (deviceName == null ? "" : deviceName));
            WorkService.workThread.connectBt(macAddress);
        }
    }

    /**
     * Assigned in the instance initializer below, so it already exists when initData registers it.
     */
    private BroadcastReceiver receiver;
    private IntentFilter intentFilter = null;

    {
        // Handles three discovery broadcasts. A found device is appended, a discovery start shows
        // progress and arms the stop timer, and a discovery finish chooses between the list and
        // the empty layout.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // When discovery finds a device
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    if (device != null) {
                        String deviceHardwareAddress = device.getAddress();
                        String deviceName = device.getName();
                        Log.i("printer_scan..", deviceName + "...." + deviceHardwareAddress);
                        Printer printer = new Printer();
                        // Unnamed discovered devices are listed as "Null" rather than skipped,
                        // unlike the bonded-device pass.
                        printer.setName(deviceName == null ? "Null" : deviceName);
                        printer.setMacAddress(deviceHardwareAddress);
                        // When Printer equality matches, a device already listed from the bond set
                        // is not added again. A newly added device that is also in mPairedData
                        // marks every paired entry with the same MAC (case-insensitive) via
                        // setInNew(true).
                        if (!mData.contains(printer)) {
                            mData.add(printer);
                            if (mPairedData.contains(printer)) {
                                for (Printer p : mPairedData) {
                                    if (p.getMacAddress().equalsIgnoreCase(printer.getMacAddress())) {
                                        p.setInNew(true);
                                    }
                                }
                            }
                        }
                        // The list is refreshed on every found device, including ones that were
                        // already listed.
                        mPrinterAdapter.notifyDataSetChanged();
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                    Log.i(TAG, "开始扫描...");
                    showProgress("正在扫描...");
                    mLayoutEmpty.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    // Each discovery start restarts the timer, so onFinish cancels discovery about
                    // three seconds after the latest start.
                    scanCountDown();
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    Log.i(TAG, "扫描结束...");
                    hideProgress();
                    // The adapter count decides which layout shows; with zero rows the empty
                    // layout replaces the list.
                    if (mPrinterAdapter.getCount() > 0) {
                        mLayoutEmpty.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutEmpty.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    //扫描倒计时(3秒后停止扫描)
    private void scanCountDown() {
        /**
         * 参数(millisInFuture,countDownInterval)
         * millisInFuture表示从调用start()开始，多长时间后计时结束,单位是毫秒（ms）
         * countDownInterval表示每次间隔多长时间，单位是毫秒（ms）
         */
        if (mScanTimer == null) {
            // 3000 ms in total with 1000 ms ticks; the ticks do nothing, and only onFinish acts.
            mScanTimer = new CountDownTimer(3 * 1000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    bluetoothAdapter.cancelDiscovery();
                }
            };
        }
        // Cancelling before starting makes a repeated call restart the full three seconds instead
        // of running from the earlier start.
        mScanTimer.cancel();
        mScanTimer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rescans only for this request code when the result is RESULT_OK (-1).
        if (REQUEST_ENABLE_BT == requestCode && -1 == resultCode) {
            scan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing instance lets PrinterController reopen the chooser later. The handler is
        // removed from WorkService before it is nulled, so it receives no further results.
        instance = null;
        WorkService.delHandler(mHandler);
        mHandler = null;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    //更新ui界面
    class MHandler extends Handler {
        WeakReference<ChoosePrinterActivity> mActivity;

        MHandler(ChoosePrinterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChoosePrinterActivity theActivity = mActivity.get();
            // Only this message code is handled. An arg1 of 1 is treated as success, and any other
            // value is shown in the failure toast.
            switch (msg.what) {
                case 100005:
                    int isConnect = msg.arg1;
                    Log.i("xxxresult...", isConnect + "...");
                    if (1 == isConnect) {
                        ToastManager.showToastShort(ChoosePrinterActivity.this, "连接成功！");
                        Log.i(TAG, "连接成功!");
                        // The address is stored before printing, so a later tap on the same
                        // printer prints without reconnecting.
                        PrinterConstvar.connectedBtAddress = mChooseDevice;
                        //连接成功打印直接调用
                        PrinterController.getInstance().printOrder();
                        hideProgress();
                        // Finishing leads to onDestroy, which clears instance and removes this
                        // handler from WorkService.
                        finish();
                    } else {
                        hideProgress();
                        ToastManager.showToastShort(ChoosePrinterActivity.this, "连接失败.." + isConnect);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
            // Runs the same steps as the permitted branch of scan, whatever the request code is.
            mData.clear();
            mPrinterAdapter.notifyDataSetChanged();
            loadPairedDevice();
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothAdapter.startDiscovery();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // A denial only shows the permission dialog for that request code, and no scan takes
        // place.
        PermissionUtils.showPermissionDialog(this, requestCode);
    }
}
