package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRestResponse;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryDTO;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 看房记录：发布者收到的入驻申请列表，收到RefreshRecordsEvent时重新加载
 */
public class ShowingsRecordActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_DISPLAY_NAMES = "key_display_names";
    private static final String KEY_DISPLAY_ORDERS = "key_display_orders";
    private static final String KEY_CATEGORY_ID = "key_category_id";

    private final List<Map<String, String>> mRows = new ArrayList<>();
    private SimpleAdapter mAdapter;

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
        ListView listView = (ListView) findViewById(R.id.list_record);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        mAdapter = new SimpleAdapter(this, mRows, android.R.layout.simple_list_item_2,
                new String[]{"name", "contact"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecordsEvent(RefreshRecordsEvent event) {
        loadRecords();
    }

    private void loadRecords() {
        ListEnterpriseApplyEntryCommand cmd = new ListEnterpriseApplyEntryCommand();
        cmd.setCategoryId((Long) getIntent().getSerializableExtra(KEY_CATEGORY_ID));
        ListEnterpriseApplyEntryRequest request = new ListEnterpriseApplyEntryRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mRows.clear();
        ListEnterpriseApplyEntryRestResponse restResponse = (ListEnterpriseApplyEntryRestResponse) response;
        if (restResponse.getResponse() != null && restResponse.getResponse().getEntrys() != null) {
            for (EnterpriseApplyEntryDTO entry : restResponse.getResponse().getEntrys()) {
                Map<String, String> row = new HashMap<>();
                row.put("name", entry.getEnterpriseName() == null ? "" : entry.getEnterpriseName());
                row.put("contact", (entry.getApplyUserName() == null ? "" : entry.getApplyUserName() + " ")
                        + (entry.getContactPhone() == null ? "" : entry.getContactPhone()));
                mRows.add(row);
            }
        }
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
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
