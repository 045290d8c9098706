/*
 * Shows whether a free-stuff deal is open or closed and lets the post's creator toggle it.
 * bindView parses the embedded JSON into dto, decides ownership by comparing the creator uid with
 * the locally stored uid, and paints the button through updateUI. When the owner clicks, update
 * sends a request for the opposite status, and onRestComplete writes that status into dto and
 * repaints, so the next click toggles back. Non-owners see a status label that ignores clicks.
 */
package com.taltevo.android.forum.display.embed;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.UpdateFreeStuffRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.FreeStuffCommand;
import com.taltevo.rest.forum.FreeStuffDTO;
import com.taltevo.rest.forum.FreeStuffStatus;

public class FreeStuff extends PostView implements RestCallback {

    /**
     * Request ids that record which status a request sets, so onRestComplete needs nothing from
     * the response body.
     */
    private static final int REST_ON = 1;
    private static final int REST_OFF = 2;

    private TextView tvOnoff;
    private FreeStuffDTO dto;
    /**
     * False until a bind sets it, so clicks are ignored before then.
     */
    private boolean isOwner = false;

    public FreeStuff(android.app.Activity activity, PostHandler handler, byte type) {
        super(activity, handler, type);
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
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), FreeStuffDTO.class);
        // If parsing fails, the button and the owner flag keep their earlier state.
        if (null == dto) {
            return;
        }

        isOwner = post.getPostDTO().getCreatorUid() == LocalPreferences.getUid(context);

        updateUI(dto.getStatus());
    }

    /**
     * Lets the owner toggle the deal between open and closed.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_onoff:
                    if (!isOwner) {
                        break;
                    }
                    if (dto == null) {
                        break;
                    }
                    // Sends the opposite of the current status: an OPEN deal calls update(false),
                    // which asks for CLOSE.
                    byte status = dto.getStatus();
                    switch (FreeStuffStatus.fromCode(status)) {
                        case OPEN:
                            update( false);
                            break;
                        case CLOSE:
                            update( true);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * The owner sees an action label (close or reopen) on the same green background and is
     * unselected when open and selected when closed; everyone else sees a read-only status label
     * with its own background and text color.
     */
    private void updateUI(byte status) {
        switch (FreeStuffStatus.fromCode(status)) {
            case OPEN:
                if (isOwner) {
                    tvOnoff.setText(context.getString(R.string.deal_close));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_theme));
                    tvOnoff.setSelected(false);
                } else {
                    tvOnoff.setText(context.getString(R.string.deal_in_progress));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_in_progress);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                }
                break;
            case CLOSE:
                if (isOwner) {
                    tvOnoff.setText(context.getString(R.string.deal_reopen));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                    tvOnoff.setSelected(true);
                } else {
                    tvOnoff.setText(context.getString(R.string.deal_done));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_done);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
                }
                break;
        }

    }

    /**
     * isOpen is the status to set. It is written to the command and also encoded as the request
     * id, which onRestComplete uses to apply the change.
     */
    private void update(boolean isOpen) {
        FreeStuffCommand command = new FreeStuffCommand();
        command.setId(post.getPostDTO().getId());
        if (isOpen) {
            command.setStatus(FreeStuffStatus.OPEN.getCode());
        } else {
            command.setStatus(FreeStuffStatus.CLOSE.getCode());
        }

        UpdateFreeStuffRequest request = new UpdateFreeStuffRequest(context, command, post);
        if (isOpen) {
            request.setId(REST_ON);
        } else {
            request.setId(REST_OFF);
        }
        request.setRestCallback(this);
        handler.call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // The new status comes from the request id, not the response. Writing it into dto lets the
        // click listener read the new state, so the next click sends the opposite.
        switch (request.getId()) {
            case REST_ON:
                dto.setStatus(FreeStuffStatus.OPEN.getCode());
                updateUI(FreeStuffStatus.OPEN.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_opened));
                break;
            case REST_OFF:
                dto.setStatus(FreeStuffStatus.CLOSE.getCode());
                updateUI(FreeStuffStatus.CLOSE.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_closed));
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Returns false on every error; dto and the button keep their earlier state.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator and QUIT or DONE hides it.
        switch (state) {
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
