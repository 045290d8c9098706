/*
 * Shows the account screen as three stacked sections: a nickname/info block, an optional block
 * section and a grouped list. All three are built from a personal-center settings response.
 * Settings start from the copy in AccountPreferences. When none is stored, a Progress overlay
 * covers the scroll view until the settings request succeeds, fails or quits. A built-in default
 * list fills in whenever the server gives nothing usable. A second request, made only for
 * logged-in users, loads user treasure data and posts it on the EventBus as a
 * GetUserTreasureEvent. Both requests are reissued when the network returns, and the treasure
 * request also runs when the tab becomes visible or the cached user content changes.
 */
package com.taltevo.android.vendor.main.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.user.account.AccountPreferences;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.user.account.rest.GetUserTreasureNewRequest;
import com.taltevo.android.user.account.rest.ListActivePersonalCenterSettingsRequest;
import com.taltevo.android.user.account.view.AccountBlockListView;
import com.taltevo.android.user.account.view.AccountGroupListView;
import com.taltevo.android.user.account.view.AccountNickInfoView;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsCommand;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsRestResponse;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;
import com.taltevo.rest.user.GetUserTreasureNewRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class AccountFragment extends BaseFragment implements ChangeNotifier.ContentListener, RestCallback {

    private static final String TAG = AccountFragment.class.getSimpleName();
    /**
     * Request ids that route results in onRestComplete, onRestError and onRestStateChanged to the
     * settings or the treasure branch.
     */
    private static final int NET_ID_ACCOUNT_CONFIG = 1;
    private static final int NET_ID_USER_TREASURE = 2;

    private Button mBtnBackRight;
    private ChangeNotifier mNotifier;
    private AccountNickInfoView accountNickInfoView;
    private AccountBlockListView accountBlockListView;
    private AccountGroupListView accountGroupListView;
    private RelativeLayout layoutContent;
    private FrameLayout layoutNickInfoContainer ,layoutBlockListContainer;
    private FrameLayout layoutGroupListContainer;
    /**
     * True when the fragment sits in a parent fragment inside MainActivity; it then skips the
     * title and passes the tab position to each section view.
     */
    private boolean mIsIndexTab = false;
    /**
     * Stays -1 unless the main fragment reports an index for this fragment.
     */
    private int mIndexTabPosition = -1;
    private boolean backRightEnable = false;
    /**
     * Zero means no drawer id was passed in arguments, and the back-right button then posts
     * nothing.
     */
    private int drawerLayoutId = 0;

    private LinearLayout layoutTop;

    /**
     * The settings being rendered, or null until they are loaded from preferences or a response.
     * The error and quit paths replace it with defaults only while it is still null, so stored
     * settings stay on screen.
     */
    private ListActivePersonalCenterSettingsResponse listActivePersonalCenterSettingsResponse;

    /**
     * 个人信息
     */
    private GetUserTreasureNewRequest getUserTreasureNewRequest;
    /**
     * The latest treasure data; after each settings response it is posted again, once updateView
     * has run.
     */
    private GetUserTreasureNewResponse getUserTreasureNewResponse;

    /**
     * 配置说明--是否请求配置成功
     */
    private boolean isConfigSuc;

    /**
     * Created only when no stored settings exist, and null otherwise, which is why every use is
     * null-checked.
     */
    private Progress progress;

    public static AccountFragment newInstance() {
        AccountFragment accountFragment = new AccountFragment();
        return accountFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_account, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews reads the flags set by parseArgument, and initData needs
        // the containers found by initViews.
        parseArgument();
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onStop, so reconnect retries happen only while the
        // fragment is started.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar text color follows visibility, and the treasure data is refreshed each
        // time the tab is shown.
        StatusBarCompat.setStatusTextColor(getActivity(), isVisibleToUser);
        if(isVisibleToUser){
            getUserTreasureRequest();
        }
    }

    @Override
    public void onStop() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The section views are nulled so that updateView builds new ones inside the containers of
        // a recreated view instead of reusing views from the old hierarchy.
        if (mNotifier != null) {
            mNotifier.unregister();
            mNotifier = null;
        }
        accountNickInfoView = null;
        accountBlockListView = null;
        accountGroupListView = null;
        super.onDestroyView();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Change callbacks can arrive after the fragment is detached, when the containers and
        // context must not be touched.
        if (!isAdded()) {
            return;
        }
        if (CacheProvider.CacheUri.CONTENT_USER_URI.equals(uri)) {
            // When user data changes, the containers are emptied and the views dropped, so
            // updateView rebuilds all three sections from the current settings rather than
            // updating the old views.
            layoutNickInfoContainer.removeAllViewsInLayout();
            layoutBlockListContainer.removeAllViewsInLayout();
            layoutGroupListContainer.removeAllViewsInLayout();
            accountNickInfoView = null;
            accountBlockListView = null;
            accountGroupListView = null;
            updateView();
            getUserTreasureRequest();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null request or response is ignored; every path returns false.
        if (null == request || null == response) {
            return false;
        }
        switch (request.getId()) {
            case NET_ID_ACCOUNT_CONFIG:
                ListActivePersonalCenterSettingsRestResponse responseWrapper = (ListActivePersonalCenterSettingsRestResponse) response;
                listActivePersonalCenterSettingsResponse = responseWrapper.getResponse();
                // For example, a null body sets isConfigSuc to false and shows the default list,
                // and the next network-up event then requests the settings again.
                isConfigSuc = listActivePersonalCenterSettingsResponse != null;
                listActivePersonalCenterSettingsResponse = listActivePersonalCenterSettingsResponse == null? getDefaultResponse(): listActivePersonalCenterSettingsResponse;

                if (progress != null) {
                    // The overlay is dismissed even when the body was null, because the defaults
                    // now fill the screen.
                    progress.loadingSuccess();
                }
                updateView();

                // Posted again here so that section views created by this updateView also receive
                // the treasure data that may have arrived first.
                if (getUserTreasureNewResponse != null) {
                    EventBus.getDefault().post(new GetUserTreasureEvent(getUserTreasureNewResponse));
                }
                break;
            case NET_ID_USER_TREASURE:
                GetUserTreasureNewRestResponse restResponse = (GetUserTreasureNewRestResponse)response;
                getUserTreasureNewResponse = restResponse.getResponse();
                if (getUserTreasureNewResponse != null) {
                    EventBus.getDefault().post(new GetUserTreasureEvent(getUserTreasureNewResponse));
                }
                break;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only settings errors are handled; treasure errors leave the last treasure data as it
        // was.
        switch (request.getId()) {
            case NET_ID_ACCOUNT_CONFIG:
                isConfigSuc = false;

                if (progress != null) {
                    progress.loadingSuccess();
                }

                // Stored settings already shown are kept; defaults replace only a null value.
                if (listActivePersonalCenterSettingsResponse == null) {
                    listActivePersonalCenterSettingsResponse = getDefaultResponse();
                    updateView();
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A quit settings request is handled like an error, so the overlay never stays in its
        // loading state.
        switch (state) {
            case QUIT:
                if (request.getId() == NET_ID_ACCOUNT_CONFIG) {
                    if (progress != null) {
                        progress.loadingSuccess();
                    }

                    if (listActivePersonalCenterSettingsResponse == null) {
                        isConfigSuc = false;
                        listActivePersonalCenterSettingsResponse = getDefaultResponse();
                        updateView();
                    }
                }
                break;
        }
    }

    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean active) {
            if (active) {
                // The settings are fetched again only if the last attempt did not succeed, while
                // the treasure data is fetched on every reconnect.
                if (!isConfigSuc) {
                    getAccountConfigRequest();
                }
                getUserTreasureRequest();
            }
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back_right:
                    if (drawerLayoutId != 0) {
                        EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, null));
                    }
                    break;
            }
        }
    };

    private void initData() {
        // Watches the cached user content URI; onContentDirty rebuilds the sections when it
        // changes.
        mNotifier = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.CONTENT_USER_URI
        }, this).register();
        // Both requests start right away, even when stored settings exist, so those settings are
        // replaced by fresh ones.
        getUserTreasureRequest();
        getAccountConfigRequest();
        // For example, on a first launch with nothing stored the overlay shows loading, and its
        // empty, error and blocked callbacks all retry the settings request.
        if (listActivePersonalCenterSettingsResponse == null) {
            progress = new Progress(getContext(), new Progress.Callback() {
                @Override
                public void todoAfterEmpty() {
                    getAccountConfigRequest();
                }

                @Override
                public void todoAfterError() {
                    getAccountConfigRequest();
                }

                @Override
                public void todoAfterNetworkBlocked() {
                    getAccountConfigRequest();
                }
            });
            // The overlay is attached inside the root FrameLayout over the scroll view that holds
            // the sections.
            progress.attach(((FrameLayout)findViewById(R.id.root)), findViewById(R.id.scrollView));
            progress.loading();
        } else {
            updateView();
        }
    }

    private void parseArgument() {
        if ((getParentFragment()) != null && (getActivity() instanceof MainActivity)) {
            mIsIndexTab = true;
        }

        Bundle bd = getArguments();
        if (bd != null) {
            backRightEnable = bd.getBoolean("back_right_enable", false);
            drawerLayoutId = bd.getInt("drawerlayout_id", 0);
        }

        // Settings stored by an earlier run, possibly null; initData decides between showing them
        // and showing the loading overlay.
        listActivePersonalCenterSettingsResponse = AccountPreferences.getAccountConfig(getContext());
    }

    private void initViews() {
        if (mIsIndexTab) {
            if (getActivity() instanceof MainActivity) {
                // The main fragment reports this fragment's tab index, which each section view
                // receives.
                StandardMainFragment standardMainFragment = ((MainActivity) getActivity()).getMainFragment();
                if (standardMainFragment != null) {
                    mIndexTabPosition = standardMainFragment.getFragmentIndex(this);
                }
            }
        } else {
            setTitle(R.string.combo_account);
        }

        mBtnBackRight = (Button) findViewById(R.id.btn_back_right);
        mBtnBackRight.setOnClickListener(mMildClickListener);
        mBtnBackRight.setVisibility(backRightEnable ? View.VISIBLE : View.GONE);
        // The button's top margin grows by the status bar height on KitKat and later; the params
        // come from the freshly inflated view, so the height is added once per view creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnBackRight.getLayoutParams();
            layoutParams.topMargin += DensityUtils.getStatusBarHeight(getActivity());
            mBtnBackRight.setLayoutParams(layoutParams);
        }

        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        layoutTop = (LinearLayout) findViewById(R.id.layout_top);
        layoutNickInfoContainer = (FrameLayout) findViewById(R.id.layout_nick_info_container);
        layoutBlockListContainer = (FrameLayout) findViewById(R.id.layout_block_list_container);
        layoutGroupListContainer = (FrameLayout) findViewById(R.id.layout_group_list_container);

    }

    private void updateView() {
        // Also returns when detached, because asynchronous callbacks call this method.
        if (listActivePersonalCenterSettingsResponse == null || !isAdded()) {
            return;
        }

        List<PersonalCenterSettingDTO> basicDTOs = listActivePersonalCenterSettingsResponse.getBasicDtos();
        List<PersonalCenterSettingDTO> blockDTOs = listActivePersonalCenterSettingsResponse.getBlockDtos();
        List<PersonalCenterSettingDTO> listDTOs = listActivePersonalCenterSettingsResponse.getListDtos();
        // An empty or null list falls back to the three default entries, while empty basic and
        // block lists are passed through as they are.
        listDTOs = CollectionUtils.isEmpty(listDTOs) ? getDefaultListDtos(): listDTOs;

        // Each section view is created once per view hierarchy, added to its container at full
        // width and wrapped height, and then only updated.
        if (accountNickInfoView == null) {
            accountNickInfoView = new AccountNickInfoView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition, drawerLayoutId);
            layoutNickInfoContainer.addView(accountNickInfoView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        accountNickInfoView.update(basicDTOs);

        if (accountBlockListView == null) {
            accountBlockListView = new AccountBlockListView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition, drawerLayoutId);
            layoutBlockListContainer.addView(accountBlockListView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        accountBlockListView.update(blockDTOs);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutNickInfoContainer.getLayoutParams();
        // With a visible block section the top area uses the tall background and no gap. Without
        // it, the short background is used and the info block gets a 28 dp bottom margin.
        if (accountBlockListView.isShow()) {
            layoutBlockListContainer.setVisibility(View.VISIBLE);
            layoutTop.setBackgroundResource(R.drawable.user_background_img);
            params.bottomMargin = 0;
        } else {
            layoutBlockListContainer.setVisibility(View.GONE);
            layoutTop.setBackgroundResource(R.drawable.user_background_short_img);
            params.bottomMargin = WidgetUtils.dp2px(getContext(), 28.0F);
        }
        layoutNickInfoContainer.setLayoutParams(params);

        if (accountGroupListView == null) {
            accountGroupListView = new AccountGroupListView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition, drawerLayoutId);
            layoutGroupListContainer.addView(accountGroupListView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        accountGroupListView.update(listDTOs);
    }

    private void getAccountConfigRequest() {
        ListActivePersonalCenterSettingsCommand command = new ListActivePersonalCenterSettingsCommand();
        // The namespace id is a fixed constant sent with every settings request.
        command.setNamespaceId(999918);
        ListActivePersonalCenterSettingsRequest request = new ListActivePersonalCenterSettingsRequest(getContext(), command);
        request.setRestCallback(this);
        request.setId(NET_ID_ACCOUNT_CONFIG);
        // Results arrive through this fragment's RestCallback methods under the
        // NET_ID_ACCOUNT_CONFIG id.
        executeRequest(request.call());
    }

    private void getUserTreasureRequest() {
        // Logged-out users get no treasure request, and no treasure event is posted for them.
        if (LocalPreferences.isLoggedIn(getContext())) {
            // A request still in RUNNING state is not duplicated, so repeated visibility, network
            // and dirty events while loading start at most one treasure request.
            if (getUserTreasureNewRequest == null || getUserTreasureNewRequest.getRestState() != RestRequestBase.RestState.RUNNING) {
                getUserTreasureNewRequest = new GetUserTreasureNewRequest(getContext());
                getUserTreasureNewRequest.setRestCallback(this);
                getUserTreasureNewRequest.setId(NET_ID_USER_TREASURE);
                executeRequest(getUserTreasureNewRequest.call());
            }
        }
    }

    /**
     * 默认配置信息
     */
    private ListActivePersonalCenterSettingsResponse getDefaultResponse() {
        // Only the list entries are set; the basic and block lists keep whatever the response
        // constructor gives them.
        ListActivePersonalCenterSettingsResponse response = new ListActivePersonalCenterSettingsResponse();
        response.setListDtos(getDefaultListDtos());
        return response;
    }

    private List<PersonalCenterSettingDTO> getDefaultListDtos() {
        // Builds three showable entries: two in group type 0 and the settings entry alone in group
        // type 1.
        List<PersonalCenterSettingDTO> listDTOs = new ArrayList<>();
        PersonalCenterSettingDTO settingDTO = new PersonalCenterSettingDTO();
        settingDTO.setName("我的申请");
        // The enum code is narrowed to a byte and then widened to the int that setType takes.
        settingDTO.setType((int) AccountConfigType.MY_APPLY.getCode().byteValue());
        settingDTO.setGroupType((byte) 0);
        settingDTO.setShowable((byte) 1);
        listDTOs.add(settingDTO);

        settingDTO = new PersonalCenterSettingDTO();
        settingDTO.setName("我的地址");
        settingDTO.setType((int) AccountConfigType.MY_ADDRESS.getCode().byteValue());
        settingDTO.setGroupType((byte) 0);
        settingDTO.setShowable((byte) 1);
        listDTOs.add(settingDTO);

        settingDTO = new PersonalCenterSettingDTO();
        settingDTO.setName("设置");
        settingDTO.setType((int) AccountConfigType.SETTING.getCode().byteValue());
        settingDTO.setGroupType((byte) 1);
        settingDTO.setShowable((byte) 1);
        listDTOs.add(settingDTO);

        return listDTOs;
    }
}
