/*
 * Text helpers for display: stripTags turns HTML into plain text through a chain of regex and
 * literal replacements, while the transferred overloads and getSpannableContent wrap text in a
 * SpannableString and let Linkify attach URLSpan links. The colored overload builds on the plain
 * one and swaps each link span for one that draws in a given color without underline. URLSpanModel
 * only pairs a span with its start and end.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.core.content.ContextCompat;

/**
 * 文本的小工具：去掉 HTML 标签、把文中的网址做成可点的链接。
 */
public class StringUtils {

    /** 文中的一个链接：span 与它所在的起止位置。 */
    public static class URLSpanModel {
        private final URLSpan urlSpan;
        private final int startPoint;
        private final int endPoint;

        public URLSpanModel(URLSpan urlSpan, int startPoint, int endPoint) {
            this.urlSpan = urlSpan;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public URLSpan getUrlSpan() {
            return urlSpan;
        }

        public int getStartPoint() {
            return startPoint;
        }

        public int getEndPoint() {
            return endPoint;
        }
    }

    /** 去掉 HTML 标签并还原常见实体；null 为空串。 */
    public static String stripTags(String html) {
        if (html == null) {
            return "";
        }
        // Script and style blocks go first with their contents, case-insensitive and across lines,
        // then br becomes a newline and every other tag is dropped; &amp; is decoded last, so
        // "&amp;lt;" ends as the text "&lt;", not "<".
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .trim();
    }

    /** 文中的网址、邮箱、电话做成链接。 */
    public static SpannableString transferred(Context context, String text) {
        // Null text gives an empty string with no links.
        SpannableString span = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(span, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return span;
    }

    /** 同上，链接着 colorRes 的颜色、不带下划线。 */
    public static SpannableString transferred(Context context, String text, int colorRes) {
        SpannableString span = transferred(context, text);
        final int color = ContextCompat.getColor(context, colorRes);
        for (URLSpan old : span.getSpans(0, span.length(), URLSpan.class)) {
            int start = span.getSpanStart(old);
            int end = span.getSpanEnd(old);
            // The old span is removed and a new one set over the same start and end, keeping the
            // URL but drawing in the given color with no underline.
            span.removeSpan(old);
            span.setSpan(new URLSpan(old.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** 保留已有的 span，再把其余的网址做成链接。 */
    public static SpannableString getSpannableContent(Context context, CharSequence content) {
        SpannableString span = new SpannableString(content == null ? "" : content);
        // Linkify runs only when the text holds no URLSpan at all; text with even one link gets no
        // further links.
        if (span.getSpans(0, span.length(), URLSpan.class).length == 0) {
            Linkify.addLinks(span, Linkify.WEB_URLS);
        }
        return span;
    }
}
