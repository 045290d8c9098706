/*
 * Builds a fixed set of four ViewPager pages for opening doors: QR scan, Bluetooth, remote and
 * face, in that order. Their titles sit in a parallel SparseArray keyed by the same positions. The
 * constructor creates each fragment once and getItem hands them out. instantiateItem replaces each
 * entry with the instance the FragmentManager actually attaches, which may be one restored from
 * saved state. It also refreshes the Bluetooth and remote references, so the two getters return
 * the live fragments.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.BtAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.FaceAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.LongRangeAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.QrAccessFragment;

public class AccessControlPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both arrays use keys 0 to 3, and getCount is taken from displayNames, so any page added here
     * needs a title at the same key.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private SparseArray<String> displayNames = new SparseArray<>();
    private BtAccessFragment btAccessFragment;
    private LongRangeAccessFragment longRangeAccessFragment;

    public AccessControlPagerAdapter(Context context, FragmentManager fm, int btMode, int qrMode) {
        super(fm);

        btAccessFragment= BtAccessFragment.newInstance();
        // btMode only reaches the Bluetooth page and qrMode only the QR page.
        btAccessFragment.setSourceType(btMode);

        QrAccessFragment qrAccessFragment = QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, qrMode);

        longRangeAccessFragment = LongRangeAccessFragment.newInstance();
        FaceAccessFragment faceAccessFragment = FaceAccessFragment.newInstance();

        fragments.append(0, qrAccessFragment);
        fragments.append(1, btAccessFragment);
        fragments.append(2, longRangeAccessFragment);
        fragments.append(3, faceAccessFragment);

        displayNames.append(0, "扫码开门");
        displayNames.append(1, "蓝牙开门");
        displayNames.append(2, "远程开门");
        displayNames.append(3, "人脸开门");
    }

    public BtAccessFragment getBtAccessFragment() {
        return btAccessFragment;
    }

    public LongRangeAccessFragment getLongrangeFragment(){
        return longRangeAccessFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // super may return a fragment the FragmentManager already holds instead of calling
        // getItem, so the stored entry is overwritten with whatever instance is really shown.
        fragments.put(position, fragment);
        if (fragment instanceof BtAccessFragment) {
            btAccessFragment = (BtAccessFragment) fragment;
        } else if (fragment instanceof LongRangeAccessFragment) {
            longRangeAccessFragment = (LongRangeAccessFragment) fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Count comes from the four titles, giving 4 pages.
        return displayNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return displayNames.get(position);
    }
}
