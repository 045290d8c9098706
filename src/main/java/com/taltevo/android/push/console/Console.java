/*
 * Collects timestamped log lines in memory and appends them from a background thread to a per-day
 * text file obtained from FileManager.getTempFile. writeLog queues a line and wakes the writer.
 * The writer thread is started by the constructor. It sleeps while the queue is empty; otherwise
 * it drains every queued line into the file in one append pass. The caller and the writer meet at
 * the list of lines and at the writer's monitor.
 */
package com.taltevo.android.push.console;

import android.content.Context;

import com.taltevo.android.manager.FileManager;
import com.taltevo.android.tools.StaticUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Console{
    private static final String TAG = Console.class.getSimpleName();

    private Context context;

    private WriteThread writeThread;
    private ArrayList<String>logs;
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat fileNameFormat;

    public Console(Context context) {
        this.context = context;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // Month and day only, so all lines logged on one calendar day go to one file; for example,
        // March 5 gives pushServer_03_05.txt in any year.
        fileNameFormat = new SimpleDateFormat("MM_dd");

        logs = new ArrayList<>();

        writeThread = new WriteThread();
        writeThread.start();

    }

    public void writeLog(String log) {
        // Nothing is queued unless StaticUtils.isDebuggable() is true, so in that case the writer
        // is never woken.
        if (!StaticUtils.isDebuggable())
            return;

        logs.add(simpleDateFormat.format(new Date()) + ": " + log);
        // notifyAll must be called while holding the same monitor the writer waits on, or it
        // throws IllegalMonitorStateException.
        synchronized (writeThread) {
            writeThread.notifyAll();
        }
    }

    private class WriteThread extends Thread {

        @Override
        public void run() {
            // The loop has no exit, so the thread runs for the life of the process.
            while (true) {
                if (logs.size()==0) {
                    synchronized (WriteThread.this) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // After a wake-up or an interrupt, the loop checks the queue again rather than
                    // assuming lines arrived.
                    continue;
                }

                // The file name is computed for each batch, so a batch written after midnight goes
                // into the new day's file.
                File logFile = FileManager.getTempFile(context, "pushServer_"+fileNameFormat.format(new Date()) +".txt");
                if(!logFile.getParentFile().exists())
                    logFile.getParentFile().mkdirs();

                try {
                    if(!logFile.exists())
                        logFile.createNewFile();
                    // Append mode keeps earlier batches from the same day, and each entry is
                    // followed by a newline.
                    FileOutputStream fos = new FileOutputStream(logFile, true);
                    while (logs.size()>0) {
                        String  log = logs.remove(0);
                        if (log!=null) {
                            fos.write(log.getBytes());
                            fos.write("\n".getBytes());
                        }
                    }
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
