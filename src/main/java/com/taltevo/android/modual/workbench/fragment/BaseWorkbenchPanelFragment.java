/*
 * Abstract base for workbench panels built on LazyloadFragment, with lazy loading switched off.
 * Subclasses supply a title and an add-button action. A host registers a Callback, and it gets the
 * panel's root view whenever the panel becomes visible. From each view's creation until it is
 * destroyed, the panel is registered for organization changes. The latest height pushed through
 * onPanelHeightChange is stored in panelHeight.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.os.Bundle;
import android.view.View;

import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.modual.task.fragment.LazyloadFragment;

public abstract class BaseWorkbenchPanelFragment extends LazyloadFragment implements WorkbenchHelper.OnOrganizationChangedListener {

    public interface Callback {
        void notifyTitle(BaseWorkbenchPanelFragment fragment, String title);
        void updateCurPanelView(View bindView);
    }

    public abstract String getTitle();
    public abstract void onClickBtnAdd();

    public Callback callback;
    public int panelHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        isOpenLazyLoad = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is registered with each new view and removed in onDestroyView, so a recreated
        // panel hears organization changes again.
        WorkbenchHelper.addOrganizationListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        WorkbenchHelper.removeOrganizationListener(this);
    }

    public void onPanelHeightChange(int panelHeight) {
        this.panelHeight = panelHeight;
    }

    @Override
    public void onVisible() {
        // Nothing is reported while the panel is finishing, has no view, or is not visible.
        if (isFinishing() || null == getView() || !visible()) {
            return;
        }

        if (null != callback) {
            callback.updateCurPanelView(getView());
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
