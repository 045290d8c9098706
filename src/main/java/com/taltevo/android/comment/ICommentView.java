/*
 * Callbacks through which CommentPresent drives the screen: list refresh and paging state, the
 * comment count, the empty view, the input box, progress messages and image previews.
 */
package com.taltevo.android.comment;

import java.util.List;

/**
 * What a comment list's screen shows for {@link CommentPresent}.
 */
public interface ICommentView {
    void notifyDataSetChanged();

    void setRefreshing(boolean refreshing);

    void setLoading(boolean loading);

    void setHasMore(boolean hasMore);

    void updateCommentCount(long commentCount);

    void showEmptyView(boolean show);

    void inputReset();

    void focusReplyComment(CharSequence hint);

    void showProgressMsg(String msg);

    void dismissProgress();

    void showPreviewImg(List<String> filePaths);

    String getCameraPicturePath();
}
