/*
 * Represents a rich link sent from this device. It holds a single RichLinkDTO that setLink builds
 * and that is stored as JSON through getLocalBody and setLocalBody. Its list row shows a fixed
 * label followed by the link title.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.RichLinkDTO;

/**
 * A rich link written here: title, cover, abstract and the address it opens.
 */
public class LocalLinkMessage extends LocalMessage {
    private RichLinkDTO link;

    public LocalLinkMessage(Conversation conversation, MessageSession session) {
        super(conversation, session);
    }

    /**
     * Each call replaces the whole link object; abstr becomes the DTO's content and url becomes
     * its action address.
     */
    public LocalLinkMessage setLink(String title, String coverUrl, String abstr, String url) {
        link = new RichLinkDTO();
        link.setTitle(title);
        link.setCoverUrl(coverUrl);
        link.setContent(abstr);
        link.setActionUrl(url);
        return this;
    }

    @Override
    protected BodyType getBodyType() {
        return BodyType.LINK;
    }

    @Override
    protected String getLocalBody() {
        return GsonHelper.toJson(link);
    }

    @Override
    protected void setLocalBody(String body) {
        link = GsonHelper.fromJson(body, RichLinkDTO.class);
    }

    @Override
    protected String getSnapshotContent() {
        // This needs link to be set, by setLink or setLocalBody. A null title leaves only the
        // label, so a title of "News" yields the label followed by "News".
        return "[链接]" + (link.getTitle() != null ? link.getTitle() : "");
    }
}
