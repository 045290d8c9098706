/*
 * Sends join and invite-to-admin requests for a group through the RequestHandler base, with this
 * handler as callback, and passes their results on to onComplete and onError while toggling
 * progress.
 */
package com.taltevo.android.group;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.rest.group.InviteToBeAdminRequest;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.InviteToBeAdminCommand;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

/**
 * Base for screens that act on a group: each request carries a REST_ id so that onComplete and
 * onError can tell which action finished. Like PostHandler, the signed-in check runs first.
 */
public abstract class GroupHandler extends RequestHandler implements RestCallback {
    public static final int REST_SUBSCRIBE = 1;
    public static final int REST_INVITE = 3;

    private final Activity context;

    public GroupHandler(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * Asks to join the group.
     */
    public void subscribe(GroupDTO groupDTO) {
        // A null group or a failed AUTH check sends nothing; no request text is set on this join
        // command.
        if (groupDTO == null || !AccessController.verify(context, Access.AUTH)) {
            return;
        }
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(groupDTO.getId());
        RequestToJoinRequest request = new RequestToJoinRequest(context, cmd);
        request.setId(REST_SUBSCRIBE);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Invites a member of the group to be one of its administrators.
     */
    public void invite(GroupDTO groupDTO, Long userId) {
        // Unlike subscribe, no AUTH check is made here; a null group or user id sends nothing.
        if (groupDTO == null || userId == null) {
            return;
        }
        InviteToBeAdminCommand cmd = new InviteToBeAdminCommand();
        cmd.setGroupId(groupDTO.getId());
        cmd.setUserId(userId);
        InviteToBeAdminRequest request = new InviteToBeAdminRequest(context, cmd);
        request.setId(REST_INVITE);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // onComplete gets every successful response, and the result is always reported handled.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Whether the error counts as handled is left to onError.
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress and QUIT or DONE hide it, so a cancelled request also clears it;
        // other states leave it as it is.
        switch (state) {
            case RUNNING:
                progressShow();
                break;
            case QUIT:
            case DONE:
                progressHide();
                break;
            default:
                break;
        }
    }
}
