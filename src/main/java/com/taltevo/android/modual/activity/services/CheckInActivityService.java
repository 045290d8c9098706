/*
 * Checks the user in to an activity and opens the result screen with the server reply.
 * startService packs the forum, topic and activity ids into an implicit action intent, makes it
 * explicit and starts the service. onHandleIntent copies the extras into fields and calls
 * checkInActivity, which builds the command from the activity id alone. That method runs the
 * request through a RequestFuture and waits on it. Every path, success or any of the three
 * failures, ends in exactly one call to ActivityCheckInResultActivity.actionActivity.
 */
package com.taltevo.android.modual.activity.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ServiceConnectionManager;
import com.taltevo.android.modual.activity.activity.ActivityCheckInResultActivity;
import com.taltevo.android.rest.activity.CheckInRequest;
import com.taltevo.android.services.IntentServiceBase;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.activity.ActivityCheckinCommand;
import com.taltevo.rest.activity.CheckinRestResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 签到服务；签到结果交给ActivityCheckInResultActivity展示。
 */
public class CheckInActivityService extends IntentServiceBase {
    /**
     * Public so callers can read these extra keys; startService and onHandleIntent must agree on
     * them.
     */
    public static final String KEY_FORUM_ID = "key_forum_id";
    public static final String KEY_TOPIC_ID = "key_topic_id";
    public static final String KEY_ACTIVITY_ID = "key_activity_id";
    /**
     * Filled from the intent each time one is handled; the check-in command reads only
     * mActivityId.
     */
    private long mForumId;
    private long mTopicId;
    private long mActivityId;

    /**
     *
     * @param context 上下文
     */
    public static void startService(Context context, long forumId, long topicId, long activityId) {
        if (null == context) {
            ELog.e("!!!", "null == context");
        }

        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.check_in_activity");
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_TOPIC_ID, topicId);
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        // The implicit action intent is converted to an explicit one before the service is
        // started.
        context.startService(ServiceConnectionManager.createExplicitFromImplicitIntent(context, intent));
    }

    public CheckInActivityService() {
        super(CheckInActivityService.class.getName());
    }

    /**
     * Lets a caller choose the worker name passed to the base class instead of the class name.
     */
    public CheckInActivityService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mForumId = intent.getLongExtra(KEY_FORUM_ID,0);
        mTopicId = intent.getLongExtra(KEY_TOPIC_ID,0);
        // Missing extras default to 0, and a 0 activity id is still sent.
        mActivityId = intent.getLongExtra(KEY_ACTIVITY_ID,0);
        checkInActivity();
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void checkInActivity() {
        // checkInActivity relies on onHandleIntent having set mActivityId first.
        ActivityCheckinCommand cmd = new ActivityCheckinCommand();
        cmd.setActivityId(mActivityId);

        // Serves as both the response and the error listener, so a failed request surfaces as
        // ExecutionException from get().
        RequestFuture<CheckinRestResponse> requestFuture = RequestFuture.newFuture();
        CheckInRequest request = new CheckInRequest(this, cmd, null);
        executeRequest(new GsonRequest<>(request, requestFuture, requestFuture));
        try {
            // Waits up to 30 minutes on this worker thread. The result screen opens with the reply,
            // or with none when the request failed, which it shows as a failed check-in.
            CheckinRestResponse response = requestFuture.get(30L, TimeUnit.MINUTES);
            ActivityCheckInResultActivity.actionActivity(this,response);
        } catch (InterruptedException e) {
            e.printStackTrace();
            ActivityCheckInResultActivity.actionActivity(this,null);
        } catch (ExecutionException e) {
            e.printStackTrace();
            ActivityCheckInResultActivity.actionActivity(this,null);
        } catch (TimeoutException e) {
            e.printStackTrace();
            ActivityCheckInResultActivity.actionActivity(this,null);
        }
    }
}
