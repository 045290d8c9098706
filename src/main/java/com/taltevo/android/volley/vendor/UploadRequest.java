/*
 * Uploads one local file to the content server saved at logon. call() reads the whole file into
 * memory on the calling thread, optionally re-encoding it as JPEG to fit a size limit. It then
 * queues a multipart POST through RestRequestManager with the context as tag, so cancelAll on that
 * context also cancels it. The reply JSON is parsed into UploadRestResponse and the outcome goes
 * to UploadRestCallback. Completion is reported only for code 200 with a payload; read errors,
 * network or parse errors and every other reply count as failure.
 */
package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 把本地文件上传到内容服务器(登录时得到)，结果交给UploadRestCallback
 */
public class UploadRequest {

    /**
     * Marks the part limits in the body; it must match the boundary named in the content type.
     */
    private static final String BOUNDARY = "----TaltevoUploadBoundary";

    private final Context mContext;
    private final String mFilePath;
    private final UploadRestCallback mCallback;
    /**
     * Id and key are stored for the caller to tell requests apart in the callback; this class does
     * not read them.
     */
    private int mId;
    private String mKey;
    private boolean mNeedCompress;
    /**
     * Starting JPEG quality and target size in bytes (default 1 MiB), used only when compression
     * is on.
     */
    private int mQuality = 80;
    private int mLimitSize = 1024 * 1024;

    public UploadRequest(Context context, String filePath, UploadRestCallback callback) {
        mContext = context;
        mFilePath = filePath;
        mCallback = callback;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setNeedCompress(boolean needCompress) {
        mNeedCompress = needCompress;
    }

    public void setQuality(Integer quality) {
        // null (the caller gave none) keeps the default
        if (quality != null) {
            mQuality = quality;
        }
    }

    /**
     * 压缩后文件的字节上限
     */
    public void setLimitSize(int limitSize) {
        mLimitSize = limitSize;
    }

    public void call() {
        byte[] data;
        try {
            data = read();
        } catch (IOException e) {
            // A read failure is reported through the callback and nothing is sent.
            mCallback.onUploadFailed(this, mContext.getString(R.string.upload_failed));
            return;
        }
        String server = Preferences.getContentServer(mContext);
        String url = (server.startsWith("http") ? server : "http://" + server) + "/upload?token=" + Preferences.getToken(mContext);
        RestRequestManager.addRequest(new MultipartRequest(url, data), mContext);
    }

    private byte[] read() throws IOException {
        File file = new File(mFilePath);
        if (mNeedCompress) {
            // A file that does not decode as a bitmap falls through to the raw read below and is
            // sent unchanged.
            Bitmap bitmap = BitmapFactory.decodeFile(mFilePath);
            if (bitmap != null) {
                int quality = mQuality;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                // Each pass lowers quality by 10 until the output fits or quality is no longer
                // above 10. From 80 that means at most eight encodings (80, 70, ... 10), and the
                // last one is kept even if it is still over the limit.
                while (out.size() > mLimitSize && quality > 10) {
                    quality -= 10;
                    out.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                return out.toByteArray();
            }
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8 KB chunks until end of stream, so the whole file ends up in memory.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Volley request that posts the bytes as a single multipart field and reports straight to the
     * outer callback.
     */
    private class MultipartRequest extends Request<UploadRestResponse> {
        private final byte[] mData;

        MultipartRequest(String url, byte[] data) {
            super(Method.POST, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mCallback.onUploadFailed(UploadRequest.this, mContext.getString(R.string.upload_failed));
                }
            });
            mData = data;
            // Upload replies are never stored in Volley's cache.
            setShouldCache(false);
        }

        @Override
        public String getBodyContentType() {
            return "multipart/form-data; boundary=" + BOUNDARY;
        }

        @Override
        public byte[] getBody() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Only the last path segment is sent as the filename, and the content is labelled as
            // generic bytes.
            String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"upload_file\"; filename=\""
                    + new File(mFilePath).getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.UTF_8), 0, head.getBytes(StandardCharsets.UTF_8).length);
            out.write(mData, 0, mData.length);
            // The closing boundary ends with "--" to mark the last part.
            byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8);
            out.write(tail, 0, tail.length);
            return out.toByteArray();
        }

        @Override
        protected Response<UploadRestResponse> parseNetworkResponse(NetworkResponse response) {
            UploadRestResponse result = GsonHelper.fromJson(new String(response.data, StandardCharsets.UTF_8), UploadRestResponse.class);
            // Unparseable JSON becomes a ParseError, which reaches the error listener and so
            // onUploadFailed.
            return result == null ? Response.<UploadRestResponse>error(new ParseError(response))
                    : Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(UploadRestResponse response) {
            // Success needs both code 200 and a non-null payload; otherwise the server's
            // description is passed on as the failure message.
            if (response.getErrorCode() != null && response.getErrorCode() == 200 && response.getResponse() != null) {
                mCallback.onUploadComplete(UploadRequest.this, response);
            } else {
                mCallback.onUploadFailed(UploadRequest.this, response.getErrorDescription());
            }
        }
    }
}
