/*
 * A BasePos with no device calls, whose recycle step has nothing to release.
 */
package com.taltevo.android.pos.base;

import android.content.Context;
import androidx.annotation.NonNull;

public class UnSupport extends BasePos {

    public UnSupport(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onRecycle() {

    }
}
