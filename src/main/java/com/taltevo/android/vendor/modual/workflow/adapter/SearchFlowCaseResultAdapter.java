/*
 * Feeds a list with search results and picks one of three row layouts for each item from its data
 * type and icon URL. getView inflates the layout for that type only when no recycled view is
 * passed in. It then fetches or creates the matching holder stored in the view's tag and binds the
 * item into it. In the two text layouts, subjects and content carry <em> markers that
 * keywordHighlight strips and turns into colored spans, while the icon layout colors plain matches
 * of the keyword set through setKeyWord. For the text layouts, bindFootView parses the item's
 * footnote JSON by content type to fill an author or location line and a time line.
 */
package com.taltevo.android.vendor.modual.workflow.adapter;

import android.content.Context;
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
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.model.ActivityFoot;
import com.taltevo.android.vendor.modual.search.model.NewsFoot;
import com.taltevo.android.vendor.modual.search.model.PollFoot;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.model.TopicFoot;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

public class SearchFlowCaseResultAdapter extends BaseAdapter {
    /**
     * Needed to resolve the highlight color for every span made in the two keywordHighlight
     * methods.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list is kept by reference, not copied, so changes to it reach the screen only
     * when the rows are bound again; a null list makes the adapter report no rows.
     */
    private List<SearchResultDto> mData;
    /**
     * Must equal the number of distinct values getItemViewType returns (0 to 2), because the list
     * keeps one recycling pool per type and hands getView only views of the matching type.
     */
    private static final int VIEW_TYPE_COUNT = 3;
    public static final int LAYOUT_NORMAL = 0;
    public static final int LAYOUT_NO_PICTURE = 1;
    public static final int LAYOUT_ICON = 2;  //下面没有footer

    /**
     * Read only by IconHolder; the other two layouts highlight from <em> markers inside the text,
     * so this value has no effect on them.
     */
    private String mKeyword;

