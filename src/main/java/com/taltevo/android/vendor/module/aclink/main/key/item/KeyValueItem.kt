/*
 * Inflates a key/value row layout lazily, once per instance, and fills its two text views, showing
 * fixed placeholder text when the value is missing.
 */
package com.taltevo.android.vendor.module.aclink.main.key.item

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.taltevo.android.vendor.module.aclink.R

class KeyValueItem(private val mContext: Context) {

    private val mView: View by lazy {
        // With a null parent, the layout's root layout parameters are not applied here.
        LayoutInflater.from(mContext).inflate(R.layout.aclink_item_key_value, null)
    }

    fun getView(): View {
        return mView
    }

    fun bindData(key: String?, value: String?) {
        // A null key leaves both text views as they were, including any earlier value.
        if (key == null) {
            return
        }

        val keyName = mView.findViewById<TextView>(R.id.tv_keyname)
        keyName.text = key

        val tvValue = mView.findViewById<TextView>(R.id.tv_value)
        // A null or empty value shows the placeholder instead.
        tvValue.text =if (TextUtils.isEmpty(value)) "无" else value
    }

    companion object {
        private val TAG = KeyValueItem::class.java.simpleName
    }
}
