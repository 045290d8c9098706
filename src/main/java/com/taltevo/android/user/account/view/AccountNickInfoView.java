/*
 * Shows the account header. When logged in, it shows the avatar and nickname from the user cache;
 * otherwise a default avatar and a sign-in prompt. It also has a points panel with member level
 * and point count: the settings list decides which of the two may show, and the values come from
 * the last GetUserTreasureEvent. That event and UpdateUserCacheEvent each trigger a redraw, and
 * the view unsubscribes when detached. Tapping avatar, name or tips opens the profile editor once
 * AccessController.verify passes for AUTH. Tapping the points runs the configured point action.
 * With a drawer id set, each action is posted in a DrawerLayoutChildViewClickEvent instead of run.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人账户的账户信息(头像，名称，积分，会员等级)
 */
public class AccountNickInfoView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

    private CircleImageView ivAvatar;
    private TextView tvName;
    private TextView tvTips;
    private LinearLayout layoutPoints;
    private TextView tvLevel;
    private TextView tvPoints;
    private FrameLayout layoutAvatar;
    /**
     * Latest level and point data; null until the first treasure event, which keeps both level and
     * points hidden.
     */
    private GetUserTreasureNewResponse treasureResponse;

    public AccountNickInfoView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        super(activity, root, isIndexTab, indexTabPosition, drawerLayoutId);
    }

    @Override
    protected void newView() {
        // Registered in newView, before any data is set; this works because update accepts a null
        // settings list.
        EventBus.getDefault().register(this);
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_nick_info_view, root, false);
        ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        layoutPoints = (LinearLayout) view.findViewById(R.id.layout_point);
        tvLevel = (TextView) view.findViewById(R.id.tv_level);
        tvPoints = (TextView) view.findViewById(R.id.tv_points);
        layoutAvatar = (FrameLayout) view.findViewById(R.id.layout_avatar);

        // Avatar, tips and name share one action: open the profile editor only after
        // AccessController.verify passes for AUTH.
        layoutAvatar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AccessController.verify(activity, Access.AUTH)) {
                            MyProfileEditorActivity.actionActivity(activity);
                        }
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

        tvTips.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AccessController.verify(activity, Access.AUTH)) {
                            MyProfileEditorActivity.actionActivity(activity);
                        }
                    }
                };
                if (drawerLayoutId != 0) {
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                } else {
                    runnable.run();
                }
            }
        });

        tvName.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AccessController.verify(activity, Access.AUTH)) {
                            MyProfileEditorActivity.actionActivity(activity);
                        }
                    }
                };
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
                // Matches the register call in newView, so the bus stops delivering events to a
                // removed header.
                EventBus.getDefault().unregister(AccountNickInfoView.this);
            }
        });
    }

    @Override
    protected void update() {
        // Showing the profile needs both the login flag and a cached user; if either is missing,
        // the default avatar and the sign-in text are shown instead.
        UserInfo userInfo = UserCacheSupport.get(activity);
        if (LocalPreferences.isLoggedIn(activity) && userInfo != null) {
            RequestManager.applyPortrait(ivAvatar, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
            tvName.setText(userInfo.getNickName());
            // Tips show for a logged-in user by default; later steps hide them when the points
            // panel shows or the user is logged out.
            tvTips.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setImageResource(R.drawable.user_avatar_icon);
            tvName.setText("登录/注册");
            tvTips.setVisibility(View.GONE);
        }

        // Set when the level or the points end up shown; decides whether the panel appears.
        boolean isComplete = false;
        if (CollectionUtils.isEmpty(data)) {
            layoutPoints.setVisibility(View.GONE);
        } else {
            for (PersonalCenterSettingDTO setting : data) {
                // Only a TRUE showable flag allows the entry, and its value must still be present
                // in the treasure data.
                boolean show = false;
                TrueOrFalseFlag trueOrFalseFlag = TrueOrFalseFlag.fromCode(setting.getShowable());
                if (trueOrFalseFlag == TrueOrFalseFlag.TRUE) {
                    show = true;
                }

                final PersonalCenterSettingDTO dto = setting;
                String subTitle = dto.getName();
                // Only MEMBER_LEVEL and POINT entries matter; if the list holds several of one
                // type, the last one decides.
                switch (AccountConfigType.fromCode(dto.getType())) {
                    case MEMBER_LEVEL:
                        // Level shows only when there is treasure data, non-empty level text and a
                        // shown setting.
                        if (treasureResponse != null && !TextUtils.isEmpty(treasureResponse.getVipLevelText()) && show) {
                            tvLevel.setText(treasureResponse.getVipLevelText());
                            tvLevel.setVisibility(View.VISIBLE);
                            isComplete = true;
                        } else {
                            tvLevel.setVisibility(View.GONE);
                        }
                        break;
                    case POINT:
                        if (treasureResponse != null && treasureResponse.getPoint() != null && show) {
                            // Copies the point URL from the response into the setting itself, so
                            // the click action below uses it; this changes the object held in
                            // data.
                            dto.setLinkUrl(treasureResponse.getPointUrl());
                            // Count followed by the setting's name: for example, 120 and the name
                            // "pts" give "120pts".
                            tvPoints.setText(treasureResponse.getPoint() + subTitle);
                            tvPoints.setVisibility(View.VISIBLE);
                            // Replaced on every update, so the listener always holds the current
                            // setting.
                            tvPoints.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            AccountConfigHelp.action(activity, dto, isIndexTab, indexTabPosition);
                                        }
                                    };
                                    if (drawerLayoutId != 0) {
                                        EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                                    } else {
                                        runnable.run();
                                    }
                                }
                            });
                            isComplete = true;
                        } else {
                            tvPoints.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }

            // Any shown entry reveals the panel and hides the tips in its place; with none, the
            // panel is hidden.
            if (isComplete) {
                layoutPoints.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
            } else {
                layoutPoints.setVisibility(View.GONE);
            }
        }

        // Logged-out users never see tips or points, whatever the settings and treasure data say.
        if (!LocalPreferences.isLoggedIn(activity)) {
            tvTips.setVisibility(View.GONE);
            layoutPoints.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserTreasureEvent(GetUserTreasureEvent event) {
        if (event == null) {
            return;
        }
        treasureResponse = event.getTreasureResponse();
        // Redraws with the settings last passed to update(T).
        update();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        if (event == null) {
            return;
        }
        // Redraws so a changed cached profile reaches the avatar and name.
        update();
    }

}
