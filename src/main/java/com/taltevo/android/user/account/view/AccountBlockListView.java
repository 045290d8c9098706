/*
 * Lays out a horizontal row of icon tiles, one AccountBlockListItemView for each setting whose
 * showable flag is TRUE, each given an equal share of the width. After each update, isShow reports
 * whether the row holds any tile.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 帐号中心模块列表，盛放多个用户可配置图标的视图
 */
public class AccountBlockListView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

    public AccountBlockListView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        super(activity, root, isIndexTab, indexTabPosition, drawerLayoutId);
    }

    @Override
    protected void newView() {
        LinearLayout rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = rootView;
    }

    @Override
    protected void update() {
        // A null or empty list hides the row and reports it as not shown.
        if (CollectionUtils.isEmpty(data)) {
            view.setVisibility(View.GONE);
            isShow = false;
        } else {
            view.setVisibility(View.VISIBLE);
            LinearLayout rootView = (LinearLayout) view;
            // Drops the tiles from the previous update so that repeated updates do not stack them.
            rootView.removeAllViewsInLayout();
            for (PersonalCenterSettingDTO item : data) {
                TrueOrFalseFlag trueOrFalseFlag = TrueOrFalseFlag.fromCode(item.getShowable());
                if (trueOrFalseFlag == TrueOrFalseFlag.TRUE) {
                    AccountBlockListItemView accountBlockListItemView = new AccountBlockListItemView(activity, rootView, isIndexTab, indexTabPosition, drawerLayoutId);
                    accountBlockListItemView.update(item);
                    // Zero width with weight 1 splits the row evenly: three shown tiles each take
                    // a third.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.weight = 1.0f;
                    rootView.addView(accountBlockListItemView.getView(), layoutParams);
                }
            }

            // If every item is hidden, the row stays visible but isShow reports false.
            isShow = rootView.getChildCount() > 0;
        }
    }

}
