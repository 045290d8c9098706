package com.landetia.sdk;

import java.io.IOException;

/**
 * This Class is about CashDrawer operation
 */

public class CashDrawer {
    STSerialPort	port;

	/**
	 * This methods opens the CashDrawer
	 */
	public void open() {
		if(port == null)
		{
			try {
				port = new STSerialPort(null);
			} catch (SecurityException | IOException e) {
			}
		}

		// If the STSerialPort constructor failed, port is still null here and this call throws
		// NullPointerException.
		port.open("/dev/CashDrawer",0,0,0,0);
		port.openDevice();
	}
}
