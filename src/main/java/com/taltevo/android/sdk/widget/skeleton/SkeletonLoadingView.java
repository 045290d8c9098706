/*
 * Builds a white, clickable cover frame that sits above the content and starts out hidden.
 * loading, loadingSuccess and error each swap what the cover holds, set its visibility and record
 * curState. The skeleton view is created once and re-attached on every loading call, while error
 * builds a new page each time. Each state change first cancels any running fade, because the
 * fade's end action would otherwise hide a cover that has just been shown again.
 */
package com.taltevo.android.sdk.widget.skeleton;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Covers a content view with its loading state: a skeleton layout (or a progress circle) while
 * loading, nothing once loaded, and an error page (icon, text and an optional retry button) on
 * error. A FrameLayout or RelativeLayout content gets the cover as its top child; any other view
 * is wrapped in a frame that takes its place and id.
 */
public class SkeletonLoadingView {

    /**
     * A sentinel for skeletonRes meaning that no layout was given; a centred ProgressBar is shown
     * in its place.
     */
    public static final int LOADING_PROGRESS_TYPE = -1;

    /**
     * curState stays null until loading, loadingSuccess or error is first called.
     */
    public enum State {
        LOADING, LOADING_SUCCESS, ERROR
    }

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterNetworkBlocked();

        void todoAfterError();
    }

    public static Builder getBuilder(View content) {
        return new Builder(content);
    }

    public static class Builder {
        private final View content;
        private int skeletonRes = LOADING_PROGRESS_TYPE;
        private boolean fade = true;
        private int fadeDuration = 300;

        public Builder(View content) {
            this.content = content;
        }

        public Builder contentSkeletonRes(int skeletonRes) {
            this.skeletonRes = skeletonRes;
            return this;
        }

        public Builder fade(boolean fade) {
            this.fade = fade;
            return this;
        }

        public Builder fadeDuration(int fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        /**
         * Building changes the view tree around content, and each call adds another cover.
         */
        public SkeletonLoadingView builder() {
            return new SkeletonLoadingView(this);
        }
    }

    private final Context context;
    private final FrameLayout cover;
    private final View skeleton;
    private final boolean fade;
    private final int fadeDuration;
    private State curState;
    private Callback callback;

    private SkeletonLoadingView(Builder builder) {
        View content = builder.content;
        context = content.getContext();
        fade = builder.fade;
        fadeDuration = builder.fadeDuration;
        cover = new FrameLayout(context);
        cover.setBackgroundColor(Color.WHITE);
        // Being clickable keeps touches on the shown cover from reaching the content underneath.
        cover.setClickable(true);
        // In these two layouts the child added last draws on top, so the cover can go straight in.
        // Without any rules, a MATCH_PARENT child also fills a RelativeLayout.
        if (content instanceof FrameLayout || content instanceof RelativeLayout) {
            ((ViewGroup) content).addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (content.getParent() instanceof ViewGroup) {
            // The content is swapped for a wrapper at the same index with the same layout params,
            // so the parent's layout is unchanged. The id moves to the wrapper so that lookups and
            // sibling rules naming it still find the right view, and the content gives its id up
            // so that two views do not share it. Content with no ViewGroup parent gets a cover
            // that is attached nowhere.
            ViewGroup parent = (ViewGroup) content.getParent();
            int index = parent.indexOfChild(content);
            FrameLayout wrapper = new FrameLayout(context);
            wrapper.setId(content.getId());
            content.setId(View.NO_ID);
            // The content must be removed before it can be added to the wrapper, since a view can
            // have only one parent. Its layout params remain set after removal, which is why they
            // can be passed to the wrapper.
            parent.removeViewAt(index);
            parent.addView(wrapper, index, content.getLayoutParams());
            wrapper.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (builder.skeletonRes == LOADING_PROGRESS_TYPE) {
            skeleton = new ProgressBar(context);
            cover.addView(skeleton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            // Inflating against cover without attaching lets the FrameLayout generate the root's
            // layout params from the layout's attributes.
            skeleton = LayoutInflater.from(context).inflate(builder.skeletonRes, cover, false);
            cover.addView(skeleton);
        }
        // The cover stays hidden until loading is called.
        cover.setVisibility(View.GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public State getCurState() {
        return curState;
    }

    public void loading() {
        curState = State.LOADING;
        // This clears an error page left by error. The skeleton must then be added back, because
        // removeAllViews detaches it too.
        cover.removeAllViews();
        cover.addView(skeleton);
        // A fade started by loadingSuccess would otherwise keep lowering alpha, and its end action
        // would hide the cover again.
        cover.animate().cancel();
        cover.setAlpha(1f);
        cover.setVisibility(View.VISIBLE);
    }

    public void loadingSuccess() {
        curState = State.LOADING_SUCCESS;
        cover.animate().cancel();
        if (fade) {
            // The cover stays visible and keeps blocking touches until the fade ends, 300 ms by
            // default. Alpha is left at 0 until loading or error resets it to 1.
            cover.animate().alpha(0f).setDuration(fadeDuration).withEndAction(() -> cover.setVisibility(View.GONE)).start();
        } else {
            cover.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the error page: the text, the icon (none when iconRes is -1 or 0) and, when buttonText is
     * given, a button that hands the retry to the callback's todoAfterError.
     */
    public void error(String description, String buttonText, int iconRes) {
        curState = State.ERROR;
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // Only positive ids are loaded, so both -1 and 0 mean that no icon is shown.
        if (iconRes > 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            page.addView(icon);
        }
        TextView text = new TextView(context);
        text.setText(description);
        text.setTextColor(Color.parseColor("#999999"));
        text.setGravity(Gravity.CENTER);
        page.addView(text);
        // TextUtils.isEmpty treats both null and "" as no button.
        if (!TextUtils.isEmpty(buttonText)) {
            Button retry = new Button(context);
            retry.setText(buttonText);
            retry.setOnClickListener(v -> {
                // The callback is read when the button is clicked, so a setCallback made after
                // error still takes effect.
                if (callback != null) {
                    callback.todoAfterError();
                }
            });
            page.addView(retry);
        }
        // Cancelling here stops a running fade-out from hiding the error page when it ends.
        cover.animate().cancel();
        cover.removeAllViews();
        cover.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cover.setAlpha(1f);
        cover.setVisibility(View.VISIBLE);
    }
}
