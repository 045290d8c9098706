/*
 * Runs a payment for the given order string off the main thread and posts the outcome to the
 * caller's Handler. PayTask.pay blocks, so it runs in doInBackground of a WeakAsyncTask built on
 * the activity, and onPostExecute delivers the result.
 */
package com.taltevo.android.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;

public class AliPayUtils {

    public static void pay(final Activity context, final String orderInfo, final Handler handler) {

        WeakAsyncTask<Object, Object, Object, Object> weakAsyncTask = new WeakAsyncTask<Object, Object, Object, Object>(context) {

            @Override
            protected Object doInBackground(Object ref, Object... params) {
                PayTask alipay = new PayTask(context);
                return alipay.pay(orderInfo, true);
            }

            @Override
            protected void onPostExecute(Object ref, Object result) {
                super.onPostExecute(ref, result);

                if(handler != null) {
                    Message message = new Message();
                    // Code 1 is the only value sent, and obj carries the raw return value of pay;
                    // a null handler means the result is dropped.
                    message.what = 1;
                    message.obj = result;

                    handler.sendMessage(message);
                }
            }
        };

        ThreadUtil.executeAsyncTask(weakAsyncTask);
    }
}
