package com.landetia.sdk;

import android.content.Context;

import java.io.IOException;

/**
 * This Class is about UART2 operation with printer
 */

public class ComTwo {
	final Context mContext;
    STSerialPort	port;

	/**
	 * @param context Android system context
	 */
	public ComTwo(Context context) {
		mContext = context;
    }

	/**
	 * This methods opens the UART2
	 * @return if successful,return 0,else return -1
	 */
	public int open() {
		// A constructor failure leaves port null and open returns -1.
		if(port == null)
		{
			try {
				port = new STSerialPort(mContext);
			} catch (SecurityException | IOException e) {
				return -1;
			}
		}

		// STSerialPort reports success as 1; this class turns that into 0 for success and -1 for
		// failure.
		if(port.open("/dev/PTprinter",0,0,0,0) == 1)
		{
			return 0;
		}
		else
			return -1;
	}

	/**
	 * This methods opens the UART2
	 * @param devName device path,now have no use
	 * @param band baudrate of the serial port
	 * @param dataBits data bit of the serial port,now have no use
	 * @param stopBits stop bit of the serial port,now have no use
	 * @param parity parity of the serial port,now have no use
	 * @return if successful,return 0,else return -1
	 */
	public int open(String devName, int band, int dataBits, int stopBits,
			int parity){
		int res = 0;

		if(port == null)
		{
			try {
				port = new STSerialPort(mContext);
			} catch (SecurityException | IOException e) {
				return -1;
			}
		}
		// devName is ignored and the printer channel is always used; an already open printer
		// returns -1 without changing speed.
		res = port.open("/dev/PTprinter",0,0,0,0);
		if(res != 1)
		{
			return -1;
		}
		else
		{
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

			// The cast to byte is safe because every index fits in 0 to 30.
			res = port.setSpeed((byte)band);
			if (res != 1)
			{
				return -1;
			}
			else
			{
				return 0;
			}
		}

	}

	/**
	 * This methods writes the data to printer through UART2
	 * @param buf buffer that contain data which is wanted to write
	 * @param len number of data wants to write
	 * @return if successful write returns the num of data being written
	 */
    public int write(byte[] buf, int len) {
		if(port == null)
			return 0;
		
		return port.write(buf, len);
    }

	/**
	 * This methods read the data from printer through UART2
	 * @param buf buffer to save the data which were read
	 * @param len number of data it wants to read
	 * @return if successful read returns the num of data being read
	 */
    public int read(byte[] buf, int len) {
		if(port == null)
			return 0;
		
		return port.read(buf, len);
    }

	/**
	 * This methods closes the UART2 port
	 * @return if successful close return 0 ,else return -1
	 */
    public int close() {
		// Returns -1 when never opened or when the printer flag was already cleared, for example
		// after a second close.
		if(port != null && port.close() == 1)
		{
			return 0;
		}
		else
			return -1;
    }
}
