/*
 * Builds byte payloads for access QR codes from a Base64 key and validity times, and most builders
 * Base64-encode the result. createWeiGenV2QrCode appends an AES/CFB block over start time, end
 * time and a fixed marker to the decoded key. The flap-door builders either frame the key with
 * version, length and type headers, or write a header into the key itself. getCheckSum, xorResult,
 * longToByte and getAESEncryptCurTime are the helpers these builders call. Every method is static
 * and nothing is shared between calls.
 */
package com.taltevo.android.vendor.modual.card.module;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.qrcode.Base64;
import com.taltevo.android.vendor.modual.accesscontrol.utils.AESUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.aclink.DataUtil;

import org.apache.commons.lang.ArrayUtils;

public class QrCodeUtil {

	public final static String TAG = "QrCodeUtil";
	/**
	 * 韦根 V2 二维码生成方式
	 */
	public static String createWeiGenV2QrCode(String version , long ltime , long rtime) {
		byte[] result;
		 //第一步，base64 解码
		byte[] manager = Base64.decode(version,  2);
		 //第二步，起始时间和截至时间
		ELog.d("mmm", ltime + "," + rtime);
		
		// Times arrive in milliseconds and are divided by 1000 into int seconds, so 90000 ms
		// becomes 90, then written little-endian.
		byte[] start_time = DataUtil.intToByteArrayLittleEndian((int)(ltime/1000));
		byte[] end_time = DataUtil.intToByteArrayLittleEndian((int)(rtime/1000));
		
		//第三步， 系统时间 
		int intSystem = (int) (System.currentTimeMillis()/1000);
		byte[] systime = DataUtil.intToByteArrayLittleEndian(intSystem);
		//第四步， 算AES加密后的校验码
		byte[] aes_encry_cur_time = getAESEncryptCurTime( start_time, end_time, systime);
		if (ArrayUtils.isNotEmpty(aes_encry_cur_time)) {
			ELog.d("mmm", ArrayUtils.toString(aes_encry_cur_time));
		}else {
			ELog.d("mmm", "aes_encry_cur_time is null");
		}
		//第五步 拼接
		result = new byte[manager.length+ aes_encry_cur_time.length];  	
		System.arraycopy(manager, 0, result, 0, manager.length);  
		System.arraycopy(aes_encry_cur_time, 0, result, manager.length, aes_encry_cur_time.length); 
		ELog.d("mmm", ArrayUtils.toString(result)); 
		try { 
			//第六步 base64 编码
			return Base64.encodeToString(result, 2); 
		} catch (Exception e) { 
			System.out.println("encrypt..exception.." + e.toString()); 
		}
		return null;
	}
	
