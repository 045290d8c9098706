/*
 * Writes formatted log text to files away from the caller's thread. log posts the text as a
 * Message whose what holds the log type. A WriteHandler subclass running on its own Looper then
 * appends that text to a file chosen from the type's prefix and the current file sizes. Writes
 * happen in the order of the handler's message queue, and the tag is not written.
 */
package com.taltevo.android.core.log.strategy.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 写盘：日志交给写线程（WriteHandler），按类型写进 “前缀_序号.log”，文件满 maxBytes 时换下一个序号。
 */
public class ZlDiskLogStrategy implements LogStrategy {

    private final Handler handler;

    public ZlDiskLogStrategy(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int type, String tag, String message) {
        // The type travels in what and the text in obj; the tag goes no further than this call.
        handler.sendMessage(handler.obtainMessage(type, message));
    }

    /** 在自己的线程上写文件；子类按日志类型给出文件名前缀。 */
    public abstract static class WriteHandler extends Handler {

        private final String folder;
        private final int maxFileSize;

        public WriteHandler(Looper looper, String folder, int maxFileSize) {
            super(looper);
            this.folder = folder;
            this.maxFileSize = maxFileSize;
        }

        public abstract String getLogFileNamePrefix(int logType);

        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            File file = getLogFile(getLogFileNamePrefix(msg.what));
            // The file is opened in append mode for each message, so earlier lines are kept; an
            // IOException is printed and that one message is not written.
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.append(content);
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /** 这个前缀下序号最大、还没写满的文件；都满了（或没有）时为下一个序号的新文件。 */
        private File getLogFile(String prefix) {
            File dir = new File(folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            int index = 0;
            File file = new File(dir, prefix + "_" + index + ".log");
            // Scans upward from index 0. With maxFileSize 1000, if x_0 holds 1000 bytes and x_1
            // holds 400, x_1 is chosen. Size is checked before the write, so a file can pass the
            // limit by one message.
            while (file.exists() && file.length() >= maxFileSize) {
                index++;
                file = new File(dir, prefix + "_" + index + ".log");
            }
            return file;
        }
    }
}
