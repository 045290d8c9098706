/*
 * Shows the authentication form sources fetched from the server and, when one is tapped, opens the
 * form-creation route with that source's ids and closes itself. onCreate binds the adapter to
 * mSourceDto before listAuthForms starts the request, so onRestComplete only has to append to that
 * list and notify the adapter. Request state changes show and hide the progress indicator, and the
 * error callback only returns false.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.adapter.ApplyCertifyAdapter;
import com.taltevo.android.modual.address.rest.ListAuthFormsRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.FormSourceDTO;
import com.taltevo.rest.ui.user.ListAuthFormsResponse;
import com.taltevo.rest.ui.user.UserListAuthFormsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 列出认证表单，点击后通过 zl://form/create 打开表单申请认证
 */
public class ApplyCertifyActivity extends BaseFragmentActivity implements RestCallback {

    private static final String TAG = ApplyCertifyActivity.class.getSimpleName();
    private ListView mListView;

    /**
     * Handed to the adapter in onCreate; onRestComplete appends to this list and then calls
     * notifyDataSetChanged so the rows appear.
     */
    private List<FormSourceDTO> mSourceDto = new ArrayList<>();
    private ApplyCertifyAdapter mAdapter;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ApplyCertifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_certify);

        mListView = (ListView) findViewById(R.id.list);
        mAdapter = new ApplyCertifyAdapter(mSourceDto);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter built from mSourceDto returning FormSourceDTO
                // items.
                FormSourceDTO sourceDTO = (FormSourceDTO) parent.getItemAtPosition(position);
                // click router
                Router.open(new Route.Builder(ApplyCertifyActivity.this)
                        .path("zl://form/create")
                        .withParam("sourceId", sourceDTO.getSourceId())
                        .withParam("sourceType", sourceDTO.getSourceType())
                        .withParam("ownerId", sourceDTO.getOwnerId())
                        .withParam("ownerType", sourceDTO.getOwnerType())
                        .withParam("displayName", "申请认证")
                        .withParam("metaObject", "")
                        .build());

                // Closing here means that going back from the opened form skips this list.
                finish();
            }
        });

        // Started last, after the adapter and click listener are set, so results land in a list
        // that is already attached to the ListView.
        listAuthForms();
    }

    private void listAuthForms() {
        // The request is built with a null second argument, and this activity receives its
        // callbacks through setRestCallback.
        ListAuthFormsRequest request = new ListAuthFormsRequest(this, null);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        UserListAuthFormsRestResponse restResponse = (UserListAuthFormsRestResponse) response;
        ListAuthFormsResponse next = restResponse.getResponse();
        // A null or empty source list leaves the list and adapter untouched; otherwise the results
        // are appended, not swapped in.
        if (CollectionUtils.isNotEmpty(next.getSourceDto())) {
            mSourceDto.addAll(next.getSourceDto());
            mAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // RUNNING shows the progress indicator, while both QUIT and DONE hide it, so a request
        // that ends either way does not leave it on screen.
        switch (restState) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
            default:
                break;

        }
    }
}
