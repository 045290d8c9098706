/*
 * Shows the service-alliance categories under one parent category as a vertical list and opens the
 * next screen for the category the user taps. On view creation it reads type and parentId from the
 * arguments, binds the views, builds a ServiceAllianceHandler and requests the category list
 * (request id 2). A tap stores the chosen category and asks for that category's enterprise list.
 * The handler sends each completion to onRequestComplete, which either fills the list or picks a
 * detail or category screen from the enterprise response. Screen state lives in uiScene and is
 * drawn by updateUi, which needs the views that initView binds.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.CategoryListAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ServiceAllianceCategoryListFragment extends BaseFragment {
    private static final String TAG = ServiceAllianceCategoryListFragment.class.getSimpleName();

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";

    private ServiceAllianceHandler mHandler;

    private ArrayList<ServiceAllianceCategoryDTO> mData = new ArrayList<>();
    private CategoryListAdapter mCategoryAdapter;
    private RecyclerView mRecyclerView;

    private ServiceAllianceCategoryDTO mServiceAllianceCategoryDTO;
    private long type;
    private long parentId;

    private RelativeLayout loadEmptyLayout;
    private LinearLayout loadLoadingLayout;
    private LinearLayout loadResultLayout;
    private TextView loadHintTv;
    private ImageView imgTips;

    /**
     * Starts as LOADING, so the first updateUi call from initView shows the loading spinner until
     * the category request settles the scene.
     */
    private UiScene uiScene = UiScene.LOADING;

    /**
     * Opens this fragment through FragmentLaunch. Unlike newInstance, it also puts a "displayName"
     * entry into the bundle.
     */
    public static void actionActivity(Context context, String displayName, long type, long categoryParentId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putLong(KEY_CATEGORY_PARENT_ID, categoryParentId);
        bundle.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context, ServiceAllianceCategoryListFragment.class.getName(), bundle);
    }

    /**
     * Builds an instance for embedding. Only type and the parent id go into the arguments, so no
     * "displayName" entry is set.
     */
    public static ServiceAllianceCategoryListFragment newInstance(long type, long categoryParentId) {
        ServiceAllianceCategoryListFragment f = new ServiceAllianceCategoryListFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_CATEGORY_PARENT_ID, categoryParentId);
        args.putLong(KEY_TYPE, type);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_alliance_type_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: parseArguments must set parentId before loadData uses it, and
        // initHandler must create mHandler before loadData calls it. The click listener set up in
        // initView reads mHandler only when a tap happens, which is after this method has run.
        parseArguments();
        initView();
        initHandler();
        loadData();
    }

    private void initHandler() {
        // Ties the request lifecycle to this fragment. Requests run through executeRequest,
        // results go to onRequestComplete, and progressShow, progressHide and requestForResult are
        // left empty.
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

            @Override
            public boolean onError(RestRequestBase request, int error, String message) {
                // A failed category request shows the failure scene.
                if (request.getId() == 2) {
                    uiScene = UiScene.LOADING_FAILED;
                    updateUi();
                }
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener callback, Intent intent,
                                         int requestCode) {

            }
        };
    }

    private void initView() {
        // When mActionBarTitle is null or empty, the title falls back to the service_alliance
        // string resource.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.service_alliance);
        } else {
            setTitle(mActionBarTitle);
        }

        loadEmptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        loadLoadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
        loadResultLayout = (LinearLayout) findViewById(R.id.layout_result);
        loadHintTv = (TextView) findViewById(R.id.tv_hint);
        imgTips = (ImageView) findViewById(R.id.img_empty_post);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that adapter changes never change the RecyclerView's own size, which holds
        // because it fills a fixed area.
        mRecyclerView.setHasFixedSize(true);
        // The divider is fully transparent, so it only adds a gap of divider_module_default height
        // between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, new ColorDrawable(0x00000000));
        itemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The adapter holds mData itself, so onRequestComplete changes this list in place and then
        // notifies the adapter.
        mCategoryAdapter = new CategoryListAdapter(mData);
        mRecyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ServiceAllianceCategoryDTO dto) {
                // The tapped item is kept because the enterprise-list response carries no
                // category. Case 3 in onRequestComplete reads this field to build the category
                // screen, so it reflects the most recent tap.
                mServiceAllianceCategoryDTO = dto;
                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, mServiceAllianceCategoryDTO.getId(), type, null, 2);
            }
        });

        updateUi();
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Both values default to 0 when the key is absent, and they stay 0 if there are no
            // arguments at all.
            type = args.getLong(KEY_TYPE, 0L);
            parentId = args.getLong(KEY_CATEGORY_PARENT_ID, 0L);
        }
    }

    private void updateUi() {
        // The empty-page icon is reset on every call, whichever scene is drawn.
        imgTips.setBackgroundResource(R.drawable.uikit_blankpage_empty_icon);

        switch (uiScene) {
            case LOADING:
                loadEmptyLayout.setVisibility(View.VISIBLE);
                loadLoadingLayout.setVisibility(View.VISIBLE);
                loadResultLayout.setVisibility(View.GONE);
                break;
            case LOADING_FAILED:
                loadEmptyLayout.setVisibility(View.VISIBLE);
                loadHintTv.setText("数据加载失败");
                loadLoadingLayout.setVisibility(View.GONE);
                loadResultLayout.setVisibility(View.VISIBLE);
                break;
            case LOADING_EMPTY:
                loadEmptyLayout.setVisibility(View.VISIBLE);
                loadHintTv.setText("此处空荡荡~~~");
                loadLoadingLayout.setVisibility(View.GONE);
                loadResultLayout.setVisibility(View.VISIBLE);
                break;
            // Success only hides the outer empty container. The loading and result layouts inside
            // it keep their last visibility, which is not seen while the container is gone.
            case LOADING_SUCCESS:
                loadEmptyLayout.setVisibility(View.GONE);
                break;
            case NET_CONNECTED_OUT:
                loadEmptyLayout.setVisibility(View.VISIBLE);
                loadHintTv.setText("没有网络！没有网络！");
                loadLoadingLayout.setVisibility(View.GONE);
                loadResultLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void loadData() {
        //判断网络
        boolean isConnected = TaltevoApp.getNetHelper().isConnected();
        if (isConnected) {
            mHandler.listCategories(parentId);
        } else {
            uiScene = UiScene.NET_CONNECTED_OUT;
            updateUi();
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // category list
            case 2: {
                // A null list counts as a failure and an empty list as the empty scene. Only a
                // non-empty list replaces mData: for example, three categories clear the old rows,
                // add three and switch to LOADING_SUCCESS. An empty reply keeps whatever rows were
                // there before.
                ListServiceAllianceCategoriesRestResponse resp = (ListServiceAllianceCategoriesRestResponse) response;
                List<ServiceAllianceCategoryDTO> dtos = resp.getResponse();
                if (dtos != null) {
                    if (dtos.size() > 0) {
                        mData.clear();
                        mData.addAll(dtos);
                        mCategoryAdapter.notifyDataSetChanged();
                        uiScene = UiScene.LOADING_SUCCESS;
                    } else {
                        uiScene = UiScene.LOADING_EMPTY;
                    }
                    updateUi();
                } else {
                    uiScene = UiScene.LOADING_FAILED;
                    updateUi();
                }
                break;
            }
            // enterprise list
            case 3: {
                ServiceAllianceListResponse listResponse = ((ListServiceAllianceEnterpriseRestResponse) response).getResponse();
                // A null enterprise response does nothing, so the tap leads nowhere.
                if (listResponse != null) {
                    // Checking getSkipType() for null first avoids unboxing null. The detail
                    // screen opens only when skipType is 1 and there is exactly one enterprise;
                    // for example, skipType 1 with two enterprises goes to the category screen
                    // instead.
                    if (listResponse.getSkipType() != null && listResponse.getSkipType() == 1 && CollectionUtils.isNotEmpty(listResponse.getDtos()) && listResponse.getDtos().size() == 1) {
                        // The single enterprise is passed on serialized as JSON, together with the
                        // current type.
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

    private enum UiScene {
        //正在加载
        LOADING,
        //加载空
        LOADING_EMPTY,
        //加载成功
        LOADING_SUCCESS,
        //加载失败
        LOADING_FAILED,
        //网络失败
        NET_CONNECTED_OUT,
    }
}
