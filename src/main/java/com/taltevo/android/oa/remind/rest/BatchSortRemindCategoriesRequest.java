/*
 * Builds a request for /remind/batchSortRemindCategories and hands the given command to the base
 * constructor; no response class is set here.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.BatchSortRemindCategoryCommand;

/**
 * 批理移动分类
 */
public class BatchSortRemindCategoriesRequest extends RestRequestBase {

    public BatchSortRemindCategoriesRequest(Context context, BatchSortRemindCategoryCommand callback) {
        super(context, callback);

        setApi("/remind/batchSortRemindCategories");
    }
}
