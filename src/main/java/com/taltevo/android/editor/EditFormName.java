/*
 * Shows a fixed title line in a form. The title passed to the constructor is stored in mTitle,
 * which getString returns; setText changes only the view. getView adds its own view to the
 * container and shows the title there. checkValid and isEmpty report valid and empty, so it never
 * blocks or fills a form.
 */
package com.taltevo.android.editor;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

public class EditFormName extends EditView {

    private TextView mTvTitle;
    private View mView;
    public String mTitle;

    public EditFormName(String title) {
        // It passes null to EditView, so nothing is given to the parent constructor.
        super(null);
        this.mTitle = title;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_form_name, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);

            //先加入容器，再设置标题
            container.addView(mView);
            setText(mTitle);
        }
        return mView;
    }

    @Override
    public void setVisibility(boolean visible) {
        super.setVisibility(visible);
        if (null != mView) {
            // This reads the visibility flag inherited from EditView after super has updated it.
            // Before getView only the flag changes.
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getString() {
        return mTitle;
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void useDraft(String key, SparseArray<String> values) {

    }

    @Override
    public void saveDraft(String key, SparseArray<String> values) {

    }

    public void setText(String title) {
        // A null or empty title leaves the current text in place.
        if (!Utils.isNullString(title)) {
            if (null != mTvTitle) {
                mTvTitle.setText(title);
            }
        }
    }

    @Override
    public int getTitleSize() {
        // It counts the trimmed characters, so "  Ab " gives 2. It needs getView first.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int titleSize) {
        // Caps the title width at titleSize ems and ends longer text with an ellipsis.
        mTvTitle.setMaxEms(titleSize);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
