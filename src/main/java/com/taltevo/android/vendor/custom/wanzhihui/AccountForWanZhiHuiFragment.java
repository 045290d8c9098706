/*
 * Builds the account page: avatar, nickname with a gender icon, the current address or a verify
 * link, and entries for applications, companies and settings. onViewCreated binds the views, fills
 * in the user and address, then registers listeners. The address area is redrawn when the ADDRESS
 * cache URI changes and, 50 ms later, on address or community change callbacks. The user area is
 * redrawn on each UpdateUserCacheEvent from EventBus. onDestroy undoes the notifier,
 * helper-listener and EventBus registrations made in initListener.
 */
package com.taltevo.android.vendor.custom.wanzhihui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.fragment.SettingsFragment;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountForWanZhiHuiFragment extends BaseFragment implements
        ChangeNotifier.ContentListener,
        CommunityHelper.OnCommunityChangedListener,
        AddressHelper.OnAddressChangedListener {

    public UserInfo mUserInfo;
    public NetworkImageView mIvAvatar;
    public TextView mTvName;
    public TextView mTvAddress;
    public TextView mTvAddCompany;
    public TextView mTvMyApply;
    public TextView mTvMyAddresses;
    public TextView mTvSetting;

    /**
     * Watches CacheProvider.CacheUri.ADDRESS and calls onContentDirty. It is rebuilt in
     * initListener, with any previous instance unregistered first, so only one registration is
     * live.
     */
    public ChangeNotifier mNotifier;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_for_wanzhihui, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because the next calls write to the view fields it assigns.
        // Listeners come last so that no callback reaches a view field that is still null.
        initViews();
        initUserInfo();
        showAddressInfo();
        initListener();
    }

    @Override
    public void onDestroy() {
        // mNotifier stays null if initListener never ran, so it is unregistered only when it
        // exists.
        if(mNotifier != null){
            mNotifier.unregister();
        }
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        mIvAvatar = (NetworkImageView)findViewById(R.id.iv_avatar);
        mTvName = (TextView)findViewById(R.id.tv_name);
        mTvAddress = (TextView)findViewById(R.id.tv_address);
        mTvAddCompany = (TextView)findViewById(R.id.tv_add_company);
        mTvMyApply = (TextView)findViewById(R.id.tv_my_apply);
        mTvMyAddresses = (TextView)findViewById(R.id.tv_my_addresses);
        mTvSetting = (TextView)findViewById(R.id.tv_setting);

        // The string resource holds HTML, so fromHtml turns its anchors into URLSpans.
        // LinkMovementMethod makes those spans receive taps, and the transparent highlight hides
        // the pressed background.
        mTvAddCompany.setText(Html.fromHtml(getString(R.string.account_for_wanzhihui_go_verify)));
        mTvAddCompany.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAddCompany.setHighlightColor(getResources().getColor(android.R.color.transparent));
        CharSequence text = mTvAddCompany.getText();
        // The replacement below only applies when fromHtml produced spannable text. Otherwise the
        // plain text stays as set.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mTvAddCompany.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The text is copied and all of its spans are cleared. Each original URLSpan range is
            // then covered by a VerifyUrlSpan, so tapping never opens the anchor's URL.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();{//should clear old spans
                for (URLSpan url : urls) {
                    VerifyUrlSpan myURLSpan = new VerifyUrlSpan();
                    // Each new span keeps the start and end of the URLSpan it replaces.
                    // EXCLUSIVE_INCLUSIVE means text inserted at the end would extend the span.
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            mTvAddCompany.setText(style);
        }

    }

    /**
     * A clickable span that opens the address list instead of following a link. It draws in orange
     * without the default underline.
     */
    public class VerifyUrlSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            // Opening the address list requires passing the AUTH access check. The same call is
            // made by the layout_companies tap, and both pass the text of mTvMyAddresses.
            if(AccessController.verify(getActivity(), Access.AUTH)) {
                AddressOpenHelper.actionActivity(getActivity(), mTvMyAddresses.getText().toString());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link colour and underline first, and both are then
            // overridden.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#F58F3E"));
            ds.setUnderlineText(false);
        }
    }

    private void initListener() {
        // A second call to initListener would otherwise leave the old notifier registered
        // alongside the new one.
        if(mNotifier != null){
            mNotifier.unregister();
        }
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
        // EventBus throws if an already registered subscriber registers again, so registration is
        // skipped when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initUserInfo() {
        // The avatar, nickname and gender icon are shown only when the user is logged in and a
        // cached UserInfo exists. Otherwise the placeholder avatar and the login/register prompt
        // are shown.
        mUserInfo = UserCacheSupport.get(getContext());
        if(LocalPreferences.isLoggedIn(getContext()) && mUserInfo != null){
            RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, mUserInfo.getAvatarUrl());
            mTvName.setText(mUserInfo.getNickName());
            // Gender may be null. Only MALE and FEMALE set a drawable, so any other code leaves
            // the icon empty.
            Byte gender = mUserInfo.getGender();
            Drawable drawable = null;
            if(null != gender){
                switch (Gender.fromCode(gender)) {
                    case MALE:
                        drawable = ModuleApplication.getContext().getResources().getDrawable(R.drawable.account_male_for_wanzhihui);

                        break;
                    case FEMALE:
                        drawable = ModuleApplication.getContext().getResources().getDrawable(R.drawable.account_female_for_wanzhihui);
                        break;
                }
            }

            if(drawable != null){
                // setCompoundDrawables does not size the drawable itself, so its bounds are set
                // here to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }

            // Passing a null drawable removes any icon left over from an earlier call.
            mTvName.setCompoundDrawables(null, null,drawable, null);

        } else {
            // The compound drawable is also cleared, so a gender icon from a previous logged-in
            // state does not remain.
            mIvAvatar.setImageResource(R.drawable.user_avatar_icon);
            mTvName.setText("登录/注册");
            mTvName.setCompoundDrawables(null, null,null, null);

        }

    }

    private void showAddressInfo() {
        // The address is shown only when the status byte equals the ACTIVE code. A null status or
        // any other code hides the address and shows the verify link. With no current address or a
        // blank display name, the address text is empty.
        Byte status = AddressSwitchDialog.getAddressStatus();
        if(status != null && status.byteValue() == GroupMemberStatus.ACTIVE.getCode()){
            AddressModel addressModel = AddressHelper.getCurrent();
            mTvAddress.setVisibility(View.VISIBLE);
            mTvAddCompany.setVisibility(View.GONE);
            mTvAddress.setText((addressModel == null || Utils.isNullString(addressModel.getDisplayName())) ? "" : addressModel.getDisplayName());
        }else {
            mTvAddress.setVisibility(View.GONE);
            mTvAddCompany.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Updates are ignored while the fragment has no activity or its activity is finishing. Of
        // the cache URIs, only ADDRESS triggers a redraw.
        if(getActivity() != null && !getActivity().isFinishing()){
            if(CacheProvider.CacheUri.ADDRESS.equals(uri)){
                showAddressInfo();
            }
        }
    }

    @Override
    public void onAddressChanged() {
        // The redraw is posted to the view, so it runs on the UI thread 50 ms later, whatever
        // thread delivered the callback.
        mTvAddress.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddressInfo();
            }
        }, 50);
    }

    @Override
    public void onCommunityChanged() {
        // Community changes redraw the address area the same way, because showAddressInfo reads
        // both the address status and the current address.
        mTvAddress.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddressInfo();
            }
        }, 50);
    }

    public void updateAddress() {
        DataSync.startService(getContext(), 2);
    }

    /**
     * Taps are dispatched by view id. The avatar and the name both open the profile editor.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.iv_avatar || v.getId() == R.id.tv_name){
                if(AccessController.verify(getActivity(), Access.AUTH)){
                    MyProfileEditorActivity.actionActivity(getActivity());
                }
            }else if(v.getId() == R.id.layout_application){
                // The application list opens with 0L and the PERSONAL_CENTER location type, plus
                // the service-apply string as the final argument.
                if(AccessController.verify(getActivity(), Access.AUTH)){
                    TaskManageActivity.actionActivity(getContext(),0L, FlowCaseLocationType.PERSONAL_CENTER, getString(R.string.task_manage_service_apply));
                }
            }else if(v.getId() == R.id.layout_companies){
                if(AccessController.verify(getActivity(), Access.AUTH)){
                    AddressOpenHelper.actionActivity(getActivity(), mTvMyAddresses.getText().toString());
                }
            }else if(v.getId() == R.id.layout_setting){
                // Settings is the only entry opened without the AUTH access check. It passes the
                // text currently shown in mTvSetting.
                SettingsFragment.actionActivity(getActivity(), mTvSetting.getText().toString());
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent eventMessage) {
        // A null event is ignored. Any other event reloads the user area from UserCacheSupport, on
        // the main thread as the annotation requires.
        if (null == eventMessage) {
            return;
        }
        initUserInfo();
    }
}
