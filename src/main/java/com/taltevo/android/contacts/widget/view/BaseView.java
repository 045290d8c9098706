/*
 * Abstract base for list-row views that show a Contact. Each subclass inflates its own layout in
 * its constructor and fills mView, mTvSection and divider. This class keeps the bound contact, a
 * choose controller and a free tag. Its section-header and divider toggles do nothing when a
 * subclass left those views null. Subclasses read the controller inside bindView, so it is set
 * before binding.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;

/**
 * View基类。
 */
public abstract class BaseView {
    private static final String TAG = BaseView.class.getSimpleName();

    protected Context mContext;
    /**
     * Caller-owned extra data, null until setTag; this class only stores and returns it.
     */
    protected Object mTag = null;

    /**
     * 每个具体的View为mView成员变量初始化值。
     */
    protected View mView;
    /**
     * 每个具体的View为mTvSection成员变量初始化。
     */
    protected TextView mTvSection;

    protected View divider;

    protected BaseChooseController mChooseController;

    protected Contact mContact;

    /**
     * @param context context
     */
    public BaseView(Context context) {
        this.mContext = context;
    }

    /**
     * 设置View上要显示的内容。
     * @param contact 联系人
     */
    public void bindView(Contact contact) {
        // Subclasses call this first, so getContact and click handlers see the latest bound
        // contact, even a null one.
        this.mContact = contact;
    }

    /**
     * 设置View上要显示的内容。
     * @param cursor Cursor
     */
    public void bindView(Cursor cursor) {
    }

    /**
     * 获取对应的mView。
     * @return View
     */
    public View getView() {
        return mView;
    }

    public BaseChooseController getChooseController() {
        return mChooseController;
    }

    public void setChooseController(BaseChooseController chooseController) {
        this.mChooseController = chooseController;
    }

    public Contact getContact() {
        return mContact;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object mTag) {
        this.mTag = mTag;
    }

    public void setSection(String section) {
        if (mTvSection != null) {
            // A null section hides the header; an empty string still shows it, just with no text.
            if (section == null) {
                //把它隐藏掉即可。
                mTvSection.setVisibility(View.GONE);
            } else {
                mTvSection.setText(section);
                mTvSection.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; ignored when the subclass found no divider view.
     */
    public void setDividerVisibility(int visibility) {
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }
}
