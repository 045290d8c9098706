/*
 * Personal-center screen that shows the cached user's avatar and nickname, a combined
 * community/occupation line, and a row of counters (points, member level, tasks, orders, coupons)
 * loaded by one server request. onViewCreated fixes the setup order: bind views, register every
 * listener, fill in user info, show the address line, then request the counters. The address line
 * is refreshed from four sources: address and community listeners, two preference keys, and the
 * address cache URI. User info is refreshed by an EventBus event. Everything registered in
 * initListener is released again in onDestroyView, and all taps on content regions go through one
 * shared MildClickListener.
 */
package com.taltevo.android.vendor.custom.innoplus;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetUserTreasureForRuiAnRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.SettingsFragment;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.user.GetUserTreasureForRuiAnResponse;
import com.taltevo.rest.user.GetUserTreasureForRuiAnRestResponse;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own callback for cache changes, REST results, toolbar navigation and
 * address/community changes, so each of these registrations passes `this` and must be undone in
 * onDestroyView.
 */
public class AccountForRuiAnFragment extends BaseFragment implements ChangeNotifier.ContentListener, RestCallback, View.OnClickListener
        , AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener {
    public UserInfo mUserInfo;
    public Toolbar mToolbar;

    public NetworkImageView mIvAavatar;
    public TextView mTvNickName;
    public TextView mTvCompanyInfo;

    /**
     * Stays null until onRestComplete stores it. While it is null, taps on the points, member,
     * order and card-bag regions do nothing.
     */
    public GetUserTreasureForRuiAnResponse mGetUserTreasureForRuiAnResponse;
    public TextView mTvIntegration;
    public TextView mTvMemberLevel;
    public TextView mTvTaskCount;
    public TextView mTvOrderCount;
    public TextView mTvCardsCount;

    /**
     * Created in initListener and watches only the address cache URI. It is null-checked and
     * cleared on teardown.
     */
    public ChangeNotifier mNotifier;
    /**
     * Kept in a field so onDestroyView unregisters the listener from the same preferences object
     * it was registered on.
     */
    public SharedPreferences sharedPreferences;


    /**
     * One listener is shared by every clickable region and branches on the view id. Branches that
     * open user-specific screens first pass AccessController.verify with AUTH. The settings branch
     * has no such check.
     */
    public MildClickListener mOnMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            // 点击头像或昵称区域
            if (v.getId() == R.id.iv_avatar
                    || v.getId() == R.id.layout_user_info) {
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    MyProfileEditorActivity.actionActivity(getActivity());
                }

                // 点击“添加地址”
            } else if (v.getId() == R.id.tv_add_address) {
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    AddressOpenHelper.actionActivity(getActivity(), "");
                }

                // 点击“积分”区域
            } else if (v.getId() == R.id.layout_integration) {
                // Points, member, order and card-bag targets are URLs taken from the server
                // response. The page title is read from the label already shown on screen, so it
                // matches what the user tapped.
                if (mGetUserTreasureForRuiAnResponse != null) {
                    redirectUrl(mGetUserTreasureForRuiAnResponse.getPointUrl(), getPageTitleByLayout(R.id.tv_integration_title));
                }

                // 点击“会员等级”区域
            } else if (v.getId() == R.id.layout_member) {
                if (mGetUserTreasureForRuiAnResponse != null) {
                    redirectUrl(mGetUserTreasureForRuiAnResponse.getVipUrl(), getPageTitleByLayout(R.id.tv_member_level_title));
                }

                // 点击“任务”区域
            } else if (v.getId() == R.id.layout_task) {
                // Opens the workflow route through the router and passes the task label text as
                // the display name.
                if (AccessController.verify(getActivity(), new Access[]{Access.AUTH})) {
                    Router.open(
                            new Route.Builder(getActivity()).path("zl://workflow/index")
                                    .withParam("displayName", getPageTitleByLayout(R.id.tv_task_title)).build());
                }

                // 点击“订单”区域
            } else if (v.getId() == R.id.layout_order) {
                if (mGetUserTreasureForRuiAnResponse != null) {
                    redirectUrl(mGetUserTreasureForRuiAnResponse.getOrderUrl(), getPageTitleByLayout(R.id.tv_order_title));
                }

                // 点击“卡包”区域
            } else if (v.getId() == R.id.layout_card_bag) {
                if (mGetUserTreasureForRuiAnResponse != null) {
                    redirectUrl(mGetUserTreasureForRuiAnResponse.getCouponUrl(), getPageTitleByLayout(R.id.tv_cardbag_title));
                }

                // 点击“我的申请”区域
            } else if (v.getId() == R.id.layout_my_apply) {
                if (AccessController.verify(getActivity(), new Access[]{Access.AUTH})) {
                    // Task management is opened with id 0 and the personal-center location type,
                    // using a fixed string resource as the title instead of an on-screen label.
                    TaskManageActivity.actionActivity(getContext(), 0L, FlowCaseLocationType.PERSONAL_CENTER, getString(R.string.task_manage_service_apply));
                }

                // 点击“我的活动”区域
            } else if (v.getId() == R.id.layout_my_activities) {
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    EnrollOfMineActivity.actionActivity(getActivity(), getPageTitleByLayout(R.id.tv_my_activities));
                }

                // 点击“我的发布”区域
            } else if (v.getId() == R.id.layout_my_post) {
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    PostAndActivityOfMineFragment.actionActivity(getActivity(), 1, getPageTitleByLayout(R.id.tv_my_post));
                }

                // 点击“我的收藏”区域
            } else if (v.getId() == R.id.layout_my_collection) {
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    PostAndActivityOfMineFragment.actionActivity(getActivity(), 2, getPageTitleByLayout(R.id.tv_my_collection));
                }

                // 点击“设置”区域
            } else if (v.getId() == R.id.layout_setting) {
                // Settings opens without an auth check, so it is reachable when logged out.
                SettingsFragment.actionActivity(getActivity(), getPageTitleByLayout(R.id.tv_setting));
            }
        }
    };


    /**
     * Reacts only to the user-system-info and user-info keys. The refresh is posted on the company
     * text view, so it runs on that view's UI thread 50 ms later rather than inside the preference
     * callback.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("pref_key_user_system_info".equals(key)
                    || "pref_userinfo".equals(key)) {
                mTvCompanyInfo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAddressInfo();
                    }
                }, 50);
            }
        }
    };

    /**
     * Returns an empty title when the label view is not found, instead of failing on a null cast.
     */
    private String getPageTitleByLayout(int id) {
        TextView textView = (TextView) findViewById(id);
        return textView == null ? "" : textView.getText().toString();
    }

    /**
     * Same deferred refresh as the preference listener: posted with a 50 ms delay on the company
     * text view.
     */
    @Override
    public void onAddressChanged() {
        mTvCompanyInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddressInfo();
            }
        }, 50);
    }

    /**
     * Only the toolbar navigation icon is given this listener (in initViews), so a back tap closes
     * the host's drawer instead of finishing anything.
     */
    @Override
    public void onClick(View v) {
        closeDrawerLayout();
    }

    @Override
    public void onCommunityChanged() {
        mTvCompanyInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddressInfo();
            }
        }, 50);
    }

    /**
     * Cache notifications may arrive after the host activity is finishing, so they are ignored
     * then. Only the address URI triggers a redisplay, which matches the single URI registered in
     * initListener.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            showAddressInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_account_for_ruian, container, false);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Nulling the notifier after unregistering means a second teardown skips it.
        if (mNotifier != null) {
            mNotifier.unregister();
            mNotifier = null;
        }
        AddressHelper.removeAddressListener(this);
        CommunityHelper.removeOnCommunityChangedListener(this);
        // Assumes initListener ran in onViewCreated; sharedPreferences is only assigned there.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The cast is unconditional. It relies on the treasure request being the only request that
     * uses this fragment as its callback. The whole response is stored for later click handling,
     * then the counters are redrawn.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GetUserTreasureForRuiAnRestResponse restResponse = (GetUserTreasureForRuiAnRestResponse) response;
        mGetUserTreasureForRuiAnResponse = restResponse.getResponse();

        updateUI();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

    /**
     * Errors are swallowed. The counters keep whatever text they had, and the response field keeps
     * its previous value, which may still be null.
     */
    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errCode, String err) {
        return true;
    }

    /**
     * MAIN thread mode is required because initUserInfo writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        if (event == null) {
            return;
        }

        initUserInfo();
    }

    /**
     * The order matters: the view fields must be bound before listeners and user info use them,
     * and initUserInfo loads mUserInfo before showAddressInfo reads the occupation.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initListener();
        initUserInfo();
        showAddressInfo();
        updateData();
    }


    private void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The back icon is tinted with the light black color.
        mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getContext(), R.color.sdk_color_black_light, R.drawable.ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(this);

        mIvAavatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mTvNickName = (TextView) findViewById(R.id.tv_nickname);
        mTvCompanyInfo = (TextView) findViewById(R.id.tv_company_info);

        mTvIntegration = (TextView) findViewById(R.id.tv_integration);
        mTvMemberLevel = (TextView) findViewById(R.id.tv_member_level);
        mTvTaskCount = (TextView) findViewById(R.id.tv_task_count);
        mTvOrderCount = (TextView) findViewById(R.id.tv_order_count);
        mTvCardsCount = (TextView) findViewById(R.id.tv_cards_count);


        // Only when hosted by MainActivity on KitKat or later is the placeholder view resized to
        // the status bar height, so content is not drawn under the status bar. Other hosts keep
        // the layout's own height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && getActivity() != null && getActivity() instanceof MainActivity) {
            View statusBarHolder = findViewById(R.id.status_bar_holder);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarHolder.getLayoutParams();
            // Assumes the holder's parent is a LinearLayout; the cast fails otherwise.
            layoutParams.height = DensityUtils.getStatusBarHeight(getActivity());
            statusBarHolder.setLayoutParams(layoutParams);
        }
    }

    private void initListener() {
        AddressHelper.addAddressListener(this);
        CommunityHelper.addOnCommunityChangedListener(this);
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        findViewById(R.id.layout_user_info).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.iv_avatar).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.tv_add_address).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_integration).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_member).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_task).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_order).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_card_bag).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_my_apply).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_my_activities).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_my_post).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_my_collection).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_setting).setOnClickListener(mOnMildClickListener);

        // The URI array and `this` tie cache changes for the address URI to onContentDirty.
        // register() returns the notifier itself, which is why the result can be stored directly.
        mNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.ADDRESS}, this).register();
        EventBus.getDefault().register(this);
    }

    private void initUserInfo() {
        mUserInfo = UserCacheSupport.get(getContext());
        // Both conditions are needed. A logged-in state with no cached user, or a cached user
        // while logged out, falls through to the placeholder avatar and the login/register prompt.
        if (LocalPreferences.isLoggedIn(getContext()) && mUserInfo != null) {
            RequestManager.applyPortrait(mIvAavatar, R.drawable.user_avatar_icon, mUserInfo.getAvatarUrl());
            mTvNickName.setText(mUserInfo.getNickName());
        } else {//未登录
            mIvAavatar.setImageResource(R.drawable.user_avatar_icon);
            mTvNickName.setText("登录/注册");
        }
    }

    /**
     * 显示地址信息
     */
    private void showAddressInfo() {
        // Despite its name, `country` holds the user's occupation, and `company` collects the
        // final text.
        String country = "";
        String company = "";
        AddressModel model = AddressHelper.getCurrent();
        if (model != null && !Utils.isNullString(model.getDisplayName())) {
            company = model.getDisplayName();
        }

        // Loads the cached user lazily if this runs before initUserInfo has set it, or if the
        // cache was empty at that time.
        if (mUserInfo == null) {
            mUserInfo = UserCacheSupport.get(getContext());
        }
        if (mUserInfo != null) {
            country = mUserInfo.getOccupation();
        }
        // Joins the two parts with a slash. Display name "Tower B" and occupation "Engineer" give
        // "Tower B/Engineer". Only "Engineer" gives "Engineer". If both are empty the view is
        // hidden.
        if (!Utils.isNullString(country)) {
            if (Utils.isNullString(company)) {
                company = country;
            } else {
                company += "/" + country;
            }
        }
        mTvCompanyInfo.setText(company);
        // GONE rather than INVISIBLE, so an empty line takes no space in the header.
        mTvCompanyInfo.setVisibility(Utils.isNullString(company) ? View.GONE : View.VISIBLE);
    }

    private void closeDrawerLayout() {
        // Only a MainActivity host has a drawer to close. Other hosts, or a missing main fragment,
        // make this a no-op.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.closeDrawerLayout();
            }
        }
    }

    /**
     * Public so the host can trigger a refresh. Each call sends a new treasure request and starts
     * DataSync with argument 2.
     */
    public void updateData() {
        getUserTreasureForRuiAn();
        DataSync.startService(getContext(), 2);
    }

    private void getUserTreasureForRuiAn() {
        // The request is built with the current context and given this fragment as callback;
        // executeRequest from the base class sends it.
        RestRequestBase request = new GetUserTreasureForRuiAnRequest(getContext());
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    private void updateUI() {
        // A null count is shown as 0, and each number is padded on both sides with a space, so a
        // point value of 120 is shown as " 120 ". The member level text is set as-is, without a
        // fallback or padding.
        mTvIntegration.setText(getItalicDisplayString(String.valueOf(mGetUserTreasureForRuiAnResponse.getPoint() == null ? 0 : mGetUserTreasureForRuiAnResponse.getPoint())));
        mTvMemberLevel.setText(mGetUserTreasureForRuiAnResponse.getVipLevelText());
        mTvTaskCount.setText(getItalicDisplayString(String.valueOf((mGetUserTreasureForRuiAnResponse.getTask() == null) ? 0 : mGetUserTreasureForRuiAnResponse.getTask())));
        mTvOrderCount.setText(getItalicDisplayString(String.valueOf(mGetUserTreasureForRuiAnResponse.getOrder() == null ? 0 : mGetUserTreasureForRuiAnResponse.getOrder())));
        mTvCardsCount.setText(getItalicDisplayString(String.valueOf(mGetUserTreasureForRuiAnResponse.getCoupon() == null ? 0 : mGetUserTreasureForRuiAnResponse.getCoupon())));
    }

    private void redirectUrl(String url, String displayName) {
        if (Utils.isNullString(url)) {
            return;
        }
        String contextParam = ContextHelper.getAppContextUrlParams();
        if (!Utils.isNullString(contextParam)) {
            if (url.contains("?")) {
                // replaceFirst takes a regex, so the question mark is escaped. Only the first
                // occurrence is changed, so the params come before any existing query values.
                url = url.replaceFirst("\\?", "?" + contextParam + "&");
            } else if (url.contains("&")) {
                url = url.replaceFirst("&", "&" + contextParam + "&");
            } else if (url.contains("#")) {
                String str = "";
                if (url.contains("?")) {
                    str = "&";
                } else {
                    str = "?";
                }
                url = url.replaceFirst("#", str + contextParam + "#");
            } else {
                url += "?" + contextParam;
            }
        }

        // UrlHandler receives the final URL and title under the keys "url" and "displayName".
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("displayName", displayName);
        UrlHandler.redirect(getContext(), bundle);
    }

    /**
     * Wraps a non-empty value in one space on each side. A null or empty value gives an empty
     * string.
     */
    private String getItalicDisplayString(String displayString) {
        if (!Utils.isNullString(displayString)) {
            return " " + displayString + " ";
        }

        return "";
    }


}
