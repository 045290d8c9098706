/*
 * Renders chat messages whose body is an InnerLinkBody: a title plus a content template whose
 * ${key} placeholders are filled from the message's meta map. renderContent inflates a left or
 * right bubble once per content layout, caches its two TextViews in the layout's tag, and fills
 * them on every bind. formatMessageBodySpan swaps each placeholder for the content of a JSON
 * MessageMetaContent entry and marks it as a link when the entry has a URL, or bold when it does
 * not. Touches on either TextView go through a GestureDetector: single tap fires a link, double
 * tap opens the plain text in TextReviewFragment, and long press opens a resend, copy and delete
 * menu.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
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
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.InteractiveSpanMovementMethod;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.InnerLinkBody;
import com.taltevo.rest.messaging.MessageMetaContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InnerLinkMsgHolder extends GeneralMsgHolder {

    private static final String TAG = InnerLinkMsgHolder.class.getSimpleName();

    /**
     * Cache of the inflated TextViews, kept as the content layout's tag so inflation and
     * findViewById run only on first bind.
     */
    private class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
    }

    public InnerLinkMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(GeneralMsg generalMsg, ViewGroup contentLayout) {
        // A null tag means this content layout was never bound; the left or right layout is picked
        // only then, and later binds reuse whichever side was inflated first.
        ViewHolder viewHolder = (ViewHolder) contentLayout.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            ViewGroup view;
            if (generalMsg.myself) {
                view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_innerlink_right, contentLayout, false);
            } else {
                view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_innerlink_left, contentLayout, false);
            }
            contentLayout.addView(view);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.message_item_title);
            viewHolder.tvContent = (TextView) view.findViewById(R.id.message_item_content_text);

            contentLayout.setTag(viewHolder);

            initTextView(viewHolder.tvTitle);
            initTextView(viewHolder.tvContent);
        }
        // Refreshed on every bind because the long-press handler reads the bound message from this
        // tag, and the views are reused for other messages.
        viewHolder.tvTitle.setTag(generalMsg);
        viewHolder.tvContent.setTag(generalMsg);
        InnerLinkBody body = (InnerLinkBody) generalMsg.body;
        if (null != body) {
            viewHolder.tvTitle.setText(body.getTitle());
            if (!Utils.isNullString(body.getTemplate())) {
                // Placeholders are resolved against the meta map first, then
                // StringUtils.getSpannableContent processes the result; an empty template clears
                // the text so a reused view keeps nothing from an earlier message.
                SpannableString contentSpan = StringUtils.getSpannableContent(getContext(), formatMessageBodySpan(body.getTemplate(), generalMsg.messageDTO.getMeta()));

                viewHolder.tvContent.setText(contentSpan);
            } else {
                viewHolder.tvContent.setText("");
            }
        } else {
            ELog.e(TAG, "Msg.body null!!!");
            viewHolder.tvTitle.setText("");
            viewHolder.tvContent.setText("");
        }
        viewHolder.tvContent.requestLayout();
    }

    @Override
    protected void onContentClick(GeneralMsg generalMsg, ViewGroup contentLayout) {
    }

    /**
     * Returns true without showing anything; this type's menu is opened by the TextView long-press
     * gesture in initTextView.
     */
    @Override
    protected boolean onContentLongClick(final GeneralMsg generalMsg, ViewGroup contentLayout) {
        return true;
    }

    @Override
    protected void onRetryClicked(final GeneralMsg generalMsg) {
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
     * Installs the gesture handling shared by the title and content views; renderContent calls it
     * once per inflated view.
     */
    private void initTextView(final TextView textView) {
        textView.setSoundEffectsEnabled(true);
        textView.setMovementMethod(InteractiveSpanMovementMethod.getInstance());

        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Fires only after the double-tap window has passed, so a double tap does not also
            // open a link.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Spannable stext = Spannable.Factory.getInstance().newSpannable(textView.getText());
                int x = (int) e.getX();
                int y = (int) e.getY();
                // Moves the touch into layout coordinates: subtract padding, add scroll. Example:
                // a tap at x=40 with 12px left padding and no scroll lands at layout x=28.
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();
                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range returns the spans covering that offset; only the first one
                // found is clicked.
                ClickableSpan[] links = stext.getSpans(off, off,
                        ClickableSpan.class);
                if (links.length != 0) {
                    links[0].onClick(textView);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                TextReviewFragment.action(InnerLinkMsgHolder.this.getContext(), new SpannableString(textView.getText()).toString());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The message is read from the tag rather than captured, because this view is
                // rebound to other messages.
                onLongPressGeneralMsg((GeneralMsg) textView.getTag());
            }
        });
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true consumes every event, so the TextView's own touch handling does
                // not run and span taps are dispatched here in onSingleTapConfirmed.
                return true;
            }
        });
    }

    /**
     * Text that the copy action puts on the clipboard for the pressed message: "title content",
     * for example "Notice Alice joined". The content part is appended only when it is non-empty.
     */
    private String getCopyText(GeneralMsg generalMsg) {
        InnerLinkBody body = (InnerLinkBody) generalMsg.body;
        if (null == body) {
            return "";
        }
        // Content is built the same way renderContent builds it; concatenating the SpannableString
        // keeps only its characters.
        String text = body.getTitle();
        if (!Utils.isNullString(body.getTemplate())) {
            SpannableString contentSpan = StringUtils.getSpannableContent(getContext(), formatMessageBodySpan(body.getTemplate(), generalMsg.messageDTO.getMeta()));
            if (null != contentSpan && !Utils.isNullString(contentSpan.toString())) {
                text = text + " " + contentSpan;
            }
        }
        return text;
    }

    /**
     * Menu ids are 0 resend, 1 copy, 2 delete; resend is listed only when state is 2, and that
     * state is checked again when it is picked.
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
                    clipboard.setText(getCopyText(generalMsg));
                    ToastManager.showToastShort(getContext(), "已复制");
                    break;
                    case 2:
                        getConversation().deleteMessage(generalMsg.conversationMessageId);
                        break;
                }
            }
        });
    }

    /**
     * Returns body with each ${key} whose meta entry parses replaced by that entry's content, and
     * a span over each replaced range. Example: body "${user.0} joined ${group.0}", where user.0
     * has content "Alice" and a URL and group.0 has content "Team" and no URL, gives "Alice joined
     * Team" with a link span on 0–5 and bold on 13–17.
     */
    public SpannableString formatMessageBodySpan(String body, Map<String, String> meta) {

        String msgBodyStatic = body;

        if (Utils.isNullString(msgBodyStatic)) {
            msgBodyStatic = "";
        }

        SpannableString spannableString = new SpannableString(msgBodyStatic);

        //有模板替换, 以及带需要格式化meta数据才走下面逻辑
        if (body != null && meta != null && meta.size() > 0) {

            // Span positions are collected first and applied only after all replacements, because
            // each replacement shifts the text that follows it.
            List<StringUtils.URLSpanModel> urlSpanModelList = new ArrayList<>();
            List<StyleSpanModel> styleSpanModelList = new ArrayList<>();

            // Running difference in length between the output and the original body up to the
            // current match; adding it to a match start in the original body gives the same
            // position in the output.
            int len = 0;

            //拿到大括号里面的数组
            Pattern pattern = Pattern.compile("\\$\\{(.*?)\\}");
            // The matcher runs over the original body, not msgBodyStatic, so its offsets never see
            // the replacements and len has to correct them.
            Matcher matcher = pattern.matcher(body);

            while (matcher.find()) {
                //$｛.*?｝拿到的值 如：${user.0, user.1等}
                String target = matcher.group();
                //user.0, user.1, group.0...
                CharSequence key = matcher.group(1);

                // In the example the first match starts at 0 with len 0; the second starts at 17
                // in the original body, and len is -4 by then, so it maps to 13.
                int startPoint = matcher.start() + len;

                String strKey = key.toString();

                MessageMetaContent messageMetaContent = null;

                try {
                    // An exception thrown before the replacement leaves the placeholder as written
                    // and len unchanged, so later offsets stay aligned; it is caught below and the
                    // loop goes on.
                    messageMetaContent = GsonHelper.fromJson(meta.get(strKey), MessageMetaContent.class);

                    // 获取被替换的字符串
                    String strTarget = target.toString();

                    //对字符串进行替换 如对${user.0}替换
                    String strKeyRegex = "\\$\\{" + key.toString() + "\\}";

                    //格式化内容
                    msgBodyStatic = msgBodyStatic.replaceFirst(strKeyRegex, Matcher.quoteReplacement(messageMetaContent.getContent()));
                    //替换后内容的长度.
                    int length = messageMetaContent.getContent().length();

                    //替换后内容的长度相对于被替换的字符串的长度的差距.
                    int differentLen = length - strTarget.length();

                    // Example: "${user.0}" is 9 characters and "Alice" is 5, so len moves by -4.
                    len += differentLen;

                    //有链接. 生成url点击
                    if (!Utils.isNullString(messageMetaContent.getUrl())) {
                        urlSpanModelList.add(getUrlSpanModel(messageMetaContent.getUrl(), startPoint, startPoint + length));
                    } else {
                        //没有链接. 加粗
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        styleSpanModelList.add(new StyleSpanModel(styleSpan, startPoint, startPoint + length));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Rebuilt from the fully replaced text so the collected offsets index into the string
            // they were computed for.
            spannableString = new SpannableString(msgBodyStatic);

            for (StringUtils.URLSpanModel urlSpanModel : urlSpanModelList) {
                spannableString.setSpan(urlSpanModel.getUrlSpan(), urlSpanModel.getStartPoint(), urlSpanModel.getEndPoint(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            for (StyleSpanModel styleSpanModel : styleSpanModelList) {
                spannableString.setSpan(styleSpanModel.getStyleSpan(), styleSpanModel.getStartPoint(), styleSpanModel.getEndPoint(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        // Without a non-null body and a non-empty meta map the text comes back as is, placeholders
        // included, with no spans.
        return spannableString;
    }

    /**
     * The click goes through Router.open instead of the default URLSpan handling, and the span is
     * drawn in sdk_color_link without underline.
     */
    private StringUtils.URLSpanModel getUrlSpanModel(final String url, int startPoint, int endPoint) {
        URLSpan urlSpan = new URLSpan(url) {
            @Override
            public void onClick(View widget) {
                Router.open(getContext(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.sdk_color_link));
                ds.setUnderlineText(false);
            }
        };
        return new StringUtils.URLSpanModel(urlSpan, startPoint, endPoint);
    }

    /**
     * Holds a bold StyleSpan with its start and end offsets in the formatted text until
     * formatMessageBodySpan applies it.
     */
    public static class StyleSpanModel {

        private StyleSpan styleSpan;
        private int startPoint;
        private int endPoint;

        public StyleSpanModel(StyleSpan styleSpan, int startPoint, int endPoint) {
            this.styleSpan = styleSpan;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public StyleSpan getStyleSpan() {
            return styleSpan;
        }

        public int getStartPoint() {
            return startPoint;
        }

        public int getEndPoint() {
            return endPoint;
        }
    }

}
