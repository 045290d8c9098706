/*
 * Placeholder component that shows the unsupported-field layout without a divider below it.
 */
package com.taltevo.android.modual.form.component;

import android.content.Context;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class ExceptionComponent extends BaseComponent{

    public ExceptionComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        // Runs inside getView after the root and divider exist, so this only hides the divider and
        // does not build a second view.
        setDividerEnable(false);
        View view = mLayoutInflator.inflate(R.layout.form_component_unsupport, null, false);
        return view;
    }
}
