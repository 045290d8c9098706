/*
 * Base for conversation row renderers: each keeps the Conversation it draws for, takes its Context
 * from it, and turns a data item plus a reusable view into a row view.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.message.conversation.Conversation;

public abstract class MessagePackageHolder {

    protected Conversation conversation;

    public MessagePackageHolder(Conversation conversation) {
        this.conversation = conversation;
    }

    public abstract View render(Object data, View convertView, ViewGroup parent);

    protected Context getContext() {
        return conversation.getContext();
    }

    public Conversation getConversation() {
        return conversation;
    }
}
