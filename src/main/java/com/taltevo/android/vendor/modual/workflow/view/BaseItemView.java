/*
 * Defines the contract for workflow item views that build their View lazily and fill it from one
 * key/value pair. It also holds the KeyValue record and the KeyValueType codes that tag each pair.
 * Subclasses keep the inflated view in mView and build it from mContext.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.View;

public abstract class BaseItemView {

    private static final String TAG = BaseItemView.class.getSimpleName();
    protected View mView;
    protected Context mContext;

    public BaseItemView(Context context) {
        this.mContext = context;
    }

    public abstract View getView();

    /**
     * Implementations in this document write into widgets that getView looks up, so getView must
     * run before this method.
     */
    public abstract void bindData(KeyValue value);

    public static class KeyValue {

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public KeyValueType getType() {
            return type;
        }

        public void setType(KeyValueType type) {
            this.type = type;
        }

        private String key;
        private String value;
        private KeyValueType type;

    }

    public enum KeyValueType {
        UNSUPPORT(0),
        KEY_VALUE(1),
        MULTI_LINE(2),
        TEXT(3),
        IMAGE(4),
        FILE(5);
        private int code;

        KeyValueType(int code) {
            this.code = code;
        }

        /**
         * Scans every constant for a matching code and falls back to KEY_VALUE, not UNSUPPORT,
         * when none matches; for example, fromCode(9) gives KEY_VALUE. It is an instance method,
         * so it must be called on an existing constant.
         */
        public KeyValueType fromCode(int code) {
            for (KeyValueType content : KeyValueType.values()) {
                if (content.getCode() == code) {
                    return content;
                }
            }
            return KEY_VALUE;
        }

        public int getCode() {
            return this.code;
        }

    }

}
