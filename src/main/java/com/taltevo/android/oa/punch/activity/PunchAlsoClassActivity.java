/*
 * Lets the user pick a swap-back date for an already chosen shift exchange. buildIntent packs the
 * organization id, the exchange and an optional earlier swap-back choice as extras. onCreate
 * decodes them, and listBackDate queries the server with the exchange's details. UiProgress moves
 * the container between loading, empty, error and content, and its retry callbacks rerun
 * listBackDate. A row tap ends the screen with that entry as JSON.
 */
package com.taltevo.android.oa.punch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.adapter.OAPunchAlsoClassListAdapter;
import com.taltevo.android.oa.punch.adapter.holder.OAAlsoClassHolder;
import com.taltevo.android.oa.punch.rest.ListPunchScheduleExchangeBackDateRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;
import com.taltevo.rest.techpark.punch.ListPunchScheduleExchangeBackDateCommand;
import com.taltevo.rest.techpark.punch.ListPunchScheduleExchangeBackDateResponse;
import com.taltevo.rest.techpark.punch.PunchListPunchScheduleExchangeBackDateRestResponse;

import java.util.List;

/**
 * 还班：列出与换班对象可以换回的日期班次，选中一项后带回
 */
public class PunchAlsoClassActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private static final String KEY_TARGET = "target_exchange_target_dto";
    /**
     * Used both for the incoming earlier choice and for the result extra, so the caller reads the
     * result with the same key it sends.
     */
    private static final String KEY_DTO = "ExchangeTargetDTO";

    private UiProgress mProgress;
    private OAPunchAlsoClassListAdapter mAdapter;
    /**
     * Used only when the intent has no organizationId extra; buildIntent always sets one.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private ExchangeTargetDTO mTargetDto;
    private ExchangeTargetDTO mAlsoDto;

    /**
     * @param targetDto 已选的换班
     * @param alsoDto   已选的还班，可为空
     */
    public static Intent buildIntent(Activity activity, long organizationId, ExchangeTargetDTO targetDto, ExchangeTargetDTO alsoDto) {
        Intent intent = new Intent(activity, PunchAlsoClassActivity.class);
        intent.putExtra("organizationId", organizationId);
        // Null DTOs are left out. onCreate turns a missing or empty extra back into null.
        if (targetDto != null) {
            intent.putExtra(KEY_TARGET, GsonHelper.toJson(targetDto));
        }
        if (alsoDto != null) {
            intent.putExtra(KEY_DTO, GsonHelper.toJson(alsoDto));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_also_class);
        setTitle("选择还班日期");
        Intent intent = getIntent();
        mOrganizationId = intent.getLongExtra("organizationId", mOrganizationId);
        String target = intent.getStringExtra(KEY_TARGET);
        String also = intent.getStringExtra(KEY_DTO);
        // With no exchange decoded, listBackDate shows an empty page instead of querying.
        mTargetDto = TextUtils.isEmpty(target) ? null : GsonHelper.newGson().fromJson(target, ExchangeTargetDTO.class);
        mAlsoDto = TextUtils.isEmpty(also) ? null : GsonHelper.newGson().fromJson(also, ExchangeTargetDTO.class);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_punch_also_class_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAPunchAlsoClassListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnModelListClickListener(new OAAlsoClassHolder.OnItemClickListener() {
            @Override
            public void onItemClick(ExchangeTargetDTO dto, int position) {
                // Marks the row selected, then returns the tapped DTO with RESULT_OK and closes.
                mAdapter.setSelectedItem(position);
                Intent data = new Intent();
                data.putExtra(KEY_DTO, GsonHelper.toJson(dto));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.fl_container), recyclerView);
        listBackDate();
    }

    private void listBackDate() {
        if (mTargetDto == null) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "请先选择换班", null);
            return;
        }
        mProgress.loading();
        // The query combines the organization with the exchange's date, target user and target
        // detail.
        ListPunchScheduleExchangeBackDateCommand command = new ListPunchScheduleExchangeBackDateCommand();
        command.setOrganizationId(mOrganizationId);
        command.setExchangeDate(mTargetDto.getExchangeDate());
        command.setTargetUid(mTargetDto.getTargetUid());
        command.setTargetDetailId(mTargetDto.getTargetDetailId());
        ListPunchScheduleExchangeBackDateRequest request = new ListPunchScheduleExchangeBackDateRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on this callback being used only by the back-date request sent in
        // listBackDate.
        ListPunchScheduleExchangeBackDateResponse backDateResponse = ((PunchListPunchScheduleExchangeBackDateRestResponse) response).getResponse();
        List<ExchangeTargetDTO> targets = backDateResponse == null ? null : backDateResponse.getTargets();
        // A null response body, a null list and an empty list all lead to the same empty page.
        if (targets == null || targets.isEmpty()) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无可还班的日期", null);
        } else {
            mAdapter.setData(targets);
            // Preselects the earlier swap-back choice. A negative position leaves every row
            // unselected.
            int selected = mAdapter.getPositionBySelectedDto(mAlsoDto, targets);
            if (selected >= 0) {
                mAdapter.setSelectedItem(selected);
            }
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Treats QUIT as a blocked network and shows the no-network state with a retry label.
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), getString(R.string.retry));
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Retrying reruns the whole request, including the loading state and the check for a
        // missing exchange.
        listBackDate();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listBackDate();
    }
}
