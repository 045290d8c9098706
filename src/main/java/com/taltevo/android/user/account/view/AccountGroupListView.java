/*
 * Builds a vertical list of rows, one AccountGroupListItemView for each setting whose showable
 * flag is TRUE. Rows are ordered by group type so each group sits together, with a divider at each
 * group change. In debuggable builds a developer-mode row, always with a divider, is added last.
 * Each update discards the old rows and rebuilds all of them.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 帐号中心模块列表，盛放多个用户可配置图标的视图
 */
public class AccountGroupListView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

    public AccountGroupListView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        super(activity, root, isIndexTab, indexTabPosition, drawerLayoutId);
    }

    @Override
    protected void newView() {
        LinearLayout rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = rootView;
    }

    @Override
    protected void update() {
        if (CollectionUtils.isEmpty(data)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // 先清空，再添加
            Collections.sort(data, new Comparator<PersonalCenterSettingDTO>() {
                @Override
                public int compare(PersonalCenterSettingDTO o1, PersonalCenterSettingDTO o2) {
                    byte groupType1 = o1.getGroupType()==null ? (byte)0 : o1.getGroupType();
                    byte groupType2 = o2.getGroupType()==null ? (byte)0 : o2.getGroupType();
                    return groupType1 - groupType2;
                }
            });
            LinearLayout rootView = (LinearLayout) view;
            // Removes the previous rows before adding new ones.
            rootView.removeAllViewsInLayout();

            // Group type of the last row added; starts at 0, the same value a null group type
            // reads as.
            byte lastGroupType = 0;
            for (int i = 0; i < data.size(); i++) {
                TrueOrFalseFlag trueOrFalseFlag = TrueOrFalseFlag.fromCode(data.get(i).getShowable());
                if (trueOrFalseFlag == TrueOrFalseFlag.TRUE) {
                    AccountGroupListItemView.Item item = new AccountGroupListItemView.Item();
                    item.data = data.get(i);
                    byte groupType = data.get(i).getGroupType()==null ? (byte)0 : data.get(i).getGroupType();

                    // Divider only where the group type differs from the last shown row. Sorted
                    // types 1, 1, 2 give no divider, no divider, then a divider. Position 0 never
                    // gets one.
                    if (i == 0) {
                        item.isShowDivider = false;
                    } else {
                        item.isShowDivider = lastGroupType != groupType;
                    }
                    AccountGroupListItemView accountBlockListItemView = new AccountGroupListItemView(activity, rootView, isIndexTab, indexTabPosition, drawerLayoutId);
                    accountBlockListItemView.update(item);
                    rootView.addView(accountBlockListItemView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Updated only for shown rows, so hidden items never count as a group change.
                    lastGroupType = groupType;
                }
            }
            // Debug-only extra row built from a fresh setting of type DEVELOP with a fixed name,
            // always drawn with a divider.
            if (StaticUtils.isDebuggable()) {
                AccountGroupListItemView accountBlockListItemView = new AccountGroupListItemView(activity, rootView, isIndexTab, indexTabPosition, drawerLayoutId);
                AccountGroupListItemView.Item item = new AccountGroupListItemView.Item();
                PersonalCenterSettingDTO dto = new PersonalCenterSettingDTO();
                dto.setName("开发者模式");
                dto.setType((int) AccountConfigType.DEVELOP.getCode());
                item.isShowDivider = true;
                item.data = dto;
                accountBlockListItemView.update(item);
                rootView.addView(accountBlockListItemView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

}
