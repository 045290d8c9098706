/*
 * Shows a past hotline chat as a list of message bubbles and notice rows built from ChatRecordDTO
 * records. getItemViewType sorts each record. Text and image messages go to a right-hand layout
 * when the record is flagged as from the servicer, and to a left-hand layout otherwise. Every
 * other record, including one with no message type, becomes a notice row. Both bubble layouts are
 * served by LeftViewHolder, which looks up the same view ids in either layout and picks colours
 * and image corners from the servicer flag itself. setChatRecordList swaps in a new list and
 * redraws everything.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.view.MsgImageView;
import com.taltevo.android.sdk.message.core.MessageUtils;
import com.taltevo.android.sdk.widget.expression.emoji.view.EmojiTextView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.servicehotline.ChatMessageType;
import com.taltevo.rest.servicehotline.ChatRecordDTO;

import java.util.List;

public class HistoryConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used by the holders for resources, colours and the text conversion in StringUtils.
     */
    public Activity mContext;
    public List<ChatRecordDTO> mChatRecordList;
    public static final int TYPE_ITEM_LEFT = 0;
    public static final int TYPE_ITEM_RIGHT = 1;
    public static final int TYPE_NOTIFY = 2;

    public HistoryConversationsAdapter(Activity context, List<ChatRecordDTO> records) {
        mContext = context;
        mChatRecordList = records;
    }

    @Override
    public int getItemCount(){
        return mChatRecordList.size();
    }

    @Override
    public int getItemViewType(int position){
        // The servicer flag is unboxed below only for text and image records, so it must be
        // present on those, while notice records may leave it null.
        Byte isServicer = mChatRecordList.get(position).getIsServicer();
        Byte messageType = mChatRecordList.get(position).getMessageType();

        // A record without a message type cannot be a bubble, so it becomes a notice row before
        // any comparison below.
        if(messageType == null){
            return TYPE_NOTIFY;
        }
        if(messageType.byteValue() == ChatMessageType.TEXT.getCode().byteValue()
                || messageType.byteValue() == ChatMessageType.IMAGE.getCode().byteValue()){
            if(isServicer.byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()){
                return TYPE_ITEM_RIGHT;
            }else{
                return TYPE_ITEM_LEFT;
            }
        }else{
            return TYPE_NOTIFY;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        // Both bubble view types create a LeftViewHolder, so this one check covers left and right
        // rows alike.
        if(holder instanceof LeftViewHolder){
            ((LeftViewHolder) holder).bindData(mChatRecordList.get(position));
        }else if(holder instanceof NotifyHolder){
            ((NotifyHolder) holder).bindData(mChatRecordList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // getItemViewType only yields these three values, so the trailing null return is not
        // reached for types this adapter produces.
        switch (viewType) {
            case TYPE_ITEM_LEFT:
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_left, parent, false);
                return new LeftViewHolder(root);
            case TYPE_ITEM_RIGHT:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_right, parent, false);
                // The right layout reuses LeftViewHolder, so it has to declare the same portrait,
                // text and image ids that the constructor looks up.
                return new LeftViewHolder(root);
            case TYPE_NOTIFY:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_activity_list_item_system, parent, false);
                return new NotifyHolder(root);
        }
        return null;
    }

    public class LeftViewHolder extends RecyclerView.ViewHolder{

        public CircleImageView circleImageView;
        public EmojiTextView tvContent;
        public MsgImageView ivContent;

        public LeftViewHolder(@NonNull View itemView){
            super(itemView);
            circleImageView = itemView.findViewById(R.id.message_item_in_portrait);
            tvContent = itemView.findViewById(R.id.message_item_content_text);
            ivContent = itemView.findViewById(R.id.message_item_content_image);
        }

        /**
         * Only text and image records reach this holder, so anything that is not text is treated
         * as an image whose message field holds the image source.
         */
        private void bindData(ChatRecordDTO data){
            if(data.getMessageType().byteValue() == ChatMessageType.TEXT.getCode().byteValue()){
                // Visibility is set on both views on every bind because a holder may be recycled
                // between text and image rows.
                tvContent.setVisibility(View.VISIBLE);
                ivContent.setVisibility(View.GONE);

                if(data.getIsServicer().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()){
                    // Both sides convert the message the same way with the link colour. Only the
                    // base text colour differs, white for servicer bubbles.
                    SpannableString spannableString = StringUtils.transferred(mContext, data.getMessage(), R.color.sdk_color_link);
                    tvContent.setText(spannableString);
                    tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_white));
                }else{
                    SpannableString spannableString = StringUtils.transferred(mContext, data.getMessage(), R.color.sdk_color_link);
                    tvContent.setText(spannableString);
                    tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.preview_bottom_toolbar_bg));
                }
            }else{
                // One top corner stays square and the other three stay rounded: top-left for the
                // other party's bubble, top-right for the servicer's.
                if (data.getIsServicer().byteValue() != TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                    ivContent.setLeftTopCornerEnable(false);
                    ivContent.setRightTopCornerEnable(true);
                    ivContent.setLeftBottomCornerEnable(true);
                    ivContent.setRightBottomCornerEnable(true);
                }
                else {
                    ivContent.setLeftTopCornerEnable(true);
                    ivContent.setRightTopCornerEnable(false);
                    ivContent.setLeftBottomCornerEnable(true);
                    ivContent.setRightBottomCornerEnable(true);
                }

                // The same dimension caps both width and height, so images fit inside a square box
                // of that size.
                int imageShow = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_image_show);
                ivContent.setCorner(DensityUtils.dp2px(mContext, 8.0F));
                ivContent.setBackgroundColor(Color.LTGRAY);
                ivContent.setImageMaxSize(imageShow, imageShow);
                
                // Fresh wrap-content params on each bind, so a recycled view does not keep a size
                // set for an earlier image.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ivContent.setLayoutParams(params);

                tvContent.setVisibility(View.GONE);
                ivContent.setVisibility(View.VISIBLE);

                // The message string is passed as the address of the image to load.
                RequestManager.applyPortrait(ivContent, data.getMessage());
            }
            // Runs for both text and image bubbles, loading the sender avatar from the record URL
            // with the user_avatar drawable passed along.
            RequestManager.applyPortrait(circleImageView, R.drawable.user_avatar, data.getUrl());
        }
    }

    public class NotifyHolder extends RecyclerView.ViewHolder{
        public EmojiTextView tvContent;

        public NotifyHolder(@NonNull View itemView){
            super(itemView);
            tvContent = itemView.findViewById(R.id.message_item_content_text);
        }

        private void bindData(ChatRecordDTO data){
            // A notice row shows its own text when there is one. Otherwise it shows the send time
            // formatted by MessageUtils, so an empty-message record needs a send time.
            if(!Utils.isNullString(data.getMessage())){
                tvContent.setText(data.getMessage());
            }else{
                tvContent.setText(MessageUtils.getConversationTime(mContext, data.getSendTime().getTime()));
            }
        }
    }

    /**
     * Keeps the given list reference rather than a copy, and redraws all rows since no finer
     * change is reported.
     */
    public void setChatRecordList(List<ChatRecordDTO> list){
        mChatRecordList = list;
        notifyDataSetChanged();
    }
}
