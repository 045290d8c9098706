/*
 * Receives the page's calls into native features and hands them to the FeatureProxy. indirect
 * builds a JsContext from the proxy's WebView and the page's context string, then runs the feature
 * method. The get*Direct methods go through direct and convert its result to the type the JS side
 * reads. A call marked runOnUi that arrives off the main thread is posted to the main looper:
 * indirect returns without waiting, while direct blocks on a FutureTask until the main thread has
 * run it.
 */
package com.taltevo.android.browser.features;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The object that the page's JS reaches as taltevoAndroidBridge. Calls with a callback
 * (indirect) carry a JsContext; direct calls return their result at once, typed as the JS side
 * asked. A call marked to run on the UI thread is moved there, and a direct one waits for it.
 */
public class Bridge {
    private final FeatureProxy proxy;
    /**
     * Handler on the main looper; both call paths post here to reach the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Bridge(FeatureProxy proxy) {
        this.proxy = proxy;
    }

    @JavascriptInterface
    public void indirect(boolean runOnUi, final String featureName, final String methodName, String context) {
        final JsContext jsContext = new JsContext(proxy.getWebView(), context);
        Runnable call = () -> proxy.invokeIndirect(featureName, methodName, jsContext);
        if (runOnUi && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(call);
        } else {
            call.run();
        }
    }

    private Object direct(boolean runOnUi, final String featureName, final String methodName, final int argc, final String args) {
        Callable<Object> call = () -> proxy.invokeDirect(featureName, methodName, argc, args);
        try {
            // Posting from the main thread and then blocking in get would wait on a task that the
            // same thread can never run, so a call already on the main thread runs in place.
            if (runOnUi && Looper.myLooper() != Looper.getMainLooper()) {
                FutureTask<Object> task = new FutureTask<>(call);
                mainHandler.post(task);
                // Blocks this thread until the main thread has run the feature method. An
                // exception thrown there comes back wrapped in an ExecutionException and lands in
                // the catch.
                return task.get();
            }
            return call.call();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @JavascriptInterface
    public void getVoidDirect(boolean runOnUi, String featureName, String methodName, int argc, String args) {
        direct(runOnUi, featureName, methodName, argc, args);
    }

    @JavascriptInterface
    public long getLongDirect(boolean runOnUi, String featureName, String methodName, int argc, String args) {
        Object result = direct(runOnUi, featureName, methodName, argc, args);
        // Any Number is narrowed to long, e.g. an Integer 7 and a Double 7.9 both become 7;
        // anything else, including null, gives 0.
        return result instanceof Number ? ((Number) result).longValue() : 0L;
    }

    @JavascriptInterface
    public double getDoubleDirect(boolean runOnUi, String featureName, String methodName, int argc, String args) {
        Object result = direct(runOnUi, featureName, methodName, argc, args);
        return result instanceof Number ? ((Number) result).doubleValue() : 0d;
    }

    @JavascriptInterface
    public boolean getBooleanDirect(boolean runOnUi, String featureName, String methodName, int argc, String args) {
        Object result = direct(runOnUi, featureName, methodName, argc, args);
        // Only a true Boolean gives true; a null or non-Boolean result gives false.
        return result instanceof Boolean && (Boolean) result;
    }

    @JavascriptInterface
    public String getStringDirect(boolean runOnUi, String featureName, String methodName, int argc, String args) {
        Object result = direct(runOnUi, featureName, methodName, argc, args);
        // A non-string result is passed as its toString, e.g. an Integer 5 as "5".
        return result == null ? null : result.toString();
    }
}
