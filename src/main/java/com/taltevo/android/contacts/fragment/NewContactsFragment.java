/*
 * Hosts one contacts screen whose concrete ContactsView is chosen from the ContactsType in the
 * arguments, and forwards menu, back, activity-result, network and content-change events to that
 * view. buildBundle produces those arguments. onCreateView parses them and, on the index screen,
 * pads the content below the overlaid action bar. initViews builds the view into the container,
 * initListener registers a ChangeNotifier on the contact cache URI, and onDestroyView unregisters
 * it. Network changes are observed only between onResume and onPause, and content-dirty callbacks
 * reach the view only while the fragment is resumed.
 */
package com.taltevo.android.contacts.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.type.ContactsType;
import com.taltevo.android.contacts.type.ContactsView;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.contacts.type.MessageContactsView;
import com.taltevo.android.contacts.type.SingleChooseContactsView;
import com.taltevo.android.contacts.type.SuperAdminAddView;
import com.taltevo.android.contacts.type.TransferSuperAdminView;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.NetHelper;

public class NewContactsFragment extends BaseFragment implements ChangeNotifier.ContentListener, NetHelper.NetStateListener{
    
    private static final String TAG = NewContactsFragment.class.getSimpleName();
    private FragmentActivity mActivity;
    private ContactsType mContactType;
    private ContactsView mContactsView;
    private boolean mIsIndex;
    private Bundle mBundle;
    private ChangeNotifier mNotifier;
    /**
     * Set in onResume and cleared in onPause; it gates onContentDirty, so contact changes reported
     * while paused are dropped here rather than queued.
     */
    private boolean mIsResume;

    public static final String KEY_IS_SIGNEDUP = "key_is_signed";
    public static final String KEY_INDEX = "key_index";
    /**
     * Same string as the literal key DepartmentChooseFragment uses for its own organization id.
     */
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_SCENE = "key_scene";
    public static final String KEY_NEED_WATERMASK = "key_need_watermaster";
    public static final String KEY_ORGANIZATION = "key_organization";
    public static final String KEY_CONTACT_TYPE = "key_contact_type";

    private ViewGroup mContainer;
    private ContactsActionBar mContactsActionBar;

    /**
     * Sets no arguments, so parseArgument falls back to the enterprise type and a non-index
     * layout.
     */
    public static Fragment newInstance() {
        return new NewContactsFragment();
    }

    /**
     * 构造<strong>通讯录</strong>页面所需参数
     * @see ContactsType
     * @param isSigned 是否认证
     * @param index 是否首页
     * @param organizationId 指定organizationId
     * @param scene 场景
     * @param organization 当前组织
     * @param contactsType 通讯录类型
     * @return 通讯录参数
     */
    public static Bundle buildBundle(@Nullable Byte isSigned, @Nullable Boolean index, @Nullable Long organizationId
            , @Nullable String scene, @Nullable String organization, @Nullable ContactsType contactsType){
        // Null wrapper arguments are left out so readers fall back to their own defaults
        // (KEY_INDEX reads as false), while scene and organization are stored even when null and a
        // missing type becomes ENTERPRISE.
        Bundle bundle = new Bundle();
        if(isSigned != null){
            bundle.putByte(KEY_IS_SIGNEDUP, isSigned);
        }
        if(index != null){
            bundle.putBoolean(KEY_INDEX, index);
        }
        if(organizationId != null){
            bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        }

        bundle.putString(KEY_SCENE, scene);
        bundle.putString(KEY_ORGANIZATION, organization);
        bundle.putSerializable(KEY_CONTACT_TYPE, contactsType == null ? ContactsType.ENTERPRISE : contactsType);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // Must run before the padding check below, since it sets mIsIndex; initViews later relies
        // on the mContactType and mBundle it stores.
        parseArgument();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_new_contacts, null);

        //index，悬浮状态的actionbar
        if(mIsIndex) {
            // From KitKat on, the top padding is the status bar height plus the action bar height,
            // for example 24 px plus 56 px gives 80 px; on older versions only the action bar
            // height is used, and nothing is added when there is no action bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + getSupportActionBar().getHeight(), 0, 0);
            } else {
                if(getSupportActionBar() != null) {
                    view.setPadding(0, getSupportActionBar().getHeight(), 0, 0);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The notifier is still null if the view was destroyed before initListener ran.
        if(mNotifier != null){
            mNotifier.unregister();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first: it creates mContactsView, which the menu, back, result,
        // network and content callbacks all dereference.
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        mBundle = getArguments();
        if (mBundle != null) {
            mIsIndex = mBundle.getBoolean(KEY_INDEX, false);
            mContactType = (ContactsType)mBundle.getSerializable(KEY_CONTACT_TYPE);
        }
        // Without a type, as for fragments created with newInstance() and no arguments, the
        // enterprise contacts are shown.
        mContactType = mContactType == null ? ContactsType.ENTERPRISE:mContactType;

    }

    private void initViews() {
        mContactsActionBar = new ContactsActionBar(mActivity, getSupportActionBar());
        mContainer = (ViewGroup)findViewById(R.id.container);
        //根据参数，加载不同的通讯录
        switch (mContactType){
            case ENTERPRISE:{
                mContactsView = new EnterpriseContactsView(this, mContactsActionBar, mBundle);
                mContactsActionBar.setSearchable(true);
                break;
            }
            case MESSAGE:{
                mContactsView = new MessageContactsView(this, mContactsActionBar, mBundle);
                mContactsActionBar.setSearchable(true);
                break;
            }
            case CONTACTS_SINGLE_CHOOSE:{
                mContactsView = new SingleChooseContactsView(this, mContactsActionBar, mBundle);
                break;
            }
            case TRANSFER_SUPER_ADMIN:{
                mContactsView = new TransferSuperAdminView(this, mContactsActionBar, mBundle);
                break;
            }
            case SUPER_ADMIN_ADD:{
                mContactsView = new SuperAdminAddView(this, mContactsActionBar, mBundle);
                break;
            }
        }
        mContainer.addView(mContactsView.getView());
    
        //悬浮状态的actionbar
        if(mIsIndex) {
            // On the index screen, the home-up arrow, title, home icon and custom view are all
            // hidden on the shared action bar.
            androidx.appcompat.app.ActionBar actionBar = mContactsActionBar.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(false);
        }
    }

    private void initListener() {
        // register returns the notifier itself, which is kept so onDestroyView can unregister it;
        // this fragment receives the dirty URIs through onContentDirty.
        mNotifier = new ChangeNotifier(mActivity, new Uri[]{CacheProvider.CacheUri.CONTACT}, this).register();
    }

    private void initData() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mContactsView.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        //先让通讯录视图处理menu项事件
        boolean select = mContactsView.onOptionsItemSelected(item);
        if(!select){
            return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is wholly delegated: the view's return value decides whether the press is
        // consumed.
        return mContactsView.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mContactsView.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on resume and removed on pause, so only a visible fragment forwards connectivity
        // changes to its view.
        TaltevoApp.getNetHelper().addWeakListener(this);
        mIsResume = true;
    }

    @Override
    public void onPause() {
        // Cleared before anything else so content changes arriving during the pause are ignored.
        mIsResume = false;
        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onPause();
    }

    @Override
    public void onStateChange(boolean isConnected) {
        mContactsView.onStateChange(isConnected);
    }

    @Override
    public void onContentDirty(Uri uri) {
        if(mIsResume){
            mContactsView.onContentDirty(uri);
        }
    }

    @Override
    public void showProgress(String text) {
        super.showProgress(text);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }
}
