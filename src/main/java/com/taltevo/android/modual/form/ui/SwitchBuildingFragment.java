/*
 * Lists the buildings of one community and, when one is tapped, opens SwitchApartmentFragment for
 * that building. onViewCreated reads the community id, sets up the list and progress view, then
 * requests the buildings. mRestCallback refills mBuildings and moves mUiProgress to its loading,
 * empty, success, error or blocked state. An OK reply from the apartment screen has its extras
 * (buildingId and apartment JSON) copied into this activity's own result, and the activity
 * finishes.
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.form.adapter.BuildingAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.community.ListBuildingRequest;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.community.ListBuildingCommandResponse;
import com.taltevo.rest.community.ListBuildingsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SwitchBuildingFragment extends BaseFragment implements UiProgress.Callback{

    public FrameLayout mRoot;
    public RecyclerView mRecyclerView;
    public BuildingAdapter mBuildingAdapter;
    public List<BuildingDTO> mBuildings = new ArrayList<>();
    /**
     * Declared as Long, but parseArguments stores the value from Bundle.getLong, which is 0 when
     * the key is absent. It stays null only when there are no arguments at all.
     */
    public Long mCommunityId;
    public UiProgress mUiProgress;
    /**
     * Passes on the community and the tapped building's id and name. Request code 0 is not checked
     * when the reply arrives.
     */
    public BuildingAdapter.OnItemClickListener mOnItemClickListener = (item) -> {
        SwitchApartmentFragment.Param param = new SwitchApartmentFragment.Param();
        param.communityId = mCommunityId;
        param.buildingId = item.getId();
        param.buildingName = item.getBuildingName();

        SwitchApartmentFragment.launchForResult(SwitchBuildingFragment.this, 0, param);
    };
    public RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // Cleared first, so a retry replaces the rows instead of appending to them.
            mBuildings.clear();

            List<BuildingDTO> list = new ArrayList<>();
            ListBuildingCommandResponse result = null;
            ListBuildingsRestResponse restResponse = (ListBuildingsRestResponse) response;
            // A missing body or building list is treated as an empty list.
            if (restResponse != null) {
                result = restResponse.getResponse();
                if (result != null && result.getBuildings() != null) {
                    list.addAll(result.getBuildings());
                }
            }
            mBuildings.addAll(list);

            mBuildingAdapter.notifyDataSetChanged();

            if (CollectionUtils.isEmpty(mBuildings)) {
                mUiProgress.loadingSuccessButEmpty();
            } else {
                mUiProgress.loadingSuccess();
            }

            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String message) {
            mUiProgress.error();
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only RUNNING and QUIT change the progress view; other states are ignored.
            switch (state) {
                case RUNNING:
                    mUiProgress.loading();
                    break;
                case QUIT:
                    mUiProgress.networkblocked();
                    break;
            }
        }
    };

    public SwitchBuildingFragment() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_switch_building, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        initViews();
        initListeners();
        requestData();
    }

    /**
     * Fragment and Activity overloads build the same arguments bundle and differ only in who
     * receives the result.
     */
    public static void launchForResult(Fragment from, int requestCode, Long communityId) {
        Bundle bundle = new Bundle();
        bundle.putLong("communityId", communityId);
        FragmentLaunch.launchForResult(from, SwitchBuildingFragment.class.getName(), bundle, requestCode);
    }

    public static void launchForResult(Activity from, int requestCode, Long communityId) {
        Bundle bundle = new Bundle();
        bundle.putLong("communityId", communityId);
        FragmentLaunch.launchForResult(from, SwitchBuildingFragment.class.getName(), bundle, requestCode);
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCommunityId = bundle.getLong("communityId");
        }
    }

    private void initViews() {
        setTitle("选择楼栋");
        mRoot = findViewById(R.id.layout_root);
        mRecyclerView = findViewById(R.id.recycler_view);

        DividerItemDecoration divider = new DividerItemDecoration(
                ModuleApplication.getContext(),
                1,
                ContextCompat.getDrawable(ModuleApplication.getContext(), R.drawable.layer_list_divider_with_leftright_margin_xl),
                false
        );
        divider.setHeight(ModuleApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_tiny));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds mBuildings itself, which is why the callback clears and refills that
        // list in place.
        mBuildingAdapter = new BuildingAdapter(mBuildings);
        mRecyclerView.setAdapter(mBuildingAdapter);

        mUiProgress = new UiProgress(getContext(), this);
        // mUiProgress covers the list inside mRoot and shows loading before the request starts.
        mUiProgress.attach(mRoot, mRecyclerView);
        mUiProgress.loading();
    }

    private void initListeners() {
        mBuildingAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    private void requestData() {
        ListBuildingCommand cmd = new ListBuildingCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCommunityId(mCommunityId);

        ListBuildingRequest request = new ListBuildingRequest(getContext(), cmd);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    /**
     * Copies only the extras, so the caller receives the same buildingId and apartment keys the
     * apartment screen set. A null data intent leaves this screen open.
     */
    private void returnResult(Intent data) {
        if (getActivity() != null && !getActivity().isFinishing() && data != null) {
            Intent intent = new Intent();
            if (data.getExtras() != null) {
                intent.putExtras(data.getExtras());
            }
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is forwarded whatever the requestCode. A cancelled pick leaves the
        // building list showing, so another building can be chosen.
        if (resultCode == Activity.RESULT_OK) {
            returnResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void todoAfterError() {
        requestData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        requestData();
    }

    @Override
    public void todoAfterEmpty() {

    }
}
