/*
 * Placeholder widget for launchpad items that have no matching view: it inflates a fixed layout,
 * shows a short toast when tapped, and sets its status as soon as it is bound, without loading any
 * data.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RequestHandler;

public class UnSupport extends LaunchPadBaseView {

    private View view;
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            ToastManager.showToastShort(mContext, "UnSupport");
        }
    };

    public UnSupport(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_unsupport, null);

        view.setOnClickListener(mMildClickListener);
        return view;
    }

    @Override
    public void bindView() {
        // There is nothing to fetch, so the status is set straight away.
        updateStatus(2);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
