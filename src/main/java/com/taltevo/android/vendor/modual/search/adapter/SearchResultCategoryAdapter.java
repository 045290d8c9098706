/*
 * Binds search results into a sectioned list with three row layouts, chosen per item from its data
 * type and icon URL. getView picks the layout through getItemViewType, inflates only when no
 * recycled view is supplied, and caches a per-layout holder in the view's tag. Each holder shows
 * or hides the category header and "more" footer from flags on the item, colors every occurrence
 * of the current keyword in the text, and fills the footnote row through bindFootView. The keyword
 * set through setKeyword is shared by every later bind and by the footer click, which opens the
 * detail list for that content type.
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
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.SearchDetailsListActivity;
import com.taltevo.android.vendor.modual.search.model.ActivityFoot;
import com.taltevo.android.vendor.modual.search.model.NewsFoot;
import com.taltevo.android.vendor.modual.search.model.PollFoot;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.model.TopicFoot;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

/**
 * 搜索结果分类
 */
public class SearchResultCategoryAdapter extends BaseAdapter {
    /**
     * Used to build the inflater, to resolve the highlight color in keywordHighlight and to launch
     * the detail list when a "more" footer is clicked.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference, so edits to the caller's list show up in getCount and getItem. A null
     * list is counted as empty.
     */
    private List<SearchResultDto> mData;
    /**
     * Read at bind time and on footer clicks. It stays null until setKeyword is called, and
     * keywordHighlight then returns the text without spans.
     */
    private String mKeyword;
    /**
     * ListView uses the values from getItemViewType as indexes into its recycler pools, so this
     * count must cover the three layout constants 0, 1 and 2.
     */
    private static final int VIEW_TYPE_COUNT = 3;
    public static final int LAYOUT_NORMAL = 0;
    public static final int LAYOUT_NO_PICTURE = 1;
    public static final int LAYOUT_ICON = 2;

