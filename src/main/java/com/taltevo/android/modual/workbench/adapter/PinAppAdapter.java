/*
 * Shows launch-pad apps as items with an icon, a name and an optional badge. Each ViewHolder keeps
 * the LaunchPadApp it last bound, so its click and long-click handlers act on the current item. A
 * click forwards through ModuleDispatchingController with the app's access control type and
 * router, and a long click toasts the name. The list is held as passed in, and a null list shows
 * no items.
 */
package com.taltevo.android.modual.workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.messaging.ModuleBadge;

import java.util.List;

public class PinAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public LayoutInflater mInflater;
    public List<LaunchPadApp> mApps;

    public PinAppAdapter(Context context, List<LaunchPadApp> apps) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mApps = apps;
    }

    @Override
    public int getItemCount() {
        return mApps == null ? 0 : mApps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindView(mApps.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recycler_item_workbench_app, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public NetworkImageView mIvIcon;
        public TextView mTvName;
        public RelativeLayout.LayoutParams mDotViewParams;
        public BadgeDotView dotView;
        public FrameLayout mLayoutBadge;
        public LaunchPadApp mLaunchPadApp;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvIcon = (NetworkImageView) itemView.findViewById(R.id.iv_icon);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            dotView = (BadgeDotView) itemView.findViewById(R.id.badge_dot);
            mLayoutBadge = (FrameLayout) itemView.findViewById(R.id.layout_badge);
            // The cast requires the badge container's parent to be a RelativeLayout; bindView
            // later edits these same params to place the badge.
            mDotViewParams = (RelativeLayout.LayoutParams) mLayoutBadge.getLayoutParams();

            // The mildClickListener field is already set here because field initializers run
            // before the constructor body.
            itemView.setOnClickListener(mildClickListener);
            itemView.setOnLongClickListener(this);

        }

        public void bindView(LaunchPadApp app) {
            mLaunchPadApp = app;
            mTvName.setText(app.getName());
            RequestManager.applyPortrait(mIvIcon,
                    R.drawable.uikit_default_icon,
                    app.getIconUrl());
            ModuleBadge moduleBadge = mLaunchPadApp.getModuleBadge();
            int badgeCount = 0;
            // A badge with no count displays a count of 0.
            if (moduleBadge != null && moduleBadge.getCountNum() != null) {
                badgeCount = moduleBadge.getCountNum().intValue();
            }
            if (moduleBadge != null) {
                // A missing badge type counts as 0 and gets ELLIPSIS mode; any other value gets
                // DEFAULT.
                int badgeType = moduleBadge.getBadgeType() == null ? 0 : moduleBadge.getBadgeType().intValue();
                dotView.setCount(badgeCount);
                if (badgeType == 0) {
                    dotView.setDotMode(BadgeDotView.DotMode.ELLIPSIS);
                } else {
                    dotView.setDotMode(BadgeDotView.DotMode.DEFAULT);
                }
                // Measuring now gives the badge's size before layout, so it can be offset by half
                // of it.
                dotView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Negative top and right margins pull the badge up and right by half its size,
                // centring it on the container's corner; for example, a 20x16 badge gets top -8
                // and right -10.
                mDotViewParams.setMargins(0, -dotView.getMeasuredHeight() / 2, -dotView.getMeasuredWidth() / 2, 0);
                mLayoutBadge.setLayoutParams(mDotViewParams);
            } else {
                // With no ModuleBadge the dot is hidden, and the count and margins are left as
                // they were.
                dotView.hide();
            }
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mLaunchPadApp != null) {
                    ModuleDispatchingController.forward(mContext, mLaunchPadApp.getAccessControlType(), mLaunchPadApp.getRouter());
                }
            }
        };

        @Override
        public boolean onLongClick(View v) {
            if (mLaunchPadApp != null) {
                ToastManager.show(mContext, mLaunchPadApp.getName());
            }
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        }
    }

}
