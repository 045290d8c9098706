/*
 * Hosts one of two child screens inside a frame the fragment builds itself: the address list when
 * the address cache has any rows, or the add-address form when it has none. The choice is made
 * again at view creation, whenever the cache's address content is reported dirty, and on each
 * main-refresh event posted on the bus. setFragment swaps the child only when the kind of screen
 * changes. Each resume starts a data sync, which may change the cache and so lead to a switch.
 * Both listeners are registered in onViewCreated and removed in onDestroyView.
 */
package com.taltevo.android.modual.address.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的地址（标准版）：有地址时显示地址列表，没有时显示新增地址
 */
public class MyAddressFragment extends BaseFragment implements ChangeNotifier.ContentListener {

    private static final int EMPTY_FRAGMENT_TYPE = 0;
    private static final int ADDRESS_FRAGMENT_TYPE = 1;

    /**
     * Starts at -1, which matches neither kind, so the first setFragment call always installs a
     * child.
     */
    private int currentFragmentType = -1;
    private ChangeNotifier changeNotifier;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // The frame needs this id because setFragment replaces whatever child sits in
        // R.id.content.
        content.setId(R.id.content);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeNotifier = new ChangeNotifier(getContext(), CacheProvider.CacheUri.ADDRESS, this).register();
        EventBus.getDefault().register(this);
        setFragment(AddressCache.getCount(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        DataSync.startService(getContext(), 2);
    }

    private void setFragment(int count) {
        int fragmentType = count > 0 ? ADDRESS_FRAGMENT_TYPE : EMPTY_FRAGMENT_TYPE;
        // Skipping an unchanged kind avoids rebuilding the child on every notification. When the
        // fragment is not added, currentFragmentType stays as it was, so the next call tries
        // again.
        if (fragmentType != currentFragmentType && isAdded()) {
            currentFragmentType = fragmentType;
            // A title already set on the fragment wins; otherwise the list shows the auth type
            // name and the empty case shows the add-address title.
            if (Utils.isNullString(mActionBarTitle)) {
                setTitle(count > 0 ? AuthUtils.getAuthTypeName(getContext()) : "新增地址");
            } else {
                setTitle(mActionBarTitle);
            }
            Fragment f = count > 0 ? AllAddressFragment.newInstance() : AddAddressFragment.newInstance(false);
            // commitAllowingStateLoss lets a notification that arrives after the host has saved
            // its state still swap the child, though that swap is not kept if the state is
            // restored.
            getChildFragmentManager().beginTransaction().replace(R.id.content, f).commitAllowingStateLoss();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        setFragment(AddressCache.getCount(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainCombo(RefreshMainComboEvent event) {
        setFragment(AddressCache.getCount(getContext()));
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registrations in onViewCreated, so a recreated view registers again without
        // double delivery.
        EventBus.getDefault().unregister(this);
        if (changeNotifier != null) {
            changeNotifier.unregister();
        }
        super.onDestroyView();
    }
}
