/*
 * Shows a comment's text together with an optional voice clip. Each bind sets the text. When the
 * first attachment is audio, binding also stores its URL, asks the app-wide PlayVoice player to
 * preload it and wires the voice label's click. A click marks the label selected only if play
 * reports success. The view is its own status callback and clears the selection in onStop.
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

public class TxtAudioCommentView extends BaseCommentView implements PlayVoice.OnVoiceStatusChanged{

    private String resPath;
    private TextView tvAudio;
    private TextView tvComment;
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The player is fetched once per view; when it is null, clicks are ignored.
            if(play!=null){
                if( !TextUtils.isEmpty(resPath) && play.play(resPath, v, TxtAudioCommentView.this)){
                    tvAudio.setSelected(true);
                }else{
                    tvAudio.setSelected(false);
                }
            }
        }
    };
    private PlayVoice play = TaltevoApp.getPlayVoice();
    
    public TxtAudioCommentView(Activity activity, int type) {
        super(activity, type);
    }

    @Override
    protected View newView() {
        View view = View.inflate(activity,R.layout.comment_item_txt_audio, null);
        tvComment = (TextView) view.findViewById(R.id.tv_comment_content);
        tvAudio = (TextView) view.findViewById(R.id.tv_voice_control);
        return view;
    }
    
    @Override
    protected void bindView() {
        //文本
        tvComment.setText(commentDTOWrapper.getCommentDTO().getContent());
        
        // Only the first attachment decides. With none, or a first attachment that is not audio,
        // the voice label and resPath keep whatever an earlier bind gave them.
        List<AttachmentDTO> attachs = commentDTOWrapper.getCommentDTO().getAttachments();
        //录音
        if (attachs != null && attachs.size() != 0 && attachs.get(0).getContentType().equals(ContentType.AUDIO.getCode())) {
            resPath = commentDTOWrapper.getCommentDTO().getAttachments().get(0).getContentUrl();
            if(play!=null){
                play.prepareLoad(resPath);
            }
            tvAudio.setVisibility(View.VISIBLE);
            // Each bind resets the selection so a reused view does not look as if it is still
            // playing.
            tvAudio.setSelected(false);
            tvAudio.setOnClickListener(mMildClickListener);
        }
    }
    
    @Override
    public void onPrepare(int state) {
        
    }
    @Override
    public void onStop() {
        tvAudio.setSelected(false);
    }
}
