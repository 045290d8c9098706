/*
 * Gathers contact helpers that share no state. loadContactList decides between cached and network
 * contacts and tells a listener. The watermark methods draw a text once along the diagonal of a
 * bitmap tile and repeat that tile as a view's background. They also save and read the watermark
 * text per user id in local preferences. parseWaterMarkText builds that text from a contact's name
 * and token.
 */
package com.taltevo.android.contacts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.taltevo.android.R;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactHelper {

    final private static String TAG = ContactHelper.class.getSimpleName();

    public static void loadContactList(Activity context, RestRequestBase request, LoadContactListListener listener) {
        // With a null activity or request the listener is never called.
        if (context == null || request == null) {
            return;
        }

        // The request's API key is the cache key, so each request type has its own cached
        // contacts.
        String key = request.getApiKey();
        if (!NetHelper.isNetworkConnected(context)) {
            // load cache
            Map<String, List<Contact>> cache = ContactCache.getDataMap(context, key);
            // Offline with a non-empty cache: the local data is delivered and the network path is
            // skipped.
            if (cache != null && cache.size() > 0) {
                listener.loadFromLocal(cache);
                return;
            }

            // Offline with no cache: the listener gets an empty map and then, falling through,
            // loadFromNetWord as well; online only loadFromNetWord is called.
            if (!NetHelper.isNetworkConnected(context)) {
                listener.loadFromLocal(new HashMap<String, List<Contact>>());
            }
        }

        listener.loadFromNetWord(request);
    }

    public interface LoadContactListListener {
        void loadFromLocal(Map<String, List<Contact>> localMap);
        void loadFromNetWord(RestRequestBase request);
    }

    public static void setWaterMarkText(String text, View view) {
        // Uses white as the background and sdk_color_003 as the text color.
        setWaterMarkText(text, view, view.getContext().getResources().getColor(R.color.sdk_color_white), view.getContext().getResources().getColor(R.color.sdk_color_003));
    }

    public static void setWaterMarkText(String text, View view, int backgroundColor, int textColor) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // 14sp is converted to pixels for the current screen density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, view.getResources().getDisplayMetrics()));

        double angle = 30;
        float textWidth = textPaint.measureText(text);
        // The tile is the text width plus two text sizes wide, and tan(30°) times that high, so
        // its diagonal rises at 30°. Example: text 200px, size 42px gives width 284 and height
        // about 163.
        int width = (int) (textWidth + textPaint.getTextSize() * 2);
        int height = (int) (Math.tan(Math.toRadians(angle)) * width);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        Path path = new Path();
        path.moveTo(0, height);
        path.lineTo(width, 0);
        // The offset centers the text on the diagonal: with 284 by 163 the diagonal is about
        // 327.5, so (327.5 - 200) / 2 is about 63.7.
        canvas.drawTextOnPath(text, path, (float) ((Math.sqrt(height * height + width * width) - textWidth) / 2d), -0, textPaint);

        final BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // The single tile repeats on both axes to cover the whole view.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        drawable.setDither(true);
        drawable.setTargetDensity(view.getResources().getDisplayMetrics());

        // If the view is already laid out, the background is set now, and the layout params are
        // pinned to the measured size so the view keeps its size after the background changes.
        if (view.getHeight() > 0) {
            int cacheH = view.getHeight();
            int cacheW = view.getWidth();
            view.setBackgroundDrawable(drawable);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = cacheH;
            layoutParams.width = cacheW;
            view.setLayoutParams(layoutParams);
        } else {
            // Otherwise the method waits for a layout pass with a non-zero height; passes with
            // height 0 keep the listener, and the first real one removes it.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (view.getHeight() > 0) {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        int cacheH = view.getHeight();
                        int cacheW = view.getWidth();
                        view.setBackgroundDrawable(drawable);
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = cacheH;
                        layoutParams.width = cacheW;
                        view.setLayoutParams(layoutParams);
                    }
                }
            });
        }
    }

    /**
     * For a view that matches its parent, such as a list: the same tiled text, drawn when the view
     * has its laid-out size.
     */
    public static void setWaterMarkTextByMatch(String text, View view, int backgroundColor, int textColor) {
        // Delegates unchanged to the four-argument version.
        setWaterMarkText(text, view, backgroundColor, textColor);
    }

    public static void saveWaterMarkText(Context context, String waterMarkText) {
        // The key ends with the current user id, so each user keeps a separate text.
        LocalPreferences.saveString(context, "key_water_mark_text_" + LocalPreferences.getUid(context), waterMarkText);
    }

    public static String getWaterMarkText(Context context) {
        // Returns an empty string when this user has saved nothing.
        return LocalPreferences.getString(context, "key_water_mark_text_" + LocalPreferences.getUid(context), "");
    }

    /**
     * Joins the contact name and the token's last four characters, skipping any null part; shorter
     * tokens are kept whole. Example: name "Lee" with token "abcdef12" gives "Leeef12".
     */
    public static String parseWaterMarkText(SceneContactV2DTO sceneContactV2DTO) {
        String contactName = sceneContactV2DTO.getContactName();
        String contactToken = sceneContactV2DTO.getContactToken();
        StringBuffer sb = new StringBuffer();
        if (contactName != null) {
            sb.append(contactName);
        }
        if (contactToken != null) {
            int length = contactToken.length();
            if (length > 4) {
                sb.append(contactToken.substring(length-4, length));
            } else {
                sb.append(contactToken);
            }
        }

        return sb.toString();
    }
}
