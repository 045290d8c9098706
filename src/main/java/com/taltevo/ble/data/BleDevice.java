/*
 * Scan result that can be passed between components as a Parcelable. The device, signal strength
 * and raw advertisement are fixed at construction; callers set the name, new-format flag and
 * version later. writeToParcel and the Parcel constructor must keep the same field order, or the
 * fields read back shifted.
 */
package com.taltevo.ble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device found by a scan: the platform's device, its signal strength and advertisement, and
 * what the door-access code reads out of that advertisement (new format, version).
 */
public class BleDevice implements Parcelable {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private String name;
    private boolean isNew;
    private String version;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    protected BleDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        rssi = in.readInt();
        scanRecord = in.createByteArray();
        name = in.readString();
        // The boolean travels as a byte, with nonzero meaning true.
        isNew = in.readByte() != 0;
        version = in.readString();
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeInt(rssi);
        dest.writeByteArray(scanRecord);
        dest.writeString(name);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeString(version);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        // Null when the object was built without a platform device.
        return device == null ? null : device.getAddress();
    }

    public String getName() {
        // A name set through setName wins. Otherwise the platform name is read, and a
        // SecurityException, as when Bluetooth permission is missing, gives null.
        if (name == null && device != null) {
            try {
                return device.getName();
            } catch (SecurityException e) {
                return null;
            }
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        // Returns the stored array itself, so changes made by the caller show here.
        return scanRecord;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
