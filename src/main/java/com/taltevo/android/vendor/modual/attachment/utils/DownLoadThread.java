/*
 * Downloads a URL to a local file on its own thread and posts start, progress, finish or error
 * events through a Handler, so listener callbacks run on that Handler's thread. run calls
 * downLoadFile and deletes any partial file before reporting an error. downLoadFile first probes
 * with a one-byte range request. If the server answers with Content-Range, the file is fetched as
 * 100 consecutive ranges appended to one stream, with retries per range. Otherwise it streams a
 * plain 200 response.
 */
package com.taltevo.android.vendor.modual.attachment.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taltevo.android.developer.ELog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadThread extends Thread {

    private static final String TAG = DownLoadThread.class.getSimpleName();

    private String mDownloadUrl;
    private String mLocalSavePath;

    /**
     * May be null; each notify method checks it when the posted Runnable runs, not when it is
     * posted.
     */
    private FileDownloadListener mFileDownloadListener;
    /**
     * Must be non-null, since all four notify methods post to it.
     */
    private Handler mHandler;

    public interface FileDownloadListener {

        public void onDownloadStart();
        public void onDownloadFinish();
        public void onDownloadError();
        public void onDownloadSize(int downloadedLength, int totalLength);
    }

    public DownLoadThread(Handler handler, String downloadUrl, String localSavePath, FileDownloadListener fileDownloadListener) {
        mHandler = handler;
        mDownloadUrl = downloadUrl;
        mLocalSavePath = localSavePath;
        mFileDownloadListener = fileDownloadListener;
    }

    @Override
    public void run() {

        notifyDownloadStart();

        boolean isDownloadSuccess = downLoadFile(mDownloadUrl, mLocalSavePath);

        if (isDownloadSuccess) {

            notifyDownloadFinish();
        } else {
            // Removes the empty or partial file that downLoadFile may have created before it
            // failed.
            File file = new File(mLocalSavePath);
            if (file.exists()) {
                file.delete();
            }

            notifyDownloadError();
        }
    }

    private void notifyDownloadStart() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadStart();
                }
            }
        });
    }

    private void notifyDownloadFinish() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadFinish();
                }
            }
        });
    }

    private void notifyDownloadError() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadError();
                }
            }
        });
    }

    /**
     * length is the running total of bytes written; contentLength is the expected total.
     */
    private void notifyDownloadLength(final int length, final int contentLength) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadSize(length, contentLength);
                }
            }
        });
    }

    /**
     * Runs on the calling thread; it posts only progress events, and start, finish or error come
     * from run.
     */
    public boolean downLoadFile(String memoURL, String localURL){
        ELog.d(TAG, "downLoadFile "+ memoURL);
        try {
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                return false;
            }
            File localFile = new File(localURL);
            // The result of mkdirs is ignored; the exists check below decides whether to go on.
            localFile.getParentFile().mkdirs();

            boolean exists = localFile.getParentFile().exists();
            if (!exists) {
                return false;
            }
            localFile.createNewFile();
            URL url = new URL(memoURL);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            // Asks for only the first byte; a server that supports ranges replies with
            // Content-Range carrying the total length.
            connection.setRequestProperty("Range", "bytes=0-0");
            connection.connect();
            String range = connection.getHeaderField("Content-Range");
            if(!TextUtils.isEmpty(range)){ //支持多线程下载
                // Example: "bytes 0-0/1000" gives endPos 1000. An unknown ("*") or larger than
                // int length fails the download.
                int endPos = Integer.parseInt(range.substring(range.lastIndexOf("/") + 1, range.length()));//文件长度
                int threadNum = 100;//分段数
                // Example: endPos 1050 gives avg 10 and remainder 50, so the ranges are 0-9, 10-19
                // and so on, and the last pass covers 990-1049.
                int avg = (int)(endPos / threadNum);//数据均分
                int remainder = (int)(endPos % threadNum);//剩余数据
                connection.disconnect();
                if(endPos <= 0//文件内容为空直接返回
                        || (avg == 0 && remainder == 0))
                    return false;
                FileOutputStream fileOutputStream = new FileOutputStream(localFile);
                byte[] buffer = new byte[8* 1024];
                int cycle = 0;//已完成循环数（threadnum循环为已完成）
                int repeatNum = 0;//出错重试次数
                // Running total across all ranges, used for progress.
                int loadLengthTotle=0;

                do {
                    // When the file is under 100 bytes avg is 0, and one request for bytes 0 to
                    // remainder - 1 covers it all; the loop then ends after one successful pass.
                    int start = avg == 0 ? 0 : ( avg * cycle );//数据读取起始位置
                    int last = avg == 0 ? (remainder - 1) : ( avg * (cycle + 1) - 1 );//数据读取最后位置
                    if(cycle == threadNum - 1)
                        last += remainder;//最后一次数据读取需要把剩余数据一并读取

                    connection = (HttpURLConnection)url.openConnection();
                    connection.setRequestProperty("Range", "bytes=" + start + "-" + last);
                    connection.connect();
                    // Only 206 Partial Content counts as success; any other code, including 200,
                    // counts as a failed attempt at this range.
                    if(connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL){
                        InputStream inputStream = connection.getInputStream();
                        int loadLength = 0;
                        while((loadLength = inputStream.read(buffer)) > 0){
                            fileOutputStream.write(buffer,0, loadLength);

                            loadLengthTotle += loadLength;
                        }
                        inputStream.close();
                        // cycle advances only on success, so after a failure the same range is
                        // requested again.
                        cycle++;
                        //添加已下载的长度
                        notifyDownloadLength(loadLengthTotle, endPos);
                        connection.disconnect();
                        repeatNum = 0;
                    }else{
                        repeatNum++;
                        // repeatNum resets after each success, so the download fails only when one
                        // range fails four times in a row.
                        if(repeatNum > 3){
                            return false;
                        }
                        connection.disconnect();
                    }
                }while(cycle < threadNum && (avg != 0 || cycle == 0));
                fileOutputStream.close();
                SystemClock.sleep(500);
            }else{
                // Fallback for servers without ranges: a non-200 reply writes nothing and fails.
                if(connection.getResponseCode() == 200){//http请求成功

                    // HttpURLConnection returns -1 when the length is unknown, so the progress
                    // total may be -1.
                    int downloadSize = connection.getContentLength();//文件长度

                    FileOutputStream fileOutputStream = new FileOutputStream(localFile);
                    byte[] buffer = new byte[8* 1024];

                    int loadLength = 0;
                    InputStream inputStream = connection.getInputStream();
                    int loadLengthTotle=0;
                    while((loadLength = inputStream.read(buffer)) > 0){
                        fileOutputStream.write(buffer,0,loadLength);
                        loadLengthTotle+=loadLength;
                        // Progress is posted after every read of up to 8 KB.
                        notifyDownloadLength(loadLengthTotle, downloadSize);

                    }
                    inputStream.close();
                    fileOutputStream.close();
                    connection.disconnect();

                    SystemClock.sleep(500);
                }else{
                    connection.disconnect();
                    return false;
                }
            }
            return true;
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }
}
