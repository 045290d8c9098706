/*
 * Callback contract that lets a child view have its host start an activity and route the matching
 * result back to the given listener.
 */
package com.taltevo.android.base;

import android.content.Intent;

/**
 * 编辑项等子视图借宿主（Activity / Fragment）打开页面：宿主记下 listener，收到结果时交回给它。
 */
public interface OnRequest {

    void onRequest(OnRequestListener listener, Intent intent, int requestCode);

    interface OnRequestListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
