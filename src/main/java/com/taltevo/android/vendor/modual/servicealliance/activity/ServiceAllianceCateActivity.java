/*
 * Shows one service-alliance category: it fetches the category's enterprise list once on open and,
 * from the response, puts either a detail fragment or a list fragment into the content container.
 * The parent id and type arrive as intent extras and are kept in fields, so a retry from the
 * failure scene repeats the same query. Requests go through the anonymous ServiceAllianceHandler,
 * which hands results to onRequestComplete and failures to the UiSceneView. The action bar stays
 * hidden unless the list branch is taken.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceListFragment;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import org.apache.commons.collections4.CollectionUtils;

public class ServiceAllianceCateActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener {
    /**
     * Extra keys that actionActivity writes and loadData reads back for the category parent id and
     * the type.
     */
    private static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";
    private static final String KEY_TYPE = "key_type";

    private long mType;
    private long mParentId;
    private FrameLayout mFrameRoot;
    private FrameLayout mContentContainer;
    private UiSceneView mUiSceneView;

    /**
     * The title goes under "displayName", not a key of this class. With CLEAR_TOP and SINGLE_TOP,
     * an instance already in the task is brought to the front and the activities above it are
     * cleared, so no second copy is stacked.
     */
    public static void actionActivity(Context context, String actionBarTitle, long parentId, long type) {
        Intent intent = new Intent(context, ServiceAllianceCateActivity.class);
        intent.putExtra("displayName", actionBarTitle);
        intent.putExtra(KEY_CATEGORY_PARENT_ID, parentId);
        intent.putExtra(KEY_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);
        // The action bar is hidden until the response picks a view; only the list branch shows it
        // again, so the detail view opens without one.
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        // Order matters: initView creates mUiSceneView, which initListener registers on and
        // onError updates. It must exist before loadData sends the request.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        // The UiSceneView wraps the content container to show status scenes such as failed or
        // success; its view sits in the root frame above the fragments.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
    }

    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
    }

    private void loadData() {
        Intent intent = getIntent();
        // Both values default to 0 when the extra is missing. They are stored so onUiSceneRetry
        // can repeat the query without reading the intent again.
        mParentId = intent.getLongExtra(KEY_CATEGORY_PARENT_ID, 0);
        mType = intent.getLongExtra(KEY_TYPE, 0);
        mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", mParentId, 0L, mType, null, 2);
    }

    /**
     * call runs each request through the activity's executeRequest, and results go to
     * onRequestComplete. The progress callbacks are empty, so the screen's state is shown only
     * through the UiSceneView.
     */
    private ServiceAllianceHandler mHandler = new ServiceAllianceHandler(this) {
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void call(Request request) {
            ServiceAllianceCateActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ServiceAllianceCateActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // The failed scene offers a retry, which arrives in onUiSceneRetry.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }


        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    /**
     * Sends the same request as loadData, with the stored parent id and type.
     */
    public void onUiSceneRetry() {
        mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", mParentId, 0L, mType, null, 2);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The response is cast without checking the request id, because this screen sends only
        // this one request.
        ServiceAllianceListResponse rsp = ((ListServiceAllianceEnterpriseRestResponse) response).getResponse();
        // A null payload changes nothing, so the scene keeps whatever state it had.
        if (rsp != null) {
            // Skips straight to detail only when skipType is exactly 1 and there is exactly one
            // DTO. For example, skipType 1 with one DTO opens the detail; two DTOs, or a null
            // skipType, fall through to the list.
            if(rsp.getSkipType() != null && rsp.getSkipType() == 1
                    && CollectionUtils.isNotEmpty(rsp.getDtos()) && rsp.getDtos().size() == 1) {
                ServiceAllianceDTO categoryDTO = rsp.getDtos().get(0);
                Bundle bundle = new Bundle();
                // The single DTO reaches the detail fragment as JSON, together with the type.
                String json = GsonHelper.toJson(categoryDTO);
                bundle.putString("json", json);
                bundle.putLong("type", mType);
                ServiceAllianceDetailFragment fragment = ServiceAllianceDetailFragment.newInstance(bundle);
                // commitAllowingStateLoss lets the replace go through even if the response arrives
                // after the activity has saved its state.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_container, fragment)
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commitAllowingStateLoss();
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            } else {
                // Uses mActionBarTitle as the title when it is not a null string, otherwise the
                // default service-alliance string.
                if(getSupportActionBar() != null) {
                    getSupportActionBar().show();
                    if (!Utils.isNullString(mActionBarTitle)) {
                        setTitle(mActionBarTitle);
                    } else {
                        setTitle(R.string.service_alliance);
                    }
                }
                // The list fragment gets the type and parent id to run its own query.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_container, ServiceAllianceListFragment.newInstance(mType, mParentId))
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commitAllowingStateLoss();
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }
    }
}
