/*
 * Builds the user's account screen: the avatar, the nickname with a gender icon, and either the
 * current address or a verify link. onViewCreated binds the views, fills in the user info, decides
 * between address and link, then registers the listeners; onDestroy undoes those registrations.
 * The address area is refreshed from three sources: cache-change notifications for the address
 * URI, and community and address change callbacks, the latter two delayed by 50 ms. EventBus
 * user-cache events redraw the profile part. All clicks go through one shared listener, and most
 * actions first pass an AUTH access check.
 */
package com.taltevo.android.vendor.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.workflow.MyTaskApplyActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面 -万致汇
 */
public class AccountForWanZhiHuiFragment extends BaseFragment implements ChangeNotifier.ContentListener, AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener{

    /**
     * View fields are bound in initViews and stay null until onViewCreated runs, so every method
     * that touches them depends on that call.
     */
    private NetworkImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvAddress;
    private TextView mTvAddCompany;
    private TextView mTvMyApply;
    private TextView mTvMyAddresses;
    private TextView mTvSetting;
    /**
     * Snapshot of the cached user, re-read on each initUserInfo call.
     */
    private UserInfo mUserInfo;
    /**
     * Watches the address cache URI; kept so it can be unregistered in onDestroy or replaced in
     * initListener.
     */
    private ChangeNotifier mNotifier;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_account_for_wanzhihui, container, false);
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first because the next three calls dereference its fields. Listeners
        // come last, so no callback can reach unbound views.
        initViews();
        initUserInfo();
        showAddressInfo();
        initListener();
    }

    public void updateAddress() {
        // Starts background sync with a fixed mode code; nothing in this class calls this method.
        DataSync.startService(getContext(), 2);
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment whose view was never created.
        if (mNotifier != null)
            mNotifier.unregister();

        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        mIvAvatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvAddCompany = (TextView) findViewById(R.id.tv_add_company);
        mTvMyApply = (TextView) findViewById(R.id.tv_my_apply);
        mTvMyAddresses = (TextView) findViewById(R.id.tv_my_addresses);
        mTvSetting = (TextView) findViewById(R.id.tv_setting);

        // fromHtml turns the string's anchors into URLSpans. LinkMovementMethod lets spans receive
        // taps, and the transparent highlight hides the press tint.
        mTvAddCompany.setText(Html.fromHtml(getString(R.string.account_for_wanzhihui_go_verify)));
        mTvAddCompany.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAddCompany.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // Replace the html links with spans that open the address page
        CharSequence text = mTvAddCompany.getText();
        // The span rewrite runs only when the view holds Spannable text; otherwise the plain HTML
        // result stays.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) mTvAddCompany.getText();
            // Link positions are read from the original text, because clearSpans below also
            // removes every other style copied into the builder.
            URLSpan[] spans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.clearSpans();
            for (URLSpan span : spans) {
                VerifyUrlSpan verifyUrlSpan = new VerifyUrlSpan();
                // Each link's URL is dropped and every link opens the same address page.
                // EXCLUSIVE_INCLUSIVE means text inserted at a span's end would join it.
                ssb.setSpan(verifyUrlSpan, spannable.getSpanStart(span),
                        spannable.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mTvAddCompany.setText(ssb);

        }

    }

    private void initUserInfo() {
        // Both the login flag and a non-null cached user are required; either failing shows the
        // guest state.
        mUserInfo = UserCacheSupport.get(getContext());
        if (LocalPreferences.isLoggedIn(getContext()) && null != mUserInfo) {
            RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, mUserInfo.getAvatarUrl());
            mTvName.setText(mUserInfo.getNickName());
            Drawable drawableSex = null;
            // A null gender means no icon. Codes that map to neither MALE nor FEMALE also leave
            // drawableSex null.
            Byte gender = mUserInfo.getGender();

            if (null != gender) {
                switch (Gender.fromCode(gender)) {
                    case MALE:
                        drawableSex = TaltevoApp.getContext().getResources().getDrawable(R.drawable.account_male_for_wanzhihui);
                        // setCompoundDrawables draws with the drawable's existing bounds, so
                        // without setBounds the icon would have zero size.
                        drawableSex.setBounds(0, 0, drawableSex.getMinimumWidth(), drawableSex.getMinimumHeight());
                        break;
                    case FEMALE:
                        drawableSex = TaltevoApp.getContext().getResources().getDrawable(R.drawable.account_female_for_wanzhihui);
                        drawableSex.setBounds(0, 0, drawableSex.getMinimumWidth(), drawableSex.getMinimumHeight());
                        break;
                    default:
                        break;
                }
            }

            // Passing null here also clears an icon left from an earlier call.
            mTvName.setCompoundDrawables(null, null, drawableSex, null);
        } else {
            // Guest state: default avatar, fallback label, and no gender icon.
            mIvAvatar.setImageResource(R.drawable.user_avatar_icon);
            mTvName.setText("登录/注册");
            mTvName.setCompoundDrawables(null, null, null, null);
        }

    }

    private void showAddressInfo() {
        Byte addressStatus = AddressSwitchDialog.getAddressStatus();
        // Only an ACTIVE status shows the address. A null status or any other code hides it and
        // shows the verify link instead.
        if (addressStatus != null && addressStatus.byteValue() == GroupMemberStatus.ACTIVE.getCode()){
            AddressModel currentAddress = AddressHelper.getCurrent();
            mTvAddress.setVisibility(View.VISIBLE);
            mTvAddCompany.setVisibility(View.GONE);
            // With no current address or a blank display name, the label stays visible but empty.
            mTvAddress.setText(currentAddress != null && !Utils.isNullString(currentAddress.getDisplayName()) ? currentAddress.getDisplayName(): "");
        }else {
            mTvAddress.setVisibility(View.GONE);
            mTvAddCompany.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        // Calling this again replaces the notifier instead of stacking a second registration.
        if (mNotifier != null)
            mNotifier.unregister();
        mNotifier = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.ADDRESS
        }, this).register();

        findViewById(R.id.iv_avatar).setOnClickListener(mildClickListener);
        findViewById(R.id.tv_name).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_application).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_companies).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_setting).setOnClickListener(mildClickListener);

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);
        // EventBus throws if an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so it may update views directly; it re-reads the user cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        if (null != event) {
            initUserInfo();
        }
    }

    /**
     * One handler for five views, dispatched by view id. Settings opens without an access check;
     * the other actions require AUTH.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.iv_avatar:
                case R.id.tv_name:
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        MyProfileEditorActivity.actionActivity(getActivity());
                    }
                    break;
                case R.id.layout_setting:
                    // The row's visible label text is passed on as the target screen's title.
                    SettingsFragment.actionActivity(getActivity(), mTvSetting.getText().toString());
                    break;
                case R.id.layout_application:
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        // The null argument and label are passed through unchanged to the apply
                        // screen.
                        MyTaskApplyActivity.actionActivity(getActivity(), null, mTvMyApply.getText().toString());
                    }
                    break;
                case R.id.layout_companies:
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        AddressOpenHelper.actionActivity(getActivity(), mTvMyAddresses.getText().toString());
                    }
                    break;
            }
        }
    };

    @Override
    public void onContentDirty(Uri uri) {
        // Cache notifications can arrive after the activity is gone or finishing; updating views
        // then is skipped.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            showAddressInfo();
        }
    }

    @Override
    public void onCommunityChanged() {
        // Posting through mTvAddress runs the refresh on the UI thread 50 ms later, not inside the
        // callback itself.
        mTvAddress.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddressInfo();
            }
        }, 50);
    }

    @Override
    public void onAddressChanged() {
        // Same deferred refresh as onCommunityChanged.
        mTvAddress.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddressInfo();
            }
        }, 50);
    }

    /**
     * Replaces each HTML link in the verify text. A tap does the same as the companies row: it
     * opens the address page after the AUTH check.
     */
    private class VerifyUrlSpan extends ClickableSpan{

        public VerifyUrlSpan() {
            super();
        }

        @Override
        public void onClick(View widget) {
            if (AccessController.verify(getActivity(), Access.AUTH)) {
                AddressOpenHelper.actionActivity(getActivity(), mTvMyAddresses.getText().toString());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Fixed link color with no underline, overriding the default link styling applied by
            // super.
            ds.setColor(Color.parseColor("#F58F3E"));
            ds.setUnderlineText(false);
        }
    }
}
