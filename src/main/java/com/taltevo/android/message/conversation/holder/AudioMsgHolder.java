/*
 * Renders voice-message bubbles inside the content area that GeneralMsgHolder builds, and turns
 * taps into playback and long presses into a resend/delete menu. renderContent inflates a left or
 * right audio layout once per content view and caches its views in that view's tag. On every bind
 * it asks the player to preload the audio URL and writes the duration label. Taps play the URL and
 * animate the cached image view. Long presses and the retry icon go back to the Conversation,
 * which resends or deletes by conversationMessageId.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.messaging.AudioBody;

import java.util.ArrayList;

/**
 * Renders voice messages, and all holders share the one player from TaltevoApp.
 */
public class AudioMsgHolder extends GeneralMsgHolder {
    private PlayVoice playVoice;

    public AudioMsgHolder(Conversation conversation) {
        super(conversation);
        playVoice = TaltevoApp.getPlayVoice();

    }

    @Override
    protected void renderContent(GeneralMsg generalMsg, ViewGroup contentView) {
        // A null tag means this content view has never been filled, so the left or right layout is
        // picked only then, from the message that first fills it; later binds reuse it whatever
        // myself holds.
        ViewHolder viewHolder = (ViewHolder) contentView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            View contentLayout = null;
            if (generalMsg.myself) {
                contentLayout = LayoutInflater.from(contentView.getContext()).inflate(R.layout.conversation_msg_holder_item_audio_right, contentView, false);
            }else {
                contentLayout = LayoutInflater.from(contentView.getContext()).inflate(R.layout.conversation_msg_holder_item_audio_left, contentView, false);
            }
            viewHolder.imageView = (ImageView) contentLayout.findViewById(R.id.message_item_content);
            viewHolder.duration = (TextView) contentLayout.findViewById(R.id.message_item_duration);
            contentView.addView(contentLayout);
            contentView.setTag(viewHolder);
        }
        AudioBody audioBody = (AudioBody) generalMsg.body;
        // Preload is requested on every bind, including rebinds of reused rows, not only on first
        // inflation.
        playVoice.prepareLoad(audioBody.getUrl());
        // A null or empty duration shows a blank label; otherwise a double-quote character is
        // appended, e.g. "12" is shown as 12".
        String text = Utils.isNullString(audioBody.getDuration()) ? "" : audioBody.getDuration() + "\"";
        viewHolder.duration.setText(text);
    }

    @Override
    protected void onContentClick(GeneralMsg generalMsg, ViewGroup contentView) {
        AudioBody audioBody = (AudioBody) generalMsg.body;
        // The tag is set by renderContent, so this relies on the row having been rendered before
        // it can be tapped.
        ViewHolder viewHolder = (ViewHolder) contentView.getTag();
        // The same image view is passed for both view arguments, and the fourth argument is 0 for
        // own messages and 1 for others.
        playVoice.play(audioBody.getUrl(),viewHolder.imageView,viewHolder.imageView,generalMsg.myself ? 0 : 1,null);
    }

    @Override
    protected boolean onContentLongClick(final GeneralMsg generalMsg, ViewGroup contentView) {
        final ArrayList<OperationItem> operationItems = new ArrayList<>();
        // state 2: sending failed
        if (generalMsg.state == 2) {
            // Operation ids are 0 for resend and 2 for delete; the dialog lists items in insertion
            // order, so resend, when present, comes first.
            operationItems.add(new OperationItem(getString(R.string.context_menu_resend), 0));
        }
        operationItems.add(new OperationItem(getString(R.string.context_menu_delete), 2));
        showOperationDialog(operationItems, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem operationItem) {
                switch (operationItem.operationId) {
                    case 0:
                        // State is checked again when the item is chosen, so resend fires only if
                        // the message is still in the failed state at that moment.
                        if (generalMsg.state == 2) {
                            getConversation().resendMessage(generalMsg.conversationMessageId);
                        }
                        break;
                    case 2:
                        getConversation().deleteMessage(generalMsg.conversationMessageId);
                        break;
                    default:
                        break;
                }
            }
        });
        // Returning true consumes the long press, so no click is also delivered for it.
        return true;
    }

    @Override
    protected void onRetryClicked(final GeneralMsg generalMsg) {
        // Only the positive button resends; cancel has no listener and just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setTitle("").setMessage(getContext().getString(R.string.msg_retry_confirm)).setNegativeButton(R.string.button_cancel, null).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getConversation().resendMessage(generalMsg.conversationMessageId);
            }
        }).create();
        alertDialog.show();
    }

    /**
     * Stored in the content view's tag so inflation and lookups happen once per content view.
     */
    private class ViewHolder{
        ImageView imageView;
        TextView duration;
    }
}
