/*
 * Gives each device class the Android context and requires an onRecycle hook to release resources.
 */
package com.taltevo.android.pos.base;

import android.content.Context;
import androidx.annotation.NonNull;

public abstract class BasePos {

    protected Context context;

    public BasePos(@NonNull Context context) {
        this.context = context;
    }

    public abstract void onRecycle();
}
