/*
 * Base for task-activity rows. The constructor inflates the subclass layout into view without
 * attaching it to parent, then calls initViews, so subclasses can find their widgets before
 * bindData fills them from a GeneralTaskOperationRecordDTO.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

public abstract class BaseDynamicWidget {

    public View view;
    public Context context;
    public ViewGroup parent;

    public BaseDynamicWidget(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;

        // A layout id of 0 skips inflation, which leaves view null when initViews runs.
        if (this.layoutView() != 0) {
            view = LayoutInflater.from(context).inflate(this.layoutView(), parent, false);
        }

        // This call runs inside the superclass constructor, before subclass field initializers. A
        // subclass field that has an initializer would overwrite what initViews assigned to it.
        this.initViews();
    }

    public View getView() {
        return view;
    }

    public abstract int layoutView();

    public abstract void initViews();

    public abstract void bindData(GeneralTaskOperationRecordDTO operationRecord);
}
