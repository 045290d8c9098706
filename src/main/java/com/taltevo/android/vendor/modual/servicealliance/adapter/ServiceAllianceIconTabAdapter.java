/*
 * Builds one ServiceAllianceTabChildFragment per category up front and serves them to a ViewPager,
 * using the category names as page titles. Each fragment gets a Bundle with the parent id, the
 * category id, the type passed in, and the display mode, which falls back to the LIST code when
 * the category has none. Fragments and titles are stored under the same index, so page i always
 * pairs category i's fragment with its name.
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

public class ServiceAllianceIconTabAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by page index 0 to n-1; getItem returns these pre-built fragments instead of creating
     * new ones.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();


    // item text
    private SparseArray<String> items = new SparseArray<>();

    public ServiceAllianceIconTabAdapter(FragmentManager fm, List<ServiceAllianceCategoryDTO> serviceAllianceCategoryDTOS, long type) {
        super(fm);
        int len = serviceAllianceCategoryDTOS.size();
        for (int i = 0; i < len; i++) {
            ServiceAllianceCategoryDTO dto = serviceAllianceCategoryDTOS.get(i);
            Bundle bundle = new Bundle();
            bundle.putLong("key_parent_id",dto.getParentId());
            bundle.putLong("key_category_id", dto.getId());
            bundle.putLong("key_type", type);
            Byte displayMode = dto.getDisplayMode();
            // putByte takes a primitive, so a missing mode is replaced by the LIST code before it
            // is stored.
            if(displayMode == null){
                displayMode =  ServiceAllianceCategoryDisplayMode.LIST.getCode();
            }
            bundle.putByte("key_display_mode", displayMode);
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
        // Equals the number of categories, since one title is added for each.
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }

}
