/*
 * Shows one configurable icon tile of the account center: an icon with a type-specific default
 * drawable, a title and a badge count. The tile subscribes to the default EventBus when it is
 * built and unsubscribes when its view leaves the window. It takes counts from each
 * GetUserTreasureEvent and redraws. A click runs AccountConfigHelp.action for the tile's setting,
 * either at once or wrapped in a DrawerLayoutChildViewClickEvent when a drawer id is set.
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
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帐号中心的模块，用来盛放各种可配置图标
 */
public class AccountBlockListItemView extends AccountBaseView<PersonalCenterSettingDTO> {

    /**
     * Last counts received; while null, update leaves the badge as inflated.
     */
    private GetUserTreasureNewResponse treasureResponse;
    private NetworkImageView icon;
    private TextView tvTitle;
    private TextView tvCount;

    public AccountBlockListItemView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        super(activity, root, isIndexTab, indexTabPosition, drawerLayoutId);
    }

    protected void newView() {
        // Registered before any data exists, so an early event only stores the counts; the update
        // it triggers sees null data and hides the tile.
        EventBus.getDefault().register(this);
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_block_view, root, false);
        icon = (NetworkImageView) view.findViewById(R.id.icon);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCount = (TextView) view.findViewById(R.id.tv_count);

        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        AccountConfigHelp.action(activity, data, isIndexTab, indexTabPosition);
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

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Pairs with the register call in newView, so the bus stops holding and notifying
                // this tile once its view is removed.
                EventBus.getDefault().unregister(AccountBlockListItemView.this);
            }
        });
    }

    protected void update() {
        // Null data or a FALSE showable flag hides the tile and skips the rest.
        if (data == null) {
            view.setVisibility(View.GONE);
            return;
        }

        TrueOrFalseFlag trueOrFalseFlag = TrueOrFalseFlag.fromCode(data.getShowable());
        if (trueOrFalseFlag == TrueOrFalseFlag.FALSE) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);

        // Default image passed to applyPortrait: ORDER and COUPON have their own, and every other
        // type uses the grey placeholder.
        int defaultResId = R.drawable.bg_default_grey;
        switch (AccountConfigType.fromCode(data.getType())) {
            case ORDER:
                defaultResId = R.drawable.user_order_icon;
                break;
            case COUPON:
                defaultResId = R.drawable.user_coupon_icon;
                break;
        }
        RequestManager.applyPortrait(icon, defaultResId, data.getIconUrl());
        tvTitle.setText(data.getName());

        // Badge count by type, with null counts read as 0; WALLET and any type not listed stay at
        // 0.
        if (treasureResponse != null) {
            long count = 0l;
            switch (AccountConfigType.fromCode(data.getType())) {
                case ORDER:
                    count = treasureResponse.getOrder()==null ? 0 : treasureResponse.getOrder();
                    break;
                case COUPON:
                    count = treasureResponse.getCoupon()==null ? 0 : treasureResponse.getCoupon();
                    break;
                case POINT:
                    count = treasureResponse.getPoint()==null ? 0 : treasureResponse.getPoint();
                    break;
                case WALLET:
                    count = 0;
                    break;
            }
            // Caps the badge text: 150 gives "99+" and 7 gives "7"; a count of 0 hides the badge.
            String text = count > 99 ? "99+" : String.valueOf(count);
            tvCount.setText(text);
            tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserTreasureEvent(GetUserTreasureEvent event) {
        if (event == null) {
            return;
        }

        treasureResponse = event.getTreasureResponse();
        // Redraws with the stored data, so the new counts apply to whichever setting this tile was
        // last given.
        update();
    }
}
