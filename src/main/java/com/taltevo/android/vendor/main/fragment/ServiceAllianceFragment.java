/*
 * Shows the service alliance categories for the current community, loaded from the server on view
 * creation. Tapping a category requests its enterprise list and opens a screen based on the reply.
 * Arguments read in onCreate set mIndex, parentId and type, which later requests reuse. Both
 * requests report back through this fragment's RestCallback methods, and a request id tells them
 * apart. uiScene together with updateUi chooses which loading, empty, failure or no-network panel
 * is visible. mServiceAllianceCategoryDTO holds the tapped category between the click and the
 * enterprise response.
 */
package com.taltevo.android.vendor.main.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceActionData;
import com.taltevo.android.vendor.modual.servicealliance.adapter.CategoryListAdapter;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceCategoryFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceCategoriesRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceEnterpriseRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ServiceAllianceFragment extends BaseFragment implements RestCallback {

    private static final String KEY_INDEX = "key_index";
    private static final String KEY_PARAM = "param";

    /**
     * When true, onCreateView pads the view's top for the bars. newInstance stores false;
     * parseArguments defaults to true when the key is absent.
     */
    public boolean mIndex = true;

    /**
     * Shared by reference with mCategoryAdapter, so responses refill it in place.
     */
    private ArrayList<ServiceAllianceCategoryDTO> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private CategoryListAdapter mCategoryAdapter;

    private RelativeLayout loadEmptyLayout;
    private LinearLayout loadLoadingLayout;
    private LinearLayout loadResultLayout;
    private TextView loadHintTv;
    private ImageView imgTips;

    private static final String TAG = ServiceAllianceFragment.class.getSimpleName();
    /**
     * Both ids are set on outgoing requests and used to route every callback below.
     */
    private static final int LIST_SERVICE_ALLIANCE_CATEGORIES_REQUEST_ID = 1000;
    private static final int LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID= 1001;

    /**
     * Both come from the JSON param and stay 0 when no param is given.
     */
    private long parentId;
    private long type;


    /**
     * Starting at LOADING makes the first updateUi show the spinner.
     */
    private UiScene uiScene = UiScene.LOADING;
    private ServiceAllianceCategoryDTO mServiceAllianceCategoryDTO;

    /**
     * param is JSON that parseArguments turns into a ServiceAllianceActionData.
     */
    public static Fragment newInstance(String param){
        Fragment fragment = new ServiceAllianceFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, false);
        args.putString(KEY_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing here, before onCreateView, means mIndex is known when padding is decided.
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_service_alliance_type_list, container, false);
        // On KITKAT and later the status bar height plus the action bar height is used. Below that
        // only the action bar height is used, and only when an action bar exists.
        if(mIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//沉浸状态栏
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + getSupportActionBar().getHeight(), 0, 0);
            } else {
                if (getSupportActionBar() != null) {
                    view.setPadding(0, getSupportActionBar().getHeight(), 0, 0);
                }
            }
        }

        // Views must exist before loadData, because it may call updateUi immediately when offline.
        initView(view);
        loadData();

        return view;
    }

    private enum UiScene{
        LOADING, LOADING_EMPTY, LOADING_SUCCESS, LOADING_FAILED, NET_CONNECTED_OUT;
    }

    private void initView(View view){

        loadEmptyLayout = (RelativeLayout) view.findViewById(R.id.layout_empty);
        loadLoadingLayout = (LinearLayout) view.findViewById(R.id.layout_loading);
        loadResultLayout =  (LinearLayout) view.findViewById(R.id.layout_result);
        loadHintTv = (TextView) view.findViewById(R.id.tv_hint);
        imgTips = (ImageView) view.findViewById(R.id.img_empty_post);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        // Adds a gap of the module divider dimension below each category row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.divider_module_default);
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        mCategoryAdapter = new CategoryListAdapter(mData);
        mRecyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ServiceAllianceCategoryDTO data) {
                // Stored before the request so the enterprise response can read this category's
                // id, parent, name and display mode.
                mServiceAllianceCategoryDTO = data;
                getServiceAllianceEnterpriseList(data.getId());
            }
        });
        // Shows the initial LOADING state before any response arrives.
        updateUi();

    }

    /**
     * For example, a param of {"parentId":5,"type":2} gives parentId 5 and type 2. In
     * non-debuggable builds a null parse result leaves both fields at 0.
     */
    private void parseArguments(){
        Bundle arguments = getArguments();

        mIndex = arguments.getBoolean(KEY_INDEX, true);
        String param = arguments.getString(KEY_PARAM);
        if(!TextUtils.isEmpty(param)){
            ServiceAllianceActionData actionData = GsonHelper.fromJson(param, ServiceAllianceActionData.class);
            if(!StaticUtils.isDebuggable()){
                if(actionData != null){
                    parentId = actionData.parentId;
                    type = actionData.type;
                }
            }else{
                parentId = actionData.parentId;
                type = actionData.type;
            }
        }
    }

    private void updateUi(){

        // The empty-page icon is reset on every call, whatever the state.
        imgTips.setBackgroundResource(R.drawable.uikit_blankpage_empty_icon);

        switch (uiScene) {
            case LOADING:
                loadEmptyLayout.setVisibility(View.VISIBLE);
                loadLoadingLayout.setVisibility(View.VISIBLE);
                loadResultLayout.setVisibility(View.GONE);
                break;
            case LOADING_SUCCESS:
                // Success only hides the overlay; the loading and result panels are left as they
                // were.
                loadEmptyLayout.setVisibility(View.GONE);
                break;
            case LOADING_FAILED:
                // The failed, empty and no-network states share one layout: overlay visible,
                // loading hidden, and the result panel showing a state-specific hint.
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
            case NET_CONNECTED_OUT:
                loadEmptyLayout.setVisibility(View.VISIBLE);
                loadHintTv.setText("没有网络！没有网络！");
                loadLoadingLayout.setVisibility(View.GONE);
                loadResultLayout.setVisibility(View.VISIBLE);
                break;


        }

    }

    //加载数据
    private void loadData() {

        // Categories are requested only when connected; otherwise the no-network panel is shown
        // and nothing is sent.
        if (TaltevoApp.getNetHelper().isConnected()) {
            listCategories(parentId, "community", CommunityHelper.getCommunityId());
        } else {
            uiScene = UiScene.NET_CONNECTED_OUT;
            updateUi();
        }

    }

    /**
     * The owner is always the community type with the current community id, and the request id
     * routes the reply to the categories branch.
     */
    private void listCategories(Long parentId, String ownerType, Long ownerId) {

        ListServiceAllianceCategoriesCommand cmd = new ListServiceAllianceCategoriesCommand();
        cmd.setParentId(parentId);
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);

        ListServiceAllianceCategoriesRequest request = new ListServiceAllianceCategoriesRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(LIST_SERVICE_ALLIANCE_CATEGORIES_REQUEST_ID);
        executeRequest(request.call());

    }

    private void getServiceAllianceEnterpriseList(Long categoryId) {

        GetServiceAllianceEnterpriseListCommand cmd = new GetServiceAllianceEnterpriseListCommand();
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setOwnerType("community");
        cmd.setParentId(parentId);
        cmd.setCategoryId(categoryId);
        cmd.setType(type);
        // A page size of 2 is enough for onRestComplete, which only needs to know whether exactly
        // one enterprise exists.
        cmd.setPageSize(2);
        ListServiceAllianceEnterpriseRequest request = new ListServiceAllianceEnterpriseRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID);
        executeRequest(request.call());

    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case LIST_SERVICE_ALLIANCE_CATEGORIES_REQUEST_ID:
                ListServiceAllianceCategoriesRestResponse restResponse = (ListServiceAllianceCategoriesRestResponse) response;
                List<ServiceAllianceCategoryDTO> list = restResponse.getResponse();
                // A null list counts as failure, an empty list as empty, and a non-empty list
                // replaces mData and shows the list.
                if (list != null) {
                    if (list.size() > 0) {
                        mData.clear();
                        mData.addAll(list);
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

            case LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID:
                ListServiceAllianceEnterpriseRestResponse enterpriseResponse = (ListServiceAllianceEnterpriseRestResponse)response;
                ServiceAllianceListResponse serviceAllianceListResponse = enterpriseResponse.getResponse();
                if (serviceAllianceListResponse != null) {
                    // Opens the detail screen only when skipType is 1 and exactly one enterprise
                    // came back, passing it as JSON. Any other reply opens the category screen for
                    // the stored category, and a null reply opens nothing.
                    if((serviceAllianceListResponse.getSkipType() != null) && (serviceAllianceListResponse.getSkipType() == 1)
                            && (CollectionUtils.isNotEmpty(serviceAllianceListResponse.getDtos()))
                            && (serviceAllianceListResponse.getDtos().size() == 1)){
                        ServiceAllianceDTO serviceAllianceDTO = serviceAllianceListResponse.getDtos().get(0);

                        String data = GsonHelper.toJson(serviceAllianceDTO);
                        ServiceAllianceDetailFragment.actionActivity(getContext(), data, type);
                    }else{
                        ServiceAllianceCategoryFragment.actionActivity(getContext(), mServiceAllianceCategoryDTO.getId(), mServiceAllianceCategoryDTO.getParentId(), type, mServiceAllianceCategoryDTO.getName(), mServiceAllianceCategoryDTO.getDisplayMode());
                    }
                }
                break;

        }

        // Every completed response is reported as handled.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        // Only a failed category load changes the panels; an enterprise error leaves the shown
        // list untouched.
        if (request.getId() == LIST_SERVICE_ALLIANCE_CATEGORIES_REQUEST_ID) {
            uiScene = UiScene.LOADING_FAILED;
            updateUi();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator is shown only for the enterprise request, since category loading
        // uses the uiScene panels. Both DONE and QUIT hide it, so it also closes when the request
        // is abandoned.
        switch (state) {
            case RUNNING:
                if(request.getId() == LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID) {
                    showProgress();
                }
                break;

            case DONE:
                if(request.getId() == LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID) {
                    hideProgress();
                }
                break;

            case QUIT:
                if(request.getId() == LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID) {
                    hideProgress();
                }
                break;

            default:
                break;
        }
    }

}
