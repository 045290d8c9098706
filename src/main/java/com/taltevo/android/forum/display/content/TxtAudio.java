/*
 * Shows a post's text together with a play control for an audio first attachment. The text is
 * styled once at creation by the inDetail flag. bindView always sets the text, then prepares the
 * shared player with the audio URL and wires the control, whose selected state follows playback
 * through the play result and onStop.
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

public class TxtAudio extends PostView implements PlayVoice.OnVoiceStatusChanged {
    private TextView tvPostContent;
    private TextView tvAudio;
    private PlayVoice play;
    private String resPath;

    /**
     * The control is selected only when the player accepts the request; it is cleared on refusal
     * or when no URL has been bound, and nothing happens without a player.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (play != null) {
                if (!TextUtils.isEmpty(resPath)) {
                    boolean accept = play.play(resPath, v, TxtAudio.this);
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

    public TxtAudio(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
        play = handler.getPlayVoice();
    }

    @Override
    public View newView() {
        View layout = View.inflate(context, R.layout.post_item_txt_audio, null);
        tvPostContent = (TextView) layout.findViewById(R.id.tv_post_content);
        tvAudio = (TextView) layout.findViewById(R.id.tv_voice_control);
        // Outside the detail screen the text is limited to the resource line count and ends in an
        // ellipsis.
        if (!inDetail) {
            tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
            tvPostContent.setEllipsize(TextUtils.TruncateAt.END);
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        } else {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }
        return layout;
    }

    @Override
    public void bindView() {
        // Text is set before the attachment check, so a post without audio still shows its body.
        tvPostContent.setText(post.getPostDTO().getContent());
        List<AttachmentDTO> attachments = post.getPostDTO().getAttachments();
        // An early return leaves resPath and the control's visibility and listener as any earlier
        // bind left them.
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
