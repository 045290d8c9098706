/*
 * Supplies the message entry of an action bar: a clickable icon with a badge that opens the
 * session list. onCreateActionView builds the view and fills the icon and badge fields. update
 * refreshes the badge from the unread counts, and the setIcon overloads swap the image. All of
 * these rely on the fields that onCreateActionView sets.
 */
package com.taltevo.android.vendor.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ActionProvider;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.statistics.StatisticsUtils;
import com.google.android.material.R;

public class MessageAlterProvider extends ActionProvider {

    public Context context;
    public BadgeDotView badgeDotView;
    public View badgeHolder;
    public ImageView icon;

    public MessageAlterProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        // Width comes from the Material action bar height and height from the minimum action
        // button height, both in pixels.
        int width = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        int height = context.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_height_material);

        // Inflated with no parent, so the layout params are set by hand on the next line.
        View view = LayoutInflater.from(context).inflate(com.taltevo.android.R.layout.layout_message_alter_provider, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        badgeHolder = view.findViewById(com.taltevo.android.R.id.badge_holder);
        // The badge is built in code and attached to badge_holder rather than to the whole view,
        // starting with zero offsets.
        badgeDotView = new BadgeDotView(context);
        badgeDotView.setOffset(0, 0, 0, 0);
        badgeDotView.setTargetView(badgeHolder);
        icon = (ImageView) view.findViewById(com.taltevo.android.R.id.icon);
        // A tap opens SessionFragment and records a navigation click.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                FragmentLaunch.launch(context, SessionFragment.class);
                StatisticsUtils.logNavigationClick("消息");
            }
        });
        return view;
    }

    /**
     * icon is assigned in onCreateActionView, so call this only after the action view exists.
     */
    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void update() {
        // The badge does not exist before onCreateActionView runs, so update does nothing until
        // then.
        if (badgeDotView == null)
            return;
        int count = TaltevoApp.getUserMessageApp().getUnreadCount();
        int countWithoutMuteNotice = TaltevoApp.getUserMessageApp().getUnreadCountWithoutMuteNotice();
        badgeDotView.setCount(count);
        // When every unread message is muted, the badge is hidden for a zero total and otherwise
        // set to the DEFAULT dot mode with zero offsets. For example, a total of 3 with 0 unmuted
        // gives the DEFAULT dot.
        if (countWithoutMuteNotice == 0) {
            if (count == 0)
                badgeDotView.hide();
            else {
                badgeDotView.setOffset(0, 0, 0, 0);
                badgeDotView.setDotMode(BadgeDotView.DotMode.DEFAULT);
            }
        } else {
            // Any unmuted unread message switches the badge to DEFAULT_NUM. Totals above 9 get
            // wider horizontal offsets: a total of 12 uses 10,5,10,5, and a total of 4 uses
            // 3,5,3,5.
            if(count > 9)
                badgeDotView.setOffset(10, 5, 10, 5);
            else
                badgeDotView.setOffset(3, 5, 3, 5);
            badgeDotView.setDotMode(BadgeDotView.DotMode.DEFAULT_NUM);
        }
    }

    /**
     * Like setIcon(int), this needs the action view to be created first.
     */
    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }
}
