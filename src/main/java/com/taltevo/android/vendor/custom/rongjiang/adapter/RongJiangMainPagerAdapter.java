/*
 * Builds the main tab pager from a list of IndexDTOs and shows at most five tabs. getIndexDTOs
 * filters the list. With five or more entries it keeps the first two and the last two, plus the
 * first middle entry whose name contains the current user's auth type name, renamed to that name.
 * init turns each visible entry into a tab item, an action bar flag and either a fragment or a
 * FragmentDelayer, all keyed by tab position. refreshIndexCustom reruns the filter on the stored
 * full list and rebuilds through init when the tab count no longer matches the page count.
 */
package com.taltevo.android.vendor.custom.rongjiang.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadRongjiangFragment;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadZhuanXiangFragment;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.vendor.main.MainTabHelper;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.vendor.main.adapter.BaseMainPageAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerHelper;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RongJiangMainPagerAdapter extends BaseMainPageAdapter {

    public final static String TAG = RongJiangMainPagerAdapter.class.getSimpleName();

    /**
     * Upper bound on tab positions. MAX_INDEX_COUNT - 1 (four) is also the list size above which
     * getIndexDTOs starts filtering.
     */
    public static final int MAX_INDEX_COUNT = 5;
    /**
     * Full unfiltered list from the constructor, kept so refreshIndexCustom can filter it again
     * with a newer selection.
     */
    public List<IndexDTO> mIndexDTOs;
    public String mSelectIndexName; // 当前用户选中的标签名
    public String mLayoutName; // 刷新时记录的布局名

    public RongJiangMainPagerAdapter(Context context, FragmentManager fm, List<IndexDTO> indexDTOs) {
        super(context, fm);
        mFragmentManager = fm;
        // Reset before init, which sets it to true when any entry's container config uses the
        // workbench layout type.
        mWorkbenchComboEnable = false;
        init(indexDTOs);
    }

    private void addBundleIndex(Bundle b, int index){
        if (b == null) {
            b = new Bundle();
        }
        b.putInt("index", index);
    }

    /**
     * When there is no current user model, mSelectIndexName keeps its value from the last call.
     * Example with six entries A to F and a selection matching D: the search covers positions 2
     * and 3 only (i < size - 2), so the result is A, B, D, E, F. With no match or an empty
     * selection it is A, B, E, F. setName writes into the shared DTO, so the stored list keeps the
     * new name in later calls.
     */
    private List<IndexDTO> getIndexDTOs(List<IndexDTO> indexDTOs){
        RongJiangUserInfoModel model = RongJiangUserInfoHelper.getCurrent();
        if (model != null){
            mSelectIndexName = model.getAuthTypeName();
        }
        // 根据用户选中的tab_name筛选tab，选中的tab只加入其中的一个
        List<IndexDTO> result = new ArrayList<>();
        // 如果tab超过4个
        if (indexDTOs.size() > MAX_INDEX_COUNT - 1){
            // 第一个位置，下标为0
            result.add(indexDTOs.get(0));
            // 第二个位置，下标为1
            result.add(indexDTOs.get(1));
            // 第三个位置为选中的tab，下标为2，并将该tab的name改为选中的tab_name
            if (!Utils.isEmpty(mSelectIndexName)){
                for (int i = 2; i < indexDTOs.size() - 2; i++) {
                    IndexDTO indexDTO = indexDTOs.get(i);
                    if (!Utils.isEmpty(indexDTO.getName()) && indexDTO.getName().contains(mSelectIndexName)){
                        // 保留选中tab，用当前用户的authTypeName来替代该tab的name
                        indexDTO.setName(mSelectIndexName);
                        result.add(indexDTO);
                        break;
                    }
                }
            }
            // 倒数第二个元素
            result.add(indexDTOs.get(indexDTOs.size() - 2));
            // 最后一个元素
            result.add(indexDTOs.get(indexDTOs.size() - 1));
        } else {
            // 如果原本的tab不超过4个，就全部显示
            result.addAll(indexDTOs);
        }
        // Five entries only when a selected entry was found; otherwise four, or the whole list
        // when it had four or fewer.
        return result;
    }

    /**
     * A null or empty list does nothing and leaves tabItems, fragments and actionBarArray as they
     * were. Position i counts only non-null, visible entries, so a skipped entry leaves no gap.
     */
    private void init(List<IndexDTO> indexDTOs) {
        if (CollectionUtils.isNotEmpty(indexDTOs)) {
            mIndexDTOs = indexDTOs;
            List<IndexDTO> indexDTOList = getIndexDTOs(indexDTOs);
            int i = 0;
            for (IndexDTO dto : indexDTOList) {
                if(dto == null || dto.getType() == null){
                    continue;
                }

                StandardComboType standardComboType = StandardComboType.get(dto.getType());
                BaseCombo combo = standardComboType.getCombo();
                combo.setData(dto.getConfigJson());
                combo.setName(dto.getName());

                // The workbench check runs before the visibility test, so a hidden container still
                // turns the flag on.
                if (combo instanceof ContainerCombo){
                    Container conf = ((ContainerCombo) combo).getConfig();
                    if (conf != null && conf.getLayoutType() != null) {
                        if (conf.getLayoutType() == LayoutType.WORKPLATFORM.getCode()) {
                            mWorkbenchComboEnable = true;
                        }
                    }
                }

                if(!combo.isVisible()){
                    continue;
                }

                tabItems.append(i, new StandardMainPagerHelper.TabItem(
                        dto.getName(),
                        MainTabHelper.getDefaultNormalIconRes(mContext, i),
                        MainTabHelper.getDefaultPressedIconRes(mContext, i),
                        dto.getIconUrl(),
                        dto.getSelectIconUrl()));

                actionBarArray.append(i, standardComboType.isShowActionBar());

                // Position 0 always gets a new LaunchpadRongjiangFragment flagged first_index, in
                // place of the combo's own fragment. Other preloaded combos keep the fragment the
                // combo supplies.
                if (i == 0 || standardComboType.isPreload()) {
                    Fragment fragment = combo.getFragment();
                    if (i == 0) {
                        fragment = new LaunchpadRongjiangFragment();
                        Bundle bundle = combo.getArguments();
                        if (null == bundle) {
                            bundle = new Bundle();
                        }
                        bundle.putInt("index", i);
                        bundle.putBoolean("first_index", true);
                        fragment.setArguments(bundle);
                    }
                    fragments.append(i, fragment);
                } else {
                    // Non-preloaded slots store a FragmentDelayer built from a class name and
                    // bundle. Position 1 uses LaunchpadRongjiangFragment. Position 2 uses
                    // LaunchpadZhuanXiangFragment only when the filtered list has five entries,
                    // which means a selected tab was kept.
                    String clsName = combo.getFragmentClassName();
                    if (i == 1) {
                        clsName = LaunchpadRongjiangFragment.class.getName();
                    }
                    if (i == 2 && indexDTOList.size() > 4) {
                        clsName = LaunchpadZhuanXiangFragment.class.getName();
                    }

                    Bundle b = combo.getArguments();

                    addBundleIndex(b, i);

                    FragmentDelayer delayer = FragmentDelayer.newInstance(clsName, b);
                    fragments.append(i, delayer);
                }
                // i stops at size - 1, so the last entry does not advance it. With four visible
                // entries i ends at 3, and that becomes mOffScreenPageLimit.
                if (i < indexDTOList.size() - 1) {
                    i++;
                }
                if(i >= MAX_INDEX_COUNT){
                    break;
                }
            }
            mOffScreenPageLimit = i;
        }
    }

    public String getLayoutName(){
        return mLayoutName;
    }

    /**
     * Rebuilds tab titles after the user's selection changes. While the tab count stays the same,
     * fragments are not recreated, so only names and icons update. When the selected tab appears
     * or goes (four tabs become five or back), the old pages are removed and every slot is built
     * again. Requires init to have run with a non-empty list.
     */
    public void refreshIndexCustom(){
        // Only tab items are cleared here. fragments and actionBarArray are kept so the count
        // comparison below can detect a change in tab count.
        tabItems.clear();
        // 根据用户选中的tab_name筛选tab，选中的tab只加入其中的一个
        List<IndexDTO> indexDTOList = getIndexDTOs(mIndexDTOs);
        int i = 0;
        for (IndexDTO dto : indexDTOList) {
            if(dto == null || dto.getType() == null){
                continue;
            }

            StandardComboType standardComboType = StandardComboType.get(dto.getType());
            BaseCombo combo = standardComboType.getCombo();
            combo.setData(dto.getConfigJson());
            combo.setName(dto.getName());

            if(!combo.isVisible()){
                continue;
            }

            tabItems.append(i, new StandardMainPagerHelper.TabItem(
                    dto.getName(),
                    MainTabHelper.getDefaultNormalIconRes(mContext, i),
                    MainTabHelper.getDefaultPressedIconRes(mContext, i),
                    dto.getIconUrl(),
                    dto.getSelectIconUrl()));

            // mLayoutName comes from the combo arguments of whatever entry lands at position 2.
            // With four entries that is the second-to-last entry rather than a selected one.
            // Without a bundle the previous value stays.
            Bundle bundle = combo.getArguments();
            // 选中的tab，记录其布局名
            if (i == 2 && bundle != null){
                mLayoutName = bundle.getString(LaunchpadRongjiangFragment.KEY_LAYOUT_NAME);
            }

            if (i < indexDTOList.size() - 1) {
                i++;
            }
            if(i >= MAX_INDEX_COUNT){
                break;
            }
        }
        // tab数与页面数不同时（选中的tab出现或消失），移除旧页面并按新的列表重建
        if (tabItems.size() != fragments.size()) {
            // The old pages are removed and all three arrays emptied before init appends fresh
            // entries at the same positions, tab items included.
            destory();
            fragments.clear();
            actionBarArray.clear();
            init(mIndexDTOs);
        }
    }
}
