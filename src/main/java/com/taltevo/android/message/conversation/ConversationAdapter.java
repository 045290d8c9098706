package com.taltevo.android.message.conversation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.android.message.conversation.holder.MessagePackageHolder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * The rows of a conversation, each drawn by the holder of its type; one holder serves every row of
 * its type.
 */
public class ConversationAdapter extends BaseAdapter {

    private final Console console;
    private final EnumMap<MessageHolderType, MessagePackageHolder> holders = new EnumMap<>(MessageHolderType.class);
    private MessagePackage[] messagePackages = new MessagePackage[0];
    private List<ConversationMessage> imageMessages = new ArrayList<>();

    public ConversationAdapter(Console console) {
        this.console = console;
    }

    public void setMessagePackageList(MessagePackage[] messagePackages) {
        this.messagePackages = messagePackages != null ? messagePackages : new MessagePackage[0];
        notifyDataSetChanged();
    }

    /**
     * The pictures of the conversation, in order, for browsing them from one of them.
     */
    public void setImageMessages(List<ConversationMessage> imageMessages) {
        this.imageMessages = imageMessages != null ? imageMessages : new ArrayList<ConversationMessage>();
    }

    public void destroy() {
        holders.clear();
        messagePackages = new MessagePackage[0];
    }

    @Override
    public int getCount() {
        return messagePackages.length;
    }

    @Override
    public MessagePackage getItem(int position) {
        return messagePackages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return MessageHolderType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessagePackage messagePackage = getItem(position);
        return getHolder(messagePackage.getType()).render(messagePackage.getData(), convertView, parent);
    }

    private MessagePackageHolder getHolder(MessageHolderType type) {
        MessagePackageHolder holder = holders.get(type);
        if (holder == null) {
            try {
                holder = (MessagePackageHolder) type.getHolderClass()
                        .getConstructor(Conversation.class).newInstance(console.getConversation());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            holders.put(type, holder);
        }
        return holder;
    }
}
