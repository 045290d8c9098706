/*
 * Appends timestamped log lines to a single file whose path is held in a static field; no level
 * method writes to Logcat. Every level method, with or without a resource id, joins the tag and
 * message with " -- " when debuggable is true and hands the result to writeOutLog. writeOutLog
 * also needs checkoutLogToSDCard to be true; it clears a file over 1 MiB, stamps the line and
 * calls addContentToFile to append it. logWriteOutPath must be set with setLogWriteOutPath before
 * the first write reaches writeOutLog.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日志工具类
 */
public class Logger {
	
	/**
	 * Master switch checked by every level method; false skips formatting and file output
	 * entirely.
	 */
	public static boolean debuggable = true;
	
	/**
	 * Second gate, checked only inside writeOutLog, so a direct call to addContentToFile ignores
	 * it.
	 */
	public static boolean checkoutLogToSDCard = true;
	
	/**
	 * Full path of the log file; writeOutLog creates its parent directories on demand.
	 */
	public static String logWriteOutPath;
	
	/**
	 * Builds "<tag> -- <info>", so tag "Net" and info "ok" give "Net -- ok" before the timestamp
	 * is added.
	 */
	public static void d(String tag, String info)
	{
		if(debuggable)
		{
			String logInfo = " -- " + info;
			
			writeOutLog(tag + logInfo);
		}
	}

	public static void e(String tag, String info)
	{
		if(debuggable)
		{
			String logInfo = " -- " + info;
			
			writeOutLog(tag + logInfo);
		}
	}
	
	public static String getLogWriteOutPath()
	{
		return logWriteOutPath;
	}

	public static void i(String tag, String info)
	{
		if(debuggable)
		{
			String logInfo = " -- " + info;

			writeOutLog(tag + logInfo);
		}
	}
	
	public static boolean isCheckoutLogToSDCard()
	{
		return checkoutLogToSDCard;
	}
	
	public static boolean isDebuggable()
	{
		return debuggable;
	}
	
	public static void setCheckoutLogToSDCard(boolean isCheckout)
	{
		checkoutLogToSDCard = isCheckout;
	}
	
	public static void setDebuggable(boolean isDebug)
	{
		debuggable = isDebug;
	}
	
	public static void setLogWriteOutPath(String outPath)
	{
		logWriteOutPath = outPath;
	}

	public static void v(String tag, String info)
	{
		if(debuggable)
		{
			String logInfo = " -- " + info;

			writeOutLog(tag + logInfo);
		}
	}

	public static void w(String tag, String info)
	{
		if(debuggable)
		{
			String logInfo = " -- " + info;

			writeOutLog(tag + logInfo);
		}
	}

	/**
	 * 输出日志到SD卡文件中
	 * @param logStr
	 */
	public static void writeOutLog(String logStr) {
		if(!checkoutLogToSDCard)
			return;
		
		File logFile = new File(logWriteOutPath);
		// Creating missing parent directories lets the append in addContentToFile open the file.
		if (!logFile.getParentFile().exists()) {
			logFile.getParentFile().mkdirs();
		}

		if (logFile.exists()) {
			// 1024 * 1024 = 1,048,576 bytes; a larger file is deleted, so this entry starts a new
			// file instead of growing it without bound.
			if (logFile.length() > (1024 * 1024)) { // 如果文件大于1M，那么删除这个文件
				logFile.delete();
			}
		}

		// A new formatter is made on each call; the trailing space in the pattern separates the
		// timestamp from the tag.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ", Locale.CHINA);
		String writeIntoLog = df.format(System.currentTimeMillis()) + logStr;
		
		addContentToFile(logFile.getPath(), writeIntoLog);
	}
	
	/**
	 * 输出日志到文件中
	 * @param filePath
	 * @param contentStr
	 */
	public static void addContentToFile(String filePath, String contentStr) {
        BufferedWriter mWriter = null;
        try {
            // The second argument true opens the file in append mode; the writer uses the platform
            // default charset.
            mWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath, true)));
            mWriter.write(contentStr);
            // The two newlines leave a blank line between entries.
            mWriter.write("\n\n");
        } catch (Exception e) {
            // Failures are only printed, so logging never passes an IOException to the caller.
            e.printStackTrace();
        } finally {
            if (mWriter != null) {
                try {
					mWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
    }


	public static void d(String tag, Context context, int resourceId) {
		if(debuggable)
		{
			// Resolves the message from string resources; an unknown id makes Resources throw
			// before anything is written.
			String logInfo = " -- " + context.getResources().getString(resourceId);

			writeOutLog(tag + logInfo);
		}
	}

	public static void e(String tag, Context context, int resourceId) {
		if(debuggable)
		{
			String logInfo = " -- " + context.getResources().getString(resourceId);

			writeOutLog(tag + logInfo);
		}
	}

	public static void i(String tag, Context context, int resourceId) {
		if(debuggable)
		{
			String logInfo = " -- " + context.getResources().getString(resourceId);

			writeOutLog(tag + logInfo);
		}
	}

	public static void v(String tag, Context context, int resourceId) {
		if(debuggable)
		{
			String logInfo = " -- " + context.getResources().getString(resourceId);

			writeOutLog(tag + logInfo);
		}
	}

	public static void e(String tag, String info, Throwable throwable) {
		if(debuggable) {
			String logInfo = " -- " + info;

			// The stack trace from Log.getStackTraceString goes on the lines after the message,
			// inside the same entry.
			writeOutLog(tag + logInfo + "\n" + Log.getStackTraceString(throwable));
		}
	}
}
