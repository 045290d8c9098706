/*
 * Gives the OA module the activity detail field view unchanged; the constructor only forwards the
 * context.
 */
package com.taltevo.android.oa.base.view;

import android.content.Context;

import com.taltevo.android.modual.activity.view.ActivityCaseInfoViewGroup;

/**
 * 表单各字段的只读展示(名称与值逐行排列)，与活动详情中的同一控件
 */
public class OACaseInfoViewGroup extends ActivityCaseInfoViewGroup {

    public OACaseInfoViewGroup(Context context) {
        super(context);
    }
}
