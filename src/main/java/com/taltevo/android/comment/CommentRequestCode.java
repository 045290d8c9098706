/*
 * Request ids that let one callback tell list, add and delete responses apart.
 */
package com.taltevo.android.comment;

public interface CommentRequestCode {
    int LIST_COMMENT_REQUEST_ID = 1000;// 加载评论列表的请求ID
    int ADD_COMMENT_REQUEST_ID = 1001;// 发表评论的请求ID
    int DELETE_COMMENT_REQUEST_ID = 1002;// 删除评论的请求ID
}
