/*
 * Keeps at most one loading dialog in a static field, which every method shares. The dialog shows
 * either a spinner with the loading text or an icon with the success text. Each show first cancels
 * the dialog shown before it. So a loading dialog can be swapped for a success dialog by calling
 * show again with the other type.
 */
package com.taltevo.android.oa.salary.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;

public class MyProgressDialog {
   
    /**
     * Holds the one dialog this class tracks, together with the Context it was built with, until
     * it is cancelled or replaced.
     */
    private static Dialog mLoadingDialog;

    public static final int LOADING = 0;//正在加载
    public static final int LOADING_SUC = 1;//加载完成

    public static Dialog showDialogForLoading(Context activity, int type, boolean isCancel) {

        // Cancels any earlier dialog first, so repeated calls never stack dialogs that this class
        // could no longer reach.
        cancelDialogForLoading();
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_loading, null);
        TextView tvLoadingText = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        // A type other than LOADING or LOADING_SUC leaves the inflated layout's own visibility and
        // text unchanged.
        switch (type) {
            case LOADING:
                tvLoadingText.setText(R.string.salary_confirm_loading);
                progressBar.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.INVISIBLE);
                break;
            case LOADING_SUC:
                tvLoadingText.setText(R.string.salary_confirm_suc);
                progressBar.setVisibility(View.INVISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


        mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(isCancel);
        // Only the success dialog closes on an outside touch; the loading dialog stays unless
        // isCancel allows the back key.
        mLoadingDialog.setCanceledOnTouchOutside(type == LOADING_SUC);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                       LinearLayout.LayoutParams.MATCH_PARENT,
                       LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();

        return mLoadingDialog;
    }

    public static Dialog showDialogForLoading(Context activity,int type) {
        // Defaults to a dialog the user can cancel with the back key.
        return showDialogForLoading(activity,type,true);
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        // The field is cleared even when the dialog was not showing, so a later call does nothing.
        mLoadingDialog = null;
    }
}
