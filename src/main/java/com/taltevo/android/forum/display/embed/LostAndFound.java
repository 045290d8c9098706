/*
 * Shows a lost-and-found post's open or closed state and lets the post's creator switch it.
 * bindView parses a LostAndFoundDTO from the embedded JSON, treats the viewer as owner when the
 * creator uid equals the locally stored uid, and updateUI styles a single TextView for each
 * pairing of status and ownership. An owner's tap sends an UpdateLostAndFoundRequest for the
 * opposite status through the handler; onRestComplete uses the request id to write the new status
 * into the dto and redraw, and onRestStateChanged shows and hides the handler's progress.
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
import com.taltevo.android.rest.forum.UpdateLostAndFoundRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.LostAndFoundCommand;
import com.taltevo.rest.forum.LostAndFoundDTO;
import com.taltevo.rest.forum.LostAndFoundStatus;

public class LostAndFound extends PostView implements RestCallback {

    /**
     * Request ids, set in update and read back in onRestComplete, that tell which status change
     * succeeded.
     */
    private static final int REST_ON = 1;
    private static final int REST_OFF = 2;

    private LostAndFoundDTO dto;

    private TextView tvOnoff;

    /**
     * False until a bind sets it, so taps before then are ignored.
     */
    private boolean isOwner = false;

    public LostAndFound(Activity context, PostHandler handler, byte viewPager) {
        super(context, handler, viewPager);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_onoff, null);

        tvOnoff = (TextView) view.findViewById(R.id.tv_onoff);
        // Attached once here; binding only changes the text and style.
        tvOnoff.setOnClickListener(mMildClickListener);

        return view;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LostAndFoundDTO.class);
        if (dto != null) {
            // Compares the creator uid with the uid stored in local preferences.
            isOwner = (post.getPostDTO().getCreatorUid().longValue() == LocalPreferences.getUid(context)) ? true : false;

            updateUI(dto.getStatus());
        }
    }

    /**
     * The owner sees the action label (close, or reopen) on a green button, with the selected flag
     * true only when closed; other viewers see a state label with no click effect. Statuses other
     * than OPEN and CLOSE leave the view as it was.
     */
    private void updateUI(byte status) {
        switch (LostAndFoundStatus.fromCode(status)) {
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
     * true asks for OPEN with id REST_ON and false asks for CLOSE with id REST_OFF; for example,
     * an owner tapping an open post calls update(false), which sends CLOSE with REST_OFF.
     */
    private void update(boolean isSelected) {
        LostAndFoundCommand command = new LostAndFoundCommand();
        command.setId(post.getPostDTO().getId());
        if (isSelected) {
            command.setStatus(LostAndFoundStatus.OPEN.getCode());
        } else {
            command.setStatus(LostAndFoundStatus.CLOSE.getCode());
        }

        UpdateLostAndFoundRequest request = new UpdateLostAndFoundRequest(context, command, post);

        if (isSelected) {
            request.setId(REST_ON);
        } else {
            request.setId(REST_OFF);
        }

        // Registers this view so the rest callbacks below receive this request's outcome.
        request.setRestCallback(this);
        handler.call(request.call());
    }

    /**
     * The dto and the view change only after the server reports success, so a failed request
     * leaves the old status shown.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()) {
            case REST_ON:
                dto.setStatus(LostAndFoundStatus.OPEN.getCode());

                updateUI(LostAndFoundStatus.OPEN.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_opened));
                break;
            case REST_OFF:
                dto.setStatus(LostAndFoundStatus.CLOSE.getCode());

                updateUI(LostAndFoundStatus.CLOSE.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_closed));
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    /**
     * Progress stays visible from RUNNING until the request either quits or finishes.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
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

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            switch (v.getId()) {
                case R.id.tv_onoff:

                    // Taps from non-owners, or before a dto has been parsed, do nothing.
                    if (!isOwner || dto == null) {
                        return;
                    }

                    byte status = dto.getStatus();
                    // Always requests the opposite of the currently stored status.
                    switch (LostAndFoundStatus.fromCode(status)) {
                        case OPEN:
                            update(false);
                            break;
                        case CLOSE:
                            update(true);
                            break;
                    }

                    break;
            }
        }
    };
}
