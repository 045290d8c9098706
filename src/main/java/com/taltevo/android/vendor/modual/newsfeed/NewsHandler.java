package com.taltevo.android.vendor.modual.newsfeed;

import android.app.Activity;

import com.taltevo.android.vendor.modual.newsfeed.rest.GetNewsContentRequest;
import com.taltevo.android.vendor.modual.newsfeed.rest.GetNewsDetailInfoRequest;
import com.taltevo.android.vendor.modual.newsfeed.rest.LikeNewsRequest;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.news.GetNewsContentCommand;
import com.taltevo.rest.news.GetNewsDetailInfoCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.SetNewsLikeFlagBySceneCommand;

/**
 * Sends the four news REST calls and routes their callbacks. Each public method builds a typed
 * request, stamps it with an id constant, registers this handler as its callback and passes the
 * started request to call(). Running and finished states switch the progress indicator, while
 * errors and results are handed to onError and onComplete along with the request, whose id tells
 * the calls apart. Subclasses supply those handlers for an Activity that owns the dialogs.
 */
public abstract class NewsHandler extends RequestHandler implements RestCallback {

    private final Activity context;

    public NewsHandler(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * Request ids: the shared callbacks get only the request, so these values are how a subclass
     * knows which call a response belongs to.
     */
    public static final int REST_GET_CONTENT   = 3;
    public static final int REST_GET_DETAIL    = 4;
    public static final int REST_LIKE          = 5;
    public static final int REST_LIST_NEWS     = 6;


    public void getContent(GetNewsContentCommand cmd) {
        GetNewsContentRequest request = new GetNewsContentRequest(context, cmd);
        request.setId(REST_GET_CONTENT);

        request.setRestCallback(this);
        call(request.call());
    }

    public void getDetail(GetNewsDetailInfoCommand cmd) {
        GetNewsDetailInfoRequest request = new GetNewsDetailInfoRequest(context, cmd);
        request.setId(REST_GET_DETAIL);
        request.setRestCallback(this);
        call(request.call());
    }

    public void like(SetNewsLikeFlagBySceneCommand cmd) {
        LikeNewsRequest request = new LikeNewsRequest(context, cmd);
        request.setId(REST_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listNews(ListNewsBySceneCommand cmd, String tag) {
        ListNewsBySceneRequest request = new ListNewsBySceneRequest(context, cmd);
        request.setId(REST_LIST_NEWS);
        request.setRestCallback(this);
        // Only list requests carry a tag, letting callers match list responses to the caller-given
        // tag.
        request.setTag(tag);
        call(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request,errorCode,errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // RUNNING shows progress; both QUIT and DONE hide it, so an abandoned request doesn't
        // leave the indicator up. Any other state changes nothing.
        switch (restState){
            case RUNNING: {
                progressShow();
            } break;
            case QUIT:
            case DONE:{
                progressHide();
            }break;

        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request,response);
        // Always reports the response as handled, whatever onComplete does with it.
        return true;
    }

}
