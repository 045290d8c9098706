/*
 * Shows the signed-in user's account page: avatar and nickname from the user cache, a company line
 * built from cached addresses plus occupation, and point, VIP level, task, order and coupon
 * figures fetched by a treasure request. onViewCreated finds the views, registers listeners, fills
 * cached data and then sends the request, whose result lands in onRestComplete and is drawn by
 * updateUI. Item clicks pass through one MildClickListener that routes by view id; most entries
 * first pass AccessController.verify, while URL entries wait for the response to exist.
 * Address-cache changes redraw the company line and UpdateUserCacheEvent redraws avatar and
 * nickname, both unregistered in onDestroyView.
 */
package com.taltevo.android.vendor.main.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetUserTreasureForRuiAnRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.workflow.MyTaskApplyActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserTreasureForRuiAnResponse;
import com.taltevo.rest.user.GetUserTreasureForRuiAnRestResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心：展示积分、等级、任务、订单、卡包
 */

public class AccountForRuiAnFragment extends BaseFragment implements View.OnClickListener, ChangeNotifier.ContentListener, RestCallback {

    /**
     * Its navigation button is wired to this fragment's onClick, which only closes the host
     * drawer.
     */
    private Toolbar mToolbar;
    private NetworkImageView mIvAavatar;
    private TextView mTvNickName;
    private TextView mTvCompanyInfo;
    private TextView mTvIntegration;
    private TextView mTvMemberLevel;
    private TextView mTvTaskCount;
    private TextView mTvOrderCount;
    private TextView mTvCardsCount;

    /**
     * Cached user, loaded by initUserInfo and, if still null, by showAddressInfo; it can stay null
     * when nothing is cached.
     */
    private UserInfo mUserInfo;
    /**
     * Latest treasure response; it stays null until onRestComplete runs, so before then the
     * points, member, order and card bag items do nothing when tapped.
     */
    private GetUserTreasureForRuiAnResponse mGetUserTreasureForRuiAnResponse;

    /**
     * Observer of the address cache URI, created in initListener and released and nulled in
     * onDestroyView.
     */
    private ChangeNotifier mNotifier;

