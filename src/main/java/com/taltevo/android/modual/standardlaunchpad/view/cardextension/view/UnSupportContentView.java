/*
 * Placeholder card content that inflates a fixed unsupported layout; refresh and destroy do
 * nothing, and each getView call inflates a fresh view.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;

public class UnSupportContentView extends BaseContentView {

    public UnSupportContentView(Context context, Bundle args) {
        super(context, args);
    }

    @Override
    public View getView() {
        return mInflater.inflate(R.layout.launchpad_layout_unsupport, null);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void destroy() {

    }

}
