/*
 * Builds one AlertDialog in the constructor, turning each item into a display name with nameOf;
 * show displays it. A tap gives the select listener the tapped position and the element of the
 * same list at that position. Either listener may be null, and a null listener is skipped.
 */
package com.taltevo.android.support.selector;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;

/**
 * A titled list to pick one item from: a pick is handed to the item listener, dismissing the list
 * without a pick to the cancel listener.
 */
public class SelectorDialog<T> {

    public interface OnItemSelectListener<T> {
        void onItemSelect(int position, T item);
    }

    public interface OnCancelSelectListener {
        void onCancel();
    }

    /**
     * A plain item: its name is shown, its object handed on.
     */
    public static class Data {
        /**
         * Only name is read in this class; id and dataObject just travel with the item.
         */
        public Long id;
        public String name;
        public Object dataObject;
    }

    /**
     * Built once and reused by every call to show.
     */
    private final AlertDialog mDialog;

    public SelectorDialog(Context context, String title, final List<T> items,
                          final OnItemSelectListener<T> onItemSelectListener,
                          final OnCancelSelectListener onCancelSelectListener) {
        // Names are fixed here, while a tap looks items up by position, so items must keep its
        // order and size while the dialog is up.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(items.get(i));
        }
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemSelectListener != null) {
                            // which is the index of the tapped name, and it matches the index in
                            // items.
                            onItemSelectListener.onItemSelect(which, items.get(which));
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (onCancelSelectListener != null) {
                            onCancelSelectListener.onCancel();
                        }
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Data gives its name field, OrganizationDTO its getName(), and anything else String.valueOf.
     * A null element fails both instanceof checks and shows as "null".
     */
    private static String nameOf(Object item) {
        if (item instanceof Data) {
            return ((Data) item).name;
        }
        if (item instanceof OrganizationDTO) {
            return ((OrganizationDTO) item).getName();
        }
        return String.valueOf(item);
    }
}
