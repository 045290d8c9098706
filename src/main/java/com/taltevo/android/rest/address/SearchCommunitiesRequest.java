/*
 * Sends a community keyword search to /address/searchCommunities. It keeps the keyword as it stood
 * at construction, the same way ListBuildingsByKeywordRequest does.
 */
package com.taltevo.android.rest.address;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;

public class SearchCommunitiesRequest extends RestRequestBase {
    // 发请求时的关键字：结果回来时用它判断是否已清空搜索
    private final String searchKeyword;

    public SearchCommunitiesRequest(Context context, SearchCommunityCommand command) {
        super(context, command);
        this.searchKeyword = command == null ? null : command.getKeyword();
        setApi("/address/searchCommunities");
        setResponseClazz(SearchCommunitiesRestResponse.class);
    }

    /** 关键字为空或只有空白 */
    public boolean isNullSearchKeyword() {
        // The keyword is trimmed first, so three spaces count as empty and return true, while " a
        // " returns false.
        return searchKeyword == null || TextUtils.isEmpty(searchKeyword.trim());
    }
}
