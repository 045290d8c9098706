package com.lxj.xpopup.interfaces;

/** XPopup 1.x (not served): told as a popup is created, shown and dismissed. */
public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Returns true when the back press was handled. */
    boolean onBackPressed();
}
