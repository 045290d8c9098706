/*
 * Receives a tap on a comment row with its adapter position and comment.
 */
package com.taltevo.android.comment;

import com.taltevo.android.comment.entity.CommentDTOWrapper;

public interface OnItemClickListener {
    void onItemClick(int position, CommentDTOWrapper wrapper);
}
