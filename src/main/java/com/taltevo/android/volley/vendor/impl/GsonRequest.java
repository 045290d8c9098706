/*
 * Adapts a RestRequestBase to Volley, taking the method and URL from it at construction. For GET
 * the signed parameters are appended to the URL; for POST, Volley encodes getParams as the form
 * body. Parsing runs on a Volley worker thread and calls the wrapped request's onBackground. Any
 * parsed object, whatever its error code, goes to the listener, which decides success; only
 * replies that cannot be decoded or parsed go to the error listener.
 */
package com.taltevo.android.volley.vendor.impl;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 把RestRequestBase发出去，返回的JSON解析为它的responseClazz。服务器的错误码也作为结果交出，由接收方判断。
 */
public class GsonRequest<T extends RestResponseBase> extends Request<T> {

    private final RestRequestBase mRestRequest;
    private final Response.Listener<T> mListener;
    private boolean mIgnoreHistory;

    public GsonRequest(RestRequestBase restRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // urlOf is static because it runs inside the super constructor call, before any field is
        // set.
        super(restRequest.getMethod(), urlOf(restRequest), errorListener);
        mRestRequest = restRequest;
        mListener = listener;
        // 接口默认返回不缓存
        setShouldCache(false);
    }

    private static String urlOf(RestRequestBase restRequest) {
        String url = restRequest.getUrl();
        if (restRequest.getMethod() != Method.GET) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // The first separator is '?' unless the URL already has a query: a URL ending in ?x=1 with
        // parameter b=2 gives ?x=1&b=2.
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : restRequest.getParams().entrySet()) {
            // No separator is added right after a trailing '&', so a URL ending in "&" does not
            // get "&&".
            if (builder.charAt(builder.length() - 1) != '&') {
                builder.append(separator);
            }
            separator = '&';
            try {
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return builder.toString();
    }

    public RestRequestBase getRestRequest() {
        return mRestRequest;
    }

    /**
     * 不记入请求历史
     */
    public GsonRequest setIgnoreHistory(boolean ignoreHistory) {
        // Only stored here; returns this so the call can be chained.
        mIgnoreHistory = ignoreHistory;
        return this;
    }

    public boolean isIgnoreHistory() {
        return mIgnoreHistory;
    }

    @Override
    protected Map<String, String> getParams() {
        return mRestRequest.getParams();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the response headers, falling back to UTF-8.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = (T) GsonHelper.fromJson(json, mRestRequest.getResponseClazz());
            if (result == null) {
                return Response.error(new ParseError(response));
            }
            // Runs on the worker thread before delivery, so subclass cache updates happen off the
            // main thread.
            mRestRequest.onBackground(result);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, including an exception thrown by onBackground, becomes a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
