/*
 * Shows the "name" argument as a single padded line of text. A tap opens the router of the card
 * extension set through setCardExtension, if it has one. There is nothing to fetch, so refresh
 * just asks the card to update the view, and destroy releases nothing.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * 服务联盟：点击进入名为 name 的服务列表（即卡片的路由）
 */
public class ServiceAllianceContentView extends BaseContentView {

    private String mName;

    public ServiceAllianceContentView(Context context, Bundle args) {
        super(context, args);
        // Null arguments leave the name null and the text empty.
        mName = args == null ? null : args.getString("name");
    }

    @Override
    public View getView() {
        TextView view = new TextView(mContext);
        int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.padding_large);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(0xFF333333);
        view.setText(mName);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A missing card extension or router makes the tap a no-op.
                if (mCardExtension != null && mCardExtension.getRouter() != null) {
                    Router.open(mContext, mCardExtension.getRouter());
                }
            }
        });
        return view;
    }

    @Override
    public void refresh() {
        if (mOnContentViewListener != null) {
            mOnContentViewListener.onViewUpdate();
        }
    }

    @Override
    public void destroy() {

    }
}
