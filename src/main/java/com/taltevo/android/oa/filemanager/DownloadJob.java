/*
 * Downloads a URL to a local file as a thread-pool job and reports start, progress, finish or
 * error to a listener by posting to the given Handler. run posts the start callback and calls
 * downLoadFile synchronously on the worker thread. It then posts finish or, after deleting any
 * partial file, error. downLoadFile first sends a one-byte Range request to learn the total size
 * from Content-Range. If that header comes back, the file is fetched in up to 100 ranged blocks,
 * written in order; otherwise the body of the 200 OK probe response is streamed straight to the
 * file.
 */
package com.taltevo.android.oa.filemanager;

import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.vendor.modual.attachment.utils.DownLoadThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadJob implements ThreadPool.Job<Object> {
    private static final String TAG = "DownloadJob";
    /**
     * Every notify method posts to this Handler, so it must be non-null, and listener code runs on
     * the Handler's thread rather than the pool thread.
     */
    private Handler mHandler;
    private String mDownloadUrl;
    private String mLocalSavePath;
    private DownLoadThread.FileDownloadListener mFileDownloadListener;

    public DownloadJob(Handler handler, String downloadUrl, String saveFilePath, DownLoadThread.FileDownloadListener listener) {
        this.mHandler = handler;
        this.mDownloadUrl = downloadUrl;
        this.mLocalSavePath = saveFilePath;
        this.mFileDownloadListener = listener;
    }

    /**
     * Posting instead of calling directly keeps callbacks off the worker thread; with a null
     * listener the posted Runnable does nothing.
     */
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
     * The counts are final copies because the Runnable reads them later, on another thread.
     */
    private void notifyDownloadLength(final int downloadLength, final int fileSize) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadSize(downloadLength, fileSize);
                }
            }
        });
    }

    @Override
    public Object run(ThreadPool.JobContext jc) {
        notifyDownloadStart();
        boolean result = downLoadFile(mDownloadUrl, mLocalSavePath);
        if (result) {
            notifyDownloadFinish();
        } else {
            // Deletes the partly written file so that a failed download leaves no truncated copy
            // at the save path.
            File localFile = new File(mLocalSavePath);
            if (localFile.exists()) {
                localFile.delete();
            }

            notifyDownloadError();
        }
        // Always returns null; the outcome reaches callers only through the listener.
        return null;
    }

    /**
     * Returns true only after the whole body is written. It returns false when storage is not
     * mounted, the parent directory is missing, the reported size is not positive, a block fails
     * four times in a row, the fallback response is not 200, or an IOException occurs.
     */
    public boolean downLoadFile(String url, String destFilePath) {
        ELog.d(TAG, "downLoadFile " + url);

        try {
            String sdcardState = Environment.getExternalStorageState();
            if (!sdcardState.equals(Environment.MEDIA_MOUNTED)) {
                return false;
            }

            File file = new File(destFilePath);
            // mkdirs returns false when the directory already exists, so success is judged by the
            // existence check below rather than by its result.
            file.getParentFile().mkdirs();

            if (!file.getParentFile().exists()) {
                return false;
            }

            file.createNewFile();

            URL url_obj = new URL(url);

            // Probe the total size with a one-byte range request
            HttpURLConnection conn = (HttpURLConnection) url_obj
                    .openConnection();
            conn.setRequestProperty("Range", "bytes=0-0");
            conn.connect();

            String lenghtStr = conn
                    .getHeaderField("Content-Range");

            if (!TextUtils.isEmpty(lenghtStr)) {
                // Takes the total after the last slash, e.g. "bytes 0-0/1050" gives 1050.
                int length = Integer.parseInt(lenghtStr.substring(
                        lenghtStr.lastIndexOf("/") + 1,
                        lenghtStr.length()));

                // Splits the size into 100 equal blocks plus a remainder: 1050 bytes gives
                // block_size 10 and patch 50.
                int block_size = length / 100;
                int patch = length % 100;
                int errorCount = 0;

                // The probe's body is not needed once the size is known.
                conn.disconnect();

                if (length > 0) {
                    if (block_size > 0 || patch > 0) {
                        FileOutputStream fos = new FileOutputStream(file);
                        int current = 0, finishSize = 0;
                        byte[] buffer = new byte[8192];
                        // Download in 100 ranged blocks; a block is retried until it fails a fourth time in a row
                        while (current < 100) {
                            int start = 0;
                            int end = 0;
                            // Files under 100 bytes have block_size 0, so a single request covers
                            // bytes 0 to patch-1; for 50 bytes that is 0-49.
                            if (block_size == 0) {
                                start = 0;
                                end = patch - 1;
                            } else {
                                // Block n covers n*block_size to (n+1)*block_size-1, and the last
                                // block also takes the remainder, so for 1050 bytes block 99 is
                                // 990-1049.
                                start = current * block_size;
                                end = (current + 1) * block_size - 1;
                                if (current == 99) {
                                    end += patch;
                                }
                            }

                            HttpURLConnection conn_patch = (HttpURLConnection) url_obj
                                    .openConnection();
                            conn_patch.setRequestProperty("Range", "bytes="
                                    + start + "-" + end);
                            conn_patch.connect();
                            // Only 206 Partial Content is accepted; a 200 reply with the full body
                            // counts as a failed attempt, and the same block is requested again.
                            if (conn_patch.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                                InputStream is = conn_patch.getInputStream();
                                int numRead = 0;

                                while (true) {
                                    numRead = is.read(buffer);
                                    if (numRead <= 0) {
                                        break;
                                    }
                                    finishSize += numRead;
                                    fos.write(buffer, 0, numRead);
                                }

                                is.close();

                                // Resetting the count makes the failure limit apply only to
                                // consecutive failures of the current block.
                                errorCount = 0;
                                current++;

                                // Progress is reported once per finished block, as the running
                                // byte count against the total from the probe.
                                notifyDownloadLength(finishSize, length);

                            } else {
                                if (errorCount >= 3) {
                                    return false;
                                }
                                errorCount++;
                            }

                            conn_patch.disconnect();

                            // Small files need only one successful pass, so the loop ends here
                            // instead of counting to 100.
                            if (block_size == 0 && current > 0) {
                                break;
                            }
                        }
                        fos.close();
                        SystemClock.sleep(500);
                    }
                } else {
                    return false;
                }
            } else {
                // With no Content-Range the server ignored the range, so the probe response itself
                // is read as the whole file, but only when it is 200 OK.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    int finishedLength = 0;
                    // getContentLength returns -1 when the length is unknown, and that value is
                    // passed on as the file size.
                    int fileSize = conn.getContentLength();
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int numRead = 0;
                    InputStream is = conn.getInputStream();
                    while (true) {
                        numRead = is.read(buffer);
                        if (numRead <= 0) {
                            break;
                        }
                        fos.write(buffer, 0, numRead);
                        finishedLength += numRead;
                        // Here progress is reported after every buffer read, not once per block as
                        // in the ranged path.
                        notifyDownloadLength(finishedLength, fileSize);
                    }

                    is.close();
                    fos.close();
                    conn.disconnect();
                    SystemClock.sleep(500);
                } else {
                    conn.disconnect();
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface FileDownloadListener {
        void onDownloadStart();
        void onDownloadFinish();
        void onDownloadSize(int finishedLenghth, int fileSize);
        void onDownloadError();
    }
}
