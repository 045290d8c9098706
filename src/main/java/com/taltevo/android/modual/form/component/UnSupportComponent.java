/*
 * Fallback component that shows the unsupported-field layout and keeps the base divider and
 * description.
 */
package com.taltevo.android.modual.form.component;

import android.content.Context;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class UnSupportComponent extends BaseComponent {

    public UnSupportComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        // Inflates without a parent; getView adds the view to the root with default layout
        // parameters.
        View view = mLayoutInflator.inflate(R.layout.form_component_unsupport, null, false);
        return view;
    }
}
