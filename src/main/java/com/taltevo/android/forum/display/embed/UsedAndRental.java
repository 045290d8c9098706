/*
 * Shows an embedded open/closed deal toggle on a post and lets only the post's creator flip it.
 * bindView parses the post's embedded JSON into a UsedAndRentalDTO and sets ownership by comparing
 * the creator uid with the locally stored uid. updateUI then picks text, background and colour
 * from the status and the ownership. An owner's click sends an update request for the opposite
 * status, tagged REST_ON or REST_OFF. On success, onRestComplete writes the new status into the
 * cached dto and redraws. newView must run before bindView, because updateUI writes to tvOnoff,
 * which newView creates.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.UpdateUsedAndRentalRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.UsedAndRentalCommand;
import com.taltevo.rest.forum.UsedAndRentalDTO;
import com.taltevo.rest.forum.UsedAndRentalStatus;

public class UsedAndRental extends PostView implements RestCallback{

    /**
     * Request ids that let onRestComplete tell an open request (REST_ON) from a close request
     * (REST_OFF), since both report back to this one object.
     */
    private static final int REST_ON = 1;
    private static final int REST_OFF = 2;

    private TextView tvOnoff;
    /**
     * Null until bindView parses the embedded JSON. Clicks are ignored while it is null, so
     * onRestComplete, which uses it without a check, only follows a request sent after it was set.
     */
    private UsedAndRentalDTO dto;
    /**
     * True only when the post's creator uid matches the locally stored uid; it decides both which
     * labels appear and whether clicks do anything.
     */
    private boolean isOwner = false;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_onoff:
                    // Non-owners and posts without parsed data get no action. Otherwise the
                    // opposite of the current state is requested: OPEN calls update(false) to
                    // close and CLOSE calls update(true) to reopen.
                    if(isOwner && dto != null){
                        byte status = dto.getStatus();
                        switch (UsedAndRentalStatus.fromCode(status)){
                            case OPEN:
                                update(false);
                                break;
                            case CLOSE:
                                update(true);
                                break;
                        }
                    }
                    break;
            }
        }
    };

    public UsedAndRental(Activity activity, PostHandler handler, byte viewType) {
        super(activity, handler, viewType);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_onoff, null);
        tvOnoff = (TextView) view.findViewById(R.id.tv_onoff);
        tvOnoff.setOnClickListener(mMildClickListener);
        return view;
    }

    @Override
    public void bindView() {
        // Re-parsed on every bind, so a reused view picks up the current post's data. If parsing
        // gives null, isOwner and the label are left as they were.
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), UsedAndRentalDTO.class);
        if(dto != null){
            isOwner = post.getPostDTO().getCreatorUid() == LocalPreferences.getUid(context);
            updateUI(dto.getStatus());
        }
    }


    /**
     * Four looks in all. The owner sees a close action on an OPEN deal and a reopen action on a
     * CLOSE deal. Other users see a read-only in-progress or done label, each with its own
     * background colour. setSelected is only called in the owner branches, which share one
     * drawable, so the selected flag and the text colour tell them apart.
     */
    private void updateUI(byte status){
        switch (UsedAndRentalStatus.fromCode(status)){
            case OPEN:
                if(isOwner){
                    tvOnoff.setText(context.getString(R.string.deal_close));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_theme));
                    tvOnoff.setSelected(false);
                }else{
                    tvOnoff.setText(context.getString(R.string.deal_in_progress));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_in_progress);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                }
                break;
            case CLOSE:
                if(isOwner){
                    tvOnoff.setText(context.getString(R.string.deal_reopen));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                    tvOnoff.setSelected(true);
                }else{
                    tvOnoff.setText(context.getString(R.string.deal_done));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_done);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
                }
                break;
        }
    }

    /**
     * Builds a command holding the post id and the target status code. The request id records
     * which state to apply when it completes. The request is handed to the PostHandler to send,
     * with this view as callback, so progress and completion come back here.
     */
    private void update(boolean mustOpen){

        UsedAndRentalCommand cmd = new UsedAndRentalCommand();
        cmd.setId(post.getPostDTO().getId());
        if(mustOpen){
            cmd.setStatus(UsedAndRentalStatus.OPEN.getCode());
        }else {
            cmd.setStatus(UsedAndRentalStatus.CLOSE.getCode());
        }

        UpdateUsedAndRentalRequest request = new UpdateUsedAndRentalRequest(context, cmd, post);
        if(mustOpen){
            request.setId(REST_ON);
        }else {
            request.setId(REST_OFF);
        }
        request.setRestCallback(this);
        handler.call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_ON:
                dto.setStatus(UsedAndRentalStatus.OPEN.getCode());
                updateUI(UsedAndRentalStatus.OPEN.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_opened));
                break;
            case REST_OFF:
                dto.setStatus(UsedAndRentalStatus.CLOSE.getCode());
                updateUI(UsedAndRentalStatus.CLOSE.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_closed));
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Changes nothing, so after a failed update the dto and the label keep their previous
        // status.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The handler's progress indicator shows while the request runs and hides on both QUIT and
        // DONE, so a request that quits also clears it.
        switch (state){
            case RUNNING:
                handler.progressShow();
                break;
            case QUIT:
            case DONE:
                handler.progressHide();
                break;
        }
    }
}
