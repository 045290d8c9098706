/*
 * Renders plain text messages: a left or right TextView is inflated once per content layout,
 * cached in its tag, and filled on each bind with the body string passed through
 * StringUtils.transferred. Touches go through a GestureDetector: a single tap fires the
 * ClickableSpan under the finger, a double tap opens the plain text in TextReviewFragment, and a
 * long press shows a resend, copy and delete menu for the message held in the view's tag. The
 * retry button asks for confirmation before resending.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.fragment.TextReviewFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.widget.InteractiveSpanMovementMethod;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

public class TextMsgHolder extends GeneralMsgHolder {

    private static final String TAG = TextMsgHolder.class.getSimpleName();

    private class ViewHolder {
        TextView textView;
    }

    public TextMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(GeneralMsg generalMsg, ViewGroup contentLayout) {
        // A null tag means first bind; the side layout is chosen only then, and initTextView runs
        // once per inflated view.
        ViewHolder viewHolder = (ViewHolder) contentLayout.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            TextView textView;
            if (generalMsg.myself) {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_text_right, contentLayout, false);
            } else {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_text_left, contentLayout, false);
            }
            contentLayout.addView(textView);
            viewHolder.textView = textView;

            contentLayout.setTag(viewHolder);

            initTextView(textView);
        }
        // Refreshed on every bind because the long-press handler reads the current message from
        // this tag.
        viewHolder.textView.setTag(generalMsg);
        // The body is cast to String; a null body, or one for which Utils.isNullString holds,
        // clears the view so no earlier text stays.
        if (generalMsg.body == null || Utils.isNullString((String) generalMsg.body)) {
            ELog.e(TAG, "Msg.body null!!!");
            viewHolder.textView.setText("");
        } else {
            viewHolder.textView.setText(StringUtils.transferred(getContext(), (String) generalMsg.body));
        }
        viewHolder.textView.requestLayout();
    }

    /**
     * Empty: taps on the text are handled by the gesture detector installed in initTextView.
     */
    @Override
    protected void onContentClick(GeneralMsg generalMsg, ViewGroup contentLayout) {

    }

    @Override
    protected boolean onContentLongClick(final GeneralMsg generalMsg, ViewGroup contentLayout) {
        // Returns true without a menu; the text's long-press gesture opens it instead.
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

    /**
     * Installs touch handling for the text view; renderContent calls it once, right after
     * inflation.
     */
    private void initTextView(final TextView textView) {
        textView.setSoundEffectsEnabled(true);
        textView.setMovementMethod(InteractiveSpanMovementMethod.getInstance());

        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Fires only after the double-tap timeout, so a double tap does not also trigger a
            // link.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Spannable stext = Spannable.Factory.getInstance().newSpannable(textView.getText());
                int x = (int) e.getX();
                int y = (int) e.getY();
                // Moves the touch into layout coordinates: subtract padding, add scroll. A tap at
                // y=50 with 8px top padding and no scroll becomes y=42.
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();
                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range returns the spans covering that offset; only the first is
                // clicked.
                ClickableSpan[] links = stext.getSpans(off, off,
                        ClickableSpan.class);
                if (links.length != 0) {
                    links[0].onClick(textView);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // toString drops the spans, so the review screen receives plain text.
                TextReviewFragment.action(TextMsgHolder.this.getContext(), new SpannableString(textView.getText()).toString());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Reads the message from the tag, since this view is rebound to other messages.
                onLongPressGeneralMsg((GeneralMsg) textView.getTag());
            }
        });
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Consuming every event stops the TextView's own touch handling, so link taps rely
                // on onSingleTapConfirmed.
                return true;
            }
        });
    }

    /**
     * Menu ids are 0 resend (listed only when state is 2, and checked again on selection), 1 copy,
     * 2 delete.
     */
    private void onLongPressGeneralMsg(final GeneralMsg generalMsg) {
        ArrayList<OperationItem> operationItems = new ArrayList<>();
        if (generalMsg.state == 2) {
            operationItems.add(new OperationItem(getString(R.string.context_menu_resend), 0));
        }
        operationItems.add(new OperationItem(getString(R.string.context_menu_copy), 1));
        operationItems.add(new OperationItem(getString(R.string.context_menu_delete), 2));
        showOperationDialog(operationItems, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem operationItem) {
                switch (operationItem.operationId) {
                    case 0:
                        if (generalMsg.state == 2) {
                            getConversation().resendMessage(generalMsg.conversationMessageId);
                        }
                        break;
                    case 1:
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the raw body string, not the StringUtils.transferred text that is
                        // displayed.
                        clipboard.setText((String) generalMsg.body);
                        ToastManager.showToastShort(getContext(), "已复制");
                        break;
                    case 2:
                        getConversation().deleteMessage(generalMsg.conversationMessageId);
                        break;
                }
            }
        });
    }
}
