/*
 * Extends the AppCompat SearchView to swap the cursor drawable of its query field, using
 * reflection because neither the field nor the cursor resource is exposed. Each constructor runs
 * the swap after the parent constructor has created the query field.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;

public class SearchView extends androidx.appcompat.widget.SearchView {
    public SearchView(Context context) {
        super(context);
        setBlueCursor();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBlueCursor();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBlueCursor();
    }

    private void setBlueCursor() {
        try {
            //1.获取到mSearchSrcTextView
            Class<?> searchViewClass = Class.forName("androidx.appcompat.widget.SearchView");
            // The query field is private to the AppCompat class, so it is looked up on that class
            // rather than on this subclass.
            Field mSearchSrcTextViewField = searchViewClass.getDeclaredField("mSearchSrcTextView");
            mSearchSrcTextViewField.setAccessible(true);

            TextView mSearchSrcTextView = (TextView) mSearchSrcTextViewField.get(this);

            //2.获取到类【androidx.appcompat.widget.SearchView.SearchAutoComplete】对象
            Class<?>[] searchViewClasses = searchViewClass.getDeclaredClasses();
            for (Class<?> searchViewClassItem : searchViewClasses) {
                searchViewClassItem.toString();
                //如果该类是你想要的类
                if (searchViewClassItem.toString().endsWith("androidx.appcompat.widget.SearchView$SearchAutoComplete")) {
                    //获取到父类 android.widget.TextView的 mCursorDrawableRes 字段
                    Field mCursorDrawableResField = searchViewClassItem.getSuperclass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mCursorDrawableRes");
                    mCursorDrawableResField.setAccessible(true);

                    //获取到此变量那么就可以直接修改啦！！！
                    mCursorDrawableResField.set(mSearchSrcTextView, R.drawable.blue_color_cursor);
                }
            }

        } catch (Exception e) {
            // Any reflection failure is only printed, so the view still works with its default
            // cursor.
            e.printStackTrace();
            String errorInfo = "ERROR setCursorIcon = " + e.toString();
        }
    }
}
