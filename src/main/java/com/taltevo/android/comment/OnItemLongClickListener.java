/*
 * Receives a long press on a comment row with its position and comment.
 */
package com.taltevo.android.comment;

import com.taltevo.android.comment.entity.CommentDTOWrapper;

public interface OnItemLongClickListener {
    void onItemLongClick(int position, CommentDTOWrapper wrapper);
}
