/*
 * Event object whose only payload is a new conversation title string.
 */
package com.taltevo.android.message.conversation.event;

public class UpdateConversationTitleEvent {
    public String title;
    public UpdateConversationTitleEvent(String title){
        this.title = title;
    }
}
