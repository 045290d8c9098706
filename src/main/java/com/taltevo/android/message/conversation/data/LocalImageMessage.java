/*
 * Represents a picture sent from a file on this device. setImagePath keeps the local path, and
 * getLocalBody and setLocalBody turn it into ImageBody JSON and back. prepareBody uploads the file
 * with this object as the callback. When the upload completes, send gets a new ImageBody that
 * holds the uploaded address. When it fails, send gets null.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.ImageBody;

/**
 * A picture sent from a file here: the file is uploaded first, then its address is sent.
 */
public class LocalImageMessage extends LocalMessage implements UploadRestCallback {
    private String imagePath;

    public LocalImageMessage(Conversation conversation, MessageSession session) {
        super(conversation, session);
    }

    public LocalImageMessage setImagePath(String path) {
        this.imagePath = path;
        return this;
    }

    @Override
    protected BodyType getBodyType() {
        return BodyType.IMAGE;
    }

    @Override
    protected String getLocalBody() {
        ImageBody body = new ImageBody();
        // The stored body holds the local file path as its url until the upload replaces it in the
        // sent body.
        body.setUrl(imagePath);
        return GsonHelper.toJson(body);
    }

    @Override
    protected void setLocalBody(String body) {
        imagePath = GsonHelper.fromJson(body, ImageBody.class).getUrl();
    }

    @Override
    protected String getSnapshotContent() {
        // The list row shows a fixed label instead of the path.
        return "[图片]";
    }

    @Override
    protected void prepareBody() {
        // The upload reads imagePath, so the path must be set first.
        new UploadRequest(context, imagePath, this).call();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        ImageBody body = new ImageBody();
        // imagePath is left unchanged; only the outgoing JSON carries the remote address.
        body.setUrl(response.getResponse().getUrl());
        send(GsonHelper.toJson(body));
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // On failure, send is called with null in place of a body.
        send(null);
    }
}
