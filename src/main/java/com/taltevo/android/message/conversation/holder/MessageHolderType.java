/*
 * Lists the kinds of rows in a conversation list, each bound to the MessagePackageHolder subclass
 * that renders it; each SELF_ and OTHER_ pair shares one holder class.
 */
package com.taltevo.android.message.conversation.holder;

/**
 * 消息Holder枚举
 */
public enum MessageHolderType {

    TIME_HINT(TimeHintHolder.class),

    DIVIDER(DividerHolder.class),

    SELF_UNKNOWN(UnknownMsgHolder.class),

    OTHER_UNKNOWN(UnknownMsgHolder.class),

    SELF_TEXT(TextMsgHolder.class),

    OTHER_TEXT(TextMsgHolder.class),

    SELF_IMAGE(ImageMsgHolder.class),

    OTHER_IMAGE(ImageMsgHolder.class),

    SELF_AUDIO(AudioMsgHolder.class),

    OTHER_AUDIO(AudioMsgHolder.class),

    SELF_LINK(LinkMsgHolder.class),

    OTHER_LINK(LinkMsgHolder.class),

    SELF_INNER_LINK(InnerLinkMsgHolder.class),

    OTHER_INNER_LINK(InnerLinkMsgHolder.class);

    private Class holderClass;

    /**
     * Only MessagePackageHolder subclasses can be passed in; getHolderClass returns it as a raw
     * Class.
     */
    MessageHolderType(Class<? extends MessagePackageHolder> holderClass) {
        this.holderClass = holderClass;
    }

    public Class getHolderClass() {
        return holderClass;
    }
}
