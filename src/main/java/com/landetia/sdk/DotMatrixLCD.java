package com.landetia.sdk;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Drives the dot matrix LCD through command frames on the shared serial link. Every command sends
 * an opcode byte followed by big endian 16-bit fields.
 */
public class DotMatrixLCD {
    STSerialPort	port;

	/**
	 * This methods opens the LCD
	 * @return if it succeeds, return 0, else return -1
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

		// A second open without close fails, because the LCD open flag is already set to 1.
		if(port.open("/dev/DotMatrixLCD",0,0,0,0) == 1)
		{
			return 0;
		}
		else
			return -1;
		
    }

	/**
	 * This methods opens the LCD
	 * @param model model of the LCD device, now have no use
	 * @return if it succeeds,return 0,else return -1
	 */
	public int open(int model) {

		if(port == null)
		{
			try {
				port = new STSerialPort(null);
			} catch (SecurityException | IOException e) {
				return -1;
			}
		}

		// model is unused; this behaves exactly like open().
		if(port.open("/dev/DotMatrixLCD",0,0,0,0) == 1)
		{
			return 0;
		}
		else
			return -1;
	}

	/**
	 * This methods opens the LCD without checking whether it is already opened
	 * @return if it succeeds,return 0,else return -1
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
		// Sets the LCD channel without checking or setting the open flag, so close() afterwards
		// succeeds only if the flag is still 1.
		if(port.forceOpen("/dev/DotMatrixLCD") == 1)
		{
			return 0;
		}
		else
			return -1;
    }

	/**
	 * This methods set the LCD brightness
	 * @param brightness 0 backlight off
	 *                   other values backlight on 
	 * @return if it succeeds,return 0,else return -1
	 */
    public int setBrightness(int brightness) {
		// A port that was never created returns -1, but once created the commands run even if open
		// returned -1.
		if(port == null)
			return -1;
		
		byte buf[] = new byte[3];
		// Opcode 5 carries two flags: the backlight in byte 1 and power in byte 2; byte 2 stays 0
		// here so power is left on.
		buf[0] = 5;
		if(brightness == 0)
			buf[1] = 0x00;
		else
			buf[1] = 0x01;
		buf[2] = 0x00;

		// sendSpecCmd returns the payload size on success, so 3 here means the whole frame was
		// written.
		if(port.sendSpecCmd(buf, 3) == 3)
			return 0;
		else
			return -1;
    }

	/**
	 * This methods power off the LCD
	 * @return if it succeeds,return 0,else return -1
	 */
    public int powerOff() {
		if(port == null)
			return -1;
		
		byte buf[] = new byte[3];
		buf[0] = 5;
		buf[1] = 0x00;
		// Same opcode as setBrightness, with the backlight off and the power byte set to 1.
		buf[2] = 0x01;

		if(port.sendSpecCmd(buf, 3) == 3)
			return 0;
		else
			return -1;
    }

	/**
	 * This methods write strings to LCD buffer , but not send data to LCD
	 * @param text it will write to LCD
	 * @param font font of the text
	 * @param x Starting point X coordinate
	 * @param y Starting point Y coordinate
	 * @param color color of the text
	 * @return 0 success, < 0 failed
	 */
    public int writeString(String text, int font, int x, int y, int color) {
		if(port == null)
			return -1;
		
		byte buf[] = null;
		byte temp[] = null;
		try {
			// Encodes the text in GBK and falls back to the platform charset if GBK is missing, so
			// the byte count can vary from one platform to another.
			temp = text.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			temp = text.getBytes();
		}

		// Frame layout: opcode, 2-byte length, text, then font, x and y as 2 bytes each, then
		// color as 1 byte. For example, "AB" gives 1+2+2+2+2+2+1 = 12 bytes.
		int len = 1+2+temp.length+2+2+2+1;
		buf = new byte[len];

		int size = temp.length;
		buf[0] = 1;
		// Only the low 16 bits of length, font, x and y are sent; anything above 65535 is
		// truncated.
		buf[1] = (byte) ((size&0xff00)>>8);
		buf[2] = (byte) (size&0xff);
		System.arraycopy(temp, 0, buf, 3, temp.length);
		buf[3+temp.length] = (byte) ((font&0xff00)>>8);
		buf[3+temp.length+1] = (byte) (font&0xff);
		buf[3+temp.length+2] = (byte) ((x&0xff00)>>8);
		buf[3+temp.length+3] = (byte)(x&0xff);
		buf[3+temp.length+4] = (byte) ((y&0xff00)>>8);
		buf[3+temp.length+5] = (byte) (y&0xff);
		// Only the low 8 bits of color are kept.
		buf[3+temp.length+6] = (byte) color;

		if(port.sendSpecCmd(buf, len) == len)
			return 0;
		else
			return -1;

    }

