/*
 * Turns plain text into a SpannableString in which phone numbers and web addresses become
 * clickable, colored, non-underlined links. getSpannableContent runs the phone pattern and then
 * the web pattern over the text, builds a URLSpanModel for each match, and sets every span on the
 * same string it returns. A click on a phone span opens a PhoneDialog, and a click on a web span
 * goes to UrlHandler.redirect; each click then also fires the widget's own click listener.
 * stripTags separately removes tag markup and the literal &nbsp; from a string.
 */
package com.taltevo.android.oa.associates.utils;

import android.app.Activity;
import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.dialog.PhoneDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OAAssociatesStringUtils {

    /**
     * Tags each match with its pattern, so that onUrlClick can choose between the dialer dialog
     * and the browser redirect.
     */
    private static  final int MATCHER_TYPE_PHONE = 1;
    private static  final int MATCHER_TYPE_WEB = 2;

    /**
     * 匹配电话号码的规则
     * 一共三段
     * 1、国际电话拨打 +0101-0-0011
     * 2、(0155)
     * 3、以数字开头的数字，允许有“.-”
     */
    public static final Pattern PATTERNS_PHONE = Pattern
            .compile("(\\+[0-9]+[\\-\\.]*)?" + "(\\([0-9]+\\)[\\-\\.]*)?"
                    + "([0-9][0-9\\-\\.][0-9\\-\\.]+[0-9])"

    );

    /**
     * 匹配网址的规则
     * 1、@ 匹配 @：
     * 2、href=' 匹配 href='：
     * 3、HREF=' 匹配 HREF='：
     * 4、HREF=" 匹配 HREF="：
     * 5、href=" 匹配 href="：
     * 6、HTTP://或HTTPS:// 匹配 HTTP://或HTTPS://
     * 7、字符(英文数字下划线短横杠)为一次或者多次 [a-zA-Z_0-9\\-]+
     * 8、以 .字符串 重复一次或多次 (\\.\\w[a-zA-Z_0-9\\-]+)+
     * 9、匹配 :+数字 (:[0-9]+)?
     * 10、匹配路径 (/[#&\\n\\-=?\\+\\%/\\.\\w]+)?
     */
    public static final Pattern PATTERNS_WEB = Pattern
            .compile("(@)?" + "(href=')?" + "(HREF=')?" + "(HREF=\")?" + "(href=\")?" +"([hH][tT][tT][pP][sS]?://)?"
                    + "[a-zA-Z_0-9\\-]+" + "(\\.\\w" + "[a-zA-Z_0-9\\-]+" + ")+"
                    + "(:[0-9]+)?" + "(/[#&\\n\\-=?\\+\\%/\\.\\w]+)?");


    public static SpannableString transferred(Context context, String content){
        SpannableString spannableString = new SpannableString(content);
        return getSpannableContent(context,spannableString);
    }

    /**
     * The passed string is changed in place and returned. Ranges that match both patterns get two
     * spans; for example, 123.456.7890 matches both PATTERNS_PHONE and PATTERNS_WEB.
     */
    public static SpannableString getSpannableContent(Context context, SpannableString spannableWebpage) {
        if (!TextUtils.isEmpty(spannableWebpage.toString())) {
            ArrayList<URLSpanModel> urlSpanModelArrayList = getTextSpanArray(context,spannableWebpage.toString());
            URLSpanModel urlSpanModel;

            for (int i = 0; i < urlSpanModelArrayList.size(); i++) {
                urlSpanModel = urlSpanModelArrayList.get(i);
                // SPAN_INCLUSIVE_INCLUSIVE makes the span grow to cover text later inserted at
                // either end of the range.
                spannableWebpage.setSpan(urlSpanModel.getUrlSpan(), urlSpanModel
                        .getStartPoint(), urlSpanModel.getEndPoint(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableWebpage;
    }

    private static ArrayList<URLSpanModel> getTextSpanArray(Context context,String content) {
        ArrayList<URLSpanModel> urlSpanModelArrayList = new ArrayList<>();

        // Phone matches are collected first, so their spans are set before any web spans.
        matcherContent(context, MATCHER_TYPE_PHONE, urlSpanModelArrayList, content, PATTERNS_PHONE);

        matcherContent(context, MATCHER_TYPE_WEB, urlSpanModelArrayList, content, PATTERNS_WEB);


        return urlSpanModelArrayList;
    }

    private static void matcherContent(Context context,int matcherType, ArrayList<URLSpanModel> urlSpanModelArrayList, String content, Pattern pattern){
        Matcher matcher = pattern.matcher(content);
        int startPoint;
        int endPoint;

        while (matcher.find()) {
            startPoint = matcher.start();
            endPoint = matcher.end();
            if(startPoint == -1 || endPoint == -1){
                continue;
            }
            // The span keeps the exact matched text, including any @ or href=' prefix picked up by
            // the web pattern, and that text is what gets dialed or opened.
            String originalUrl = content.substring(startPoint, endPoint);
            URLSpanModel urlSpanModel = getUrlSpanModel(context, matcherType, originalUrl, startPoint, endPoint);
            if (urlSpanModel != null) {
                urlSpanModelArrayList.add(urlSpanModel);
            }
        }
    }

    private static URLSpanModel getUrlSpanModel(Context context, int matcherType, String originalUrl, int startPoint, int endPoint) {
        // 重写URLSpan中的点击方法
        URLSpan urlSpan = new URLSpan(originalUrl) {
            @Override
            public void onClick(View widget) {
                onUrlClick(context, matcherType, originalUrl);
                // Forwards the click to the TextView's own OnClickListener, so a click handler set
                // on the text view still runs after the link action.
                widget.callOnClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The base call runs first so that the color and underline settings below override
                // the defaults it applies.
                super.updateDrawState(ds);

                ds.setColor(ContextCompat.getColor(context, R.color.sdk_color_link));
                ds.setUnderlineText(false);
            }
        };
        return new URLSpanModel(urlSpan, startPoint, endPoint);

    }

    private static boolean onUrlClick(Context context,int matcherType, String url){
        boolean result =false;
        switch (matcherType){
            case MATCHER_TYPE_PHONE:
                // The dialog is shown only for a live Activity; with any other context, nothing
                // appears, but the click still counts as handled.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    PhoneDialog phoneDialog = new PhoneDialog(context, url);
                    phoneDialog.show();
                }
                result =true;
                break;
            case MATCHER_TYPE_WEB:
                UrlHandler.redirect(context, url);
                result =true;
                break;
            default:
                result =false;
                break;
        }
        return result;
    }

    /**
     * Holds one span together with its match range from Matcher: start is inclusive and end is
     * exclusive, both as offsets into the original text.
     */
    public static class URLSpanModel {
        private URLSpan urlSpan;
        private int startPoint;
        private int endPoint;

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

    /**
     * 过滤掉所有的标签
     * 例如输入: <b>a</b>aa
     * 输出: aaa
     * @param text
     * @return
     */
    public static String stripTags(String text) {
        // A null input gives an empty string, so callers never get null back.
        if(text == null) {
            return "";
        } else {
            // The non-greedy .*? removes each tag on its own; for example, <b>a</b>aa becomes aaa.
            // Because . does not cross line breaks, a tag split across lines is kept.
            text = text.replaceAll("\\<.*?>", "");
            // Only the literal "&nbsp;" is removed; other entities are left as they are.
            text = text.replaceAll("&nbsp;","");
            return text;
        }
    }
}
