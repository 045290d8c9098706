package com.taltevo.android.modual.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.RestCallback;

/**
 * The content of an address detail screen for one kind of address: inflates its layout into the
 * parent view, fills it from the address model, and asks the host to run requests, show progress
 * and close.
 */
public abstract class AddressController implements RestCallback {

    public Context context;
    public ViewGroup parentView;
    public AddressModel addressModel;
    public Callback callback;
    public View view;

    public AddressController(Context context, ViewGroup parentView, AddressModel addressModel, Callback callback) {
        this.context = context;
        this.parentView = parentView;
        this.addressModel = addressModel;
        this.callback = callback;
        // Inflated with attachToRoot false and added by hand, so the view gets the parent's layout
        // params and is added only once.
        this.view = LayoutInflater.from(context).inflate(layoutResId(), parentView, false);
        parentView.addView(view);
        // These hooks run from the base constructor, before subclass field initializers; initView
        // must find the views before updateUi fills them.
        initView();
        updateUi();
    }

    /**
     * Searches only this controller's own view.
     */
    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public abstract int layoutResId();

    public abstract void initView();

    public abstract void updateUi();

    /**
     * Leaves the address (the company or family), after whatever confirmation the kind needs.
     */
    public abstract void leave();

    public interface Callback {

        void executeRequest(Request request);

        void showProgress();

        void hideProgress();

        void finish();
    }
}
