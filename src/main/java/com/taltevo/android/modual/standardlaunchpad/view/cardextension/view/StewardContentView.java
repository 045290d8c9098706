/*
 * Shows a card body that switches between a content area and an empty-hint area, driven by a
 * button inside the inflated layout. getView must run before refresh or onClick, because refresh
 * uses the two area views that getView looks up.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;

public class StewardContentView extends BaseContentView implements View.OnClickListener {

    private View mView;

    private View mLayoutContent;
    private View mLayoutEmptyHint;

    private boolean mEmpty = false;
    private int clickCount = 0;

    public StewardContentView(Context context, Bundle args) {
        super(context, args);
    }

    @Override
    public View getView() {
        mView = mInflater.inflate(R.layout.launchpad_cardextension_steward, null);

        mLayoutContent = mView.findViewById(R.id.layout_content);
        mLayoutEmptyHint = mView.findViewById(R.id.layout_empty_hint);

        mView.findViewById(R.id.btn1).setOnClickListener(this);
        return mView;
    }

    @Override
    public void refresh() {
        // The two areas are always set opposite to each other, so exactly one of them is visible
        // after any refresh.
        mLayoutContent.setVisibility(mEmpty ? View.GONE : View.VISIBLE);
        mLayoutEmptyHint.setVisibility(mEmpty ? View.VISIBLE : View.GONE);

        if (mOnContentViewListener != null) {
            mOnContentViewListener.onViewUpdate();
        }
    }

    @Override
    public void destroy() {

    }

    // Each click toggles between the content and the empty hint
    @Override
    public void onClick(View v) {
        // The parity is read before the counter is incremented: the first click sees 0 and shows
        // the empty hint, the second sees 1 and shows the content again.
        mEmpty = clickCount % 2 == 0;
        refresh();
        clickCount++;
    }
}
