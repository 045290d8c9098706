/*
 * Fetches the apartments of one building, grouped by floor, and shows them in a list. The user
 * taps one to continue to the name-entry screen. onCreate reads the community, building and
 * building name from the intent, builds the list, and then starts the request. The response
 * refills a single list object that the adapter and the spacing decoration both read. UiProgress
 * switches between the loading, empty, error and no-network views. Each of its retry actions sends
 * the request again. An AuthFinishEvent closes this screen, just as it closes the name-entry
 * screen.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.modual.address.adapter.AuthChooseApartmentAdapter;
import com.taltevo.android.modual.address.rest.ListApartmentsByKeywordRequest;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentByFloorDTO;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.address.ListPropApartmentsByKeywordCommand;
import com.taltevo.rest.user.user_auth.ListApartmentsByKeywordRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthChooseApartmentActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Same key strings as the ones AuthBuildingActivity uses for these values.
     */
    public static final String KEY_BUILDING_ID = "buildingId";
    public static final String KEY_COMMUNITY_ID = "communityId";
    public static final String KEY_BUILDING_NAME = "buildingName";

    public FrameLayout layoutToolbar;
    public View statusBarBg;
    public TextView tvBuildingName;

    /**
     * This one list instance is shared with the adapter and the item decoration below.
     * onRestComplete clears and refills it in place and never replaces it.
     */
    public List<ApartmentByFloorDTO> dataList = new ArrayList<>();
    public FrameLayout layoutContainer;
    public RecyclerView recyclerView;
    public AuthChooseApartmentAdapter adapter;
    public UiProgress uiProgress;

    public Long buildingId;
    public Long communityId;

    public String buildingName;

    /**
     * As in the name-entry screen, null ids are left out of the intent and parseData keeps them
     * null.
     */
    public static void actionActivity(Context context, Long communityId, Long building, String buildingName) {
        Intent intent = new Intent(context, AuthChooseApartmentActivity.class);
        if (communityId != null)
            intent.putExtra(KEY_COMMUNITY_ID, communityId);
        if (building != null)
            intent.putExtra(KEY_BUILDING_ID, building);
        intent.putExtra(KEY_BUILDING_NAME, buildingName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_choose_apartment);

        parseData();
        initViews();
        // The request must be sent after initViews, because listApartmentsByKeyword starts by
        // calling uiProgress.loading().
        listApartmentsByKeyword();
    }

    private void initViews() {
        StatusBarCompat.translucentStatusBar(this, true);

        layoutToolbar = findViewById(R.id.layout_toolbar);
        statusBarBg = findViewById(R.id.status_bar_bg);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(layoutParams);

        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(layoutToolbar);
        mBaseToolbar.setShowDivide(false);
        setTitle("");
        mBaseToolbar.setTitle("");

        tvBuildingName = findViewById(R.id.tv_building_name);
        tvBuildingName.setText(buildingName);

        layoutContainer = findViewById(R.id.layout_container);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuthChooseApartmentAdapter(this, dataList);
        adapter.setOnClickCallback(new AuthChooseApartmentAdapter.OnClickCallback() {
            @Override
            public void onClick(ApartmentDTO apartmentDTO) {
                // A null item is ignored. Otherwise the community, building and building name from
                // this screen go forward together with the tapped apartment's name.
                if (apartmentDTO != null) {
                    AuthBuildingActivity.actionActivity(AuthChooseApartmentActivity.this,
                            communityId, buildingId, buildingName,
                            apartmentDTO.getApartmentName());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    if (dataList != null && dataList.size() > 0
                            && dataList.get(0) != null) {
                        if (dataList.get(0).getFloor() == null || TextUtils.isEmpty(dataList.get(0).getFloor().trim())) {
                            // 不显示index时，顶部留出间距
                            outRect.top = DensityUtils.dp2px(AuthChooseApartmentActivity.this, 16);
                        }

                    }
                }
            }
        });
        // A second decoration, built on the adapter, is added after the spacing one and given its
        // colours and its top and bottom margins.
        AuthIndexItemDecoration authIndexItemDecoration = new AuthIndexItemDecoration(adapter);
        authIndexItemDecoration.setBgColor(R.color.sdk_color_002);
        authIndexItemDecoration.setTextColor(R.color.sdk_color_008);
        authIndexItemDecoration.setMarginTop(3);
        authIndexItemDecoration.setMarginBottom(3);
        recyclerView.addItemDecoration(authIndexItemDecoration);
        // All three retry actions run the same request again. The request resets the view to
        // loading first.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterNetworkBlocked() {
                listApartmentsByKeyword();
            }

            @Override
            public void todoAfterError() {
                listApartmentsByKeyword();
            }

            @Override
            public void todoAfterEmpty() {
                listApartmentsByKeyword();
            }
        });
        // Ties the progress states to the container that holds the recycler view.
        uiProgress.attach(layoutContainer, recyclerView);
        uiProgress.setThemeColor(R.color.bg_white);
    }

    private void parseData() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        if (intent.hasExtra(KEY_COMMUNITY_ID))
            communityId = intent.getLongExtra(KEY_COMMUNITY_ID, 0);
        if (intent.hasExtra(KEY_BUILDING_ID))
            buildingId = intent.getLongExtra(KEY_BUILDING_ID, 0);
        buildingName = intent.getStringExtra(KEY_BUILDING_NAME);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The list is cleared before the size check, so an empty or null response also removes the
        // rows of an earlier load. A non-empty response shows the list. Otherwise the empty tip is
        // shown.
        List<ApartmentByFloorDTO> list = ((ListApartmentsByKeywordRestResponse) response).getResponse();
        dataList.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            dataList.addAll(list);
            uiProgress.loadingSuccess();
        } else {
            uiProgress.loadingSuccessButEmpty(getString(R.string.auth_address_empty_tip));
        }
        // The same shared list is handed back to the adapter after it has been refilled.
        adapter.setApartmentByFloorDTOS(dataList);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        uiProgress.apiError();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled here. The current connection state decides between the no-network
        // view and the blocked view. Loading is shown by listApartmentsByKeyword itself.
        switch (state) {
            case QUIT:
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    uiProgress.networkNo();
                } else {
                    uiProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    public void listApartmentsByKeyword() {
        uiProgress.loading();
        // The command carries only the community id, the building id and the namespace from the
        // app's base config.
        ListPropApartmentsByKeywordCommand command = new ListPropApartmentsByKeywordCommand();
        command.setCommunityId(communityId);
        command.setBuildingId(buildingId);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        ListApartmentsByKeywordRequest request = new ListApartmentsByKeywordRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * A null event is ignored, and a screen that is already closing is not finished a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent authFinishEvent) {
        if (authFinishEvent == null)
            return;
        if (!isFinishing())
            finish();
    }
}
