/*
 * Builds a request for /remind/createOrUpdateRemindCategory from the given command. It registers
 * CreateOrUpdateRemindCategoryRestResponse with the base request as the response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCategoryCommand;
import com.taltevo.rest.remind.CreateOrUpdateRemindCategoryRestResponse;

/**
 *
 * 创建分类文件夹(已组装clazz)
 */
public class CreateOrUpdateRemindCategoryRequest extends RestRequestBase {

    public CreateOrUpdateRemindCategoryRequest(Context context, CreateOrUpdateRemindCategoryCommand callback) {
        super(context, callback);

        setApi("/remind/createOrUpdateRemindCategory");
        setResponseClazz(CreateOrUpdateRemindCategoryRestResponse.class);
    }
}
