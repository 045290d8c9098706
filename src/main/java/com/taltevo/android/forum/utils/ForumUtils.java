/*
 * Static helpers for the forum screens: they take apart query strings, rebuild the topic-list
 * request URL, pick the default scope from a topic-filter list, load images through Glide and size
 * an ImageView from pixel dimensions carried in an image URL. createRequest depends on getUrlPath
 * and getParamsMap to split the edited URL and join it back together. getDefaultScope falls back
 * to findCurTopicFilterDTO, which in turn uses getValueByName to read each filter's communityId.
 * The helpers keep no state, so they can be called in any order.
 */
package com.taltevo.android.forum.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.forum.InformationType;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.ListFilterTopicsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumUtils {

    /**
     * Returns whatever sits between the first and second '?', or null when the trimmed URL has no
     * '?' or is at most one character long. For example, "a/b?x=1" gives "x=1".
     */
    public static String getParamsString(String url) {
        url = url.trim();
        String[] urls = url.split("[?]");
        return url.length() > 1 && urls.length > 1 && urls[1] != null ? urls[1] : null;
    }

    public static Map<String, String> getParamsMap(String url) {
        Map<String, String> params = new HashMap<String, String>();
        String paramString = getParamsString(url);
        if (paramString == null)
            return params;
        // Each pair is split on '=' and only the first two pieces are kept, so "k=v=w" is stored
        // as k -> "v". A bare name such as "y" is stored as y -> "". A later duplicate name
        // overwrites the earlier one. For example, "a?x=1&y" gives {x=1, y=}.
        String[] strs = paramString.split("[&]");
        for (String str : strs) {
            String[] keyValue = str.split("[=]");
            if (keyValue.length > 1) {
                params.put(keyValue[0], keyValue[1]);
            } else {
                if (keyValue[0] != "") {
                    params.put(keyValue[0], "");
                }
            }
        }
        return params;
    }

    /**
     * Returns the part before the first '?', but only when a '?' is present. A URL with no query
     * string gives null.
     */
    public static String getUrlPath(String url) {
        url = url.trim();
        String[] urls = url.split("[?]");
        return url.length() > 0 && urls.length > 1
                && urls[0] != null ? urls[0] : null;
    }

    /**
     * Launchpad type 0 builds the token from the community, organization and family ids of app
     * context 1. Any other type uses the helper's token with no arguments.
     */
    public static String getSceneToken() {
        String sceneToken = "";
        if (ContextHelper.getCurrentLaunchpadType() == 0) {
            AppContext appContext = ContextHelper.getAppContext(1);
            sceneToken = SceneHelper.getToken(appContext.getCommunityId(), appContext.getOrganizationId(), appContext.getFamilyId());
        } else {
            sceneToken = SceneHelper.getToken();
        }

        return sceneToken;
    }

    public static ListFilterTopicsRequest createRequest(FragmentActivity activity, String url, Long communtiyId, InformationType informationType,
                                                        long forumId, String tag, Long organizationId, RestCallback restCallback) {

        // Replaces the value of communityId in place. This expects the name to be present in the
        // URL and to be followed by another '&' parameter, because the slice from the next '&'
        // onward is kept as the tail.
        if (communtiyId != null) {
            int begin = url.indexOf("communityId");
            int end = url.indexOf("&", begin);

            String startUrl = url.substring(0, begin);
            String endUrl = url.substring(end, url.length());
            url = startUrl + "communityId=" + communtiyId + endUrl;
        }
        if (informationType != null) {
            // Category 0 means no category, so nothing is appended for it. forumId 0 is treated
            // the same way below.
            if (informationType.getType() != 0) {
                url += "&categoryId=" + informationType.getType();
            }
        }
        if (forumId != 0) {
            url += "&forumEntryId=" + forumId;
        }
        if (!TextUtils.isEmpty(tag)) {
            try {
                // Only the tag value is URL-encoded here. The rebuild loop below encodes keys but
                // appends values as they are, so encoding the tag now keeps it encoded in the
                // final URL.
                url += "&tag=" + URLEncoder.encode(tag, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // 重新拼接url：对参数名进行编码
        StringBuilder builder = new StringBuilder();
        builder.append(getUrlPath(url));
        builder.append("?");
        // The parameters come back from a HashMap, so the rebuilt query may list them in a
        // different order. Duplicate names collapse to their last value.
        Map<String, String> params = getParamsMap(url);
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                builder.append("=");
                builder.append(entry.getValue());
                builder.append("&");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = builder.toString();
        // Removes the trailing '&'. When there are no parameters it removes the lone '?' instead.
        url = url.substring(0, url.length() - 1);

        ListFilterTopicsRequest request = new ListFilterTopicsRequest(activity, url, organizationId);
        // Id 13 marks this request for the callback that receives it.
        request.setId(13);
        request.setRestCallback(restCallback);
        return request;
    }

    public static String getValueByName(String url, String key) {
        // Looks at everything after the first '?', or at the whole string when there is none. It
        // returns the first pair whose text contains the key, with "key=" stripped, or "" when no
        // pair matches.
        url = url.substring(url.indexOf("?") + 1);
        String[] params = url.split("&");
        for (String par : params) {
            if (par.contains(key)) {
                par = par.replace(key + "=", "");
                return par;
            }
        }
        return "";
    }

    /**
     * Returns the filter whose actionUrl carries the current community id. Otherwise it returns
     * the first element, so the list must not be empty.
     */
    public static TopicFilterDTO findCurTopicFilterDTO(List<TopicFilterDTO> filterResponses) {
        for (TopicFilterDTO dto : filterResponses) {
            if (dto.getActionUrl() != null) {
                String id = ForumUtils.getValueByName(dto.getActionUrl(), "communityId");
                if (id.equals(String.valueOf(CommunityHelper.getCommunityId()))) {
                    return dto;
                }
            }
        }
        return filterResponses.get(0);
    }

    public static TopicFilterDTO getDefaultScope(List<TopicFilterDTO> filterResponses) {
        TopicFilterDTO scopeResponse = null;
        if (filterResponses == null || filterResponses.size() == 0) {
            return scopeResponse;
        }

        // When several entries set defaultFlag, the last one in the list wins.
        for (TopicFilterDTO filterResponse : filterResponses) {
            if (filterResponse.getDefaultFlag() > 0) {
                scopeResponse = filterResponse;
            }
        }

        List<TopicFilterDTO> filterChildResponses = new ArrayList<>();
        // Only the first entry with leafFlag 0 is treated as a group. Every later entry whose
        // parentId equals that group's id is collected as its child, and the outer loop stops
        // after this one group. For example, [G(id 5, leaf 0), A(parent 5), B(parent 7)] collects
        // only A.
        for (int i = 0; i < filterResponses.size(); i++) {
            TopicFilterDTO groupFilterResponse = filterResponses.get(i);
            if (groupFilterResponse.getLeafFlag() != null && groupFilterResponse.getLeafFlag() == 0) {
                for (++i; i < filterResponses.size(); i++) {
                    TopicFilterDTO grandsonFilterResponse = filterResponses.get(i);
                    if (grandsonFilterResponse.getParentId().longValue() == groupFilterResponse.getId().longValue()) {
                        filterChildResponses.add(grandsonFilterResponse);
                    }
                }
                break;
            }
        }

        //如果当前的小区没有选中的项， 选取当前小区所在的项
        if (filterChildResponses.size() > 0 && scopeResponse == null) {
            scopeResponse = findCurTopicFilterDTO(filterChildResponses);
        }
        return scopeResponse;
    }

    public static void loadGlideInto(Context context, String url, ImageView imageView) {
        // Uses the sdk_color_107 colour as the placeholder.
        loadGlideInto(context, url, imageView, R.color.sdk_color_107);
    }

    public static void loadGlideInto(Context context, String url, ImageView imageView, int resId) {
        // RGB_565 decoding halves the memory per pixel compared with ARGB_8888, and IMMEDIATE
        // moves the load ahead of lower-priority ones. dontTransform shows the bitmap without a
        // transformation applied.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .priority(Priority.IMMEDIATE)
                        .dontAnimate()
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(resId))
                .into(imageView);
    }

    /**
     * 根据原始大图大小测量显示尺寸
     */
    public static void measureBigPictureSize(String originalUrl, ImageView imageView, int gloabalSize) {
        // Uses the same value for the maximum height as for the width.
        measureBigPictureSize(originalUrl, imageView, gloabalSize, gloabalSize);
    }

    public static void measureBigPictureSize(String originalUrl, ImageView imageView, int gloabalSize, int maxHeight) {
        boolean preSet = false;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        Uri uri = Uri.parse(originalUrl);

        // height starts at 1, so if pxw parses but pxh does not, the image is scaled as a
        // one-pixel-high strip. If pxw fails to parse, width stays 0 and the fixed fallback size
        // is used.
        int width = 0, height = 1;
        try {
            width = Integer.valueOf(uri.getQueryParameter("pxw"));
            height = Integer.valueOf(uri.getQueryParameter("pxh"));
        } catch (Exception e) {
            // 参数缺失时按默认尺寸处理
        }
        if (width > 0 && height > 0) {
            // The longer side is scaled to gloabalSize and the aspect ratio is kept. For example,
            // pxw=800, pxh=400 and gloabalSize=300 give a multiple of 0.375 and a 300x150 view.
            // maxHeight does not apply on this path.
            int max = width > height ? width : height;
            double multiple = gloabalSize * 1.0 / max;
            width = (int) (width * multiple);
            height = (int) (height * multiple);

            if (params != null) {
                params.width = width;
                params.height = height;
                imageView.setLayoutParams(params);
                preSet = true;
            }
        }

        // Used when the dimensions are missing or not positive. The view then becomes gloabalSize
        // wide and maxHeight high.
        if (!preSet && params != null) {
            // 图片宽高，均为最大宽高
            params.width = gloabalSize;
            params.height = maxHeight;
            imageView.setLayoutParams(params);
        }
    }
}
