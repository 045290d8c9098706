/*
 * Request to "/category/listChildren" that sends a ListCategoryCommand and declares
 * ListChildrenRestResponse as its response type; it adds no result handling of its own.
 */
package com.taltevo.android.rest.category;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.category.ListCategoryCommand;
import com.taltevo.rest.category.ListChildrenRestResponse;

/**
 * 根据父分类id获取子分类
 */
public class ListChildrenRequest extends RestRequestBase {

    public ListChildrenRequest(Context context, ListCategoryCommand request) {
        super(context, request);

        setApi("/category/listChildren");
        setResponseClazz(ListChildrenRestResponse.class);
    }
}
