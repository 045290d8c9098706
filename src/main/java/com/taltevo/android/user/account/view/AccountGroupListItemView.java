/*
 * Shows one row of the account center's grouped list: an optional divider, an icon with a
 * type-specific default drawable, and a title. All of it comes from an Item that pairs a setting
 * with a divider flag. Clicking the content area runs AccountConfigHelp.action for the setting,
 * directly or through a DrawerLayoutChildViewClickEvent when a drawer id is set. Unlike the tile
 * and header views, it does not listen on the event bus.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import org.greenrobot.eventbus.EventBus;

public class AccountGroupListItemView extends AccountBaseView<AccountGroupListItemView.Item> {

    private View divider;
    private NetworkImageView icon;
    private TextView tvTitle;

    public AccountGroupListItemView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        super(activity, root, isIndexTab, indexTabPosition, drawerLayoutId);
    }

    @Override
    protected void newView() {
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_list_item_view, root, false);
        divider = view.findViewById(R.id.divider);
        icon = (NetworkImageView) view.findViewById(R.id.icon);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        // Only the content area takes the click, and a row without a setting ignores it.
        view.findViewById(R.id.layout_content).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (data == null || data.data == null) {
                    return;
                }

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        AccountConfigHelp.action(activity, data.data, isIndexTab, indexTabPosition);
                    }
                };
                // A nonzero drawer id hands the action to event subscribers instead of running it
                // here; zero runs it at once.
                if (drawerLayoutId != 0) {
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                } else {
                    runnable.run();
                }
            }
        });
    }

    @Override
    protected void update() {
        // A missing item or setting hides the row, and so does a FALSE showable flag; any other
        // flag result shows it.
        if (data == null || data.data == null) {
            view.setVisibility(View.GONE);
            return;
        }

        TrueOrFalseFlag trueOrFalseFlag = TrueOrFalseFlag.fromCode(data.data.getShowable());
        if (trueOrFalseFlag == TrueOrFalseFlag.FALSE) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);

        // The parent list sets this flag to mark the first row of a new group.
        divider.setVisibility(data.isShowDivider ? View.VISIBLE : View.GONE);

        // MY_APPLY, MY_ADDRESS, SETTING and DEVELOP get their own default icon, with DEVELOP
        // sharing SETTING's; other types use the grey placeholder.
        int defaultResId = R.drawable.bg_default_grey;
        switch (AccountConfigType.fromCode(data.data.getType())) {
            case MY_APPLY:
                defaultResId = R.drawable.user_application_icon;
                break;
            case MY_ADDRESS:
                defaultResId = R.drawable.user_location_icon;
                break;
            case SETTING:
                defaultResId = R.drawable.user_setting_icon;
                break;
            case DEVELOP:
                defaultResId = R.drawable.user_setting_icon;
                break;
        }
        RequestManager.applyPortrait(icon, defaultResId, data.data.getIconUrl());
        tvTitle.setText(data.data.getName());
    }

    /**
     * Per-row input that the parent list builds: the setting to show and whether a divider comes
     * before it. The fields are package-private so that list can fill them.
     */
    public static class Item {
        boolean isShowDivider;
        PersonalCenterSettingDTO data;
    }
}
