/*
 * Loads the settle applications of one category for the current tab's apply type and shows each as
 * a row of enterprise, contact and status. Tabs are built from the parallel name and order lists
 * passed in, and mApplyTypes maps each tab position to an apply type. Tapping a row opens a dialog
 * that can mark the record processed; that update posts RefreshRecordsEvent, whose handler reloads
 * the list. One RestCallback serves both requests, which are told apart by their ids.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRestResponse;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.UpdateApplyEntryStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryDTO;
import com.taltevo.rest.techpark.expansion.LeasePromotionOrder;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;
import com.taltevo.rest.techpark.expansion.UpdateApplyEntryStatusCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 看房记录：发布者收到的入驻申请列表，按入驻页的各栏（园区介绍的入驻申请、招租房源的看房申请）分页签；
 * 点开一条可标为已处理，收到RefreshRecordsEvent时重新加载
 */
public class ShowingsRecordActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_DISPLAY_NAMES = "key_display_names";
    private static final String KEY_DISPLAY_ORDERS = "key_display_orders";
    private static final String KEY_CATEGORY_ID = "key_category_id";
    /**
     * Request ids let onRestComplete tell a list reply from a status update.
     */
    private static final int REQUEST_LIST = 1;
    private static final int REQUEST_UPDATE_STATUS = 2;
    /** 申请的处理状态 */
    public static final byte STATUS_PENDING = 1;
    /**
     * Rows and the dialog treat any status other than this one, null included, as still pending.
     */
    public static final byte STATUS_PROCESSED = 2;

    /**
     * mRows and mEntries are filled together, so adapter row i is mEntries item i, which the click
     * handler uses.
     */
    private final List<Map<String, String>> mRows = new ArrayList<>();
    private final List<EnterpriseApplyEntryDTO> mEntries = new ArrayList<>();
    /**
     * Holds one apply type per added tab, in tab order, so a tab position indexes it directly.
     */
    private final List<Byte> mApplyTypes = new ArrayList<>();
    private SimpleAdapter mAdapter;
    /**
     * Null when no tab was added, in which case the list is requested with no apply type.
     */
    private Byte mApplyType;

    /**
     * The two lists are parallel: displayNames item i is the tab text for displayOrders item i.
     */
    public static void actionActivity(Context context, ArrayList<String> displayNames, ArrayList<Integer> displayOrders, Long categoryId) {
        Intent intent = new Intent(context, ShowingsRecordActivity.class);
        intent.putStringArrayListExtra(KEY_DISPLAY_NAMES, displayNames);
        intent.putIntegerArrayListExtra(KEY_DISPLAY_ORDERS, displayOrders);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showings_record);
        setTitle(getString(R.string.vendor2_showings_record));
        ListView listView = (ListView) findViewById(R.id.list_record);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        mAdapter = new SimpleAdapter(this, mRows, R.layout.list_item_showings_record,
                new String[]{"name", "contact", "status"}, new int[]{R.id.tv_name, R.id.tv_contact, R.id.tv_status});
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showRecord(mEntries.get(position));
            }
        });
        // Tabs are built first so that mApplyType is set before the first load reads it.
        initTabs();
        loadRecords();
    }

    /**
     * One tab per page of the settling screen, in its order and under its name: the park's introduction takes
     * applications to settle in, the lease promotion bookings of the listed rooms.
     */
    private void initTabs() {
        ArrayList<String> names = getIntent().getStringArrayListExtra(KEY_DISPLAY_NAMES);
        ArrayList<Integer> orders = getIntent().getIntegerArrayListExtra(KEY_DISPLAY_ORDERS);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Stops at the end of the shorter list; a null list adds no tabs.
        for (int i = 0; names != null && orders != null && i < names.size() && i < orders.size(); i++) {
            // A null order, or one for which fromType gives null, skips that entry without adding
            // a tab, so tab positions and mApplyTypes stay aligned.
            LeasePromotionOrder order = orders.get(i) == null ? null : LeasePromotionOrder.fromType(orders.get(i).byteValue());
            if (order == null) {
                continue;
            }
            // PARK_INTRODUCE maps to APPLY and every other order to EXPANSION; for example, orders
            // of PARK_INTRODUCE followed by any other give an APPLY tab and then an EXPANSION tab.
            mApplyTypes.add(order == LeasePromotionOrder.PARK_INTRODUCE
                    ? ApplyEntryApplyType.APPLY.getCode() : ApplyEntryApplyType.EXPANSION.getCode());
            tabs.addTab(tabs.newTab().setText(names.get(i)));
        }
        if (!mApplyTypes.isEmpty()) {
            // TabLayout selects the first added tab, so its apply type is the starting one.
            mApplyType = mApplyTypes.get(0);
        }
        // With one tab or none the bar is hidden, since there is nothing to switch between.
        tabs.setVisibility(mApplyTypes.size() > 1 ? View.VISIBLE : View.GONE);
        // The listener is added after the tabs, so building them does not trigger a load; only
        // later tab changes do.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mApplyType = mApplyTypes.get(tab.getPosition());
                loadRecords();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Delivered on the main thread; it reloads the current tab, including after this screen's own
     * status update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecordsEvent(RefreshRecordsEvent event) {
        loadRecords();
    }

    private void loadRecords() {
        ListEnterpriseApplyEntryCommand cmd = new ListEnterpriseApplyEntryCommand();
        // The category is read from the launch extra on each load, as a Long or null.
        cmd.setCategoryId((Long) getIntent().getSerializableExtra(KEY_CATEGORY_ID));
        cmd.setApplyType(mApplyType);
        ListEnterpriseApplyEntryRequest request = new ListEnterpriseApplyEntryRequest(this, cmd);
        request.setId(REQUEST_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void showRecord(final EnterpriseApplyEntryDTO entry) {
        StringBuilder message = new StringBuilder();
        message.append(getString(R.string.vendor2_record_applicant)).append(valueOf(entry.getApplyUserName()))
                .append('\n').append(getString(R.string.vendor2_record_phone)).append(valueOf(entry.getContactPhone()));
        // Area and description lines appear only when present, while name and phone always show
        // and are blank when null.
        if (entry.getAreaSize() != null) {
            message.append('\n').append(getString(R.string.vendor2_record_area)).append(entry.getAreaSize()).append("㎡");
        }
        if (entry.getDescription() != null) {
            message.append('\n').append(getString(R.string.vendor2_record_description)).append(entry.getDescription());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(valueOf(entry.getEnterpriseName()))
                .setMessage(message)
                .setNegativeButton(R.string.vendor2_close, null);
        // Only a record that is unprocessed or has no status offers the mark-processed button; a
        // processed one shows just the dismiss button.
        if (entry.getStatus() == null || entry.getStatus() != STATUS_PROCESSED) {
            builder.setPositiveButton(R.string.vendor2_record_mark_processed, (dialog, which) -> updateStatus(entry.getId()));
        }
        builder.show();
    }

    private void updateStatus(Long id) {
        UpdateApplyEntryStatusCommand cmd = new UpdateApplyEntryStatusCommand();
        cmd.setId(id);
        // Always sets the status to processed; nothing here sets a record back to pending.
        cmd.setStatus(STATUS_PROCESSED);
        UpdateApplyEntryStatusRequest request = new UpdateApplyEntryStatusRequest(this, cmd);
        request.setId(REQUEST_UPDATE_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private static String valueOf(String text) {
        return text == null ? "" : text;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A status update only confirms and broadcasts; the reload comes from the event, not from
        // this reply.
        if (request.getId() == REQUEST_UPDATE_STATUS) {
            ToastManager.showToastShort(this, R.string.deal_done);
            EventBus.getDefault().post(new RefreshRecordsEvent());
            return true;
        }
        // A list reply replaces all rows, so switching tabs never mixes records.
        mRows.clear();
        mEntries.clear();
        // Any request other than the status update is taken as a list reply, so this cast relies
        // on REQUEST_LIST being the only other id.
        ListEnterpriseApplyEntryRestResponse restResponse = (ListEnterpriseApplyEntryRestResponse) response;
        if (restResponse.getResponse() != null && restResponse.getResponse().getEntrys() != null) {
            for (EnterpriseApplyEntryDTO entry : restResponse.getResponse().getEntrys()) {
                Map<String, String> row = new HashMap<>();
                row.put("name", valueOf(entry.getEnterpriseName()));
                // For example, name "A" and phone "123" give "A 123", while a null name gives just
                // "123".
                row.put("contact", (entry.getApplyUserName() == null ? "" : entry.getApplyUserName() + " ")
                        + valueOf(entry.getContactPhone()));
                row.put("status", getString(entry.getStatus() != null && entry.getStatus() == STATUS_PROCESSED
                        ? R.string.deal_done : R.string.task_manage_status_pending));
                mRows.add(row);
                mEntries.add(entry);
            }
        }
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Returns false, leaving the error unclaimed here.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while either request runs and hides on every other state.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            default:
                hideProgress();
                break;
        }
    }
}
