/*
 * Sends a building keyword search to /address/listBuildingsByKeyword. It keeps the keyword as it
 * stood at construction, so a later reply can be checked for whether it came from an empty search.
 */
package com.taltevo.android.rest.address;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

public class ListBuildingsByKeywordRequest extends RestRequestBase {
    // 发请求时的关键字：结果回来时用它判断是否已清空搜索
    private final String searchKeyword;

    public ListBuildingsByKeywordRequest(Context context, ListBuildingByKeywordCommand command) {
        super(context, command);
        // A null command leaves the keyword null instead of failing here, and isNullSearchKeyword
        // then returns true.
        this.searchKeyword = command == null ? null : command.getKeyword();
        setApi("/address/listBuildingsByKeyword");
        setResponseClazz(ListBuildingsByKeywordRestResponse.class);
    }

    /** 关键字为空或只有空白 */
    public boolean isNullSearchKeyword() {
        return searchKeyword == null || TextUtils.isEmpty(searchKeyword.trim());
    }
}
