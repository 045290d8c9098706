/*
 * Shows a status panel that starts in the network-blocked state and reports back over EventBus
 * when the user acts on it. Each Progress callback posts a ProgressCallBackEvent carrying this
 * fragment's page id and the panel's current state, so a subscriber can tell which page to reload.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.vendor.modual.enterprisesettled.event.ProgressCallBackEvent;

import org.greenrobot.eventbus.EventBus;

public class EnterpriseSettledProgressFragment extends BaseFragment implements Progress.Callback{

    private Progress mProgress;

    private FrameLayout mLayoutContainer;
    /**
     * Taken from the arguments and 0 when none were given; it identifies this page in every posted
     * event.
     */
    private int mPageId;

    public static Fragment newInstance(int pageId) {
        EnterpriseSettledProgressFragment fragment = new EnterpriseSettledProgressFragment();
        Bundle args = new Bundle();
        args.putInt("pageId", pageId);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enterprise_settled_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any callback can fire, so each event carries the right page id.
        parseArguments();
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);

        mProgress = new Progress(getContext(), this);
        // The panel is attached inside the layout container, and the blocked state is shown at
        // once, before anything is loaded.
        mProgress.attach(mLayoutContainer, null);
        mProgress.networkblocked();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageId = bundle.getInt("pageId");
        }
    }

    @Override
    public void todoAfterEmpty() {
        // The empty, error and blocked callbacks all post the same event. The subscriber tells
        // them apart by the state returned from getProgress.
        ProgressCallBackEvent progressCallBackEvent = new ProgressCallBackEvent(mPageId, mProgress.getProgress());
        EventBus.getDefault().post(progressCallBackEvent);
    }

    @Override
    public void todoAfterError() {
        ProgressCallBackEvent progressCallBackEvent = new ProgressCallBackEvent(mPageId, mProgress.getProgress());
        EventBus.getDefault().post(progressCallBackEvent);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        ProgressCallBackEvent progressCallBackEvent = new ProgressCallBackEvent(mPageId, mProgress.getProgress());
        EventBus.getDefault().post(progressCallBackEvent);
    }
}
