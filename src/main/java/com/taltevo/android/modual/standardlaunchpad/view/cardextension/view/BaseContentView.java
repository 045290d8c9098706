package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;

/**
 * The content of a card extension on the launchpad. CardExtensionViewMapping creates it through its
 * (Context, Bundle) constructor; it tells the card, through the listener, when to show, hide or
 * remeasure it.
 */
public abstract class BaseContentView {

    public Context mContext;
    public LayoutInflater mInflater;
    public CardExtension mCardExtension;
    public OnContentViewListener mOnContentViewListener;
    public Bundle mExtras;

    /**
     * args may be null; every subclass shown checks it before reading its extras.
     */
    public BaseContentView(Context context, Bundle args) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mExtras = args;
    }

    /**
     * Set after construction, so mCardExtension stays null until this runs, and click handlers
     * check it first.
     */
    public void setCardExtension(CardExtension cardExtension) {
        mCardExtension = cardExtension;
    }

    /**
     * Optional; subclasses skip their callbacks while it is null.
     */
    public void setOnContentViewListener(OnContentViewListener listener) {
        mOnContentViewListener = listener;
    }

    public abstract View getView();

    public abstract void refresh();

    public abstract void destroy();

    public interface OnContentViewListener {

        void onViewHided();

        void onViewShowed();

        void onViewUpdate();
    }
}
