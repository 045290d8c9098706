/*
 * Shows a demo screen with one text view that opens the contacts demo activity. The set-up order
 * matters: onViewCreated calls initialize, which first looks up the text view and only then
 * attaches the listener. The click listener is a field built at construction time, so it already
 * exists when it is attached. It opens the activity only for clicks from that view id.
 */
package com.taltevo.android.developer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.activity.OAContactsDemoActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OADemoFragment extends BaseFragment {

    public TextView mTvContactsSelect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("OA Demo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    /**
     * initView must come before initListener, or mTvContactsSelect would still be null when the
     * listener is set.
     */
    private void initialize() {
        initView();
        initListener();
    }

    private void initView() {
        // Looked up after the view is created, since onViewCreated is the only caller of
        // initialize.
        mTvContactsSelect = (TextView) findViewById(R.id.tv_oa_contacts_select);
    }

    private void initListener() {
        mTvContactsSelect.setOnClickListener(mildClickListener);
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.tv_oa_contacts_select) {
                // Passes the current org id from WorkbenchHelper and 0L as the last argument.
                OAContactsDemoActivity.actionActivity(getContext(), WorkbenchHelper.getOrgId(), 0L);
            }
        }
    };
}
