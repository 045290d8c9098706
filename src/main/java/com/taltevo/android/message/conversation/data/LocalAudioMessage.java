/*
 * Represents a voice clip sent from this device. setAudio keeps the local file path and the
 * length, and getLocalBody and setLocalBody turn that pair into AudioBody JSON and back.
 * prepareBody uploads the file with this object as the callback. When the upload completes, a new
 * body is built with the uploaded address and the same duration and passed to send. When the
 * upload fails, send gets null.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.AudioBody;

/**
 * A voice clip recorded here: the file is uploaded first, then its address and length are sent.
 */
public class LocalAudioMessage extends LocalMessage implements UploadRestCallback {
    private String audioPath;
    private String duration;

    public LocalAudioMessage(Conversation conversation, MessageSession session) {
        super(conversation, session);
    }

    public LocalAudioMessage setAudio(String path, int time) {
        this.audioPath = path;
        // The length is kept as text because AudioBody takes a string, so a time of 12 is stored
        // as "12".
        this.duration = String.valueOf(time);
        return this;
    }

    @Override
    protected BodyType getBodyType() {
        return BodyType.AUDIO;
    }

    @Override
    protected String getLocalBody() {
        AudioBody body = new AudioBody();
        // In the stored body the url is the local file path, not a remote address.
        body.setUrl(audioPath);
        body.setDuration(duration);
        return GsonHelper.toJson(body);
    }

    @Override
    protected void setLocalBody(String body) {
        AudioBody audioBody = GsonHelper.fromJson(body, AudioBody.class);
        audioPath = audioBody.getUrl();
        duration = audioBody.getDuration();
    }

    @Override
    protected String getSnapshotContent() {
        // The conversation list row shows a fixed label rather than the file path.
        return "[语音]";
    }

    @Override
    protected void prepareBody() {
        // The upload reads the file at audioPath, so setAudio or setLocalBody must run before
        // this.
        new UploadRequest(context, audioPath, this).call();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        AudioBody body = new AudioBody();
        // Only the sent body carries the uploaded address; audioPath keeps the local path.
        body.setUrl(response.getResponse().getUrl());
        body.setDuration(duration);
        send(GsonHelper.toJson(body));
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // On failure, send is called with null in place of a body.
        send(null);
    }
}
