/*
 * Multiplexes several peripheral channels over one UART, /dev/ttyMT1, which the constructor opens
 * natively at 115200. open or forceOpen turns a device path into a channel number held in mType,
 * and every outgoing frame carries that number. Outgoing frames are written straight to the
 * descriptor and hold a 0xFE start byte, a big-endian 16-bit length, the channel, a command byte,
 * the payload and an XOR checksum. Reads go through the system "serial" service instead. Exclusive
 * use of most channels is recorded in system properties that open sets to 1 and close resets to 0,
 * so open must come before write, setSpeed, sendSpecCmd or close.
 */
package com.landetia.sdk;

import android.content.Context;
import android.hardware.ISerialManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

public class STSerialPort {
    private static final String TAG = "STSerialPort";
    private FileDescriptor mFd;
    private FileOutputStream mFileOutputStream;
    private ISerialManager mSerialService;
    /**
     * Channel number sent in byte 3 of every frame and passed to the service on read. 100 marks a
     * refused or unknown open; before any open it is 0, the same value as the PTprinter channel.
     */
    private byte mType;

    // XOR checksum over msg_ptr[1] .. msg_ptr[len]
    private byte MT_UartCalcFCS (byte[] msg_ptr, int len)
    {

        int x;
        byte xorResult;
        xorResult = 0;
        // Starts at index 1 so the 0xFE start byte is left out. len is the index of the last byte
        // covered, so callers pass the checksum position minus one: for write with Size 2 the call
        // covers indices 1 to 6 and the result goes to index 7.
        for ( x = 1; x <= len; x++ )
            xorResult = (byte) (xorResult ^ msg_ptr[x]);
        return ( xorResult );
    }

    /**
     * The context argument is not read; every instance opens /dev/ttyMT1 at 115200, whatever
     * channel it later serves.
     */
    public STSerialPort(Context context) throws SecurityException, IOException {
        int index = 1;
        File device = new File("/dev/ttyMT" + index);

        mFd = openPort(device.getAbsolutePath(),115200,0);
        if (mFd == null) {
            Log.e(TAG, "native open returns null");
            throw new IOException();
        }
        mFileOutputStream = new FileOutputStream(mFd);

        // If the service lookup gives null, mSerialService is null and read returns 0, while
        // writes still work through the stream.
        mSerialService = ISerialManager.Stub.asInterface(ServiceManager.getService("serial"));
    }

    public int open(String path, int arg1, int arg2, int arg3, int arg4) {
        int ret = 0;

        // With no stream the method returns 0 and leaves mType unchanged.
        if(mFileOutputStream != null) {
            if (path.equals("/dev/PTprinter"))
            {
                // A property value of 1 means the channel is already claimed, so this instance
                // gets mType 100 and open returns 0; otherwise it claims the channel by setting
                // the property.
                if (1 == SystemProperties.getInt("ro.printer.open", 0))
                {
                    mType = 100;
                } else
                {
                    mType = 0;
                    SystemProperties.set("ro.printer.open", "1");
                }
            }
            else if (path.equals("/dev/IDCardReader"))
            {
                if (1 == SystemProperties.getInt("ro.card.open", 0))
                {
                    mType = 100;
                } else
                {
                    mType = 1;
                    SystemProperties.set("ro.card.open", "1");
                }
            }
            else if (path.equals("/dev/ESCPrinter"))
            {
                if (1 == SystemProperties.getInt("ro.esc.open", 0))
                {
                    mType = 100;
                }
                else
                {
                    mType = 2;
                    SystemProperties.set("ro.esc.open", "1");
                }
            }
            else if (path.equals("/dev/DotMatrixLCD"))
            {
                if (1 == SystemProperties.getInt("ro.lcd.open", 0))
                {
                    mType = 100;
                }
                else
                {
                    mType = 3;
                    SystemProperties.set("ro.lcd.open", "1");
                }
            }
            else if (path.equals("/dev/CashDrawer"))
            {
                // The cash drawer has no claim property, so any number of opens succeed.
                mType = 4;
            }
            else if (path.equals("/dev/MisPos"))
            {
                if (1 == SystemProperties.getInt("ro.pos.open", 0))
                {
                    mType = 100;
                } else
                {
                    mType = 5;
                    SystemProperties.set("ro.pos.open", "1");
                }
            }
            else
            {
                mType = 100;
            }
            if(mType !=  100)
                return 1;
        }

        return ret;
    }
    /**
     * Same path-to-channel mapping as open, but it neither reads nor sets the properties, so it
     * takes a channel even while another open holds it.
     */
    public int forceOpen(String path) {
        int ret = 0;

        if(mFileOutputStream != null) {
            if (path.equals("/dev/PTprinter"))
            {
                mType = 0;
            }
            else if (path.equals("/dev/IDCardReader"))
            {
                mType = 1;
            }
            else if (path.equals("/dev/ESCPrinter"))
            {
                mType = 2;
            }
            else if (path.equals("/dev/DotMatrixLCD"))
            {
                mType = 3;
            }
            else if (path.equals("/dev/CashDrawer"))
            {
                mType = 4;
            }
            else if (path.equals("/dev/MisPos"))
            {
                mType = 5;
            }
            else
            {
                mType = 100;
            }
            if(mType !=  100)
                return 1;
        }

        return ret;
    }

