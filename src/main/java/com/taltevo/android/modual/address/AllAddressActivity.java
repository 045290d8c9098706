/*
 * Hosts the address list for non-standard builds. It shows AllAddressFragment when the address
 * cache holds entries, and AddAddressFragment when it is empty. A loading view covers the content
 * until the address cache reports a change or a SyncAddressCallbackEvent arrives; both paths call
 * setFragment with the cached count. A sync is started on every resume, and the cache observer
 * lives from onCreate to onDestroy.
 */
package com.taltevo.android.modual.address;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.fragment.AddAddressFragment;
import com.taltevo.android.modual.address.fragment.AllAddressFragment;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllAddressActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener {

    private Toolbar toolbar;
    private FrameLayout content;
    private Progress progress;
    /**
     * Starts at -1, which matches neither type, so the first setFragment call always commits a
     * fragment.
     */
    private int currentFragmentType = -1;
    private final static int EMPTY_FRAGMENT_TYPE = 0;
    private final static int ADDRESS_FRAGMENT_TYPE = 1;
    private ChangeNotifier changeNotifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_address);
        initView();
        initToolbar();
        // Listens on the address cache URI so cache changes reach onContentDirty. onDestroy
        // unregisters it.
        changeNotifier = new ChangeNotifier(AllAddressActivity.this,CacheProvider.CacheUri.ADDRESS,this).register();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a sync on every resume, so returning to the screen refreshes the cache and,
        // through the notifier, the fragment.
        DataSync.startService(this, 2);
    }

    private void initView(){
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        content = (FrameLayout) findViewById(R.id.content);
        progress = new Progress(this, new Progress.Callback() {
                @Override
                public void todoAfterNetworkBlocked() {

                }

                @Override
                public void todoAfterError() {

                }

                @Override
                public void todoAfterEmpty() {

                }
            });
        // Covers the content container and shows loading until loadingSuccess is called.
        progress.attach(content, null);
        progress.loading();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("");
    }

    private void setFragment(int count) {
        // Any positive count maps to the list type. The fragment is replaced only when the type
        // changes: a count going from 3 to 5 does nothing, while 3 to 0 swaps in the add-address
        // form.
        int fragmentType = count > 0 ? ADDRESS_FRAGMENT_TYPE : EMPTY_FRAGMENT_TYPE;
        if(fragmentType != currentFragmentType){
            currentFragmentType = fragmentType;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if(count > 0){
                ft.setCustomAnimations(R.anim.anim_right_enter,R.anim.anim_left_exit);
            }else{
                ft.setCustomAnimations(R.anim.anim_left_enter,R.anim.anim_right_exit);
            }

            // When mActionBarTitle is empty, the title depends on the count: the auth type name
            // when addresses exist, otherwise "新增地址".
            if (Utils.isNullString(mActionBarTitle)) {
                getSupportActionBar().setTitle(count > 0 ? AuthUtils.getAuthTypeName(this) : "新增地址");
            } else {
                getSupportActionBar().setTitle(mActionBarTitle);
            }

            Fragment f = count > 0 ? AllAddressFragment.newInstance() : AddAddressFragment.newInstance(false);
            // commitAllowingStateLoss lets a cache or sync callback replace the fragment even
            // after the activity's state has been saved.
            ft.replace(R.id.content,f).commitAllowingStateLoss();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        progress.loadingSuccess();
        setFragment(AddressCache.getCount(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(changeNotifier != null){
            changeNotifier.unregister();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncAddressCallbackEvent(SyncAddressCallbackEvent event){
        progress.loadingSuccess();
        setFragment(AddressCache.getCount(this));
    }
}
