/*
 * Renders search results as list rows that may carry a category header above them and a "more"
 * footer below, with the current keyword coloured in the title and content. Each row's header,
 * divider and footer visibility come from flags on its SearchResultDTO, so whoever builds the data
 * decides how the rows are grouped. setKeyWord takes effect on rows bound after it is called.
 * getView inflates or reuses a row, getHolder caches its views in the tag, and Holder.bindView
 * applies one DTO to them.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.activity.SearchSettledEnterpriseActivity;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;

import java.util.ArrayList;
import java.util.List;

public class SearchResultCategoryAdapter extends BaseAdapter {
    /**
     * May be null; getCount and getItem then act as if the list were empty.
     */
    private List<SearchResultDTO> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Read when a row is bound and again when a footer is tapped. A change therefore affects
     * footer taps at once, but highlighting only after the next bind.
     */
    private String mKeyWord;


    public SearchResultCategoryAdapter(Context context, List<SearchResultDTO> mData) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SearchResultDTO getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_search_result_park_map, parent, false);
        }
        SearchResultDTO dto = getItem(position);
        Holder holder = getHolder(view);
        holder.bindView(position, dto);

        return view;
    }

    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        TextView tvCategory;
        View lineGrey;
        TextView tvTitle;
        TextView tvContent;
        TextView layoutMore;

        public Holder(View view) {
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            lineGrey = view.findViewById(R.id.line_grey);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            layoutMore = (TextView) view.findViewById(R.id.layout_more);
        }

        public void bindView(final int position, final SearchResultDTO dto) {
            if (null != dto) {

                // The grey divider separates a header from the rows above it, so the very first
                // row hides it because nothing is above.
                if (dto.isShowHeader) {
                    tvCategory.setVisibility(View.VISIBLE);
                    lineGrey.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        lineGrey.setVisibility(View.GONE);
                    }
                } else {
                    tvCategory.setVisibility(View.GONE);
                    lineGrey.setVisibility(View.GONE);
                }

                if (dto.isShowFooter) {
                    layoutMore.setVisibility(View.VISIBLE);
                } else {
                    layoutMore.setVisibility(View.GONE);
                }


                if (!Utils.isNullString(dto.subject)) {
                    // Without a keyword the title is set as plain text; with one, each match is
                    // coloured.
                    if (!Utils.isNullString(mKeyWord)) {
                        SpannableStringBuilder builder = keywordHighlight(mContext, mKeyWord, dto.subject);
                        tvTitle.setText(builder, TextView.BufferType.SPANNABLE);
                    } else {
                        tvTitle.setText(dto.subject);
                    }
                } else {
                    tvTitle.setText("");
                }

                // Rows without content hide the content view, so a recycled row shows no stale
                // text.
                if (!Utils.isNullString(dto.content)) {
                    SpannableStringBuilder builder = keywordHighlight(mContext, mKeyWord, dto.content);
                    tvContent.setText(builder, TextView.BufferType.SPANNABLE);
                    tvContent.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                // A null or empty category is shown as a single space.
                tvCategory.setText(Utils.isNullString(dto.category) ? " " : dto.category);
                layoutMore.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // The footer opens the enterprise search with this row's content type and
                        // with mKeyWord as it is at tap time.
                        SearchSettledEnterpriseActivity.actionActivity(mContext, null, mKeyWord, dto.contentType);
                    }
                });
            }
        }
    }

    /**
     * Strips every <em> and </em> tag from content and colours each section that was between a
     * pair. For each pair found, positions in the tagged string are moved left by the 9 characters
     * of every earlier "<em></em>" pair, and the end also loses the 4 characters of this pair's
     * opening tag. Example: "a<em>b</em>c<em>d</em>" becomes "abcd". The first pair gives start 1
     * and end 6-4=2, colouring "b"; the second gives start 12-9=3 and end 17-4-9=4, colouring "d".
     */
    private SpannableStringBuilder keywordHighlight(Context context, String content) {
        if (!Utils.isNullString(content)) {
            String replaceText1 = "<em>";
            String replaceText2 = "</em>";
            String strNoReplace = content;
            strNoReplace = strNoReplace.replace("<em>", "");
            strNoReplace = strNoReplace.replace("</em>", "");

            SpannableStringBuilder builder = new SpannableStringBuilder(strNoReplace);
            String str = content;
            int num = 0;
            int searchFrom = 0;
            for (int start = 0; start >= 0; ) {
                // Span offsets are shifted back by the tags already stripped before this match
                start = str.indexOf(replaceText1, searchFrom) - ((replaceText1.length() + replaceText2.length()) * num);
                int end = (str.indexOf(replaceText2, searchFrom)) - replaceText1.length() - ((replaceText1.length() + replaceText2.length()) * num);
                // Stops when no opening tag is left after searchFrom, or when the computed start
                // lies after the computed end.
                if (start <= end && str.indexOf(replaceText1, searchFrom) >= 0) {
                    num++;
                    // The next search begins just past this pair's closing tag, so each pair is
                    // counted once.
                    searchFrom = str.indexOf(replaceText2, searchFrom) + replaceText2.length();

                    // The click span does nothing when tapped; updateDrawState turns off the
                    // underline a ClickableSpan would draw, so only the colour span shows.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    };

                    builder.setSpan(clickableSpan, start, end, 0);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.sdk_color_020)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    break;
                }
            }
            return builder;
        }
        // Returns null when content is null or empty.
        return null;
    }

    /**
     * Colours each non-overlapping, case-sensitive occurrence of keyWord in content, and returns
     * null if either is empty. Example: keyword "ab" in "xabyab" first matches at 1 and spans 1 to
     * 3. The next search starts at 3 and finds 4, spanning 4 to 6. The search from 6 returns -1
     * and the loop stops.
     */
    private SpannableStringBuilder keywordHighlight(Context context, String keyWord, String content) {
        if (!Utils.isNullString(keyWord) && !Utils.isNullString(content)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            String str = content;

            for (int start = 0; start >= 0; ) {
                start = str.indexOf(keyWord, start);
                int end = keyWord.length() + start;
                // When no match is left, start is -1 and the loop ends.
                if (start >= 0) {
                    // start moves past this match so the next indexOf begins after it; the span
                    // start is recovered below by subtracting the keyword length.
                    start = str.indexOf(keyWord, start) + keyWord.length();

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    };

                    builder.setSpan(clickableSpan, start - keyWord.length(), end, 0);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.sdk_color_020)), start - keyWord.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    break;
                }
            }
            return builder;
        }
        return null;
    }


}
