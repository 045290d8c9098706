/*
 * Shows a pop-up advertisement image in a centered dialog with a transparent, untitled window, and
 * forwards to a router when the image is tapped. The constructor stores the image URL and the
 * router, and records the dialog in a static field that getInstance returns. onStop clears that
 * field, so getInstance returns null once the shown dialog stops. onCreate builds the window and
 * finds the views first, then calls init, which loads the image and wires the image tap.
 */
package com.taltevo.android.vendor.custom.innoplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.module.AccessControlType;

public class PopAdDialog extends Dialog {
    public String mUrl;
    public String mRouter;

    public RoundedImageView mIvAdUrl;
    public ImageView mIvAdClose;

    public static PopAdDialog mSingleton;

    public PopAdDialog(@NonNull Context context, String url, String router) {
        super(context);
        mSingleton = this;
        mUrl = url;
        mRouter = router;
    }

    public static PopAdDialog getInstance() {
        return mSingleton;
    }

    /**
     * Called only from onCreate after findViewById, because it uses mIvAdUrl. The width and height
     * bounds come from dimension resources and are passed with the URL to ForumUtils before Glide
     * loads the image into the view.
     */
    private void init() {
        int ivWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_ad_pop_iv_width);
        int ivHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_ad_pop_iv_height);

        ForumUtils.measureBigPictureSize(mUrl, mIvAdUrl, ivWidth, ivHeight);
        ForumUtils.loadGlideInto(ModuleApplication.getContext(), mUrl, mIvAdUrl);

        mIvAdUrl.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A null or empty router skips forwarding, but the dialog is still dismissed.
                if (!Utils.isNullString(mRouter)) {
                    ModuleDispatchingController.forward(getContext(), AccessControlType.LOGON.getCode(),mRouter);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;

        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(wlp);

        // Touching outside the window does not close it; the close icon and the image tap both
        // call dismiss.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_ad_pop);
        mIvAdUrl = findViewById(R.id.iv_ad_url);
        mIvAdClose = findViewById(R.id.iv_ad_close);
        mIvAdClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
        init();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared here so getInstance stops returning a dialog that is no longer showing.
        mSingleton = null;
    }
}