	/**
	 * 闸机二维码，起始时间取当前时间
	 * @param qrcode
	 * @param milliseconds
	 * @param offset
	 * @return
	 */
	public static String createZlQrCodeForFlapDoor(String qrcode ,long milliseconds, long offset) {
		// A missing connection only shows a toast; code generation still goes ahead.
		if (!TaltevoApp.getNetHelper().isConnected()){
			ToastManager.show(ModuleApplication.getContext(), "网络断开连接");
		}
		// The caller's milliseconds argument is discarded, so the code is valid from the current
		// time until the current time plus offset.
		milliseconds = System.currentTimeMillis();//转成当前时间
		byte[] bytes = null;
		String result = null;
		try {
            //version
			byte[] version = new byte[]{0x00,0x01};;
			//type
			byte[] type = new byte[]{0x09,0x00};
			//key
			byte[] key = Base64.decode(qrcode,2);
			
			//起始时间和截止时间
			byte[] ltime = DataUtil.intToByteArray((int) (milliseconds/1000));
			// offset is added in milliseconds before the conversion, so an offset of 60000 puts
			// rtime 60 seconds after ltime.
			byte[] rtime = DataUtil.intToByteArray((int) ((milliseconds+offset)/1000));
		
			//补齐 8 字节
			byte[] zero = new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
			
			//添加checksum
			short ischeckSum = getCheckSum(ltime,rtime);
			// Only the two checksum bytes overwrite the start of the eight-byte zero pad; the
			// other six stay zero.
			byte[] checkSum = DataUtil.shortToByteArray(ischeckSum);
			if (null!=checkSum&&checkSum.length==2) {
				zero[0] = checkSum[0];
				zero[1] = checkSum[1];
			}
		
			// The time block is ltime, rtime and the pad, in that order, and it is the input to
			// xorResult.
			byte[] data = new byte[ltime.length+rtime.length+zero.length];
			System.arraycopy(ltime, 0, data, 0, ltime.length); 
			System.arraycopy(rtime, 0, data, 0+ltime.length, rtime.length); 
			System.arraycopy(zero, 0, data, 0+ltime.length+rtime.length, zero.length); 
			
			//begin xor key 
			byte[] body = xorResult(data);
			//length
			byte[] contentkey = DataUtil.shortToByteArray((short)(body.length + key.length + type.length));
			
			bytes = new byte[version.length+contentkey.length+key.length+body.length+type.length];
			System.arraycopy(version, 0, bytes, 0, version.length); 
			System.arraycopy(contentkey, 0, bytes, 0+version.length, contentkey.length); 
			// Type is written before key, so the final order is version, length, type, key, body.
			System.arraycopy(type, 0, bytes, 0+version.length+contentkey.length, type.length); 
			System.arraycopy(key, 0, bytes, type.length+version.length+contentkey.length, key.length); 
			System.arraycopy(body, 0, bytes, type.length+version.length+contentkey.length+key.length, body.length); 

			result  = Base64.encodeToString(bytes, 2);
		} catch (Exception e) {
			// Any exception is logged and the method returns null.
			ELog.i(TAG, "createZlQrCodeForFlapDoor.."+e.toString());
		}
		return result; 
		
	}
	public static String createZlQrCodeForFlapDoorNew(String qrcode ,long milliseconds, long offset) {
		String result = null;
			//key
		byte[] key = Base64.decode(qrcode,2);
		
		// The first three decoded key bytes are overwritten: byte 0 becomes 0x03 and bytes 1–2
		// hold key length plus 5, so a 20-byte key gets 25. The key must therefore decode to at
		// least three bytes.
		key[0] = (byte)0x03;
		byte[] qr_code_bytes = DataUtil.shortToByteArray((short)(key.length+5) ) ; // 2 bytes length
		key[1] = qr_code_bytes[0];
		key[2] = qr_code_bytes[1];
			
			//起始时间和截止时间
			byte[] ltime = DataUtil.intToByteArray((int) (milliseconds/1000));
			byte[] rtime = DataUtil.intToByteArray((int) ((milliseconds+offset)/1000));
		
			byte[] data = new byte[key.length+ltime.length+rtime.length];
			System.arraycopy(key, 0, data, 0, key.length); 
			System.arraycopy(ltime, 0, data, 0+key.length, ltime.length); 
			System.arraycopy(rtime, 0, data, 0+key.length+ltime.length, rtime.length); 

			result  = Base64.encodeToString(data, 2);
		return result; 
		
	}
	/**
	 * Returns raw bytes with no Base64: version 00 01, length, type 08 00, key, and then the
	 * current time in milliseconds as eight little-endian bytes. A null qrcode or any exception
	 * yields null.
	 */
	public static byte[] createZlQrCodeWithoutBase64(String qrcode) {
		byte[] result = null;
		if (null != qrcode) {
			try {
                //version
				byte[] version = new byte[]{0x00,0x01};;
				//type
				byte[] type = new byte[]{0x08,0x00};
				//key
				byte[] key = Base64.decode(qrcode,2); 
				//长度
				byte[] contentkey = DataUtil.shortToByteArray((short)(key.length + type.length));
				//发出时间
				byte[] length = longToByte(System.currentTimeMillis()); 
				
				result = new byte[version.length+contentkey.length+key.length+length.length+type.length];
				System.arraycopy(version, 0, result, 0, version.length); 
				System.arraycopy(contentkey, 0, result, 0+version.length, contentkey.length); 
				System.arraycopy(type, 0, result, 0+version.length+contentkey.length, type.length); 
				System.arraycopy(key, 0, result, type.length+version.length+contentkey.length, key.length); 
				System.arraycopy(length, 0, result, type.length+version.length+contentkey.length+key.length, length.length); 
				
				
			} catch (Exception e) {
				ELog.i(TAG, "createZlQrCode.."+e.toString());
				result = null;
			} 
		}

		return result; 
	}
	
