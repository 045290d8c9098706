/*
 * Issues the activity screen's REST calls through the host BaseFragmentActivity. Every public
 * method follows the same steps. It fills a command object from its arguments and wraps it in a
 * request bound to the host. It stamps the request with an id from IActivityRequestManager and
 * attaches the caller's callback, then passes request.call() to the host's executeRequest. Some
 * requests are also given the ActivityDTO or PostDTO they concern. Sign-up orders go through one
 * of two request versions, chosen by the current payment platform.
 */
package com.taltevo.android.modual.activity;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.activity.CancelSignUpRequest;
import com.taltevo.android.rest.activity.CheckInRequest;
import com.taltevo.android.rest.activity.CheckPayeeIsUsefulRequest;
import com.taltevo.android.rest.activity.CreateSignUpOrderRequest;
import com.taltevo.android.rest.activity.CreateSignUpOrderV2Request;
import com.taltevo.android.rest.activity.ListActivityAttachmentsRequest;
import com.taltevo.android.rest.activity.SignUpRequest;
import com.taltevo.android.rest.forum.DeleteTopicRequest;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.rest.qrcode.GetQRCodeInfoRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.activity.ActivityCancelSignupCommand;
import com.taltevo.rest.activity.ActivityCheckinCommand;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivitySignupCommand;
import com.taltevo.rest.activity.CheckPayeeIsUsefulCommand;
import com.taltevo.rest.activity.CreateSignupOrderCommand;
import com.taltevo.rest.activity.CreateSignupOrderV2Command;
import com.taltevo.rest.activity.ListActivityAttachmentsCommand;
import com.taltevo.rest.forum.DeleteTopicCommand;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.qrcode.GetQRCodeInfoCommand;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

public class ActivityRequestManager implements IActivityRequestManager {

    /**
     * Host passed to every request constructor and used to run each built request.
     */
    private BaseFragmentActivity mActivity;

    public ActivityRequestManager(BaseFragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Fetches a topic of a forum; the second argument is set as the topic id on the command.
     */
    public void getTopic(Long forumId, Long tokenOrTopicId, RestCallback callback) {
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(tokenOrTopicId);

        GetTopicRequest request = new GetTopicRequest(mActivity, cmd);
        // Each request type gets its own id constant, so a callback handling several of them can
        // tell the results apart by id.
        request.setId(GET_TOPIC_REQUEST_ID);
        request.setRestCallback(callback);
        mActivity.executeRequest(request.call());
    }

    public void addUserFavorite(Long essenceId, ActivityDTO dto, RestCallback callback) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(essenceId);
        // The target type is always ACTIVITY, so essenceId must be an activity id.
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());

