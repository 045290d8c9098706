/*
 * Shows the service-alliance categories under one parent as an icon tab strip over a ViewPager.
 * Once the view exists, the type and parent id are read from the arguments and the title is set. A
 * ServiceAllianceHandler is then created, and it requests the categories of that parent at once.
 * Its completion callback passes the reply to onRequestComplete, which builds the pager adapter,
 * binds the tab layout to the pager and gives it one icon TabItem per category, so tabs appear
 * only after the reply arrives.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceIconTabAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceIconTabFragment extends BaseFragment {

    private static final String TAG = ServiceAllianceIconTabFragment.class.getSimpleName();

    private ZLTabLayout mTabLayout;

    private ViewPager mViewPager;

    /**
     * Starts empty and is replaced by the list in the category reply; the adapter and the TabItems
     * are both built from this one list, so tab i and page i show the same category.
     */
    private List<ServiceAllianceCategoryDTO> serviceAllianceCategoryDTOs = new ArrayList<>();

    private ServiceAllianceIconTabAdapter mTabAdapter;

    private ServiceAllianceHandler mHandler;

    /**
     * Read from KEY_TYPE and passed unchanged to the pager adapter; this class does not use it to
     * choose the starting tab.
     */
    private long mType;

    /**
     * Parent category whose children are requested in initHandler; 0 when the argument is absent.
     */
    private long mParentId;

    private final static String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";

    private final static String KEY_TYPE = "key_type";

    /**
     * Opens this fragment as its own screen through FragmentLaunch, adding a display name to the
     * two keys newInstance sets; selectCategoryId is stored under KEY_TYPE.
     */
    public static void actionActivity(Context context, final String displayName, final long selectCategoryId, final long parentId) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        args.putLong(KEY_TYPE, selectCategoryId);
        FragmentLaunch.launch(context, ServiceAllianceIconTabFragment.class.getName(), args);
    }

    /**
     * Builds an embeddable instance whose arguments hold only the type and parent id, with no
     * display name.
     */
    public static ServiceAllianceIconTabFragment newInstance(long type, long parentId) {

        ServiceAllianceIconTabFragment f = new ServiceAllianceIconTabFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        args.putLong(KEY_TYPE, type);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_service_alliance_icon_tab, container, false);
        return view;
    }

    /**
     * Views are looked up first because onRequestComplete writes to mTabLayout and mViewPager, and
     * arguments are parsed before initHandler so the request uses the real parent id; an empty
     * inherited mActionBarTitle falls back to the generic service-alliance title.
     */
    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        mTabLayout = (ZLTabLayout) findViewById(R.id.tablayout);
        mTabLayout.setStyle(4);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        parseArguments();
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.service_alliance);
        } else {
            setTitle(mActionBarTitle);
        }
        initHandler();
    }

    private void initHandler() {
        // Only call, cancel and onComplete do work here: requests run through this fragment's
        // executeRequest and every completed reply goes to onRequestComplete, while the state,
        // progress, error and result callbacks are left empty.
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase target, RestRequestBase.RestState state) {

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
            public void onComplete(RestRequestBase restRequest, RestResponseBase restResponse) {
                onRequestComplete(restRequest, restResponse);
            }

            @Override
            public boolean onError(RestRequestBase target, final int errorCode, final String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(final RequestHandler.OnRequestForResultListener listener, final Intent intent, final int requestCode) {

            }
        };
        // Sent as soon as the handler exists; it is the only request this fragment makes, which is
        // why onRequestComplete casts each reply to the category list type.
        mHandler.listCategories(mParentId);
    }

    private void parseArguments() {
        mType = getArguments().getLong(KEY_TYPE, 0);
        mParentId = getArguments().getLong(KEY_CATEGORY_PARENT_ID, 0);
    }

    /**
     * The adapter is set before setupWithViewPager so the tab layout has pages to mirror, and the
     * custom TabItems are applied afterwards; for three categories the tabs get positions 0, 1 and
     * 2, matching pager pages 0 to 2.
     */
    private void onRequestComplete(final RestRequestBase restRequest, final RestResponseBase restResponse) {
        serviceAllianceCategoryDTOs = ((ListServiceAllianceCategoriesRestResponse) restResponse).getResponse();
        mTabAdapter = new ServiceAllianceIconTabAdapter(getChildFragmentManager(), serviceAllianceCategoryDTOs, mType);
        mViewPager.setAdapter(mTabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // 生成 TabItem，未设置选中图标时使用普通图标
        List<TabItem> mItems = new ArrayList<>();
        ServiceAllianceCategoryDTO dto;
        TabItem tabItem;
        for (int i = 0, size = serviceAllianceCategoryDTOs.size(); i < size; i++) {
            dto = serviceAllianceCategoryDTOs.get(i);
            tabItem = new TabItem();
            tabItem.setPosition(i);
            tabItem.setName(dto.getName());
            String normalIconUrl = dto.getLogoUrl();
            tabItem.setNormalIconUrl(normalIconUrl);
            String selectedIconUrl = dto.getSelectedLogoUrl();
            tabItem.setSelectedIconUrl(TextUtils.isEmpty(selectedIconUrl) ? normalIconUrl : selectedIconUrl);
            mItems.add(tabItem);
        }
        mTabLayout.setTabItems(mItems);
        // Selecting a tab moves the pager to the same index; unselect and reselect do nothing.
        mTabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
