package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * XPopup 1.x (not served): a popup laid over the activity's content. It inflates {@link #getImplLayoutId()} on first
 * show, then calls {@link #onCreate()}; a tap outside its content dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    public View atView;
    public XPopupCallback xPopupCallback;
    protected View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Places the inflated content in this popup; subclasses may place it elsewhere. */
    protected void addImplView(View view) {
        addView(view);
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                implView.setClickable(true);
                addImplView(implView);
            }
            onCreate();
            if (xPopupCallback != null) {
                xPopupCallback.onCreated();
            }
        }
        if (getParent() == null) {
            if (xPopupCallback != null) {
                xPopupCallback.beforeShow();
            }
            ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (xPopupCallback != null) {
                xPopupCallback.onShow();
            }
        }
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /**
     * The popup is removed at once with no animation, unlike XPopup, which animates it out before
     * onDismiss; back presses are not handled either, while XPopup dismisses on back by default.
     */
    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (xPopupCallback != null) {
                xPopupCallback.onDismiss();
            }
        }
    }
}
