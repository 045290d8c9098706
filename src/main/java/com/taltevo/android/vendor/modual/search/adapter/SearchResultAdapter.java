/*
 * Backs a ListView of search results with three row layouts, chosen per item from its data type
 * and icon URL: an icon row with a round portrait and a name, a text row with no picture, and a
 * normal text row with a network image. getView inflates a layout only when no recycled view is
 * passed in. It then fetches the holder cached in the view's tag, or creates one, and binds the
 * item. Both text-row holders colour each occurrence of the keyword from setKeyWord in the title
 * and content. They share bindFootView, which parses the item's footnote JSON by content type into
 * a footer of icons and text.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.model.ActivityFoot;
import com.taltevo.android.vendor.modual.search.model.NewsFoot;
import com.taltevo.android.vendor.modual.search.model.PollFoot;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.model.TopicFoot;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<SearchResultDto> mData;
    /**
     * Keyword to highlight. It is null until setKeyWord is called, and then text is shown without
     * highlighting. Setting it does not refresh the list by itself.
     */
    private String mKeyword;
    public static final int LAYOUT_NORMAL = 0;
    public static final int LAYOUT_NO_PICTURE = 1;
    public static final int LAYOUT_ICON = 2;
    /**
     * Must cover every value getItemViewType can return (0 to 2), because ListView keeps a
     * separate recycle pool for each type.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    /**
     * Keeps the caller's list by reference. A null list is accepted and shows zero rows.
     */
    public SearchResultAdapter(Context context, List<SearchResultDto> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    public void setKeyWord(String keyword) {
        this.mKeyword = keyword;
    }

    /**
     *  0:普通布局
     *  1:无图片
     *  2:icon
     * @return
     * @param position
     */
    @Override
    public int getItemViewType(int position) {

        // The item is assumed non-null. getItem returns null only when mData is null, and then
        // getCount is 0, so no position is ever requested.
        SearchResultDto dto = getItem(position);
        int type = dto.getDataType();
        // Data types 1 and 2 always use the icon row, whatever their icon URL.
        if(type == 2 || type == 1) {

            return LAYOUT_ICON;
        }

        // Type 0 without an icon URL drops the picture. Type 0 with a URL, and any other type such
        // as 3, falls through to the normal layout. The literals 1 and 0 equal LAYOUT_NO_PICTURE
        // and LAYOUT_NORMAL.
        if(type == 0 && TextUtils.isEmpty(dto.getIconUrl())) {
            return 1;
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return null == mData ? 0 : mData.size();
    }

    @Override
    public SearchResultDto getItem(int position) {

        return null == mData  ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        Object tag = getItem(position);
        return tag == null ? 0 : ((SearchResultDto) tag).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled view already has the right layout, because ListView only passes back views of
        // the same view type. Inflation therefore happens only for new rows.
        if(convertView == null){

            if(getItemViewType(position) == 1) {
                convertView = mInflater.inflate(R.layout.list_item_search_result_no_picture, parent, false);
            }else if(getItemViewType(position) == 2){
                convertView = mInflater.inflate(R.layout.list_item_search_icon, parent, false);
            }else {
                convertView = mInflater.inflate(R.layout.list_item_search_result, parent, false);
            }

        }

        SearchResultDto dto = getItem(position);
        //bind
        if(getItemViewType(position) == 1 ) {
            MoPictureHolder holder = getNoPictureHolder(convertView);
            holder.bindView(position, dto);
        }else if(getItemViewType(position) == 2){
            IconHolder holder = getIconHolder(convertView);
            holder.bindView(position, dto);
        }else {
            Holder holder = getHolder(convertView);
            holder.bindView(position, dto);
        }

        return convertView;
    }


    /**
     * Creates the holder on first use and caches it in the view's tag, so findViewById runs once
     * per inflated view. The cast holds because each layout is only ever bound through one holder
     * class.
     */
    public Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    public MoPictureHolder getNoPictureHolder(View view) {
        MoPictureHolder holder = (MoPictureHolder) view.getTag();
        if (holder == null) {
            holder = new MoPictureHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    public IconHolder getIconHolder(View view) {
        IconHolder holder = (IconHolder) view.getTag();
        if (holder == null) {
            holder = new IconHolder(view);
            view.setTag(holder);
        }
        return holder;
    }


    /**
     * Holder for the no-picture layout. It has the same text and footer views as Holder, without
     * the network image.
     */
    private class MoPictureHolder {

        TextView tvCategory;//分类
        LinearLayout layoutMore;//点击更多部分
        TextView tvTitle;//标题
        TextView tvContent;//内容
        TextView tvLocation;//foot
        TextView tvTime;//创建时间部分
        ImageView leftImg;//左边图片
        ImageView rightImg;//右边图片

        public MoPictureHolder(View view) {

            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            leftImg = (ImageView) view.findViewById(R.id.img_left);
            rightImg = (ImageView) view.findViewById(R.id.img_right);
        }

        public void bindView(int position, SearchResultDto dto) {
            // The category label and the more section are hidden on every bind of a search result
            // row.
            tvCategory.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);

            if (null != dto) {

                //set title for each cell
                if(dto.getSubject() != null) {
                    // Tags are stripped before highlighting, so match positions refer to the text
                    // actually shown. If the stripped text is empty, keywordHighlight returns null
                    // and the TextView shows nothing.
                    SpannableStringBuilder spanStr = keywordHighlight(mKeyword, StringUtils.stripTags(dto.getSubject()));
                    tvTitle.setText(spanStr, TextView.BufferType.SPANNABLE);
                }else {
                    // Cleared explicitly because the recycled view may still hold a previous row's
                    // title.
                    tvTitle.setText("");
                }

                if(dto.getContent() != null) {
                    SpannableStringBuilder spanStr = keywordHighlight(mKeyword, StringUtils.stripTags(dto.getContent()));
                    tvContent.setText(spanStr, TextView.BufferType.SPANNABLE);
                }else {
                    tvContent.setText("");
                }

                //绑定foot部分
                bindFootView(leftImg, tvLocation, rightImg, tvTime, dto);
            }
        }
    }

    /**
     * Holder for the normal layout, which adds a network image to the title, content and footer
     * views.
     */
    private class Holder {
        TextView tvCategory;//分类
        LinearLayout layoutMore;//点击更多部分
        TextView tvTitle;//标题
        TextView tvContent;//内容
        TextView tvLocation;//foot
        TextView tvTime;//创建时间部分
        ImageView leftImg;//左边图片
        ImageView rightImg;//右边图片
        NetworkImageView img;//右边图片

        
        public Holder(View view) {
            
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            leftImg = (ImageView) view.findViewById(R.id.img_left);
            rightImg = (ImageView) view.findViewById(R.id.img_right);
            img = (NetworkImageView) view.findViewById(R.id.img);
            img.setConfig(new NetworkImageView.Config(1));
        }

        public void bindView(int position, SearchResultDto dto) {
            tvCategory.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);

            if (null != dto) {

                //set title for each cell
                if(dto.getSubject() != null) {
                    SpannableStringBuilder spanStr = keywordHighlight(mKeyword, StringUtils.stripTags(dto.getSubject()));
                    tvTitle.setText(spanStr, TextView.BufferType.SPANNABLE);
                }else {
                    tvTitle.setText("");
                }

                if(dto.getContent() != null) {
                    SpannableStringBuilder spanStr = keywordHighlight(mKeyword, StringUtils.stripTags(dto.getContent()));
                    tvContent.setText(spanStr, TextView.BufferType.SPANNABLE);
                }else {
                    tvContent.setText("");
                }

                // The image is hidden when there is no URL, so a recycled row does not keep
                // showing a previous row's picture.
                if(!Utils.isNullString(dto.getIconUrl())) {
                    img.setVisibility(View.VISIBLE);
                    RequestManager.applyPortrait(img, dto.getIconUrl());
                }else {
                    img.setVisibility(View.GONE);
                }

                //绑定foot部分
                bindFootView(leftImg, tvLocation, rightImg, tvTime, dto);
            }
        }
    }

    /**
     * Fills the two footer texts and their icons. Everything is reset first because rows are
     * recycled. An item with no footnote JSON, or with a content type not handled below, therefore
     * shows an empty footer with both icons invisible; INVISIBLE keeps their space in the layout.
     */
    private void bindFootView(ImageView leftImg, TextView tvLocation, ImageView rightImg, TextView tvTime, SearchResultDto dto) {

        tvLocation.setText("");
        tvTime.setText("");
        leftImg.setVisibility(View.INVISIBLE);
        rightImg.setVisibility(View.INVISIBLE);

        // Without footnote JSON, the footer stays cleared.
        if(null == dto || null == dto.getFootnoteJson()) {
            return;
        }

        // The content type must be non-null here, because a switch on a null String throws
        // NullPointerException.
        String footnoteJson = dto.getFootnoteJson();

        // Only the four listed content types are handled. Any other type leaves the footer
        // cleared.
        switch (dto.getContentType()) {
            case "news": {
                // The icons are made visible before parsing, so if the JSON parses to null they
                // stay visible next to empty text. Unlike the other cases, no drawables are set
                // here, so the icons keep whatever images the views already carry.
                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                NewsFoot newsFoot = GsonHelper.fromJson(footnoteJson, NewsFoot.class);
                if (newsFoot != null) {
                    // Author and source are joined with five spaces. Author "A" and source "S"
                    // give "A     S", a null author gives just "S", and both null give an empty
                    // string.
                    String text = new StringBuilder()
                            .append(newsFoot.getAuthor() == null ? "" : newsFoot.getAuthor() + "     ")
                            .append(newsFoot.getSourceDesc() == null ? "" : newsFoot.getSourceDesc()).toString();
                    tvLocation.setText(text);
                    if (!Utils.isNullString(text)) {
                        leftImg.setVisibility(View.VISIBLE);
                    } else {
                        leftImg.setVisibility(View.INVISIBLE);
                    }
                    // A missing time becomes a single space rather than empty text, the same as in
                    // the other cases.
                    String time = newsFoot.getCreateTime() == null ? (" ") : newsFoot.getCreateTime();
                    tvTime.setText(time);
                    if (!Utils.isNullString(time)) {
                        rightImg.setVisibility(View.VISIBLE);
                    } else {
                        rightImg.setVisibility(View.INVISIBLE);
                    }
                }

                break;
            }
            // Poll footer: the creator's nickname with the author icon, and the creation time with
            // the time icon.
            case "poll": {

                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_author);
                rightImg.setImageResource(R.drawable.ic_time);
                PollFoot pollFoot = GsonHelper.fromJson(footnoteJson, PollFoot.class);
                if (pollFoot != null) {

                    String creatorNickName = pollFoot.getCreatorNickName() == null ? (" ") : pollFoot.getCreatorNickName();
                    tvLocation.setText(creatorNickName);
                    if (!Utils.isNullString(creatorNickName)) {
                        leftImg.setVisibility(View.VISIBLE);
                    } else {
                        leftImg.setVisibility(View.INVISIBLE);
                    }
                    String time = pollFoot.getCreateTime() == null ? (" ") : pollFoot.getCreateTime();
                    tvTime.setText(time);
                    if (!Utils.isNullString(time)) {
                        rightImg.setVisibility(View.VISIBLE);
                    } else {
                        rightImg.setVisibility(View.INVISIBLE);
                    }
                }

                break;
            }
            // Activity footer: the location with the locate icon, and the start time rather than
            // the creation time with the time icon.
            case "activity": {

                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_locate);
                rightImg.setImageResource(R.drawable.ic_time);
                ActivityFoot activityFoot = GsonHelper.fromJson(footnoteJson, ActivityFoot.class);
                if (activityFoot != null) {

                    String location = activityFoot.getLocation() == null ? (" ") : activityFoot.getLocation();
                    tvLocation.setText(location);
                    if (!Utils.isNullString(location)) {
                        leftImg.setVisibility(View.VISIBLE);
                    } else {
                        leftImg.setVisibility(View.INVISIBLE);
                    }
                    String time = activityFoot.getStartTime() == null ? (" ") : activityFoot.getStartTime();
                    tvTime.setText(time);
                    if (!Utils.isNullString(time)) {
                        rightImg.setVisibility(View.VISIBLE);
                    } else {
                        rightImg.setVisibility(View.INVISIBLE);
                    }
                }

                break;
            }
            // Same footer as poll, with the JSON parsed as TopicFoot.
            case "topic": {

                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_author);
                rightImg.setImageResource(R.drawable.ic_time);
                TopicFoot topicFoot = GsonHelper.fromJson(footnoteJson, TopicFoot.class);
                if (topicFoot != null) {

                    String creatorNickName = topicFoot.getCreatorNickName() == null ? (" ") : topicFoot.getCreatorNickName();
                    tvLocation.setText(creatorNickName);
                    if (!Utils.isNullString(creatorNickName)) {
                        leftImg.setVisibility(View.VISIBLE);
                    } else {
                        leftImg.setVisibility(View.INVISIBLE);
                    }
                    String time = topicFoot.getCreateTime() == null ? (" ") : topicFoot.getCreateTime();
                    tvTime.setText(time);
                    if (!Utils.isNullString(time)) {
                        rightImg.setVisibility(View.VISIBLE);
                    } else {
                        rightImg.setVisibility(View.INVISIBLE);
                    }
                }

                break;
            }
        }


    }

    /**
     * Holder for icon rows, which show a name and a round portrait loaded through RequestManager.
     */
    private class IconHolder {
        TextView tvCategory;//分类
        LinearLayout layoutMore;//点击更多部分

        TextView tvName;

        //头像
        CircleImageView img;
        View lineGrey;
        public IconHolder(View view) {

            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            lineGrey = view.findViewById(R.id.line_grey);

            tvName = (TextView) view.findViewById(R.id.tv_name);
            img = (CircleImageView) view.findViewById(R.id.img);
            img.setConfig(new NetworkImageView.Config(1));
        }

        public void bindView(int position, SearchResultDto dto) {
            tvCategory.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);

            if (null != dto) {

                //设置名称 和 icon
                if(!TextUtils.isEmpty(dto.getSubject())) {
                     // Unlike the text rows, the subject is not passed through stripTags, and
                     // highlighting runs only when a keyword is set.
                     if(TextUtils.isEmpty(mKeyword)) {
                         tvName.setText(dto.getSubject());
                    }else {
                       SpannableStringBuilder span =  keywordHighlight(mKeyword, dto.getSubject());
                         tvName.setText(span, TextView.BufferType.SPANNABLE);
                    }
                }else {
                    tvName.setText("");
                }

                // With no icon URL, the portrait is hidden.
                if(!TextUtils.isEmpty(dto.getIconUrl())) {
                    img.setVisibility(View.VISIBLE);
                    RequestManager.applyPortrait(img, dto.getIconUrl());
                }else {
                    img.setVisibility(View.GONE);
                }
            }
        }
    }



    /**
     *
     * @param s 源字符串
     * @return 对要高亮显示的字符加高亮显示 并返回字符
     */
    private SpannableStringBuilder keywordHighlight(String s) {

        if (Utils.isNullString(s))
            return null;
        String replace = s.replace("<em>", "").replace("</em>", "");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(replace);
        int count = 0;
        int fromIndex = 0;
        int indexBegin = 0;
        int indexEnd = 0;
        while (indexBegin >= 0) {
            // positions in the stripped text: subtract the tags removed before this match
            indexBegin = s.indexOf("<em>", fromIndex) - ("<em>").length() * count - ("</em>").length() * count;
            indexEnd = s.indexOf("</em>", fromIndex) - ("<em>").length() - ("<em>").length() * count - ("</em>").length() * count;
            if (indexBegin > indexEnd) {
                break;
            }
            if (s.indexOf("<em>", fromIndex) < 0) {
                break;
            }
            count++;
            fromIndex = s.indexOf("</em>", fromIndex) + "</em>".length();
            //style click
            ClickableSpan clickItem = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                }

            };
            spannableStringBuilder.setSpan(clickItem, indexBegin, indexEnd, 0);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)),
                    indexBegin, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }
    /**
     * 例如 要高亮显示“象山”字符
     *
     * @param s 该字符在要显示的字符中的高亮部分.
     * @param text 要显示的字符串
     * @return 对要高亮显示的字符加高亮显示 并返回字符
     */
    private SpannableStringBuilder keywordHighlight(String s, String text) {

        // Returns null if the text is empty, and the plain text if the keyword is empty.
        if (Utils.isNullString(text))
            return null;
        if (Utils.isNullString(s))
            return new SpannableStringBuilder(text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Start of the next search. It moves past each match, so matches never overlap: keyword
        // "aa" in "aaaa" marks [0,2) and [2,4), not [1,3).
        int fromIndex = 0;
        int indexBegin = 0;
        int indexEnd = 0;
        // Each pass finds the next case-sensitive occurrence from fromIndex. When none remains,
        // indexOf returns -1 and the second check below ends the loop.
        while (indexBegin >= 0) {
            // Keyword "ab" in "xabyab" is found at 1 and then at 4, colouring the ranges [1,3) and
            // [4,6).
            indexBegin = text.indexOf(s, fromIndex);
            indexEnd = indexBegin + s.length();
            if (indexBegin > indexEnd) {
                break;
            }
            if (text.indexOf(s, fromIndex) < 0) {
                break;
            }
            fromIndex = text.indexOf(s, fromIndex) + s.length();
            // The clickable span's onClick does nothing; it only turns off underlining when drawn.
            // The visible highlight comes from the colour span added next.
            ClickableSpan clickItem = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {

                }

            };
            // New span objects are created for every match, because setting the same span instance
            // again on a Spannable moves it instead of adding a second range.
            spannableStringBuilder.setSpan(clickItem, indexBegin, indexEnd, 0);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)),
                    indexBegin, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The builder carries spans for every occurrence. When there is none, it is just the plain
        // text.
        return spannableStringBuilder;
    }

}
