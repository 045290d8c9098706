/*
 * Shows a play control for a post whose first attachment is audio, and toggles the control's
 * selected state to track playback. bindView records the audio URL and asks the shared player,
 * taken from the handler, to preload it. A tap starts playback with this object as status
 * listener, and onStop clears the selection.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.List;

public class Audio extends PostView implements PlayVoice.OnVoiceStatusChanged {
    private TextView tvAudio;
    private PlayVoice play;
    private String resPath;

    /**
     * Selection follows the player's answer: it is set only when play accepts the request, and
     * cleared when it refuses or no URL was bound; with no player the tap does nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (play != null) {
                if (!TextUtils.isEmpty(resPath)) {
                    boolean accept = play.play(resPath, v, Audio.this);
                    if (accept) {
                        tvAudio.setSelected(true);
                    } else {
                        tvAudio.setSelected(false);
                    }
                } else {
                    tvAudio.setSelected(false);
                }
            }
        }
    };

    public Audio(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
        play = handler.getPlayVoice();
    }

    @Override
    public View newView() {
        View item = View.inflate(context, R.layout.post_item_audio, null);
        tvAudio = (TextView) item.findViewById(R.id.tv_voice_control);
        return item;
    }

    @Override
    public void bindView() {
        List<AttachmentDTO> attachments = post.getPostDTO().getAttachments();
        // The control is set up only when the first attachment carries the audio content code; an
        // early return leaves resPath, visibility and listener as any earlier bind left them.
        if (attachments == null || attachments.size() == 0 || !attachments.get(0).getContentType().equals(PostContentType.AUDIO.getCode())) {
            return;
        }
        resPath = post.getPostDTO().getAttachments().get(0).getContentUrl();
        if (play != null) {
            play.prepareLoad(resPath);
        }
        tvAudio.setVisibility(View.VISIBLE);
        tvAudio.setSelected(false);
        tvAudio.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onPrepare(int postion) {
    }

    @Override
    public void onStop() {
        tvAudio.setSelected(false);
    }
}
