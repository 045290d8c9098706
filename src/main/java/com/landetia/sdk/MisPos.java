package com.landetia.sdk;

import android.content.Context;

import java.io.IOException;

/**
 * This Class is about Mispos device operation
 */

public class MisPos {
	final Context mContext;
    STSerialPort	port;

	/**
	 * @param context Android system context
	 */
	public MisPos(Context context) {
		mContext = context;
    }

	/**
	 * This methods opens the mispos device
	 * @return if it succeeds,return 0 ,else return -1
	 */
	public int open() {
		if(port == null)
		{
			try {
				port = new STSerialPort(mContext);
			} catch (SecurityException | IOException e) {
				return -1;
			}
		}

		if(port.open("/dev/MisPos",0,0,0,0) == 1)
		{
			return 0;
		}
		else
			return -1;
	}

	/**
	 * This methods opens the mispos device
	 * @param dev device path,now have no use
	 * @param band baudrate of the serial port
	 * @param databits databit of the serial port,now have no use
	 * @param stopbits stopbit of the serial port,now have no use
	 * @param parity parity of the serial port,now have no use
	 * @return if it succeeds return 0 ,else return -1
	 */
	public int open(String dev, int band, int databits, int stopbits, int parity) {
		int res = 0;

		if(port == null)
		{
			try {
				port = new STSerialPort(mContext);
			} catch (SecurityException | IOException e) {
				return -1;
			}
		}

		// dev is ignored and the MisPos channel is always used.
		res = port.open("/dev/MisPos",0,0,0,0);
		if(res != 1)
			return -1;

		// map the baudrate to the speed index understood by the device
		switch(band)
		{
			case 0     :    band = 0;      break;
			case 50    :    band = 1;      break;
			case 75    :    band = 2;      break;
			case 110   :    band = 3;      break;
			case 134   :    band = 4;      break;
			case 150   :    band = 5;      break;
			case 200   :    band = 6;      break;
			case 300   :    band = 7;      break;
			case 600   :    band = 8;      break;
			case 1200  :    band = 9;      break;
			case 1800  :    band = 10;     break;
			case 2400  :    band = 11;     break;
			case 4800  :    band = 12;     break;
			case 9600  :    band = 13;     break;
			case 19200 :    band = 14;     break;
			case 38400 :    band = 15;     break;
			case 57600 :    band = 16;     break;
			case 115200 :   band = 17;     break;
			case 230400 :   band = 18;     break;
			case 460800 :   band = 19;     break;
			case 500000 :   band = 20;     break;
			case 576000 :   band = 21;     break;
			case 921600 :   band = 22;     break;
			case 1000000 :  band = 23;     break;
			case 1152000 :  band = 24;     break;
			case 1500000 :  band = 25;     break;
			case 2000000 :  band = 26;     break;
			case 2500000 :  band = 27;     break;
			case 3000000 :  band = 28;     break;
			case 3500000 :  band = 29;     break;
			case 4000000 :  band = 30;     break;
			default    :	band = 24;     break;
		}

		// Speed is only sent after a successful open; if this write fails, the channel stays
		// marked open.
		res = port.setSpeed((byte)band);

		if (res != 1)
			return -1;

		return 0;

	}

	/**
	 * This methods read the data from mispos device
	 * @param buf buffer to save the data which were read from mispos device
	 * @param len number of data which is wanted to read from mispos device
	 * @return if successful read returns the num of data being read from mispos device
	 */
    public int read(byte[] buf, int len) {
		// Returns 0 with no port, the same value as a read that returned no data.
		if(port == null)
			return 0;
		
		return port.read(buf, len);
    }

	/**
	 * This methods writes the data to mispos device
	 * @param buf the data that wants to write to mispos device
	 * @param len number of data which is wanted to write to mispos device
	 * @return if successful write returns the num of data being written to mispos device ,else returns 0
	 */
    public int write(byte[] buf, int len) {
		// With no port, nothing is written and 0 is returned.
		if(port == null)
			return 0;
		
		return port.write(buf, len);
    }

	/**
	 * This methods closes the mispos device
	 * @return if it succeeds,return 0 ,else return -1
	 */
    public int close() {
		// Fails if the MisPos flag is already 0, so closing twice returns -1 the second time.
		if(port != null && port.close() == 1)
		{
			return 0;
		}
		else
			return -1;
    }
}