    /**
     * Dispatches by view id; avatar and user-info row share one case, and the settings entry is
     * the only one opened with no access check.
     */
    private MildClickListener mOnMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.iv_avatar:
                case R.id.layout_user_info:
                    // The profile editor opens only when the AUTH check passes.
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        MyProfileEditorActivity.actionActivity(getActivity());
                    }
                    break;
                case R.id.tv_add_address:
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        AddressOpenHelper.actionActivity(getActivity(), "");
                    }
                    break;
                // The four treasure items open a URL from the response, titled with that item's
                // own label text.
                case R.id.layout_integration: {//我的积分
                    if (mGetUserTreasureForRuiAnResponse != null) {
                        redirectUrl(mGetUserTreasureForRuiAnResponse.getPointUrl(), getPageTitleByLayout(R.id.tv_integration_title));
                    }
                }
                break;
                case R.id.layout_member: {//会员持卡
                    if (mGetUserTreasureForRuiAnResponse != null) {
                        redirectUrl(mGetUserTreasureForRuiAnResponse.getVipUrl(), getPageTitleByLayout(R.id.tv_member_level_title));
                    }
                }
                break;
                case R.id.layout_task: {//我的任务
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        // Opens the workflow route, passing the task item's label as displayName.
                        Router.open(new Route.Builder(getActivity())
                                .path("zl://workflow/index")
                                .withParam("displayName", getPageTitleByLayout(R.id.tv_task_title))
                                .build());
                    }
                }
                break;
                case R.id.layout_order: {//我的订单
                    if (mGetUserTreasureForRuiAnResponse != null) {
                        redirectUrl(mGetUserTreasureForRuiAnResponse.getOrderUrl(), getPageTitleByLayout(R.id.tv_order_title));
                    }
                }
                break;
                case R.id.layout_card_bag: {//我的卡包
                    if (mGetUserTreasureForRuiAnResponse != null) {
                        redirectUrl(mGetUserTreasureForRuiAnResponse.getCouponUrl(), getPageTitleByLayout(R.id.tv_cardbag_title));
                    }
                }
                break;
                case R.id.layout_my_apply:
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        MyTaskApplyActivity.actionActivity(getActivity(), null, getPageTitleByLayout(R.id.tv_my_apply));
                    }
                    break;
                case R.id.layout_my_activities:
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        EnrollOfMineActivity.actionActivity(getActivity(), getPageTitleByLayout(R.id.tv_my_activities));
                    }
                    break;
                case R.id.layout_my_post:
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        // My posts and my collection use the same helper and differ only in the
                        // integer argument, 1 or 2, and the title.
                        PostAndActivityOfMineFragment.actionActivity(getActivity(), 1, getPageTitleByLayout(R.id.tv_my_post));
                    }
                    break;
                case R.id.layout_my_collection:
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        PostAndActivityOfMineFragment.actionActivity(getActivity(), 2, getPageTitleByLayout(R.id.tv_my_collection));
                    }

                    break;
                case R.id.layout_setting:
                    SettingsFragment.actionActivity(getActivity(), getPageTitleByLayout(R.id.tv_setting));
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        // Refreshes only avatar and nickname; the company line keeps its occupation until
        // showAddressInfo runs again on an address change.
        if (event != null)
            initUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_for_ruian, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views must be found before listeners are set and before initUserInfo and
        // showAddressInfo write into them; the network refresh runs last.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
        initUserInfo();
        showAddressInfo();

        updateData();
    }

    @Override
    public void onDestroyView() {
        // The null check keeps a second onDestroyView from unregistering the observer twice.
        if (mNotifier != null) {
            mNotifier.unregister();
            mNotifier = null;
        }
        // Pairs with the register call in initListener, which runs again each time the view is
        // recreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getContext()));
        mToolbar.setNavigationOnClickListener(this);

        mIvAavatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mTvNickName = (TextView) findViewById(R.id.tv_nickname);
        mTvCompanyInfo = (TextView) findViewById(R.id.tv_company_info);
        mTvIntegration = (TextView) findViewById(R.id.tv_integration);
        mTvMemberLevel = (TextView) findViewById(R.id.tv_member_level);
        mTvTaskCount = (TextView) findViewById(R.id.tv_task_count);
        mTvOrderCount = (TextView) findViewById(R.id.tv_order_count);
        mTvCardsCount = (TextView) findViewById(R.id.tv_cards_count);
        // On KitKat and later inside MainActivity, the placeholder view is sized to the status bar
        // height; the cast requires its parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getActivity() != null && getActivity() instanceof MainActivity) {
            View statusBarHolder = findViewById(R.id.status_bar_holder);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarHolder.getLayoutParams();
            layoutParams.height = DensityUtils.getStatusBarHeight(getActivity());
            statusBarHolder.setLayoutParams(layoutParams);
        }
    }

    private void initListener() {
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

        // Only the ADDRESS cache URI is watched, so onContentDirty receives nothing else from this
        // notifier.
        mNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.ADDRESS}, this).register();
        EventBus.getDefault().register(this);
    }

    private void initUserInfo() {
        mUserInfo = UserCacheSupport.get(getContext());

        // Both the logged-in flag and a cached user are required; otherwise the default avatar and
        // the login/register prompt are shown.
        if (LocalPreferences.isLoggedIn(getContext()) && mUserInfo != null) {
            RequestManager.applyPortrait(mIvAavatar, R.drawable.user_avatar_icon, mUserInfo.getAvatarUrl());
            mTvNickName.setText(mUserInfo.getNickName());
        } else {
            mIvAavatar.setImageResource(R.drawable.user_avatar_icon);
            mTvNickName.setText("登录/注册");
        }
    }

    /**
     * Public so a host can trigger a refresh; it resends the treasure request and starts DataSync
     * with argument 2.
     */
    public void updateData() {
        getUserTreasureForRuiAn();

        DataSync.startService(getContext(), 2);
    }

    private void showAddressInfo() {

        // Builds "address/occupation"; for example address "Building A" and occupation "Engineer"
        // give "Building A/Engineer", only an occupation gives "Engineer", and neither hides the
        // view.
        String bestAddress = "";

        List<AddressModel> localAddresses = AddressCache.getAll(getActivity());

        if (CollectionUtils.isNotEmpty(localAddresses)) {
            // The first non-null address with a non-empty display name wins; later entries are
            // ignored.
            for (AddressModel m : localAddresses) {
                if (m != null && !Utils.isNullString(m.getDisplayName())) {
                    bestAddress = m.getDisplayName();
                    break;
                }
            }
        }

        // Covers calls where initUserInfo has not loaded the user yet.
        if (mUserInfo == null) {
            mUserInfo = UserCacheSupport.get(getContext());
        }

        String jobPosition = mUserInfo == null ? "" : mUserInfo.getOccupation();
        if (!Utils.isNullString(jobPosition)) {
            if (Utils.isNullString(bestAddress)) {
                bestAddress = jobPosition;
            } else {
                bestAddress += "/" + jobPosition;
            }
        }

        mTvCompanyInfo.setText(bestAddress);
        // An empty result hides the line entirely rather than leaving a blank row.
        mTvCompanyInfo.setVisibility(Utils.isNullString(bestAddress) ? View.GONE : View.VISIBLE);

    }

    /*页面的title都取自页面item的名字*/
    private String getPageTitleByLayout(int layoutId) {
        // Item titles are read from the views on screen; the cast requires the id to name a
        // TextView, and a missing view gives an empty title.
        TextView textView = (TextView) findViewById(layoutId);
        return textView == null ? "" : textView.getText().toString();
    }

    private void getUserTreasureForRuiAn() {
        GetUserTreasureForRuiAnRequest request = new GetUserTreasureForRuiAnRequest(getContext());
        // This fragment is the callback, so success goes to onRestComplete and failure to
        // onRestError.
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    private void updateUI() {
        // Null counts display as 0, so a null point value shows " 0 " and 120 shows " 120 "; the
        // VIP level text is set as returned.
        mTvIntegration.setText(getItalicDisplayString(String.valueOf((mGetUserTreasureForRuiAnResponse.getPoint() == null ? 0 : mGetUserTreasureForRuiAnResponse.getPoint()))));
        mTvMemberLevel.setText(mGetUserTreasureForRuiAnResponse.getVipLevelText());
        mTvTaskCount.setText(getItalicDisplayString(String.valueOf((mGetUserTreasureForRuiAnResponse.getTask() == null ? 0 : mGetUserTreasureForRuiAnResponse.getTask()))));
        mTvOrderCount.setText(getItalicDisplayString(String.valueOf(mGetUserTreasureForRuiAnResponse.getOrder() == null ? 0 : mGetUserTreasureForRuiAnResponse.getOrder())));
        mTvCardsCount.setText(getItalicDisplayString(String.valueOf(mGetUserTreasureForRuiAnResponse.getCoupon() == null ? 0 : mGetUserTreasureForRuiAnResponse.getCoupon())));

    }

    private String getItalicDisplayString(String numString) {
        // Pads the number with one space on each side; an empty or null string becomes empty.
        return  Utils.isNullString(numString) ? "" : " " + numString + " ";
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Notifications arriving after the activity is gone or finishing are dropped, since
        // showAddressInfo touches views.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            showAddressInfo();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the only request using this callback is the treasure request; returning
        // true reports the response as handled.
        mGetUserTreasureForRuiAnResponse = ((GetUserTreasureForRuiAnRestResponse) response).getResponse();
        updateUI();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors are swallowed, so previously displayed figures and the last response stay in
        // place.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }


    private void redirectUrl(String url, String displayName) {
        // An empty URL does nothing; otherwise the app context parameters are spliced in before
        // opening.
        if (!Utils.isNullString(url)) {
            String urlAppendingTags = ContextHelper.getAppContextUrlParams();
            if (!Utils.isNullString(urlAppendingTags)) {
                // With tags "t=2", "/p?a=1" becomes "/p?t=2&a=1"; replaceFirst takes a regex,
                // hence the escaped question mark.
                if (url.contains("?")) {
                    url = url.replaceFirst("\\?", "?" + urlAppendingTags + "&");
                } else if (url.contains("&")) {
                    // Without "?" but with "&", the tags go right after the first "&", so "/p&a=1"
                    // becomes "/p&t=2&a=1".
                    url = url.replaceFirst("&", "&" + urlAppendingTags + "&");
                } else if (url.contains("#")) {
                    // Without "?" or "&" but with a fragment, "/p#h" becomes "/p?t=2#h", keeping
                    // the fragment last.
                    url = url.replaceFirst("#", (url.contains("?") ? "&" : "?") + urlAppendingTags + "#");
                } else {
                    // A URL with none of these marks gets the tags as a new query, so "/p" becomes
                    // "/p?t=2".
                    url += "?" + urlAppendingTags;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("displayName", displayName);
            // The final URL and page title go to UrlHandler in a Bundle under the keys "url" and
            // "displayName".
            UrlHandler.redirect(getContext(), bundle);

        }
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar navigation button is wired here, and it closes the drawer.
        closeDrawerLayout();
    }

    private void closeDrawerLayout() {
        // Acts only inside MainActivity with a non-null main fragment; otherwise the click does
        // nothing.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            StandardMainFragment standardMainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (standardMainFragment != null) {
                standardMainFragment.closeDrawerLayout();
            }
        }
    }
}
