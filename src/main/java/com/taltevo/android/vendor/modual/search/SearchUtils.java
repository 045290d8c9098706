/*
 * Opens the right screen for a tapped search result, choosing by its content type compared
 * case-insensitively with the known codes. News items open by their news token, while activities
 * and any other type open by forum and topic id through router paths. Launchpad items are
 * forwarded with their action type and data, and shops open their URL or show a toast when it is
 * empty. A null result or a null content type does nothing.
 */
package com.taltevo.android.vendor.modual.search;

import android.app.Activity;
import android.text.TextUtils;

import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.rest.search.SearchContentType;

public class SearchUtils {
    public static void gotoDetail(Activity activity, SearchResultDto dto) {
        if (dto == null || dto.getContentType() == null) {
            return;
        }

        if(dto.getContentType().equalsIgnoreCase(SearchContentType.NEWS.getCode())){

            Router.open(new Route.Builder(activity).path("zl://community-news/d")
                    .withParam("newsToken", dto.getNewsToken())
                    .build());
        }else if(dto.getContentType().equalsIgnoreCase(SearchContentType.ACTIVITY.getCode())){
            // Activity results and the fallback for unknown types use the same forum and topic id
            // parameters but different route paths.
            Router.open(new Route.Builder(activity).path("zl://activity/d")
                    .withParam("forumId", Long.valueOf(dto.getForumId()))
                    .withParam("topicId", Long.valueOf(dto.getId()))
                    .build());
        }else if(dto.getContentType().equalsIgnoreCase(SearchContentType.LAUNCHPADITEM.getCode())){
            DispatchingController.forward(activity, dto.getActionType(), "", dto.getActionData());
        }else if(dto.getContentType().equalsIgnoreCase(SearchContentType.SHOP.getCode())){
            if (TextUtils.isEmpty(dto.getShopUrl())){
                ToastManager.showToastShort(activity,"未找到该店铺");
            }  else{
                UrlHandler.redirect(activity, dto.getShopUrl());
            }
        }else{
            Router.open(new Route.Builder(activity).path("zl://post/d")
                    .withParam("forumId", Long.valueOf(dto.getForumId()))
                    .withParam("topicId", Long.valueOf(dto.getId()))
                    .build());
        }
    }
}
