/*
 * Sends a cancel-sign-up request for a single activity id and reports the outcome through the
 * default EventBus. startService puts the id into an implicit action intent, turns it into an
 * explicit one and starts the service. onHandleIntent then builds the command and runs it through
 * a GsonRequest tied to a RequestFuture. It blocks on that future and posts one CancelSignUpEvent,
 * whether the request succeeds or fails.
 */
package com.taltevo.android.modual.activity.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.manager.ServiceConnectionManager;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.rest.activity.CancelSignUpRequest;
import com.taltevo.android.services.IntentServiceBase;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.activity.ActivityCancelSignupCommand;
import com.taltevo.rest.activity.CancelSignupRestResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动取消报名service
 */
public class CancelSignUpService extends IntentServiceBase {

    /**
     * Extra key that startService writes and onHandleIntent reads, so both must use this same
     * constant.
     */
    private static final String KEY_ACTIVITY_ID = "key_activity_id";

    /**
     * Overwritten by every handled intent, so it only holds the id of the latest request.
     */
    private long activityId;

    public static void startService(Context context,long id){
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.cancel_sign_up_activity");
        intent.putExtra(KEY_ACTIVITY_ID, id);
        context.startService(ServiceConnectionManager.createExplicitFromImplicitIntent(context, intent));
    }

    public CancelSignUpService() {
        super(CancelSignUpService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An intent without the extra yields 0, and that 0 is still sent as the activity id.
        activityId = intent.getLongExtra(KEY_ACTIVITY_ID, 0);

        ActivityCancelSignupCommand cmd = new ActivityCancelSignupCommand();
        cmd.setActivityId(activityId);

        // The future serves as both the success and the error listener, so get() either returns
        // the parsed reply or throws ExecutionException wrapping the request error.
        RequestFuture<CancelSignupRestResponse> requestFuture = RequestFuture.newFuture();
        CancelSignUpRequest request = new CancelSignUpRequest(this, cmd, null, null);
        executeRequest(new GsonRequest<>(request, requestFuture, requestFuture));
        try {
            // Blocks the calling thread for up to 30 minutes waiting for the reply.
            CancelSignupRestResponse response = requestFuture.get(30L, TimeUnit.MINUTES);
            // Subscribers get the returned activity on success; on timeout, interruption or error
            // the event carries no activity, as it does for a reply without one.
            EventBus.getDefault().post(new CancelSignUpEvent(response.getResponse()));

        } catch (InterruptedException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new CancelSignUpEvent(null));
        } catch (ExecutionException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new CancelSignUpEvent(null));
        } catch (TimeoutException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new CancelSignUpEvent(null));
        }
    }
}