    /**
     * Returns whatever the service's read_data gives for this channel, or 0 when there is no
     * service or the remote call fails.
     */
    public int read(byte[] Buf, int Size) {
        int ret = 0;
        if(mSerialService == null){
            return ret;
        }
        try {
            ret = mSerialService.read_data(Buf, Size, mType);
        } catch (RemoteException e) {
            return 0;
        }
        return ret;
    }

    public int write(byte[] Buf, int Size) {

        // Frame is Size plus 6 bytes: start byte, two length bytes, channel, command 110, payload,
        // checksum. For Size 3 it is 9 bytes with the checksum at index 8.
        byte[] u8SendData = new byte[Size + 6];
        u8SendData[0] = -2;
        u8SendData[1] = (byte) ((Size & 0xff00) >> 8);
        u8SendData[2] = (byte) (Size & 0x00ff);
        u8SendData[3] = mType;
        u8SendData[4] = 110;
        System.arraycopy(Buf, 0, u8SendData, 5, Size);
        u8SendData[Size + 5] = MT_UartCalcFCS(u8SendData,Size + 4);

        try {
            mFileOutputStream.write(u8SendData);
        } catch (IOException e) {
            Log.e(TAG, "jdoe write failed",e);
            return 0;
        }

        // Reports the payload size, not the 9-byte frame length, so callers compare against the
        // count they passed.
        return Size;
    }

    /**
     * Only resets the channel's claim property; the stream and descriptor stay open, so the same
     * instance can call open again.
     */
    public int close() {

        int ret = 0;

        if(mFileOutputStream != null ) {
            // After a refused open mType is 100, which falls to default, releases nothing and
            // returns 0.
            switch (mType)
            {
                case 0:
                    if (1 == SystemProperties.getInt("ro.printer.open", 0))
                    {
                        SystemProperties.set("ro.printer.open", "0");
                        ret = 1;
                    }
                    break;
                case 1:
                    if (1 == SystemProperties.getInt("ro.card.open", 0))
                    {
                        SystemProperties.set("ro.card.open", "0");
                        ret = 1;
                    }
                    break;
                case 2:
                    if (1 == SystemProperties.getInt("ro.esc.open", 0))
                    {
                        SystemProperties.set("ro.esc.open", "0");
                        ret = 1;
                    }
                    break;
                case 3:
                    if (1 == SystemProperties.getInt("ro.lcd.open", 0))
                    {
                        SystemProperties.set("ro.lcd.open", "0");
                        ret = 1;
                    }
                    break;
                case 4:
                    // The cash drawer has no claim to release, so close always reports success for
                    // it.
                    ret = 1;
                    break;
                case 5:
                    if (1 == SystemProperties.getInt("ro.pos.open", 0))
                    {
                        SystemProperties.set("ro.pos.open", "0");
                        ret = 1;
                    }
                    break;
                default:
                    break;
            }

        }
        return ret;
    }

    public int openDevice() {
        if(mFileOutputStream == null)
            return 0;

        // Only the first 6 bytes form the frame, with length 0 and command 1; the whole 10-byte
        // array is written, so 4 trailing zero bytes follow it.
        byte[] u8SendData = new byte[10];
        u8SendData[0] = -2;
        u8SendData[1] = (byte) ((0 & 0xff00) >> 8);
        u8SendData[2] = (byte) (0 & 0x00ff);
        u8SendData[3] = mType;
        u8SendData[4] = 1;
        u8SendData[5] = MT_UartCalcFCS(u8SendData,4);

        try {
            mFileOutputStream.write(u8SendData);
        } catch (IOException e) {
            Log.e(TAG, "jdoe openDevice failed",e);
            return 0;
        }
        return 1;
    }

    public int setSpeed(byte speed) {
        if(mFileOutputStream == null)
            return 0;

        byte[] u8SendData = new byte[10];
        u8SendData[0] = -2;
        u8SendData[1] = (byte) ((0 & 0xff00) >> 8);
        // Length field is 1 for the single speed byte at index 5, so the checksum covers indices 1
        // to 5 and sits at index 6; bytes 7 to 9 are sent as zeros.
        u8SendData[2] = (byte) (1 & 0x00ff);
        u8SendData[3] = mType;
        u8SendData[4] = 3;
        u8SendData[5] = speed;
        u8SendData[6] = MT_UartCalcFCS(u8SendData,5);

        try {
            mFileOutputStream.write(u8SendData);
        } catch (IOException e) {
            Log.e(TAG, "jdoe setSpeed failed",e);
            return 0;
        }
        return 1;
    }

    /**
     * Same framing as write but with command byte 111; returns Size on success and 0 when the
     * stream write throws.
     */
    public int sendSpecCmd(byte[] Buf, int Size){
        byte[] u8SendData = new byte[Size + 6];
        u8SendData[0] = -2;
        u8SendData[1] = (byte) ((Size & 0xff00) >> 8);
        u8SendData[2] = (byte) (Size & 0x00ff);
        u8SendData[3] = mType;
        u8SendData[4] = 111;
        System.arraycopy(Buf, 0, u8SendData, 5, Size);
        u8SendData[Size + 5] = MT_UartCalcFCS(u8SendData,Size + 4);

        try {
            mFileOutputStream.write(u8SendData);
        } catch (IOException e) {
            Log.e(TAG, "jdoe sendSpecCmd failed",e);
            return 0;
        }

        return Size;
    }
    private native static FileDescriptor openPort(String path, int baudrate, int flags);
    public native void closePort();

    static {
        // Runs when the class is first initialised, so the native library is loaded before the
        // constructor calls openPort.
        System.loadLibrary("serial_port");
    }
}
