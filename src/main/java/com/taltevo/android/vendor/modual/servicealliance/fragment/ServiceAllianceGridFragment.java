/*
 * Shows a service-alliance topic page: a banner and description from the yellow-page topic at the
 * top, followed by a grid of categories under a parent category. Arguments and the title are set
 * in onCreate. onViewCreated then binds the views, builds the ServiceAllianceHandler and grid
 * listener, and asks for the topic (request id 1). The topic's completion fills the header and
 * only then requests the category list (id 2), so the grid loads after the topic. A grid tap
 * stores the category and asks for its enterprises; the id-3 completion opens a detail or category
 * screen. Every error sends mUiSceneView to its failed state.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.CategoryAdapter;
import com.taltevo.android.vendor.modual.servicealliance.widget.ExpandableTextView;
import com.android.volley.Request;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceRestResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ServiceAllianceGridFragment extends BaseFragment {

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";

    private ServiceAllianceHandler mHandler;

    private UiSceneView mUiSceneView;
    private FrameLayout mTopLayout;
    private ExpandableTextView mExpandableDesc;
    private TextView mDesc;
    private NetworkImageView mBanner;

    private ArrayList<ServiceAllianceCategoryDTO> mData = new ArrayList<>();

    private CategoryAdapter mCategoryAdapter;
    private GridView mGridView;

    private long type;
    private long parentId;
    private ServiceAllianceCategoryDTO mServiceAllianceCategoryDTO;

    /**
     * Opens this fragment through FragmentLaunch and adds a "displayName" entry that newInstance
     * does not set.
     */
    public static void actionActivity(Context context, String displayName, long type, long categoryParentId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putLong(KEY_CATEGORY_PARENT_ID, categoryParentId);
        bundle.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context, ServiceAllianceGridFragment.class.getName(), bundle);
    }

    /**
     * Builds an instance for embedding, with only type and the parent id in the arguments.
     */
    public static ServiceAllianceGridFragment newInstance(long type, long categoryParentId) {
        ServiceAllianceGridFragment f = new ServiceAllianceGridFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_CATEGORY_PARENT_ID, categoryParentId);
        args.putLong(KEY_TYPE, type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_alliance, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initListener needs mGridView, and loadData may call
        // mUiSceneView. initHandler must come before loadData, which sends its request through
        // mHandler.
        initView();
        initHandler();
        initListener();
        loadData();
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Progress is shown only for the enterprise list request (id 3)
                switch (state) {
                    case RUNNING: {
                        if (request.getId() == 3) {
                            showProgress();
                        }
                        break;
                    }
                    case DONE: {
                        if (request.getId() == 3) {
                            hideProgress();
                        }
                        break;
                    }
                    case QUIT: {
                        if (request.getId() == 3) {
                            hideProgress();
                        }
                        break;
                    }
                }
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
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
                onRequestComplete(request, response);
            }

            // No request id is checked, so a failed topic, category or enterprise request all
            // switch the screen to the failed state. A failed topic also means the category
            // request is never sent.
            @Override
            public boolean onError(RestRequestBase request, int error, String message) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener callback, Intent intent,
                                         int requestCode) {

            }
        };
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getLong(KEY_TYPE, 0L);
            parentId = args.getLong(KEY_CATEGORY_PARENT_ID, 0L);
        }
        // When mActionBarTitle is null or empty, the title falls back to the service_alliance
        // string resource.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.service_alliance);
        } else {
            setTitle(mActionBarTitle);
        }
    }


    private void initView() {
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mBanner = (NetworkImageView) findViewById(R.id.iv_enterprise_photo);
        mExpandableDesc = (ExpandableTextView) findViewById(R.id.expand_text_view);
        mDesc = (TextView) findViewById(R.id.desc);
        mGridView = (GridView) findViewById(R.id.grid_view);
        // The grid is made non-focusable in both focus modes, so it never takes focus itself.
        mGridView.setFocusable(false);
        mGridView.setFocusableInTouchMode(false);
        // The adapter holds mData, which case 2 of onRequestComplete appends to before notifying
        // the adapter.
        mCategoryAdapter = new CategoryAdapter(mData);
        mGridView.setAdapter(mCategoryAdapter);

        // The scene view is built from the container view and added into the top layout, where it
        // shows loading, empty, failed or no-network states.
        mUiSceneView = new UiSceneView(getActivity(), findViewById(R.id.container));
        mUiSceneView.setFailedMsg("数据加载失败");
        mTopLayout.addView(mUiSceneView.getView());
    }

    private void initListener() {
        mGridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the grid's adapter. It is stored so that case 3 of
                // onRequestComplete can build the category screen from the most recent tap.
                mServiceAllianceCategoryDTO = (ServiceAllianceCategoryDTO) parent.getItemAtPosition(position);
                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, mServiceAllianceCategoryDTO.getId(), type, null, 2);
            }
        });
    }


    private void loadData() {
        //判断网络
        boolean isConnected = TaltevoApp.getNetHelper().isConnected();
        // With no network, neither the topic nor the categories are requested, and nothing here
        // retries.
        if (isConnected) {
            mHandler.getYellowPageTopic(type);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // yellow page topic
            case 1: {
                GetServiceAllianceRestResponse resp = (GetServiceAllianceRestResponse) response;
                // The dto is final so the banner's click listener can read its routing later.
                final ServiceAllianceDTO dto = resp.getResponse();
                if (dto != null) {
                    String posterUrl = dto.getPosterUrl();
                    String description = dto.getDescription();

                    // The banner loads only when there is a poster URL. A tap opens the routing
                    // only if it is non-empty, so a banner without routing ignores taps.
                    if (!Utils.isNullString(posterUrl)) {
                        RequestManager.applyPortrait(mBanner, posterUrl);
                        mBanner.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                if (!Utils.isNullString(dto.getJumpServiceAllianceRouting())) {
                                    Router.open(getContext(), dto.getJumpServiceAllianceRouting());
                                }
                            }
                        });
                    } else {
                        mBanner.setVisibility(View.GONE);
                    }

                    if (!Utils.isNullString(description)) {

                        // A non-null, non-zero descriptionHeight selects the expandable text view.
                        // Null or 0 selects the plain TextView; for example, a height of 0 shows
                        // the full description in mDesc.
                        if (dto.getDescriptionHeight() != null && dto.getDescriptionHeight() != 0) {
                            mExpandableDesc.setText(description);
                            mExpandableDesc.setVisibility(View.VISIBLE);
                            mDesc.setVisibility(View.GONE);
                        } else {
                            mDesc.setText(description);
                            mDesc.setVisibility(View.VISIBLE);
                            mExpandableDesc.setVisibility(View.GONE);
                        }
                    } else {
                        mExpandableDesc.setVisibility(View.GONE);
                        mDesc.setVisibility(View.GONE);
                    }
                } else {
                    mBanner.setVisibility(View.GONE);
                    mExpandableDesc.setVisibility(View.GONE);
                    mDesc.setVisibility(View.GONE);
                }

                // The category request is sent even when the topic dto is null. It is skipped only
                // when the topic request fails, because then this completion never runs.
                mHandler.listCategories(parentId);
                break;
            }
            // category list
            case 2: {
                ListServiceAllianceCategoriesRestResponse resp = (ListServiceAllianceCategoriesRestResponse) response;
                List<ServiceAllianceCategoryDTO> dtos = resp.getResponse();
                // Both a null and an empty list count as EMPTY. A non-empty list is appended to
                // mData without clearing it first.
                if (CollectionUtils.isNotEmpty(dtos)) {
                    mData.addAll(dtos);
                    mCategoryAdapter.notifyDataSetChanged();
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                }
                break;
            }
            // enterprise list
            case 3: {
                ServiceAllianceListResponse listResponse = ((ListServiceAllianceEnterpriseRestResponse) response).getResponse();
                if (listResponse != null) {
                    // Checking getSkipType() for null first avoids unboxing null. The detail
                    // screen opens only for skipType 1 with exactly one enterprise; any other
                    // reply opens the category screen for the stored tap. A null response does
                    // nothing.
                    if (listResponse.getSkipType() != null && listResponse.getSkipType() == 1 && CollectionUtils.isNotEmpty(listResponse.getDtos()) && listResponse.getDtos().size() == 1) {
                        String json = GsonHelper.toJson(listResponse.getDtos().get(0));
                        ServiceAllianceDetailFragment.actionActivity(getContext(), json, type);
                    } else {
                        ServiceAllianceCategoryFragment.actionActivity(getContext(),
                                mServiceAllianceCategoryDTO.getId(),
                                mServiceAllianceCategoryDTO.getParentId(),
                                type,
                                mServiceAllianceCategoryDTO.getName(),
                                mServiceAllianceCategoryDTO.getDisplayMode());
                    }
                }

                break;
            }
        }
    }
}
