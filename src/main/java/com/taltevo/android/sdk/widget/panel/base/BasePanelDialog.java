/*
 * Follows the life of one panel dialog through EventBus events that are matched by a per-instance
 * flag. The constructor registers the dialog with the default bus, and every handler ignores
 * events whose flag differs from its own. An expanded event marks the dialog showing. A collapsed
 * event marks it hidden, drops the activity and unregisters it. show() registers the dialog again,
 * and dismiss() only posts a close request carrying the flag.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;

import androidx.annotation.ColorInt;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePanelDialog<T> {


    public boolean draggable;

    @ColorInt
    public int mBackgroundColor;

    /**
     * A random per-instance value that separates this dialog's events from those of other dialogs
     * on the shared bus.
     */
    public int flag = UUID.randomUUID().hashCode();

    public boolean isShowing;

    public Activity activity;

    public T panelFragmentBuilder;

    public OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener;

    public OnDialogStatusListener onDialogStatusListener;

    /**
     * Forwards the created fragment to onCreated only when the event's flag matches and the
     * fragment is non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTopPanelFragmentCreatedEvent(PanelBaseActivity.OnTopPanelFragmentCreatedEvent event) {
        if (event == null) {
            return;
        }
        if (event.getFlag() != flag) {
            return;
        }
        if (event.getFragment() == null) {
            return;
        }

        onCreated(event.getFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelDialogCollapsedEvent(PanelDialogCollapsedEvent event) {
        if (event == null) {
            return;
        }

        if (event.getFlag() != flag) {
            return;
        }

        // The status listener is told before the subclass hook. Unregistering afterwards means no
        // further events reach this dialog until show() registers it again.
        isShowing = false;
        if (onDialogStatusListener != null) {
            onDialogStatusListener.onDismiss();
        }
        onDismiss();

        //销毁
        activity = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelDialogExpandedEvent(PanelDialogExpandedEvent event) {
        if (event == null) {
            return;
        }

        if (event.getFlag() != flag) {
            return;
        }

        isShowing = true;
        if (onDialogStatusListener != null) {
            onDialogStatusListener.onShow();
        }
        onShow();
    }

    public BasePanelDialog(Activity activity) {
        this.activity = activity;
        EventBus.getDefault().register(this);
    }

    /**
     * PanelBaseActivity创建完成
     */
    public void onCreated(BasePanelFragment fragment) {
        if (onTopPanelFragmentCreatedListener != null) {
            onTopPanelFragmentCreatedListener.onCreated(fragment);
        }
    }

    /**
     * The constructor has already registered the dialog, so the isRegistered check stops a second
     * registration on the first show. EventBus rejects duplicate registration of the same
     * subscriber.
     */
    public void show(Activity activity) {
        this.activity = activity;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 强制关闭
     */
    public final void dismiss() {
        // Changes no local state. isShowing turns false only when a collapsed event with this flag
        // comes back.
        EventBus.getDefault().post(new ClosePanelDialogEvent(flag));
    }

    public int getFlag() {
        return this.flag;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public void setOnTopPanelFragmentCreatedListener(OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener) {
        this.onTopPanelFragmentCreatedListener = onTopPanelFragmentCreatedListener;
    }

    public void setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
        this.onDialogStatusListener = onDialogStatusListener;
    }

    public void setPanelFragmentBuilder(T panelFragmentBuilder) {
        this.panelFragmentBuilder = panelFragmentBuilder;
    }
}
