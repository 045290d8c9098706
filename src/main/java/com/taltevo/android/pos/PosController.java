package com.taltevo.android.pos;

import android.content.Context;

import com.taltevo.android.pos.base.BasePos;
import com.taltevo.android.pos.base.PosType;

/**
 * Makes the device class of a vendor id (PosType), giving it the context; null when it can't be
 * made.
 */
public class PosController {

    /**
     * The device class needs a public constructor taking a Context. If there is none, or it
     * throws, the result is null.
     */
    public static BasePos getPos(Context context, int vendorId) {
        try {
            return PosType.fromId(vendorId).getClazz().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