	/**
	 * This methods moves to the next line
	 * @return 0 skip line success
	 *         < 0 skip line failed
	 */
    public int skipLine() {
		if(port == null)
			return -1;
		
		byte buf[] = new byte[1];
		// Opcode 2 is the line advance command.
		buf[0] = 2;

		if(port.sendSpecCmd(buf, 1) == 1)
			return 0;
		else
			return -1;
    }

	/**
	 * This methods clear the LCD
	 * @return 0 clear screen success
	 *         < 0 clear screen failed
	 */
    public int clear() {
		if(port == null)
			return -1;

		byte buf[] = new byte[1];
		// Opcode 3 clears the screen.
		buf[0] = 3;

		if(port.sendSpecCmd(buf, 1) == 1)
			return 0;
		else
			return -1;
    }

	/**
	 * This methods display JPEG file from LCD side
	 * @param offx x offset of image
	 * @param offy y offset of image
	 * @param inId id of the image
	 * @param oubJpgIdx output image index
	 * @param invert display orientation flag
	 * @return 0 effect jpeg file success
	 *         < 0 effect jpeg file failed
	 */
    public int drawJPEGFile(int offx, int offy, int inId, int oubJpgIdx, int invert) {
		if(port == null)
			return -1;

		byte buf[] = new byte[10];
		// Opcode 6 followed by four 16-bit big endian values and one invert byte, 10 bytes in
		// total.
		buf[0] = 6;
		buf[1] = (byte) ((offx&0xff00)>>8);
		buf[2] = (byte) (offx&0xff);
		buf[3] = (byte) ((offy&0xff00)>>8);
		buf[4] = (byte) (offy&0xff);
		buf[5] = (byte) ((inId&0xff00)>>8);
		buf[6] = (byte) (inId&0xff);
		buf[7] = (byte) ((oubJpgIdx&0xff00)>>8);
		buf[8] = (byte) (oubJpgIdx&0xff);
		buf[9] = (byte) invert;

		if(port.sendSpecCmd(buf, 10) == 10)
			return 0;
		else
			return -1;
    }

	/**
	 * This methods send jpeg data to LCD
	 * @param inId id of the image
	 * @param len length of file
	 * @param buf file data
	 * @return 0 send jpeg file success
	 *         < 0 send jpeg file failed
	 */
    public int sendJPEGdata(int inId, int len, byte[] buf) {
		if(port == null)
			return -1;

		// The length field is 16 bits, so len above 65535 is misreported to the device while the
		// full data is still sent. inId is sent as a single byte.
		int length = 1+1+2+len;
		byte buffer[] = new byte[length];

		buffer[0] = 7;
		buffer[1] = (byte) (inId&0xff);
		buffer[2] = (byte) ((len&0xff00)>>8);
		buffer[3] = (byte) (len&0xff);
		// Throws if buf holds fewer than len bytes.
		System.arraycopy(buf, 0, buffer, 4, len);

		if(port.sendSpecCmd(buffer, length) == length)
			return 0;
		else
			return -1;
    }

	/**
	 * This methods update display to LCD
	 * @return 0 display success
	 *         < 0 display failed
	 */
    public int display() {
		if(port == null)
			return -1;

		byte buf[] = new byte[1];
		// Opcode 4 pushes the buffered text and images to the screen; writeString only fills the
		// buffer.
		buf[0] = 4;

		if(port.sendSpecCmd(buf, 1) == 1)
			return 0;
		else
			return -1;
    }

	/**
	 * This methods close the LCD
	 * @return if it succeeds,return 0,else return -1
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
