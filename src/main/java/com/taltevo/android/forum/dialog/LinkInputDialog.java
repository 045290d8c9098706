/*
 * Builds an AlertDialog with two text fields for a link and its name, filled in from the
 * constructor, and checks the input before closing. The positive button gets its own click handler
 * once the dialog is shown. An empty link keeps the dialog open and shows a toast. A non-empty
 * link passes both trimmed values to the listener, and then the dialog closes.
 */
package com.taltevo.android.forum.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;

/**
 * Asks for the link of a post and its name, filled with the present ones; confirming with a link
 * hands both to the listener.
 */
public class LinkInputDialog {
    private final Context mContext;
    private final OnLinkDialogClickListener mListener;
    private final String mLink;
    private final String mLinkName;

    public interface OnLinkDialogClickListener {
        void onClick(String strLink, String linkName);
    }

    public LinkInputDialog(Context context, OnLinkDialogClickListener listener, int postState, String link, String linkName) {
        mContext = context;
        mListener = listener;
        mLink = link;
        mLinkName = linkName;
    }

    public void show() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_link_input, null);
        final EditText etLink = (EditText) view.findViewById(R.id.et_link);
        final EditText etLinkName = (EditText) view.findViewById(R.id.et_link_name);
        etLink.setText(mLink);
        etLinkName.setText(mLinkName);
        // The positive button starts with a null listener here; its real handler is attached in
        // onShow below.
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.forum_link_input_title)
                .setView(view)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, null)
                .create();
        // A click listener set directly on the button replaces the builder's default handling,
        // which closes the dialog on every click. That is what lets an empty link keep the dialog
        // open.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String link = etLink.getText().toString().trim();
                        // A link of only spaces trims to empty and is refused too; the link name
                        // may be left empty.
                        if (TextUtils.isEmpty(link)) {
                            ToastManager.show(mContext, R.string.forum_link_input_empty);
                            return;
                        }
                        // With no listener, a valid link still closes the dialog.
                        if (mListener != null) {
                            mListener.onClick(link, etLinkName.getText().toString().trim());
                        }
                        // The dialog is dismissed by hand only after a valid link, since the
                        // replaced handler no longer does it.
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }
}
