/*
 * Contract that the comment screen calls into: paging the list of one owner, picking and clearing
 * the parent comment a reply goes to, sending text with images or an uploaded file, and supplying
 * the list and its row listeners.
 */
package com.taltevo.android.comment;

import android.content.Intent;

import com.taltevo.android.comment.entity.CommentDTOWrapper;

import java.util.List;

/**
 * Loads, sends and deletes the comments of one owner (a post), see {@link CommentPresent}.
 */
public interface ICommentPresent {
    void loadCommentList();

    void clearParentComment();

    void clearPageAnchor();

    Long getParentCommentId();

    void upload(String contentType, String url, int localId);

    void sendText(String text, List<String> images);

    void setOwnToken(String ownerToken);

    void setTargetType(Byte targetType);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    List<CommentDTOWrapper> getList();

    OnItemLongClickListener getItemLongClickListener();

    OnItemClickListener getItemClickListener();
}
