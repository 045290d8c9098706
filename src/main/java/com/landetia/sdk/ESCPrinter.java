package com.landetia.sdk;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * This Class is about ESC printer operation
 */

public class ESCPrinter {
    STSerialPort	port;

	/**
	 * This methods opens the  ESCPrinter
	 * @return if it succeeds,return 0 ,else return -1
	 */

    public int open() {
		if(port == null)
		{
			try {
				port = new STSerialPort(null);
			} catch (SecurityException | IOException e) {
				return -1;
			}
		}
		// The ESC printer has its own open flag, separate from the UART2 printer.
		if(port.open("/dev/ESCPrinter",0,0,0,0) == 1)
		{
			return 0;
		}
		else
			return -1;
    }

	/**
	 * This methods opens the escprinter without checking whether it is already opened
	 * @return if it succeeds,return 0 ,else return -1
	 */
    public int forceOpen() {
		if(port == null)
		{
			try {
				port = new STSerialPort(null);
			} catch (SecurityException | IOException e) {
				return -1;
			}
		}
		if(port.forceOpen("/dev/ESCPrinter") == 1)
		{
			return 0;
		}
		else
			return -1;
    }

	/**
	 * This methods sends esc cmd to the escprinter
	 * @param cmdData cmd data to send
	 * @return 0 success ,-1 failed
	 */
    public int escposcmd(byte[] cmdData) {
		// A null cmdData throws NullPointerException rather than returning -1.
		if(port != null && port.sendSpecCmd(cmdData, cmdData.length) == cmdData.length)
		{
			return 0;
		}
		else
			return -1;
    }

	/**
	 * This methods sends image esc cmd to the escprinter
	 * @param cmdDataLen cmd data length
	 * @param cmdData cmd data to send
	 * @return 0 success ,-1 failed
	 */
    public int escposImagecmd(int cmdDataLen, byte[] cmdData) {
		if(port == null)
			return -1;
		
		// Prefixes ESC '*' (0x1B 0x2A), the ESC/POS bit image command, to the caller's bytes.
		// cmdDataLen must not exceed cmdData.length.
		byte buf[] = new byte[2+cmdDataLen];

		buf[0] = 0x1B;
		buf[1] = 0x2A;

		System.arraycopy(cmdData, 0, buf, 2, cmdDataLen);
		
		return escposcmd(buf);
    }

	/**
	 * This methods sends print string esc cmd to the escprinter
	 * @param text text to print
	 * @return 0 success ,-1 failed
	 */
    public int escposStringcmd(String text) {
		if(port == null)
			return -1;
		
		byte[] buf = null;
			
		// Adds a newline so the printer prints the line right away.
		String cmdDataStr = text + "\n";
		try {
			buf = cmdDataStr.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			buf = cmdDataStr.getBytes();
		}

		// Uses the raw data frame (opcode 110) rather than the command frame that escposcmd uses.
		if(port.write(buf, buf.length) == buf.length)
		{
			return 0;
		}
		else
			return -1;
    }

	/**
	 * This methods get the paper status cmd to the escprinter
	 * @param cmdData return paper status data
	 * @return 0 success ,-1 failed
	 */
    public int getpaperstatus(byte[] cmdData) {

		// Success requires read_data to return exactly 1, not the 4 bytes requested. cmdData must
		// hold at least 4 bytes.
		if(port != null && port.read(cmdData, 4) == 1)
		{
			return 0;
		}
		else
			return -1;
    }

	/**
	 * This methods closes the escprinter
	 * @return if it succeeds,return 0 ,else return -1
	 */
    public int close() {
		if(port != null && port.close() == 1)
		{
			return 0;
		}
		else
			return -1;
    }
}
