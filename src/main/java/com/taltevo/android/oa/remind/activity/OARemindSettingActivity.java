/*
 * Lets the user pick a reminder setting and returns the choice to the caller through the activity
 * result. actionActivityForResult packs the current selection id and an optional setting list as
 * JSON extras. initData unpacks them, marks the selection, and fetches the settings from the
 * server when no list was passed. Picking an item returns it as JSON under "remind_setting_dto",
 * while the clear row returns RESULT_OK with no data.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.remind.adapter.OARemindSettingAdapter;
import com.taltevo.android.oa.remind.holder.OARemindSettingHolder;
import com.taltevo.android.oa.remind.rest.GetRemindSettingsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.GetRemindSettingsResponse;
import com.taltevo.rest.remind.GetRemindSettingsRestResponse;
import com.taltevo.rest.remind.RemindSettingDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OARemindSettingActivity extends BaseFragmentActivity implements Progress.Callback,RestCallback {
    private NestedScrollView mNsvContainer;
    private FrameLayout mFlContainer;
    private Progress mProgress;

    private RecyclerView mRvSettingList;
    private OARemindSettingAdapter adapter;
    private List<RemindSettingDTO> list;
    private int selectTypeId;
    private LinearLayout mllClearSetting;
    private ImageView mIvChooseTime;

    /**
     * A null selection becomes 0, which initData treats as no reminder chosen and marks with the
     * choose-time icon. The list travels as a Gson JSON string; a null list is left out, and the
     * screen then loads settings from the server.
     */
    public static void actionActivityForResult(BaseFragmentActivity activity, List<RemindSettingDTO> list, Integer selectTypeId, int requestCode) {
        if(selectTypeId == null){
            selectTypeId = 0;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("selected_type_id", selectTypeId);
        if(list!=null){
            bundle.putString("remind_setting_dto_list", GsonHelper.newGson().toJson(list));
        }
        Intent intent = new Intent(activity, OARemindSettingActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_setting);
        initialize();
    }
    private void initialize() {
        initView();
        initListener();
        initData();
    }
    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mNsvContainer = findViewById(R.id.nsv_container);
        mRvSettingList = findViewById(R.id.rv_oa_remind_setting_list);
        mllClearSetting = findViewById(R.id.ll_clear_setting);
        mIvChooseTime = findViewById(R.id.iv_oa_remind_choose_time);
        adapter = new OARemindSettingAdapter();
        // With nested scrolling off, the RecyclerView scrolls together with the enclosing
        // NestedScrollView instead of on its own.
        mRvSettingList.setNestedScrollingEnabled(false);
        mRvSettingList.setLayoutManager(new LinearLayoutManager(this));
        mRvSettingList.setAdapter(adapter);
        setTitle("提醒");
        mProgress = new Progress(this,this);
        // Hands the frame and scroll view to Progress, whose loading, success, error and
        // network-blocked calls below switch what is shown.
        mProgress.attach(mFlContainer,mNsvContainer);
    }
    private void initListener() {
        mllClearSetting.setOnClickListener(new MildClickListener(){
            @Override
            public void onMildClick(View v) {
                // Marks the no-reminder row and then returns RESULT_OK without an intent, so the
                // caller receives null data for a cleared reminder.
                mIvChooseTime.setVisibility(View.VISIBLE);
                adapter.setRemindTypeId(0);
                adapter.notifyDataSetChanged();
                //清空提醒传 0
                setResult(RESULT_OK);
                finish();
            }
        });
        adapter.setOnItemClickListener(new OARemindSettingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(RemindSettingDTO dto) {
                // Returns the picked setting serialized with Gson, the same form the caller uses
                // for the list extra.
                mIvChooseTime.setVisibility(View.GONE);
                adapter.setRemindTypeId(dto.getRemindTypeId());
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("remind_setting_dto", GsonHelper.newGson().toJson(dto));
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When the list extra is absent the string check skips parsing and list stays null,
            // which sends initData to the server fetch below.
            String listStr = extras.getString("remind_setting_dto_list", "");
            if (!Utils.isNullString(listStr)) {
                //把json字符串转成泛型对应list对象
                list = GsonHelper.newGson().fromJson(listStr, new TypeToken<List<RemindSettingDTO>>() {}.getType());
            }

            selectTypeId = extras.getInt("selected_type_id", 0);
        }
        // Selection 0 shows the choose-time icon on the clear row; any other id hides it and
        // leaves the adapter to mark the matching item.
        if(selectTypeId == 0){
            mIvChooseTime.setVisibility(View.VISIBLE);
        }else{
            mIvChooseTime.setVisibility(View.GONE);
        }
        adapter.setRemindTypeId(selectTypeId);
        // Passed-in settings are shown as they are; only a null or empty list triggers a request.
        if (list==null || list.isEmpty()){
            getRemindSettings();
        }else {
            adapter.setData(list);
        }
    }

    /**
     * Shows the loading view and sends the settings request with this activity as callback; it
     * runs when no list was passed in and on each error or network-blocked retry.
     */
    private void getRemindSettings() {
        mProgress.loading();
        GetRemindSettingsRequest request = new GetRemindSettingsRequest(TaltevoApp.getContext());
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof GetRemindSettingsRestResponse){
            GetRemindSettingsResponse settingsResponse = ((GetRemindSettingsRestResponse) response).getResponse();
            // A null response or a null type list keeps the current adapter data, but the loading
            // view is dismissed either way.
            if (settingsResponse != null){
                list = settingsResponse.getRemindTypes();
                if (list != null){
                    adapter.setData(list);
                }
            }
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Shows the error page with the server message and a retry action, and also shows the same
        // message as a toast.
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorMessage, "重试");
        ToastManager.show(this,errorMessage);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A quitting request shows the network-blocked page, whose retry calls
                // getRemindSettings again.
                mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        getRemindSettings();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getRemindSettings();
    }
}
