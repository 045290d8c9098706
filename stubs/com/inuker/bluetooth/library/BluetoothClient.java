/*
 * Offers only connecting, disconnecting, status listeners, notify and write, one GATT link per
 * address, whereas BluetoothKit's client also searches for devices, reads characteristics, reads
 * RSSI and turns notifications off.
 */
package com.inuker.bluetooth.library;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * BluetoothKit (not served): a small BLE client over android.bluetooth. Each device, by MAC, has
 * one GATT connection; its notify and write requests run one at a time, and every callback comes on
 * the main thread.
 */
@SuppressLint("MissingPermission")
public class BluetoothClient {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean openBluetooth() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.enable();
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list == null) {
            list = new ArrayList<>();
            statusListeners.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        Connection connection = connections.get(mac);
        if (connection == null) {
            connection = new Connection(mac);
            connections.put(mac, connection);
        }
        connection.connect(options, response);
    }

    public void disconnect(String mac) {
        Connection connection = connections.remove(mac);
        if (connection != null) {
            connection.close(true);
        }
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Connection connection = connections.get(mac);
        if (connection == null) {
            response.onResponse(Constants.REQUEST_FAILED);
            return;
        }
        connection.enqueue(new Request(service, character, null, response, null));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Connection connection = connections.get(mac);
        if (connection == null || value == null) {
            response.onResponse(Constants.REQUEST_FAILED);
            return;
        }
        connection.enqueue(new Request(service, character, value, null, response));
    }

    private void dispatchStatus(final String mac, final int status) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) {
            for (BleConnectStatusListener listener : new ArrayList<>(list)) {
                listener.onConnectStatusChanged(mac, status);
            }
        }
    }

    /** A notify (value null, notify response set) or a write. */
    private static class Request {
        final UUID service;
        final UUID character;
        final byte[] value;
        final BleNotifyResponse notifyResponse;
        final BleWriteResponse writeResponse;

        Request(UUID service, UUID character, byte[] value, BleNotifyResponse notifyResponse, BleWriteResponse writeResponse) {
            this.service = service;
            this.character = character;
            this.value = value;
            this.notifyResponse = notifyResponse;
            this.writeResponse = writeResponse;
        }

        void done(int code) {
            if (notifyResponse != null) {
                notifyResponse.onResponse(code);
            } else if (writeResponse != null) {
                writeResponse.onResponse(code);
            }
        }
    }

    private class Connection extends BluetoothGattCallback {
        final String mac;
        BluetoothGatt gatt;
        boolean ready;
        BleConnectOptions options;
        BleConnectResponse connectResponse;
        int connectTries;
        final LinkedList<Request> queue = new LinkedList<>();
        Request current;
        final Map<UUID, BleNotifyResponse> notifying = new HashMap<>();
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                retryOrFail();
            }
        };

        Connection(String mac) {
            this.mac = mac;
        }

        void connect(BleConnectOptions options, BleConnectResponse response) {
            this.options = options;
            this.connectResponse = response;
            this.connectTries = 0;
            if (ready) {
                finishConnect(Constants.REQUEST_SUCCESS);
                return;
            }
            open();
        }

        void open() {
            BluetoothAdapter adapter = adapter();
            if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(mac)) {
                finishConnect(Constants.REQUEST_FAILED);
                return;
            }
            connectTries++;
            gatt = adapter.getRemoteDevice(mac).connectGatt(context, false, this);
            handler.postDelayed(timeout, options == null ? 30000 : options.connectTimeout);
        }

        void retryOrFail() {
            close(false);
            if (options != null && connectTries <= options.connectRetry) {
                open();
            } else {
                finishConnect(Constants.REQUEST_FAILED);
            }
        }

        void finishConnect(int code) {
            handler.removeCallbacks(timeout);
            BleConnectResponse response = connectResponse;
            connectResponse = null;
            if (response != null) {
                List<UUID> services = new ArrayList<>();
                if (code == Constants.REQUEST_SUCCESS && gatt != null) {
                    for (BluetoothGattService service : gatt.getServices()) {
                        services.add(service.getUuid());
                    }
                }
                response.onResponse(code, code == Constants.REQUEST_SUCCESS ? new BleGattProfile(services) : null);
            }
        }

        void close(boolean byUser) {
            handler.removeCallbacks(timeout);
            boolean wasReady = ready;
            ready = false;
            if (gatt != null) {
                if (byUser) {
                    gatt.disconnect();
                }
                gatt.close();
                gatt = null;
            }
            if (current != null) {
                current.done(Constants.REQUEST_FAILED);
                current = null;
            }
            while (!queue.isEmpty()) {
                queue.poll().done(Constants.REQUEST_FAILED);
            }
            if (wasReady) {
                dispatchStatus(mac, Constants.STATUS_DISCONNECTED);
            }
        }

        void enqueue(Request request) {
            queue.add(request);
            next();
        }

        void next() {
            if (!ready || current != null || queue.isEmpty()) {
                return;
            }
            current = queue.poll();
            BluetoothGattService service = gatt.getService(current.service);
            BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(current.character);
            boolean started = false;
            if (characteristic != null) {
                if (current.notifyResponse != null) {
                    notifying.put(current.character, current.notifyResponse);
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
                    if (gatt.setCharacteristicNotification(characteristic, true) && descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        started = gatt.writeDescriptor(descriptor);
                    } else {
                        complete(Constants.REQUEST_SUCCESS);
                        return;
                    }
                } else {
                    characteristic.setValue(current.value);
                    started = gatt.writeCharacteristic(characteristic);
                }
            }
            if (!started) {
                complete(Constants.REQUEST_FAILED);
            }
        }

        void complete(int code) {
            Request done = current;
            current = null;
            if (done != null) {
                done.done(code);
            }
            next();
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (g != gatt) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                        if (!gatt.discoverServices()) {
                            retryOrFail();
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        if (connectResponse != null) {
                            retryOrFail();
                        } else {
                            close(false);
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (g != gatt) {
                        return;
                    }
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        retryOrFail();
                        return;
                    }
                    ready = true;
                    finishConnect(Constants.REQUEST_SUCCESS);
                    dispatchStatus(mac, Constants.STATUS_CONNECTED);
                    next();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    complete(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    complete(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, final BluetoothGattCharacteristic characteristic) {
            final byte[] value = characteristic.getValue();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleNotifyResponse response = notifying.get(characteristic.getUuid());
                    if (response != null) {
                        response.onNotify(characteristic.getService().getUuid(), characteristic.getUuid(), value);
                    }
                }
            });
        }
    }
}