    public SearchResultCategoryAdapter(Context context, List<SearchResultDto> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked mapping: data type 1 or 2 gives LAYOUT_ICON whether or not there is an icon; 0
        // with an empty icon URL gives LAYOUT_NO_PICTURE; 0 with an icon URL, and any other data
        // type, falls through to LAYOUT_NORMAL.
        int type = LAYOUT_NORMAL;
        SearchResultDto item = getItem(position);
        int contentType = item.getDataType();

        if (contentType == 2 || contentType == 1) {
            type = LAYOUT_ICON;
        } else {
            if (contentType == 0 && TextUtils.isEmpty(item.getIconUrl())) {
                type = LAYOUT_NO_PICTURE;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Only stores the value. Rows already on screen keep their old highlighting until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means the list never calls getView or getItemViewType, both
        // of which dereference the item.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SearchResultDto getItem(int position) {
        // The position is passed straight to List.get, so an index outside 0..size-1 throws
        // instead of returning null.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        SearchResultDto dto = getItem(position);
        // A missing item reports id 0. Otherwise the item's own id is used as the row id.
        return dto == null ? 0 : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only for a fresh row. A recycled convertView comes from the pool of
        // the same view type, so its layout and tagged holder already match this position's type.
        if (convertView == null) {
            if (getItemViewType(position) == LAYOUT_NO_PICTURE) {
                convertView = mInflater.inflate(R.layout.list_item_search_result_no_picture, parent, false);
            } else if (getItemViewType(position) == LAYOUT_ICON) {
                convertView = mInflater.inflate(R.layout.list_item_search_icon, parent, false);
            } else {
                convertView = mInflater.inflate(R.layout.list_item_search_result, parent, false);
            }
        }
        // The type is recomputed here, not taken from the inflation branch, so recycled and fresh
        // rows go through the same binding path.
        SearchResultDto item = getItem(position);
        if (getItemViewType(position) == LAYOUT_NO_PICTURE) {
            MoPictureHolder holder = getNoPictureHolder(convertView);
            holder.bindView(position, item);
        } else if (getItemViewType(position) == LAYOUT_ICON) {
            IconHolder holder = getIconHolder(convertView);
            holder.bindView(position, item);
        } else {
            Holder holder = getHolder(convertView);
            holder.bindView(position, item);
        }
        return convertView;
    }

    /**
     * Holders are created lazily and kept in the view tag, so findViewById runs once per inflated
     * row. The cast is only valid because each row view is only ever inflated and bound for a
     * single view type.
     */
    public Holder getHolder(View contentView) {
        Holder holder = (Holder) contentView.getTag();
        if (holder == null) {
            holder = new Holder(contentView);
            contentView.setTag(holder);
        }
        return holder;
    }

    public MoPictureHolder getNoPictureHolder(View contentView) {
        MoPictureHolder holder = (MoPictureHolder) contentView.getTag();
        if (holder == null) {
            holder = new MoPictureHolder(contentView);
            contentView.setTag(holder);
        }
        return holder;
    }

    public IconHolder getIconHolder(View contentView) {
        IconHolder holder = (IconHolder) contentView.getTag();
        if (holder == null) {
            holder = new IconHolder(contentView);
            contentView.setTag(holder);
        }
        return holder;
    }

    /**
     * Holder for rows without a picture: a title, body text, a two-sided footnote row, and the
     * shared category header and "more" footer.
     */
    private class MoPictureHolder {
        TextView tvCategory;
        LinearLayout layoutMore;
        View lineGrey;

        TextView tvTitle;
        TextView tvContent;
        TextView tvLocation;
        TextView tvTime;
        ImageView leftImg;
        ImageView rightImg;
        LinearLayout footLayout;

        public MoPictureHolder(View view) {
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            lineGrey = view.findViewById(R.id.line_grey);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            leftImg = (ImageView) view.findViewById(R.id.img_left);
            rightImg = (ImageView) view.findViewById(R.id.img_right);
            footLayout = (LinearLayout) view.findViewById(R.id.footLayout);
        }

        /**
         * A null item leaves the recycled row as it was, since every reset below comes after this
         * guard.
         */
        public void bindView(int position, SearchResultDto dto) {
            if (dto == null) {
               return;
            }

            //类别标题
            if (dto.isShowHeader()) {
                tvCategory.setVisibility(View.VISIBLE);
                lineGrey.setVisibility(View.VISIBLE);
                // The grey separator is hidden on the very first row even when it starts a
                // section, so the list opens with no line above the first header.
                if (position == 0) {
                    lineGrey.setVisibility(View.GONE);
                }
            } else {
                tvCategory.setVisibility(View.GONE);
                lineGrey.setVisibility(View.GONE);
            }
            // Visibility is set in both branches because the row may be recycled from an item
            // whose footer flag was different.
            if (dto.isShowFooter()) {
                layoutMore.setVisibility(View.VISIBLE);
            } else {
                layoutMore.setVisibility(View.GONE);
            }
            //标题
            if (dto.getSubject() != null) {
                // Tags are stripped before highlighting so the span offsets are computed on the
                // same string the TextView shows. A subject of "<b>ab</b>c" with keyword "a" shows
                // "abc" with "a" colored.
                String text = StringUtils.stripTags(dto.getSubject());
                SpannableStringBuilder new_text = keywordHighlight(mKeyword,text);

                tvTitle.setText(new_text, TextView.BufferType.SPANNABLE);
            } else {
                tvTitle.setText("");
            }

            //内容
            if (dto.getContent() != null) {
                String text = StringUtils.stripTags(dto.getContent());
                SpannableStringBuilder new_text = keywordHighlight(mKeyword,text);

                tvContent.setText(new_text, TextView.BufferType.SPANNABLE);
            } else {
                tvContent.setText("");
            }
            // Resets and fills the footnote row from the item's footnote JSON. It may leave the
            // row hidden.
            bindFootView(footLayout, leftImg, tvLocation, rightImg, tvTime, dto);
            // A null type name becomes a single space rather than null.
            tvCategory.setText(dto.getSearchTypeName() == null ? " " : dto.getSearchTypeName());

            // A new listener is set on every bind so a recycled footer opens the list for the item
            // now shown, not the one it was first bound to. The keyword is read when the click
            // happens, not when the listener is created.
            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SearchDetailsListActivity.actionActivity(mContext, mKeyword, dto.getContentType(), "");
                }
            });
        }
    }

    /**
     * Holder for icon-style rows: a name, a round image loaded from the icon URL, and the shared
     * header and footer.
     */
    private class IconHolder {
        TextView tvCategory;
        LinearLayout layoutMore;
        View lineGrey;
        TextView tvName;
        CircleImageView img;

        public IconHolder(View view) {
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            lineGrey = view.findViewById(R.id.line_grey);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            img = (CircleImageView) view.findViewById(R.id.img);
            img.setConfig(new NetworkImageView.Config(1));
        }

        public void bindView(int position, SearchResultDto dto) {
            if (dto == null) {
                return;
            }
            //类别标题
            if (dto.isShowHeader()) {
                tvCategory.setVisibility(View.VISIBLE);
                lineGrey.setVisibility(View.VISIBLE);
                if (position == 0) {
                    lineGrey.setVisibility(View.GONE);
                }
            } else {
                tvCategory.setVisibility(View.GONE);
                lineGrey.setVisibility(View.GONE);
            }
            if (dto.isShowFooter()) {
                layoutMore.setVisibility(View.VISIBLE);
            } else {
                layoutMore.setVisibility(View.GONE);
            }
            //标题
            if (!TextUtils.isEmpty(dto.getSubject())) {
                // Unlike the other holders, the subject is used as-is with no tag stripping.
                // Highlighting is skipped outright when there is no keyword, so plain text is set.
                if (TextUtils.isEmpty(mKeyword)) {
                    tvName.setText(dto.getSubject());
                } else {
                    SpannableStringBuilder new_text = keywordHighlight(mKeyword, dto.getSubject());
                    tvName.setText(new_text, TextView.BufferType.SPANNABLE);
                }
            } else {
                tvName.setText("");
            }

            // An empty URL hides the image entirely (GONE), so a recycled row never shows the
            // previous item's picture.
            if (!TextUtils.isEmpty(dto.getIconUrl())) {
                img.setVisibility(View.VISIBLE);
                RequestManager.applyPortrait(img, dto.getIconUrl());
            } else {
                img.setVisibility(View.GONE);
            }
            // Uses TextUtils.isEmpty here, so an empty type name also becomes a single space,
            // while the other holders only replace null.
            tvCategory.setText(TextUtils.isEmpty(dto.getSearchTypeName()) ? " " : dto.getSearchTypeName());

            //更多跳转
            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SearchDetailsListActivity.actionActivity(mContext, mKeyword, dto.getContentType(), "");
                }
            });
        }
    }

    /**
     * Holder for the default layout: title, body, a network image and the footnote row, plus the
     * shared header and footer.
     */
    private class Holder {
        TextView tvCategory;
        LinearLayout layoutMore;
        View lineGrey;

        TextView tvTitle;
        TextView tvContent;
        TextView tvLocation;
        TextView tvTime;
        ImageView leftImg;
        ImageView rightImg;
        NetworkImageView img;
        LinearLayout footLayout;

        public Holder(View view) {
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            lineGrey = view.findViewById(R.id.line_grey);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            leftImg = (ImageView) view.findViewById(R.id.img_left);
            rightImg = (ImageView) view.findViewById(R.id.img_right);
            img = (NetworkImageView) view.findViewById(R.id.img);
            img.setConfig(new NetworkImageView.Config(1));
            footLayout = (LinearLayout) view.findViewById(R.id.footLayout);
        }

        public void bindView(int position, SearchResultDto dto) {
            if (dto == null) {
                return;
            }

            //类别标题
            if (dto.isShowHeader()) {
                tvCategory.setVisibility(View.VISIBLE);
                lineGrey.setVisibility(View.VISIBLE);
                if (position == 0) {
                    lineGrey.setVisibility(View.GONE);
                }
            } else {
                tvCategory.setVisibility(View.GONE);
                lineGrey.setVisibility(View.GONE);
            }
            if (dto.isShowFooter()) {
                layoutMore.setVisibility(View.VISIBLE);
            } else {
                layoutMore.setVisibility(View.GONE);
            }
            //标题
            if (dto.getSubject() != null) {
                String text = StringUtils.stripTags(dto.getSubject());
                SpannableStringBuilder new_text = keywordHighlight(mKeyword,text);

                tvTitle.setText(new_text, TextView.BufferType.SPANNABLE);
            } else {
                tvTitle.setText("");
            }

            //内容
            if (dto.getContent() != null) {
                String text = StringUtils.stripTags(dto.getContent());
                SpannableStringBuilder new_text = keywordHighlight(mKeyword,text);

                tvContent.setText(new_text, TextView.BufferType.SPANNABLE);
            } else {
                tvContent.setText("");
            }

            // Utils.isNullString decides whether there is an icon. The image is hidden when the
            // URL is missing and loaded through RequestManager otherwise.
            if (!Utils.isNullString(dto.getIconUrl())) {
                img.setVisibility(View.VISIBLE);
                RequestManager.applyPortrait(img, dto.getIconUrl());
            } else {
                img.setVisibility(View.GONE);
            }

            // Called after the image is bound, and it touches only the footnote views, so the two
            // steps do not interfere.
            bindFootView(footLayout, leftImg, tvLocation, rightImg, tvTime, dto);

            tvCategory.setText(dto.getSearchTypeName() == null ? " " : dto.getSearchTypeName());

            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SearchDetailsListActivity.actionActivity(mContext, mKeyword, dto.getContentType(), "");
                }
            });
        }
    }

    // 更新底部信息
    private void bindFootView(LinearLayout footLayout, ImageView leftImg, TextView leftText,
                              ImageView rightImg, TextView rightText, SearchResultDto dto) {
        // Fills a two-sided footnote (icon and text on each side) from the item's footnote JSON,
        // chosen by its content type string. A null item changes nothing.
        if (dto == null) {
            return;
        }
        /*
         * footnoteJson信息
         * */
        footLayout.setVisibility(View.GONE);
        // The row is hidden and both texts are cleared first, so a missing JSON, a null or unknown
        // content type, or a parse that yields null all leave an empty, hidden footnote instead of
        // stale text from a recycled row.
        leftText.setText("");
        rightText.setText("");
        // Any content type other than "activity", "news", "poll" and "topic" shows no footnote,
        // even when JSON is present.
        String json = dto.getFootnoteJson();
        if (json != null) {
            String contentType = dto.getContentType();
            if (contentType != null) {
                if (contentType.equals("activity")) {
                    leftImg.setVisibility(View.VISIBLE);
                    rightImg.setVisibility(View.VISIBLE);
                    leftImg.setImageResource(R.drawable.ic_locate);
                    rightImg.setImageResource(R.drawable.ic_time);
                    // Activity footnotes show the location on the left with the locate icon and
                    // the start time on the right with the time icon.
                    ActivityFoot foot = GsonHelper.fromJson(json, ActivityFoot.class);
                    if (foot != null) {
                        String location = foot.getLocation();
                        String startTime = foot.getStartTime();
                        if (!TextUtils.isEmpty(location)) {
                            leftText.setText(location);
                            leftImg.setVisibility(View.VISIBLE);
                        } else {
                            leftText.setText("");
                            // INVISIBLE rather than GONE keeps the icon's space, so the opposite
                            // side of the row does not shift when one side is empty.
                            leftImg.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(startTime)) {
                            rightText.setText(startTime);
                            rightImg.setVisibility(View.VISIBLE);
                        } else {
                            rightText.setText("");
                            rightImg.setVisibility(View.INVISIBLE);
                        }
                        // The row is shown as soon as either side has text. With both sides empty
                        // it stays hidden.
                        if (TextUtils.isEmpty(location) && TextUtils.isEmpty(startTime)) {
                            footLayout.setVisibility(View.GONE);
                        } else {
                            footLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (contentType.equals("news")) {
                    leftImg.setVisibility(View.VISIBLE);
                    rightImg.setVisibility(View.VISIBLE);
                    leftImg.setImageResource(R.drawable.ic_author);
                    rightImg.setImageResource(R.drawable.ic_time);
                    NewsFoot foot = GsonHelper.fromJson(json, NewsFoot.class);
                    if (foot != null) {
                        // The author is followed by five spaces and then the source description.
                        // Author "A" with source "S" gives "A     S"; only source "S" gives "S";
                        // both null gives "", which hides the left icon.
                        String author = (foot.getAuthor() == null ? "" : foot.getAuthor() + "     ") +
                                (foot.getSourceDesc() == null ? "" : foot.getSourceDesc());
                        String createTime = foot.getCreateTime();
                        if (!TextUtils.isEmpty(author)) {
                            leftText.setText(author);
                            leftImg.setVisibility(View.VISIBLE);
                        } else {
                            leftText.setText("");
                            leftImg.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(createTime)) {
                            rightText.setText(createTime);
                            rightImg.setVisibility(View.VISIBLE);
                        } else {
                            rightText.setText("");
                            rightImg.setVisibility(View.INVISIBLE);
                        }
                        if (TextUtils.isEmpty(author) && TextUtils.isEmpty(createTime)) {
                            footLayout.setVisibility(View.GONE);
                        } else {
                            footLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (contentType.equals("poll")) {
                    leftImg.setVisibility(View.VISIBLE);
                    rightImg.setVisibility(View.VISIBLE);
                    leftImg.setImageResource(R.drawable.ic_author);
                    rightImg.setImageResource(R.drawable.ic_time);
                    PollFoot foot = GsonHelper.fromJson(json, PollFoot.class);
                    if (foot != null) {
                        // Poll footnotes use the creator's nickname on the left and the creation
                        // time on the right.
                        String author = foot.getCreatorNickName();
                        String createTime = foot.getCreateTime();
                        if (!TextUtils.isEmpty(author)) {
                            leftText.setText(author);
                            leftImg.setVisibility(View.VISIBLE);
                        } else {
                            leftText.setText("");
                            leftImg.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(createTime)) {
                            rightText.setText(createTime);
                            rightImg.setVisibility(View.VISIBLE);
                        } else {
                            rightText.setText("");
                            rightImg.setVisibility(View.INVISIBLE);
                        }
                        if (TextUtils.isEmpty(author) && TextUtils.isEmpty(createTime)) {
                            footLayout.setVisibility(View.GONE);
                        } else {
                            footLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (contentType.equals("topic")) {
                    leftImg.setVisibility(View.VISIBLE);
                    rightImg.setVisibility(View.VISIBLE);
                    leftImg.setImageResource(R.drawable.ic_author);
                    rightImg.setImageResource(R.drawable.ic_time);
                    // Topic footnotes use the same nickname and creation time fields as polls.
                    TopicFoot foot = GsonHelper.fromJson(json, TopicFoot.class);
                    if (foot != null) {
                        String author = foot.getCreatorNickName();
                        String createTime = foot.getCreateTime();
                        if (!TextUtils.isEmpty(author)) {
                            leftText.setText(author);
                            leftImg.setVisibility(View.VISIBLE);
                        } else {
                            leftText.setText("");
                            leftImg.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(createTime)) {
                            rightText.setText(createTime);
                            rightImg.setVisibility(View.VISIBLE);
                        } else {
                            rightText.setText("");
                            // Here a missing time sets the right icon to GONE rather than
                            // INVISIBLE, so the right side collapses.
                            rightImg.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(author) && TextUtils.isEmpty(createTime)) {
                            footLayout.setVisibility(View.GONE);
                        } else {
                            footLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 变换关键字颜色
     */
    private SpannableStringBuilder keywordHighlight(String text) {
        // Colors the text enclosed by each "<em>" and "</em>" pair and returns the text with those
        // markers removed. It returns null when Utils.isNullString reports the text as empty.
        if (!Utils.isNullString(text)) {
            // Spans are placed on the stripped string, but the markers are searched for in the
            // original text, so every offset has to be shifted back to the stripped positions.
            String new_text = text.replace("<em>", "").replace("</em>", "");
            SpannableStringBuilder ss = new SpannableStringBuilder(new_text);
            int temp = 0;
            int start = 0;
            int from = 0;
            while (start >= 0) {
                // Every pair already removed takes 9 characters (4 for "<em>" plus 5 for "</em>")
                // out of the stripped string, so temp counts the pairs passed. Example
                // "a<em>bc</em>d<em>e</em>": first pair gives start 1 and end 7-4 = 3 ("bc");
                // second gives start 13-9 = 4 and end 18-4-9 = 5 ("e") in "abcde".
                start = (text.indexOf("<em>", from) - ("<em>".length() + "</em>".length()) * temp);// 高亮开始
                int end = (text.indexOf("</em>", from) - "<em>".length() - ("<em>".length() + "</em>".length()) * temp);// 高亮结束
                // The loop stops when no further "<em>" follows from. Its negative index also
                // turns start negative, which the while condition would reject as well.
                if (start <= end && text.indexOf("<em>", from) >= 0) {
                    temp++;
                    // Searching resumes just after the closing marker, so the pairs are taken one
                    // after another in order.
                    from = (text.indexOf("</em>", from) + "</em>".length());
                    ss.setSpan(new ClickableSpan() {
                        public void onClick(View widget) {
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, start, end, 0);
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else
                    break;
            }
            return ss;
        }
        return null;
    }

    /**
     * 变换关键字颜色
     */
    private SpannableStringBuilder keywordHighlight(String keyword, String text) {
        // Without a keyword or text, the method falls through to a plain builder with no spans.
        if (!Utils.isNullString(keyword) && !Utils.isNullString(text)) {
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            int start = 0;
            int from = 0;
            while (start >= 0) {
                // Matching uses String.indexOf, so it is case-sensitive and finds the literal
                // keyword only.
                start = (text.indexOf(keyword, from));// 高亮开始
                int end = (start + keyword.length());// 高亮结束
                // When no match is left, start is -1 and end is keyword length minus 1, so start
                // <= end still holds. The repeated indexOf test is what actually ends the loop.
                if (start <= end && text.indexOf(keyword, from) >= 0) {
                    // Searching resumes after the whole match, so matches never overlap. Keyword
                    // "aa" in "aaa" colors only the first two characters, and "ab" in "xabyab"
                    // colors offsets 1 to 3 and 4 to 6.
                    from = (text.indexOf(keyword, from) + keyword.length());
                    ss.setSpan(new ClickableSpan() {
                        public void onClick(View widget) {
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, start, end, 0);
                    // The ClickableSpan's click does nothing, and its draw override turns the
                    // default link underline off. The foreground color span sets the match color
                    // from the adapter's context resources.
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else
                    break;
            }
            return ss;
        }
        // A null text becomes an empty builder, so callers can always pass the result to setText.
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