	/**
	 * Each byte is added as an unsigned value from 0 to 255, so bytes {0x01, 0xFF} add 256, not 0.
	 * The sum is held in a short and wraps past 32767, but eight bytes reach at most 2040.
	 */
	public static short getCheckSum(byte[] ltime, byte[] rtime){
		short ret = 0;
		
		for (byte value : ltime) {
			ret += value & 0x000000FF;  
		}
		for (byte value : rtime) {
			ret += value & 0x000000FF;  
		}
		return ret;
	}
	
	//二维码末尾的时间段，用当前时间做 AES 加密
	public static byte[] getAESEncryptCurTime(byte[] time_start, byte[] time_end,byte[] cur_time){
		if (ArrayUtils.isNotEmpty(time_start)) {
			ELog.d("mmm", ArrayUtils.toString(time_start));
		}else {
			ELog.d("mmm", "startTimeArr is null");
		}
		if (ArrayUtils.isNotEmpty(time_end)) {
			ELog.d("mmm", ArrayUtils.toString(time_end));
		}else {
			ELog.d("mmm", "endTimeArr is null");
		}
		if (ArrayUtils.isNotEmpty(cur_time)) {
			ELog.d("mmm", ArrayUtils.toString(cur_time));
		}else {
			ELog.d("mmm", "qrTimeArr is null");
		}
		// getBytes uses the platform charset; the marker is ASCII, so it yields one byte per
		// character.
		byte[] compact = "zuolinqr".getBytes(); 
		byte[] result = new byte[time_start.length+time_end.length+compact.length];
		System.arraycopy(time_start, 0, result, 0, time_start.length); 
		System.arraycopy(time_end, 0, result, 0+time_start.length, time_end.length); 
		System.arraycopy(compact, 0, result, time_start.length+time_end.length, compact.length); 
		//aes 加密
		byte[] aesResult = null;
		try {
			aesResult = AESUtil.encrypt(cur_time, result, "AES/CFB/NoPadding");
		} catch (Exception e) {
			System.out.println("encrypt..exception.." + e.toString()); 
		}
		return aesResult;
	}
	
	
    
	/**
	 * Writes the long least-significant byte first, so 0x0102 gives {0x02, 0x01, 0, 0, 0, 0, 0,
	 * 0}.
	 */
	public static byte[] longToByte(long number) {  
		long temp = number;  
		byte[] b = new byte[8];  
		for (int i = 0; i < b.length; i++) {  
			b[i] = Long.valueOf(temp & 0xff).byteValue();// 写入最低位8位  
			temp = temp >> 8; // 向右移8位  
		}  
		return b;  

	}



    /**
     * XORs byte i of body with byte i of a fixed 16-character key. A null body, or one shorter
     * than 16 bytes, is returned unchanged as the same array.
     */
    public static byte[] xorResult(byte[] body){
    	final String SENSEKEY = "thisjustfortime!";
    	byte[] sensekeybuf = SENSEKEY.getBytes();
    	
    	if (body != null && sensekeybuf != null ) {
			if (body.length<16 || sensekeybuf.length<16) {
				return body; 
			}
    	}else {
			return body;
		}

    	byte[] returnbuf = new byte[body.length];
    	for (int i = 0; i < body.length; i++) {
    		returnbuf[i] = (byte) (body[i] ^ sensekeybuf[i]);
    	}
    	return returnbuf;
    }
}
