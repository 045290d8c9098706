/*
 * Builds the launchpad footer strip. newView inflates a layout whose edit control opens a
 * full-screen panel dialog hosting the workbench layout-order edit fragment. bindView makes the
 * strip transparent and shows it only for launchpad type 0. The click handler passes the current
 * launchpad type, and the layout id when one is set, to that fragment through a Bundle.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.fragment.WorkbenchLayoutOrderEditFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.volley.vendor.RequestHandler;

public class LaunchPadFooterView extends LaunchPadBaseView {

    public LaunchPadFooterView(FragmentActivity fragmentActivity, Handler handler, RequestHandler requestHandler) {
        super(fragmentActivity, handler, requestHandler);
    }

    @Override
    public void bindView() {
        updateStatus(2);
        getView().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        // Any launchpad type other than 0 hides the footer with GONE, so it takes no space in the
        // parent layout.
        getView().setVisibility(mLaunchPadType == 0 ? View.VISIBLE : View.GONE);
        setContentBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
    }

    @Override
    public View newView() {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied here.
        mView = mLayoutInflater.inflate(R.layout.launchpad_footer_view, null);
        mView.findViewById(R.id.tv_edit).setOnClickListener(mMildClickListener);

        return mView;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putInt("launchpadType", mLaunchPadType);
            // putLong takes a primitive long, so this check keeps a null layout id from unboxing
            // and throwing; the key is simply left out instead.
            if (null != mLayoutId)
                bundle.putLong("layoutId", mLayoutId);
            new PanelFullDialog.Builder(mContext)
                    .setPanelBackgroundColor(ContextCompat.getColor(mContext, R.color.activity_bg))
                    .setPanelFragmentBuilder(WorkbenchLayoutOrderEditFragment.newBuilder(bundle))
                    .setOnDialogStatusListener(new OnDialogStatusListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    })
                    .show();
        }
    };
}
