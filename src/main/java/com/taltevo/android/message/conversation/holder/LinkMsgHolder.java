/*
 * Renders rich-link messages whose body is a JSON RichLinkDTO: title, content and a cover image in
 * a left or right bubble that is inflated once per content layout and cached in its tag. The body
 * is parsed again on each bind and each click. A tap redirects to the DTO's action URL through
 * UrlHandler, a long press shows resend (only when state is 2) and delete, and the retry button
 * asks for confirmation before resending.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.RichLinkDTO;

import java.util.ArrayList;

public class LinkMsgHolder extends GeneralMsgHolder {

    private class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        NetworkImageView imgCover;
    }

    public LinkMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(GeneralMsg generalMsg, ViewGroup contentLayout) {
        // A null tag means first bind; the left or right layout is chosen only then, and later
        // binds reuse it.
        ViewHolder viewHolder = (ViewHolder) contentLayout.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            View view;
            if (generalMsg.myself) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_link_right, contentLayout, false);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_link_left, contentLayout, false);
            }
            contentLayout.addView(view);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_link_title);
            viewHolder.tvContent = (TextView) view.findViewById(R.id.tv_link_content);
            viewHolder.imgCover = (NetworkImageView) view.findViewById(R.id.img_cover);
            contentLayout.setTag(viewHolder);
        }
        viewHolder.tvTitle.setTag(generalMsg);
        // Parsed from the raw JSON body on every bind; a null result clears both text fields.
        RichLinkDTO richLinkDTO = GsonHelper.fromJson(generalMsg.messageDTO.getBody(), RichLinkDTO.class);
        if (null != richLinkDTO) {
            // A null title or content clears the TextView. Because views are
            // reused, the previous text can belong to an earlier message.
            if (null != richLinkDTO.getTitle()) {
                viewHolder.tvTitle.setText(richLinkDTO.getTitle());
            } else {
                viewHolder.tvTitle.setText("");
            }
            if (null != richLinkDTO.getContent()) {
                viewHolder.tvContent.setText(richLinkDTO.getContent());
            } else {
                viewHolder.tvContent.setText("");
            }
            // Passes the cover URL, with ic_link_default as the drawable resource, to
            // RequestManager.applyPortrait for the cover view.
            RequestManager.applyPortrait(viewHolder.imgCover, R.drawable.ic_link_default, richLinkDTO.getCoverUrl());
        } else {
            viewHolder.tvTitle.setText("");
            viewHolder.tvContent.setText("");
        }
        viewHolder.tvTitle.requestLayout();
    }

    @Override
    protected void onContentClick(GeneralMsg generalMsg, ViewGroup contentLayout) {
        // Parses the clicked message's body again, so the redirect always uses that message's
        // action URL.
        RichLinkDTO richLinkDTO = GsonHelper.fromJson(generalMsg.messageDTO.getBody(), RichLinkDTO.class);
        if (null != richLinkDTO) {
            UrlHandler.redirect(getContext(), richLinkDTO.getActionUrl());
        }
    }

    @Override
    protected boolean onContentLongClick(final GeneralMsg generalMsg, ViewGroup contentLayout) {
        // Ids match the other holders (0 resend, 2 delete); link messages get no copy entry.
        ArrayList<OperationItem> retryMenus = new ArrayList<>();
        if (generalMsg.state == 2) {
            retryMenus.add(new OperationItem(getString(R.string.context_menu_resend), 0));
        }
        retryMenus.add(new OperationItem(getString(R.string.context_menu_delete), 2));

        showOperationDialog(retryMenus, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem operationItem) {
                switch (operationItem.operationId){
                    case 0:
                        // State is checked again when resend is picked, not only when the menu was
                        // built.
                        if(generalMsg.state == 2){
                            getConversation().resendMessage(generalMsg.conversationMessageId);
                        }
                        break;
                    case 2:
                        getConversation().deleteMessage(generalMsg.conversationMessageId);
                        break;
                }
            }
        });
        // True marks the long click as handled.
        return true;
    }

    @Override
    protected void onRetryClicked(final GeneralMsg generalMsg) {
        // Resend runs only from the positive button; cancel just dismisses.
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(R.string.msg_retry_confirm)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getConversation().resendMessage(generalMsg.conversationMessageId);
                    }
                }).create().show();
    }
}