    public SearchFlowCaseResultAdapter(Context context, List<SearchResultDto> data) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = data;
    }

    /**
     * Stores the keyword without refreshing the list, so rows already on screen keep their old
     * highlighting until they are bound again.
     */
    public void setKeyWord(String keyWord){
        this.mKeyword = keyWord;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: data type 1 or 2 gives LAYOUT_ICON whatever the icon URL; type 0 with an empty
        // URL gives LAYOUT_NO_PICTURE; type 0 with a URL, or any other type even without a URL,
        // gives LAYOUT_NORMAL.
        SearchResultDto item = getItem(position);
        //数据类型1、2使用图标布局
        if((item.getDataType() == 2)
                ||(item.getDataType() == 1)){
            return LAYOUT_ICON;
        }else if(item.getDataType() == 0 && TextUtils.isEmpty(item.getIconUrl())){
            return LAYOUT_NO_PICTURE;
        }else{
            return LAYOUT_NORMAL;
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SearchResultDto getItem(int position) {
        // Returns null only when there is no list; an out-of-range position goes straight to
        // List.get.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        SearchResultDto item = getItem(position);
        // 0 is returned only when there is no list to read an item from.
        return item == null ? 0L : item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused without checking its layout, which is correct only because the
        // list returns views of the same type as this position, as set up through
        // getViewTypeCount.
        if (convertView == null) {
            if(getItemViewType(position) == LAYOUT_NO_PICTURE){
                convertView = mInflater.inflate(R.layout.list_item_search_result_no_picture, parent, false);
            }else if(getItemViewType(position) == LAYOUT_ICON){
                convertView = mInflater.inflate(R.layout.list_item_search_icon, parent, false);
            }else{
                convertView = mInflater.inflate(R.layout.list_item_search_result, parent, false);
            }
        }

        SearchResultDto item = getItem(position);
        // The type is computed again instead of kept from the inflation step; both calls give the
        // same answer for the same item, so the holder class matches the inflated layout.
        if(getItemViewType(position) == LAYOUT_NO_PICTURE){
            getNoPictureHolder(convertView).bindView(position, item);
        }else if(getItemViewType(position) == LAYOUT_ICON){
            getIconHolder(convertView).bindView(position, item);
        }else{
            getHolder(convertView).bindView(position, item);
        }

        return convertView;
    }

    /**
     * Creates the holder once per row view and caches it in the tag, so later binds skip the
     * findViewById lookups; the cast requires the tag to hold a Holder or nothing, which holds
     * while views are reused only within their own type.
     */
    public Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Same tag caching as getHolder, for rows inflated from the no-picture layout.
     */
    public MoPictureHolder getNoPictureHolder(View view){
        MoPictureHolder holder = (MoPictureHolder) view.getTag();
        if(holder == null){
            holder =new MoPictureHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Same tag caching, for rows from the icon layout, whose holder has no content text or footer
     * views.
     */
    public IconHolder getIconHolder(View view){
        IconHolder holder = (IconHolder) view.getTag();
        if(holder == null){
            holder = new IconHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Views of the normal result layout, including the network image that shows the item's icon.
     */
    private class Holder {
        TextView tvCategory;
        LinearLayout layoutMore;
        TextView tvTitle;
        TextView tvContent;
        TextView tvLocation;
        TextView tvTime;
        ImageView leftImg;
        ImageView rightImg;
        NetworkImageView img;
        public Holder(View convertView) {
            tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) convertView.findViewById(R.id.layout_more);
            tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            tvLocation = (TextView) convertView.findViewById(R.id.tv_location);
            tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            leftImg = (ImageView) convertView.findViewById(R.id.img_left);
            rightImg = (ImageView) convertView.findViewById(R.id.img_right);
            img = (NetworkImageView) convertView.findViewById(R.id.img);
        }

        public void bindView(int position, SearchResultDto data) {
            // Both header views are hidden on every bind, so a recycled row never keeps them
            // visible.
            tvCategory.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);

            if(data != null){
                if(data.getSubject() != null) {
                    // The subject may contain <em> markers; keywordHighlight removes them and
                    // colors the text they enclosed.
                    SpannableStringBuilder spannableSubject = keywordHighlight(data.getSubject());
                    tvTitle.setText(spannableSubject, TextView.BufferType.SPANNABLE);
                }else{
                    tvTitle.setText("");
                }
                if(data.getContent() != null){
                    SpannableStringBuilder spannableContent = keywordHighlight(data.getContent());
                    tvContent.setText(spannableContent, TextView.BufferType.SPANNABLE);
                }else{
                    tvContent.setText("");
                }
                // The image is shown and loaded through RequestManager only when an icon URL is
                // present, and hidden otherwise so a recycled row doesn't keep showing the earlier
                // item's picture.
                if(!Utils.isNullString(data.getIconUrl())){
                    img.setVisibility(View.VISIBLE);
                    RequestManager.applyPortrait(img, data.getIconUrl());
                }else{
                    img.setVisibility(View.GONE);
                }
                bindFootView(leftImg,tvLocation,rightImg,tvTime,data);
            }
        }
    }

    /**
     * Same views as Holder without the image, for type-0 items that have no icon URL.
     */
    private class MoPictureHolder {
        TextView tvCategory;
        LinearLayout layoutMore;
        TextView tvTitle;
        TextView tvContent;
        TextView tvLocation;
        TextView tvTime;
        ImageView leftImg;
        ImageView rightImg;
        public MoPictureHolder(View convertView){
            tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) convertView.findViewById(R.id.layout_more);
            tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            tvLocation = (TextView) convertView.findViewById(R.id.tv_location);
            tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            leftImg = (ImageView) convertView.findViewById(R.id.img_left);
            rightImg = (ImageView) convertView.findViewById(R.id.img_right);
        }

        public void bindView(int position, SearchResultDto data){
            tvCategory.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);

            if(data != null){
                if(data.getSubject() != null){
                    SpannableStringBuilder spannableTitle = keywordHighlight(data.getSubject());
                    tvTitle.setText(spannableTitle, TextView.BufferType.SPANNABLE);
                }else{
                    tvTitle.setText("");
                }
                if(data.getContent() != null){
                    SpannableStringBuilder spannableContent = keywordHighlight(data.getContent());
                    tvContent.setText(spannableContent, TextView.BufferType.SPANNABLE);
                }else{
                    tvContent.setText("");
                }

                bindFootView(leftImg,tvLocation,rightImg,tvTime,data);
            }
        }
    }

    private class IconHolder{
        TextView tvCategory;
        LinearLayout layoutMore;
        View lineGrey;
        TextView tvName;
        CircleImageView img;

        public IconHolder(View convertView) {
            tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) convertView.findViewById(R.id.layout_more);
            lineGrey = convertView.findViewById(R.id.line_grey);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            img = (CircleImageView) convertView.findViewById(R.id.img);
        }

        public void bindView(int position, SearchResultDto data) {
            tvCategory.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);

            if(data != null){
                // With no keyword the subject is shown unchanged; otherwise every plain occurrence
                // of the keyword is colored, since icon rows are matched against mKeyword rather
                // than <em> markers.
                if(!TextUtils.isEmpty(data.getSubject())){
                    if (TextUtils.isEmpty(mKeyword)) {
                        tvName.setText(data.getSubject());
                    } else {
                        SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword, data.getSubject());
                        tvName.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    }
                }else{
                    tvName.setText("");
                }
                if(!TextUtils.isEmpty(data.getIconUrl())){
                    RequestManager.applyPortrait(img, data.getIconUrl());
                }
            }
        }
    }

    /**
     * Fills a footer from the item's footnote JSON, parsed into a model chosen by content type.
     * contentType must be non-null here because a switch on a String dereferences it. Any other
     * content type, or a null footnote, leaves the footer views as they were.
     */
    private void bindFootView(ImageView leftIcon,TextView tvName,ImageView rightTime,TextView time,SearchResultDto data){
        if(data != null){
            String footNoteJson = data.getFootnoteJson();
            if(footNoteJson != null){
                switch (data.getContentType()){
                    case "poll":
                        // Poll and topic footers show an author icon with the creator's nickname,
                        // and a time icon with the creation time.
                        leftIcon.setVisibility(View.VISIBLE);
                        rightTime.setVisibility(View.VISIBLE);
                        leftIcon.setImageResource(R.drawable.ic_author);
                        rightTime.setImageResource(R.drawable.ic_time);
                        PollFoot pollFoot = GsonHelper.fromJson(footNoteJson, PollFoot.class);
                        if(pollFoot != null){
                            // A missing field becomes a single space rather than an empty string.
                            String pollName = pollFoot.getCreatorNickName() == null ? " " : pollFoot.getCreatorNickName();
                            tvName.setText(pollName);
                            time.setText(pollFoot.getCreateTime() == null ? " " : pollFoot.getCreateTime());
                        }
                        break;
                    case "topic":
                        leftIcon.setVisibility(View.VISIBLE);
                        rightTime.setVisibility(View.VISIBLE);
                        leftIcon.setImageResource(R.drawable.ic_author);
                        rightTime.setImageResource(R.drawable.ic_time);
                        TopicFoot topicFoot = GsonHelper.fromJson(footNoteJson, TopicFoot.class);
                        if(topicFoot != null){
                            tvName.setText(topicFoot.getCreatorNickName() == null ?" ":topicFoot.getCreatorNickName());
                            time.setText(topicFoot.getCreateTime() == null ?" ":topicFoot.getCreateTime());
                        }
                        break;
                    case "activity":
                        leftIcon.setVisibility(View.VISIBLE);
                        rightTime.setVisibility(View.VISIBLE);
                        // Activity footers swap the author icon for a location icon and show the
                        // start time instead of a creation time.
                        leftIcon.setImageResource(R.drawable.ic_locate);
                        rightTime.setImageResource(R.drawable.ic_time);
                        ActivityFoot activityFoot = GsonHelper.fromJson(footNoteJson, ActivityFoot.class);
                        if(activityFoot != null){
                            tvName.setText(activityFoot.getLocation() == null ?" ":activityFoot.getLocation());
                            time.setText(activityFoot.getStartTime() == null ?" ":activityFoot.getStartTime());
                        }
                        break;
                    case "news":
                        // News footers show no icons, and the name line joins author and source.
                        leftIcon.setVisibility(View.GONE);
                        rightTime.setVisibility(View.GONE);
                        NewsFoot newsFoot = GsonHelper.fromJson(footNoteJson, NewsFoot.class);
                        if(newsFoot != null) {
                            StringBuilder name = new StringBuilder();
                            // Example: author "A" and source "B" give "A     B" with five spaces
                            // between them; a missing author leaves just "B", and with both
                            // missing the line is empty.
                            name.append(newsFoot.getAuthor() == null ? "" : (newsFoot.getAuthor() + "     "));
                            name.append(newsFoot.getSourceDesc() == null ? "" : newsFoot.getSourceDesc());
                            tvName.setText(name.toString());
                            time.setText(newsFoot.getCreateTime() == null ?" ":newsFoot.getCreateTime());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Strips the <em> and </em> markers from the text and returns it with each formerly enclosed
     * part colored and given a click span; returns null when Utils.isNullString rejects the input.
     */
    private SpannableStringBuilder keywordHighlight(String source) {
        if (!Utils.isNullString(source)) {
            //去掉<em>标签，标签内文字高亮
            String tempSource = source.replace("<em>","").replace("</em>","");
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(tempSource);
            int index = 0;
            // Each removed pair shortens the text by 4 + 5 = 9 characters, so positions found in
            // the marked-up source are shifted left by 9 for every pair before the current one.
            int sb = "<em>".length()+"</em>".length();
            // Counts the pairs already handled, which sets that shift.
            int siCur = 0;
            do{
                int offset = sb*siCur;
                // Example: in "a<em>bc</em>d<em>e</em>" the first pair gives start 1 and end 7 - 4
                // = 3, covering "bc" in "abcde"; the second gives 13 - 9 = 4 and 18 - 4 - 9 = 5,
                // covering "e".
                int subStart = source.indexOf("<em>", index)-offset;
                int subEnd = source.indexOf("</em>", index) - "<em>".length()-offset;

                // Stops when no opening marker remains, or when a closing marker is missing so the
                // end turns negative and drops below the start; in practice this return is what
                // ends the loop.
                if(subStart>subEnd||source.indexOf("<em>", index) < 0) {
                    return strBuilder;
                }

                siCur++;
                // Moves the search past the closing marker just used, so the next pass finds the
                // next pair; in the example, index goes from 0 to 12 to 23.
                index = source.indexOf("</em>", index) + "</em>".length();
                //添加可点击span
                strBuilder.setSpan(new ClickableSpan(){
                    // The click handler does nothing; the span is kept for its drawing override,
                    // which turns off the underline that ClickableSpan draws by default.
                    @Override
                    public void onClick(View widget) {
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }, subStart, subEnd,0);
                //添加高亮
                strBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), subStart, subEnd, 33);

            }while (index >= 0);
            return strBuilder;
        } else {
            return null;
        }
    }

    /**
     * Colors every occurrence of keyWord in source, matched with case-sensitive String.indexOf,
     * and returns null when Utils.isNullString rejects either string.
     */
    private SpannableStringBuilder keywordHighlight(String keyWord,String source) {
        if (!Utils.isNullString(keyWord) && !Utils.isNullString(source)) {
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(source);
            int index = 0;
            do{
                // Example: keyword "ab" in "abcab" is found at 0, then at 3 after moving past the
                // first match, giving spans [0,2) and [3,5); a search from 5 finds nothing and
                // returns.
                int subStart = source.indexOf(keyWord, index);
                int subEnd = subStart + keyWord.length();

                if(subStart>subEnd||source.indexOf(keyWord, index) < 0) {
                    return strBuilder;
                }

                // Moving past the whole match means overlapping occurrences aren't colored: "aa"
                // in "aaa" marks only the first two letters.
                index = source.indexOf(keyWord, index) + keyWord.length();

                //添加可点击span
                strBuilder.setSpan(new ClickableSpan(){

                    // Same no-op click handler as in the marker version; the span is used only to
                    // suppress the underline.
                    @Override
                    public void onClick(View widget) {
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }, subStart, subEnd,0);
                //添加高亮
                strBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), subStart, subEnd, 33);

            }while (index >= 0);
            return strBuilder;
        } else {
            return null;
        }
    }
}
