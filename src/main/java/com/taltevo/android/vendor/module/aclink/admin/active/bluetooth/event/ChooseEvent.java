/*
 * Immutable wrapper around one ChooseModel. The constructor rejects null through the Kotlin
 * Intrinsics check, so getChooseModel never returns null.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;

public final class ChooseEvent {
    public final ChooseModel chooseModel;

    public ChooseEvent(ChooseModel chooseModel) {
        Intrinsics.checkParameterIsNotNull(chooseModel, "chooseModel");
        this.chooseModel = chooseModel;
    }

    public final ChooseModel getChooseModel() {
        return this.chooseModel;
    }
}
