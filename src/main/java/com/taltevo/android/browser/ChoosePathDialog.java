/*
 * Shows the names of the given PathConfig list in a list dialog and reports the tapped entry or a
 * cancel to the listener. With a null or empty list, it reports cancel at once and shows nothing.
 */
package com.taltevo.android.browser;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Asks which of the web apps that serve a namespace should open; the listener gets the one picked,
 * or is told that none was.
 */
public class ChoosePathDialog {
    private final Context mContext;
    private final List<PathConfig> mPaths;
    /**
     * The field is read only when the dialog reports, so it may be set or replaced after show.
     */
    private OnChoosedListener mListener;

    public interface OnChoosedListener {
        void onCancel();

        void onChoosed(PathConfig path);
    }

    public ChoosePathDialog(Context context, List<PathConfig> paths) {
        mContext = context;
        mPaths = paths;
    }

    public void setOnChoosedListener(OnChoosedListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mPaths == null || mPaths.isEmpty()) {
            if (mListener != null) {
                mListener.onCancel();
            }
            return;
        }
        String[] names = new String[mPaths.size()];
        for (int i = 0; i < names.length; i++) {
            // names keeps the list's order, so the index which from a tap maps back to the same
            // PathConfig.
            names[i] = mPaths.get(i).name;
        }
        new AlertDialog.Builder(mContext)
                .setItems(names, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onChoosed(mPaths.get(which));
                    }
                })
                .setOnCancelListener((DialogInterface dialog) -> {
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                })
                .show();
    }
}
