/*
 * Shows an audio-only comment through a voice-control label that plays the first attachment with
 * the app-wide PlayVoice player. Binding records that attachment's URL and asks the player to
 * preload it. A click tries to play it and marks the label selected only when play reports
 * success. The view passes itself as the player's status callback, and onStop clears the selected
 * state.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.rest.comment.AttachmentDTO;
import com.taltevo.rest.comment.ContentType;

import java.util.List;

/**
 * 仅录音
 *
 */
public class AudioCommentView extends BaseCommentView implements PlayVoice.OnVoiceStatusChanged{

    private String resPath;
    private TextView tvAudio;
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The player is read once when the view is created; if it is null, clicks do nothing.
            if(play!=null){
                if( !TextUtils.isEmpty(resPath) && play.play(resPath, v, AudioCommentView.this)){
                    tvAudio.setSelected(true);
                }else{
                    tvAudio.setSelected(false);
                }
            }
        }
    };
    private PlayVoice play = TaltevoApp.getPlayVoice();
    
    public AudioCommentView(Activity activity, int type) {
        super(activity, type);
    }

    @Override
    protected View newView() {
        View view = View.inflate(activity, R.layout.post_item_audio, null);
        tvAudio = (TextView) view.findViewById(R.id.tv_voice_control);
        return view;
    }
    
    @Override
    protected void bindView() {
        List<AttachmentDTO> attaches = commentDTOWrapper.getCommentDTO().getAttachments();
        // Only the first attachment decides. If the list is null or empty, or the first item is
        // not audio, this method leaves resPath and the label unchanged.
        if (attaches != null && attaches.size() != 0 && attaches.get(0).getContentType().equals(ContentType.AUDIO.getCode())) {
            resPath = commentDTOWrapper.getCommentDTO().getAttachments().get(0).getContentUrl();
            if(play!=null){
                play.prepareLoad(resPath);
            }
            tvAudio.setVisibility(View.VISIBLE);
            // Each bind resets the label, so a reused view does not keep the playing state of an
            // earlier comment.
            tvAudio.setSelected(false);
            tvAudio.setOnClickListener(mMildClickListener);
        }
    }
    
    @Override
    public void onStop() {
        tvAudio.setSelected(false);
    }
    
    @Override
    public void onPrepare(int status) {
    }
}
