/*
 * Renders image messages as a rounded MsgImageView inside the frame GeneralMsgHolder builds,
 * loading the thumbnail when one exists and the full URL otherwise. The image view is inflated
 * once per content area and cached in that area's tag; each bind gives it new wrap-content layout
 * params and a new load request. Tapping opens AlbumPreviewActivity on the full URL, falling back
 * to the thumbnail. Long presses and the retry icon resend or delete through the Conversation by
 * conversationMessageId.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.view.MsgImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.messaging.ImageBody;

import java.util.ArrayList;

public class ImageMsgHolder extends GeneralMsgHolder {
    public ImageMsgHolder(Conversation conversation) {
        super(conversation);
        // Runs after the field initializers; the dimension is read in pixels and used as the cap
        // for both width and height.
        maxDisplaySize = getContext().getResources().getDimensionPixelSize(R.dimen.conversation_image_show);
    }

    /**
     * Template LayoutParams; each bound image view gets its own copy.
     */
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    private int maxDisplaySize;
    @Override
    protected void renderContent(GeneralMsg generalMsg, ViewGroup contentView) {
        ViewHolder viewHolder = (ViewHolder) contentView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            MsgImageView imageView = (MsgImageView) LayoutInflater.from(contentView.getContext()).inflate(R.layout.conversation_msg_holder_item_image, contentView, false);
            // Own messages leave the top-left corner square and others the top-right, with the
            // other three rounded; the choice is made only at first inflation of this content
            // area.
            if (generalMsg.myself) {
                imageView.setLeftTopCornerEnable(true);
                imageView.setRightTopCornerEnable(false);
                imageView.setLeftBottomCornerEnable(true);
                imageView.setRightBottomCornerEnable(true);
            }else {
                imageView.setLeftTopCornerEnable(false);
                imageView.setRightTopCornerEnable(true);
                imageView.setLeftBottomCornerEnable(true);
                imageView.setRightBottomCornerEnable(true);
            }
            imageView.setCorner(15f);
            imageView.setBackgroundColor(Color.LTGRAY);
            contentView.addView(imageView);
            viewHolder.imageView = imageView;
            viewHolder.imageView.setImageMaxSize(maxDisplaySize, maxDisplaySize);
            viewHolder.imageView.setConfig(new NetworkImageView.Config(1));
            contentView.setTag(viewHolder);
        }
        // Reset to wrap-content on each bind, so each image view starts from wrap-content.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ImageBody imageBody = (ImageBody) generalMsg.body;

        // Each view gets a copy, so later changes to the shared template do not reach views that
        // are already bound.
        viewHolder.imageView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));

        // The bubble prefers the thumbnail; a null or empty thumbnail makes it load the full URL
        // instead.
        if (!Utils.isNullString(imageBody.getThumbnail())) {
            RequestManager.applyPortrait(viewHolder.imageView, imageBody.getThumbnail());
        }else {
            RequestManager.applyPortrait(viewHolder.imageView, imageBody.getUrl());
        }
    }

    @Override
    protected void onContentClick(GeneralMsg generalMsg, ViewGroup contentView) {
        ImageBody imageBody = (ImageBody) generalMsg.body;
        // The preview uses the opposite order from the bubble: full URL first, thumbnail only when
        // the URL is null or empty.
        if (!Utils.isNullString(imageBody.getUrl())) {
            AlbumPreviewActivity.activeActivity(getContext(), imageBody.getUrl());
        }else {
            AlbumPreviewActivity.activeActivity(getContext(), imageBody.getThumbnail());
        }
    }

    @Override
    protected boolean onContentLongClick(final GeneralMsg generalMsg, ViewGroup contentView) {
        final ArrayList<OperationItem> operationItems = new ArrayList<>();
        // state 2: sending failed
        if (generalMsg.state == 2) {
            // Ids match the audio holder: 0 resends and is offered only for failed messages, 2
            // deletes and is always offered.
            operationItems.add(new OperationItem(getString(R.string.context_menu_resend), 0));
        }
        operationItems.add(new OperationItem(getString(R.string.context_menu_delete), 2));
        showOperationDialog(operationItems, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem operationItem) {
                switch (operationItem.operationId) {
                    case 0:
                        // State is checked again at selection time, so resend fires only if the
                        // message is still failed then.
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
        // Consumes the long press so no click follows it.
        return true;
    }

    @Override
    protected void onRetryClicked(final GeneralMsg generalMsg) {
        // Only the positive button resends; cancel just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setTitle("").setMessage(R.string.msg_retry_confirm).setNegativeButton(R.string.button_cancel, null).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getConversation().resendMessage(generalMsg.conversationMessageId);
            }
        }).create();
        alertDialog.show();
    }

    /**
     * Kept in the content area's tag so the image view is inflated and configured once per content
     * area.
     */
    private class ViewHolder{
        MsgImageView imageView;
    }
}
