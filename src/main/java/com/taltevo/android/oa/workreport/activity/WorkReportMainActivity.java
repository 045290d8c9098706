package com.taltevo.android.oa.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.oa.workreport.event.WorkReportUnReadCountChangeEvent;
import com.taltevo.android.oa.workreport.fragment.WorkReportReciverListFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportReporterListFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportTableListFragment;
import com.taltevo.android.oa.workreport.rest.CountUnReadWorkReportsValRequest;
import com.taltevo.android.oa.workreport.rest.CountUnReadWorkReportsValRestResponse;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.workReport.WorkReportOrgIdCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作汇报：底部菜单切换写汇报、收到的、已发送，收到的一项显示未读数
 */
public class WorkReportMainActivity extends BaseFragmentActivity implements BottomMenuView.OnWorkReportBottomMenuItemClickListener, RestCallback {

    private static final int TAB_RECEIVED = 1;
    private static final String[] TITLES = {"写汇报", "收到的", "已发送"};

    private Toolbar mToolbar;
    private BottomMenuView mBmvBottomMenu;
    private final Fragment[] mFragments = new Fragment[3];
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WorkReportMainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workreport_main);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mBmvBottomMenu = (BottomMenuView) findViewById(R.id.wrbmv_workreport_bottom_menu);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBmvBottomMenu.addOnWorkReportBottomMenuItemClickListener(this);

        int tabIndex = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            long organizationId = bundle.getLong("organizationId", 0);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
            tabIndex = bundle.getInt("tabIndex", 0);
        }
        if (tabIndex < 0 || tabIndex >= TITLES.length) {
            tabIndex = 0;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBmvBottomMenu.setSelectedItem(tabIndex);
        onWorkReportBottomMenuItemClick(null, tabIndex);
        countUnReadWorkReportsVal();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workreport_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_workreport_model) {
            WorkReportModelActivity.actionActivity(this, mOrganizationId);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onWorkReportBottomMenuItemClick(View menuItem, int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragments[position] == null) {
            mFragments[position] = position == 0 ? new WorkReportTableListFragment()
                    : position == TAB_RECEIVED ? new WorkReportReciverListFragment() : new WorkReportReporterListFragment();
            transaction.add(R.id.content_container, mFragments[position], mFragments[position].getClass().getName());
        }
        for (int i = 0; i < mFragments.length; i++) {
            if (i != position && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.show(mFragments[position]);
        transaction.commit();
        String displayName = getIntent().getStringExtra("displayName");
        mToolbar.setTitle(position == 0 && !TextUtils.isEmpty(displayName) ? displayName : TITLES[position]);
    }

    private void countUnReadWorkReportsVal() {
        WorkReportOrgIdCommand command = new WorkReportOrgIdCommand();
        command.setOrganizationId(mOrganizationId);
        CountUnReadWorkReportsValRequest request = new CountUnReadWorkReportsValRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportUnReadCountChangedEvent(WorkReportUnReadCountChangeEvent event) {
        mBmvBottomMenu.setSignal(event.getCount(), TAB_RECEIVED);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        Integer count = ((CountUnReadWorkReportsValRestResponse) response).getResponse();
        mBmvBottomMenu.setSignal(count == null ? 0 : count, TAB_RECEIVED);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