        AddUserFavoriteRequest request = new AddUserFavoriteRequest(mActivity, cmd, dto);
        request.setId(REST_ID_ADD_USER_FAVORITE);
        request.setRestCallback(callback);
        mActivity.executeRequest(request.call());
    }

    /**
     * Mirror of addUserFavorite with the same target id and type, removing the favorite instead of
     * adding it.
     */
    public void cancelUserFavorite(Long essenceId, ActivityDTO dto, RestCallback callback) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(essenceId);
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());

        CancelFavoriteRequest request = new CancelFavoriteRequest(mActivity, cmd, dto);
        request.setId(REST_ID_CANCEL_USER_FAVORITE);
        request.setRestCallback(callback);
        mActivity.executeRequest(request.call());
    }

    /**
     * The caller fills the sign-up command itself; this method only wraps it with the activity and
     * post and sends it.
     */
    public void enroll(ActivityDTO dto, ActivitySignupCommand cmd, PostDTO postDTO, RestCallback callback) {
        SignUpRequest request = new SignUpRequest(mActivity, cmd, dto, postDTO);
        request.setId(SIGN_UP_REQUEST_ID);
        request.setRestCallback(callback);
        mActivity.executeRequest(request.call());
    }

    public void enrollCancel(ActivityDTO dto, PostDTO postDTO, RestCallback callback) {

        ActivityCancelSignupCommand cmd = new ActivityCancelSignupCommand();
        // A null dto is allowed here and gives a command without an activity id.
        cmd.setActivityId(dto == null ? null : dto.getActivityId());

        CancelSignUpRequest request = new CancelSignUpRequest(mActivity, cmd, dto, postDTO);
        request.setId(ENROLL_CANCEL_REQUEST_ID);
        request.setRestCallback(callback);
        mActivity.executeRequest(request.call());
    }

    public void checkIn(ActivityDTO dto, Long tag, PostDTO postDTO, RestCallback callback) {
        ActivityCheckinCommand cmd = new ActivityCheckinCommand();
        // The activity id comes from tag, not from dto, and the post is attached through a setter
        // rather than the constructor.
        cmd.setActivityId(tag);

        CheckInRequest request = new CheckInRequest(mActivity, cmd, dto);
        request.setPostDTO(postDTO);
        request.setId(CHECK_IN_REQUEST_ID);
        request.setRestCallback(callback);
        mActivity.executeRequest(request.call());
    }

    public void getQRCodeInfo(String qrid, RestCallback callback) {
        GetQRCodeInfoCommand cmd = new GetQRCodeInfoCommand();
        // Looks up a scanned QR code by its qrid.
        cmd.setQrid(qrid);

        GetQRCodeInfoRequest request = new GetQRCodeInfoRequest(mActivity, cmd);
        request.setId(GET_QR_CODE_INFO_REQUEST_ID);
        request.setRestCallback(callback);
        mActivity.executeRequest(request.call());
    }

    public void deleteTopic(Long forumId, Long topicId, Long tag, RestCallback callback) {

        DeleteTopicCommand cmd = new DeleteTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(topicId);

        // tag is handed to the request unchanged, alongside the forum and topic ids in the
        // command.
        DeleteTopicRequest request = new DeleteTopicRequest(mActivity, cmd, tag);
        request.setRestCallback(callback);
        request.setId(REST_ID_DELETE_TOPIC);
        mActivity.executeRequest(request.call());
    }

    public void listActivityAttachments(Long activityId, Long tag, RestCallback callback) {
        ListActivityAttachmentsCommand cmd = new ListActivityAttachmentsCommand();
        cmd.setActivityId(activityId);
        // tag serves as the page anchor for paging through the activity's attachments.
        cmd.setPageAnchor(tag);

        ListActivityAttachmentsRequest request = new ListActivityAttachmentsRequest(mActivity, cmd);
        request.setRestCallback(callback);
        request.setId(REST_ID_LIST_ATTACHMENTS);
        mActivity.executeRequest(request.call());
    }

    /**
     * Older sign-up order request, used whenever the payment platform is not 1.
     */
    private void createSignUpOrderV1(Long tag, RestCallback callback) {
        CreateSignupOrderCommand cmd = new CreateSignupOrderCommand();
        cmd.setActivityId(tag);

        CreateSignUpOrderRequest request = new CreateSignUpOrderRequest(mActivity, cmd);

        request.setRestCallback(callback);
        request.setId(REST_CREATE_SIGN_UP_ORDER_REQUEST_ID);
        mActivity.executeRequest(request.call());
    }

    private void createSignUpOrderV2(Long tag, RestCallback callback) {
        CreateSignupOrderV2Command cmd = new CreateSignupOrderV2Command();
        cmd.setActivityId(tag);
        // Version 2 also sends a fixed client app name along with the activity id.
        cmd.setClientAppName("Android_FcvcPark");

        CreateSignUpOrderV2Request request = new CreateSignUpOrderV2Request(mActivity, cmd);

        request.setRestCallback(callback);
        request.setId(REST_CREATE_SIGN_UP_ORDER_V2_REQUEST_ID);
        mActivity.executeRequest(request.call());
    }

    public void createSignUpOrder(Long tag, RestCallback callback) {

        // Example: currentPaymentPlatform() returning 1 sends the V2 request tagged
        // REST_CREATE_SIGN_UP_ORDER_V2_REQUEST_ID. Any other value sends V1 tagged
        // REST_CREATE_SIGN_UP_ORDER_REQUEST_ID, so a callback waiting for the order should handle
        // both ids.
        if(StaticUtils.currentPaymentPlatform() == 1){
            createSignUpOrderV2(tag, callback);
        }else{
            createSignUpOrderV1(tag, callback);
        }
    }

    public void checkPayeeIsUseful(Long activityCategoryId ,RestCallback callback) {

        CheckPayeeIsUsefulCommand cmd = new CheckPayeeIsUsefulCommand();
        // Checks the payee for an activity category; the category id is the only field set on the
        // command.
        cmd.setCategoryId(activityCategoryId);

        CheckPayeeIsUsefulRequest request = new CheckPayeeIsUsefulRequest(mActivity, cmd);

        request.setRestCallback(callback);
        request.setId(CHECK_PAYEE_IS_USEFUL_REQUEST_ID);
        mActivity.executeRequest(request.call());
    }
}
