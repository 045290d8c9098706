/*
 * Sends like and unlike requests for one announcement and reports the outcome. Both actions first
 * pass the AUTH access check, then tag the request with REST_LIKE or REST_CANCEL_LIKE. The shared
 * onRestComplete uses that tag to choose the toast after handing the result to onComplete.
 * Progress and errors are routed to progressShow, progressHide and onError.
 */
package com.taltevo.android.forum.bulletin;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.forum.bulletin.request.CancelLikeAnnouncementRequest;
import com.taltevo.android.forum.bulletin.request.LikeAnnouncementRequest;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.CancelLikeAnnouncementCommand;
import com.taltevo.rest.announcement.LikeAnnouncementCommand;

/**
 * 公告交互类
 *
 */
public abstract class BulletinHandler extends RequestHandler implements RestCallback {

    private final Activity context;

    /**
     * Request ids read back in onRestComplete; the two values must stay distinct.
     */
    public static final int REST_LIKE = 1;
    public static final int REST_CANCEL_LIKE = 2;

    private PlayVoice playVoice;

    public BulletinHandler(Activity context) {
        super(context);
        this.context = context;
        this.playVoice = TaltevoApp.getPlayVoice();
    }

    public PlayVoice getPlayVoice() {
        return playVoice;
    }

    /**
     * True when AccessController.verify rejects the AUTH check, in which case the caller drops the
     * action.
     */
    private boolean invalid() {
        if (!AccessController.verify(context, new Access[]{Access.AUTH})) {
            return true;
        }
        return false;
    }

    public void like(Bulletin item) {
        if (invalid()) {
            return;
        }

        LikeAnnouncementCommand cmd = new LikeAnnouncementCommand();
        cmd.setAnnouncementId(item.getAnnouncementDTO().getId());

        LikeAnnouncementRequest request = new LikeAnnouncementRequest(context, cmd, item);
        // The id is set before sending so the callback can tell a like from an unlike.
        request.setId(REST_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }


    public void cancelLike(Bulletin item) {
        if (this.invalid()) {
            return;
        }

        CancelLikeAnnouncementCommand cmd = new CancelLikeAnnouncementCommand();
        cmd.setAnnouncementId(item.getAnnouncementDTO().getId());

        CancelLikeAnnouncementRequest request = new CancelLikeAnnouncementRequest(context, cmd, item);
        request.setId(REST_CANCEL_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // onComplete runs first for every id; ids other than the two constants get no toast.
        onComplete(request, response);
        switch (request.getId()) {
            case REST_LIKE:
                ToastManager.showToastShort(context, context.getString(R.string.like_done));
                break;
            case REST_CANCEL_LIKE:
                ToastManager.showToastShort(context, context.getString(R.string.like_cancel));
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The return value is whatever onError decides.
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // DONE and QUIT both hide the progress, so a request that quits does not leave it showing.
        switch (state) {
            case RUNNING:
                progressShow();
                break;
            case DONE:
            case QUIT:
                progressHide();
                break;
        }
    }

}
