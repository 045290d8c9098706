package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common;

import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.SceneModel;

/**
 * The door list's type and the place it was opened for, kept for the activation pages that the
 * list opens.
 */
public class TypeConst {
    /**
     * Static, so one value serves the whole process until the list sets it again.
     */
    public static int curType;
    public static SceneModel sceneModel;
}
