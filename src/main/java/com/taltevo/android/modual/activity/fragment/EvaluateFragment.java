/*
 * Shows the comment list for a post that arrives as JSON in the fragment arguments, and offers an
 * input dialog for writing new comments or replies. onCreate decodes the post, and onCreateView
 * builds the presenter and list holder, loads the first page and registers for EventBus events.
 * The presenter is given this fragment as its ICommentView, and the list holder shares the
 * presenter's list, so presenter updates appear after notifyDataSetChanged. The input dialog is
 * created the first time it is shown and then reused. Floating-button visibility and the comment
 * count are sent to other components as EventBus events.
 */
package com.taltevo.android.modual.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.modual.activity.event.ActivityDetailInputEvent;
import com.taltevo.android.modual.activity.event.UpdateActivityDetailFloatingActionButtonEvent;
import com.taltevo.android.modual.activity.event.UpdateCommentCountEvent;
import com.taltevo.android.sdk.widget.dialog.ForumInputDialog;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EvaluateFragment extends BaseFragment implements ICommentView {

    private static final String TAG = EvaluateFragment.class.getSimpleName();

    private LinearLayout mLayoutComments;
    private ICommentPresent mCommentPresent;
    private CommentRecycleViewHolder mCommentViewHolder;
    private LayoutInflater mInflater;
    private InputMethodManager mInputMethodManager;
    private ForumInputDialog mForumInputDialog;

    private static final String KEY_EXTRA_DATA = "json";
    private Long mForumId;
    private PostDTO mPostDTO;

    /**
     * Delivered on the main thread. It only reacts when the event id equals this fragment's id, so
     * other fragments that receive the same event ignore it. Clearing the parent comment makes the
     * next send a top-level comment rather than a reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityDetailInputEvent(ActivityDetailInputEvent event) {
        if (event != null) {
            if (getId() == event.getId()) {
                if (mForumInputDialog != null) {
                    mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                }

                mCommentPresent.clearParentComment();
                showCommentInput();
            }
        }
    }

    /**
     * Stores the post JSON under KEY_EXTRA_DATA, where parseArguments reads it back in onCreate. A
     * fragment built without these arguments has nothing for parseArguments to read.
     */
    public static EvaluateFragment newInstance(String postDTO) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle args = new Bundle();
        args.putString(KEY_EXTRA_DATA, postDTO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        // Looked up from the application context and used later only by focusReplyComment.
        mInputMethodManager = (InputMethodManager) TaltevoApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Expects the arguments from newInstance holding JSON for a PostDTO; the decoded post also
     * supplies the owner token used in initView.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        String data = bundle.getString(KEY_EXTRA_DATA);
        mPostDTO = GsonHelper.fromJson(data, PostDTO.class);

        mForumId = mPostDTO.getForumId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        initView(view);
        // Needs to come after initView, because that is where mCommentPresent is created.
        mCommentPresent.loadCommentList();
        // Checked first so a registration left in place is not repeated; onDestroyView
        // unregisters, so each view lifetime registers once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView so events stop arriving once the views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView(View view) {
        mLayoutComments = (LinearLayout) view.findViewById(R.id.layout_comments);
        // The host activity is cast to BaseFragmentActivity here and in the progress methods, so
        // the fragment must be hosted by one.
        mCommentPresent = new CommentPresent((BaseFragmentActivity) getActivity(), this);
        mCommentPresent.setOwnToken(mPostDTO.getOwnerToken());
        mCommentViewHolder = new CommentRecycleViewHolder(getActivity(), mLayoutComments);
        // The holder gets the presenter's own list, so no copying is needed when the presenter
        // changes it.
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setNestedScrollingEnabled(false);
        // Paging from the holder goes straight back to the presenter, the same call used for the
        // first page.
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the presenter before the base class handles it.
        mCommentPresent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns false when the dialog has never been created.
     */
    public boolean isShowInputDialog(){
        if(mForumInputDialog != null && mForumInputDialog.isShowing()){
            return true;
        }

        return false;
    }

    /**
     * Hides the floating action button, then creates the dialog and attaches its listeners only on
     * first use; later calls just show it again with the keyboard.
     */
    private void showCommentInput() {
        EventBus.getDefault().post(new UpdateActivityDetailFloatingActionButtonEvent(false));
        if (mForumInputDialog == null) {
            mForumInputDialog = new ForumInputDialog(this, mLayoutComments);
            mForumInputDialog.setOnForumInputListener(new ForumInputDialog.OnForumInputListener() {
                @Override
                public void sendText(String inputText) {
                    // Sends the typed text together with any image paths currently held by the
                    // dialog.
                    mCommentPresent.sendText(inputText, mForumInputDialog.getImgPaths());
                }

                @Override
                public void sendRecord(String filePath, int recordTime) {
                    mForumInputDialog.dismiss();
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), filePath, 0);
                }
            });

            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // A non-empty draft is kept for the next opening. Only an empty input has its
                    // hint, preview images and reply target reset. The button is shown again in
                    // both cases.
                    if(TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }

                    EventBus.getDefault().post(new UpdateActivityDetailFloatingActionButtonEvent(true));
                }
            });
        }
        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }

    // Loads more comments only once the last visible item has scrolled onto the screen
    public void onLoadMore() {
        if (mCommentViewHolder == null || mCommentViewHolder.getLastVisibleItemView() == null) {
            return;
        }
        // getLocationOnScreen fills x and y; index 1 is the top of the last item. With a display
        // height of 1920, a top at 1800 triggers loading and a top at 2100 does not.
        int[] lastItemViewLocation = new int[2];
        mCommentViewHolder.getLastVisibleItemView().getLocationOnScreen(lastItemViewLocation);
        if (lastItemViewLocation[1] <= WidgetUtils.displayHeight(getActivity())) {
            mCommentViewHolder.onLoadMore();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void inputReset() {
        // Uses the dialog without a null check, so this is only valid after the input dialog has
        // been shown at least once.
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
    }

    @Override
    public void updateCommentCount(long size) {
        // A size of 0 shows the empty view and a size of 3 hides it. The count is broadcast in
        // both cases.
        boolean isShow = true;
        if (size > 0) {
            isShow = false;
        }

        showEmptyView(isShow);
        EventBus.getDefault().post(new UpdateCommentCountEvent(size));
    }

    @Override
    public void showEmptyView(boolean isShow) {
        mCommentViewHolder.showEmptyView(isShow);
    }

    @Override
    public void showProgressMsg(String msg) {
        ((BaseFragmentActivity) getActivity()).showProgress(msg);
    }

    @Override
    public void dismissProgress() {
        ((BaseFragmentActivity) getActivity()).hideProgress();
    }

    @Override
    public void focusReplyComment(CharSequence text) {
        // Runs first so the dialog exists before the calls below. The given text goes to
        // clearInput, where other callers pass the default hint.
        showCommentInput();
        mForumInputDialog.clearInput(text.toString());
        mForumInputDialog.clearPreviewImg();
        // Toggles the soft keyboard with the HIDE_NOT_ALWAYS flag after the dialog has already
        // asked for it.
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public String getCameraPicturePath() {
        return mForumInputDialog.getCameraPicturePath();
    }

    @Override
    public void showPreviewImg(List<String> paths) {
        // Does nothing if the dialog was never created.
        if(mForumInputDialog != null){
            mForumInputDialog.showPreviewImg(paths);
            mForumInputDialog.inputHideAll();
            mForumInputDialog.inputRevert();
            // Focus is set 80 ms later, posted on the edit text, so it runs after the hide and
            // revert calls above.
            mForumInputDialog.getEditText().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mForumInputDialog.setFocusEdit();
                }
            }, 80);
        }
    }
}
