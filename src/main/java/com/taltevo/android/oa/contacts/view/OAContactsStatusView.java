/*
 * Image view that shows one of five selection-state icons, picked by index into resIds through
 * setStatus.
 */
package com.taltevo.android.oa.contacts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.taltevo.android.R;

public class OAContactsStatusView extends AppCompatImageView {

    /**
     * The order is the status code: 0 blank, 1 selected, 2 disabled, 3 selected and unchangeable,
     * 4 half selected.
     */
    public int [] resIds = {
            R.drawable.organization_multiple_selection_blank_icon,
            R.drawable.organization_multiple_selection_selected_icon,
            R.drawable.organization_multiple_selection_disable_icon,
            R.drawable.organization_multiple_selection_selected_unchangeable_icon,
            R.drawable.organization_multiple_selection_half_selected_icon
    };

    public OAContactsStatusView(Context context) {
        super(context);
    }

    public void setStatus(int status){
        // Out-of-range codes such as -1 or 5 leave the current image unchanged.
        if (status >= 0 && status<resIds.length){
            setImageResource(resIds[status]);
        }
    }


    public OAContactsStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
