/*
 * Shows the punch-exception approval page, whose one action opens the punch record calendar for an
 * organization and then closes the host activity. onViewCreated sets things up in order: cache the
 * activity, resolve the organization id, bind the button, then attach its listener. Requests
 * tagged with this fragment's toString() are cancelled when the view is destroyed.
 */
package com.taltevo.android.oa.approval.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

public class PunchExceptionApprovalFragment extends BaseFragment {
    private FragmentActivity mActivity;
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private SubmitButton mSbGoToPunchRecordCalendar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_exception_approval, null);
        setTitle("打卡异常");
        return view;
    }

    @Override
    public void onDestroyView() {
        RestRequestManager.cancelAll(toString());
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();

        parseArgument();
        // Must run before initListener, which attaches the listener to the button found here;
        // without it that field would still be null.
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle arguments = getArguments();
        if(arguments != null) {
            // Passing the current value as the default keeps the workbench id when the key is
            // absent. For example, with no "organizationId" argument the field stays at what
            // getOrgId() returned.
            mOrganizationId = arguments.getLong("organizationId", mOrganizationId);
        }
    }

    private void initViews() {
        mSbGoToPunchRecordCalendar = (SubmitButton) findViewById(R.id.sb_go_to_punch_record_calendar);
    }

    private void initListener() {
        mSbGoToPunchRecordCalendar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mSbGoToPunchRecordCalendar.updateState(2);
                PunchRecordActivity.actionActivity(getContext(), mOrganizationId,0L);
                // mActivity was cached in onViewCreated, so this finishes the activity the
                // fragment was attached to at setup.
                mActivity.finish();
            }
        });
    }

    private void initData() {

    }
}
