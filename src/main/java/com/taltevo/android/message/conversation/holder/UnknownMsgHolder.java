/*
 * Shows messages of a type the conversation view has no specific layout for, using a fixed
 * placeholder layout. A long press offers only deletion, and retry asks for confirmation before
 * resending; both act on the message's conversation id through the owning Conversation.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;

import java.util.ArrayList;

public class UnknownMsgHolder extends GeneralMsgHolder {

    public UnknownMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(GeneralMsg generalMsg, ViewGroup parent) {
        // Any non-null tag marks the container as already filled, so rebinding skips inflation;
        // since inflate attaches to parent, each rebind would otherwise add another copy.
        if (parent.getTag() == null) {
            LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_msg_holder_item_unknown, parent, true);
            parent.setTag(new Object());
        }
    }

    @Override
    protected void onContentClick(GeneralMsg generalMsg, ViewGroup parent) {

    }

    @Override
    protected boolean onContentLongClick(final GeneralMsg generalMsg, ViewGroup parent) {
        ArrayList<OperationItem> list = new ArrayList<>();
        list.add(new OperationItem(getString(R.string.context_menu_delete), 0));
        // The listener ignores which item was chosen, so any selection deletes the message.
        showOperationDialog(list, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem item) {
                getConversation().deleteMessage(generalMsg.conversationMessageId);
            }
        });
        // Returning true consumes the long press.
        return true;
    }

    @Override
    protected void onRetryClicked(final GeneralMsg generalMsg) {
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(getString(R.string.msg_retry_confirm))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getConversation().resendMessage(generalMsg.conversationMessageId);
                    }
                })
                .create().show();
    }
}
