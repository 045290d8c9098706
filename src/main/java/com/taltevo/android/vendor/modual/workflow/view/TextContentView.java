/*
 * Untitled text form item that inflates its layout lazily on the first getView call and then shows
 * a pair's value in the content text view.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * 表单中的一段文字，不带标题
 */
public class TextContentView extends BaseItemView {
    private TextView mTvContent;

    public TextContentView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_text_content, null);
            mTvContent = (TextView) mView.findViewById(R.id.content);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue keyValue) {
        // mTvContent is set only inside getView, so getView must run before bindData; a null pair
        // leaves the text unchanged.
        if (keyValue != null) {
            mTvContent.setText(keyValue.getValue());
        }
    }
}
