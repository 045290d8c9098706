/*
 * Swaps which fragment is visible in a container. It hides the current one and either adds the
 * target to the container on first use or shows it if it was already added. Because both fragments
 * stay added rather than being replaced, the hidden one keeps its view and state.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {}

        //隐藏from，显示to
        public final void switchContent(FragmentManager fragmentManager, @IdRes final int containerId, Fragment from, Fragment to) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            Intrinsics.checkParameterIsNotNull(from, "from");
            Intrinsics.checkParameterIsNotNull(to, "to");

            // Adding a fragment that is already added makes FragmentManager throw, so this check
            // picks between add and show.
            if (!to.isAdded()) {
                // 先判断是否被add过
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction()");
                transaction.hide(from).add(containerId, to);
                // commitAllowingStateLoss lets the switch run even after the host has saved its
                // state, at the cost that the switch may be lost when that state is restored.
                transaction.commitAllowingStateLoss();
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction()");
                transaction.hide(from).show(to);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
