/*
 * Builds one ServiceAllianceTabChildFragment per category up front and serves them to a pager,
 * using the category names as page titles. Both sparse arrays are keyed by list index, so position
 * i maps to the ith category's fragment and name, and the page count equals the list length.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceTabChildFragment;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;

import java.util.List;

public class ServiceAllianceTabAdapter extends FragmentPagerAdapter {

    // 用来存放Fragment
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    // 用来存放Fragment显示的字符串
    private SparseArray<String> items = new SparseArray<String>();

    public ServiceAllianceTabAdapter(FragmentManager fm, List<ServiceAllianceCategoryDTO> list, long type, boolean isShowPaddingTop) {
        super(fm);
        for(int i = 0, size = list.size(); i < size; i++) {
            ServiceAllianceCategoryDTO dto = list.get(i);
            Bundle bundle = new Bundle();
            bundle.putLong("key_parent_id", dto.getParentId());
            bundle.putLong("key_category_id", dto.getId());
            bundle.putLong("key_type", type);
            // A null display mode falls back to the LIST code, so every child gets a display-mode
            // byte in its bundle.
            Byte displayMode = dto.getDisplayMode();
            if(displayMode == null){
                displayMode = ServiceAllianceCategoryDisplayMode.LIST.getCode();
            }
            bundle.putByte("key_display_mode", displayMode);
            // Refresh is turned off for every tab child; the top-padding choice comes from the
            // caller.
            bundle.putBoolean("key_is_enable_refresh", false);
            bundle.putBoolean("key_is_show_padding_top", isShowPaddingTop);
            fragments.append(i, ServiceAllianceTabChildFragment.newInstance(bundle));
            items.append(i, dto.getName());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }

}
