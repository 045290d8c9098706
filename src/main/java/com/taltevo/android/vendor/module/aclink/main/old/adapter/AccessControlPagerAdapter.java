/*
 * Supplies four fixed pages for a view pager: QR-code, Bluetooth, long-range and face opening.
 * They are keyed 0 to 3 in two parallel sparse arrays, one of fragments and one of titles. The
 * constructor builds every fragment up front, picking the QR display type from a base config flag.
 * The size of the title array gives the page count. instantiateItem swaps in whichever fragment
 * instance the fragment manager actually attaches, so getBtAccessFragment and getLongrangeFragment
 * return the live instances.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.BtAccessFragment;
import com.taltevo.android.vendor.module.aclink.main.old.FaceAccessFragment;
import com.taltevo.android.vendor.module.aclink.main.old.LongRangeAccessFragment;
import com.taltevo.android.vendor.module.aclink.main.old.QrAccessFragment;

public class AccessControlPagerAdapter extends FragmentPagerAdapter {

    public SparseArray<Fragment> fragments = new SparseArray<>();
    public SparseArray<String> displayNames = new SparseArray<>();

    public BtAccessFragment btAccessFragment;
    public LongRangeAccessFragment longRangeAccessFragment;

    public AccessControlPagerAdapter(Context context, FragmentManager fm,int sourceType,int communityId) {
        super(fm);
        btAccessFragment = BtAccessFragment.newInstance();
        btAccessFragment.setSourceType(sourceType);
        // The display type follows isAclinkLingling: QR_DISPLAY_LINGLING when it is true,
        // QR_DISPLAY_ZUOLIN otherwise; communityId is passed through in both cases.
        QrAccessFragment qraccessFragment = TaltevoApp.getBaseConfig().isAclinkLingling() ?
                QrAccessFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_LINGLING,communityId):QrAccessFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_ZUOLIN,communityId);
        longRangeAccessFragment = LongRangeAccessFragment.newInstance();
        fragments.append(0, qraccessFragment);
        fragments.append(1, btAccessFragment);
        fragments.append(2, longRangeAccessFragment);
        fragments.append(3, FaceAccessFragment.newInstance());

        displayNames.append(0, "扫码开门");
        displayNames.append(1, "蓝牙开门");
        displayNames.append(2, "远程开门");
        displayNames.append(3, "人脸开门");
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so a fragment added without a matching title would
        // never be shown.
        return displayNames.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class reuses a fragment the fragment manager already holds, for example one
        // restored after recreation, and calls getItem only when none exists. Storing the result
        // keeps fragments and the two typed fields pointing at the attached instance rather than
        // the one built in the constructor.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        if (fragment instanceof BtAccessFragment) {
            btAccessFragment = (BtAccessFragment) fragment;
        } else if (fragment instanceof LongRangeAccessFragment) {
            longRangeAccessFragment = (LongRangeAccessFragment) fragment;
        }
        return fragment;
    }

    public BtAccessFragment getBtAccessFragment() {
        return btAccessFragment;
    }

    public LongRangeAccessFragment getLongrangeFragment() {
        return longRangeAccessFragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return displayNames.get(position);
    }
}
