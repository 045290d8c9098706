/*
 * Base for the account-center views. The constructor stores the host activity, parent, tab
 * position and drawer id, then calls newView to build the view. update(T) stores the data and
 * calls the subclass's update to redraw.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class AccountBaseView<T> {
    protected Activity activity;
    protected ViewGroup root;
    protected int drawerLayoutId;
    protected View view;
    /**
     * Read by callers through isShow; starts true, and a subclass that works out its own
     * visibility may clear it.
     */
    protected boolean isShow = true;
    protected T data;
    protected boolean isIndexTab;
    protected int indexTabPosition;

    public AccountBaseView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        this.activity = activity;
        this.root = root;
        this.isIndexTab = isIndexTab;
        this.indexTabPosition = indexTabPosition;
        this.drawerLayoutId = drawerLayoutId;
        // Runs before subclass field initializers, so a subclass field that newView assigns must
        // have no initializer, or the initializer would overwrite it.
        newView();
    }

    public boolean isShow() {
        return isShow;
    }

    public View getView() {
        return view;
    }

    public final void update(T data) {
        this.data = data;
        update();
    }

    protected abstract void newView();

    protected abstract void update();
}
