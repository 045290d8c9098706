/*
 * Builds the pages for a building's detail tabs from the building record. An enterprise page is
 * added when the building lists organizations, and a shop page when it lists shops. Each list is
 * serialized to JSON and passed to its fragment's factory along with the building id and name.
 * Titles and fragments are added in step, so index i in both lists is the same tab, and there can
 * be zero, one or two tabs.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.communitymap.fragment.EnterpriseFragment;
import com.taltevo.android.vendor.modual.communitymap.fragment.ShopFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class TabAdapter extends FragmentPagerAdapter {

    /**
     * Filled only in the constructor; both lists keep the same size, and enterprises come before
     * shops when both exist.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>(2);
    private ArrayList<String> mTitles = new ArrayList<>(2);

    private EnterpriseFragment mEnterpriseFragment;
    private ShopFragment mMerchantFragment;

    public TabAdapter(FragmentManager fm, CommunityMapBuildingDetailDTO dto) {
        super(fm);
        //数据驱动，如果该建筑物有入驻企业，就显示入驻企业的布局，如果有入驻商户，就显示入驻商户的布局
        if (CollectionUtils.isNotEmpty(dto.getOrganizations())) {
            // The list is passed as a JSON string, matching the string parameter of the fragment
            // factory.
            String enterprises = GsonHelper.toJson(dto.getOrganizations());
            mEnterpriseFragment = EnterpriseFragment.newInstance(dto.getId(), dto.getName(), enterprises);
            mFragments.add(mEnterpriseFragment);
            mTitles.add("入驻企业");
        }
        if (CollectionUtils.isNotEmpty(dto.getShops())) {
            String shops = GsonHelper.toJson(dto.getShops());
            mMerchantFragment = ShopFragment.newInstance(dto.getId(), dto.getName(), shops);
            mFragments.add(mMerchantFragment);
            mTitles.add("入驻商户");
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Equal to the fragment count; zero when the building has neither organizations nor shops.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
