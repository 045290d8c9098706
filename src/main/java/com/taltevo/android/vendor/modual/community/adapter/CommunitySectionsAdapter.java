/*
 * Turns a map from section key to a list of communities into a sectioned list with a letter index
 * bar. setData stores the map and takes its keys, in key-set order, as the section order. It then
 * calls updateIndexBarView, which works out off the calling path where each letter section starts
 * in the flat list and hands those positions to the index bar. Rows of the section whose key
 * matches the "nearby" string resource use their own layout, with a name line driven by
 * mLocateStatus; all other rows use the normal layout. setLocateStatus and setShowSearchHintBar
 * change fields that both view holders read, then refresh the list.
 */
package com.taltevo.android.vendor.modual.community.adapter;

import android.content.Context;
import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.common.TrueOrFalseFlag;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunitySectionsAdapter extends BaseSectionsAdapter {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_NEARBY = 1;
    /**
     * When false, section labels are hidden and every row shows its divider, including the last
     * row of a section.
     */
    private boolean isShowSearchHintBar = true;

    private IndexBarView mIndexBarView;
    private LetterSectionsListView mListView;
    private Context mContext;
    private LayoutInflater mInflater;
    private ViewGroup mHeader;
    /**
     * Section numbers used by every per-section method are indexes into this list, which holds the
     * map's keys in the order its key set gave them when setData ran.
     */
    private ArrayList<String> mSectionsArray = new ArrayList<String>();
    private Map<String, List<CommunityModel>> mSectionsDict = new HashMap<String, List<CommunityModel>>();

    /**
     * Starts at LOCATING, so the nearby row shows the locating text until setLocateStatus reports
     * a result.
     */
    private int mLocateStatus = LOCATE_STATUS.LOCATING;
    private OnCommunityListener mOnCommunityListener;

    public CommunitySectionsAdapter(Context context, LetterSectionsListView listview, ViewGroup header, IndexBarView indexBarView) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mListView = listview;
        this.mIndexBarView = indexBarView;
        this.mHeader = header;
    }

    /**
     * A null argument keeps the current map and key order but still recomputes the index bar. A
     * non-null map is stored by reference, while its keys are copied into a new list, so keys
     * added to the map later do not become sections until setData runs again.
     */
    public synchronized void setData(Map<String, List<CommunityModel>> sectionsDict) {
        if (null != sectionsDict) {
            this.mSectionsDict = sectionsDict;
            this.mSectionsArray = new ArrayList<String>(mSectionsDict.keySet());
        }

        if (null == mSectionsDict) {
            mSectionsDict = new HashMap<String, List<CommunityModel>>();
        }

        if (null == mSectionsArray) {
            mSectionsArray = new ArrayList<String>();
        }

        updateIndexBarView();
    }

    /**
     * Reads mSectionsArray, mSectionsDict and the list's header count inside the background step,
     * then applies the result in onPostExecute. Each call starts a fresh task with empty lists, so
     * nothing builds up across calls.
     */
    public void updateIndexBarView() {

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {

            // Flat list position at which the next section starts, counting header rows first.
            int previousCount = 0;
            ArrayList<String> sectionValues = new ArrayList<String>();
            ArrayList<Integer> sectionPosition = new ArrayList<Integer>();

            @Override
            protected Object doInBackground(Object object, Object[] params) {
                if (null != mSectionsArray) {
                    int headerViewCount = mListView.getHeaderViewsCount();
                    // When the list has header views and the header container has children, an
                    // up-arrow entry pointing at position 0 lets the bar jump to the top. Header
                    // rows push the following sections down whether or not the arrow is added.
                    if (headerViewCount > 0 && mHeader.getChildCount() > 0) {
                        sectionValues.add("↑");
                        sectionPosition.add(0);
                        previousCount += headerViewCount;
                    } else if (headerViewCount > 0) {
                        previousCount += headerViewCount;
                    }
                    // Example: one filled header, then keys "A" with 3 rows, "#" with 2 and "B"
                    // with 4. previousCount starts at 1, "A" is placed at 1 and the count becomes
                    // 4, "#" gets no entry but the count becomes 6, and "B" is placed at 6. That
                    // gives values [↑, A, B] and positions [0, 1, 6].
                    for (String aMSectionArray : mSectionsArray) {
                        // Empty keys get no bar entry, but their rows are still counted below.
                        if (Utils.isNullString(aMSectionArray) || aMSectionArray.length() <= 0) {
                            // nothing to do
                        } else {
                            // Only the first character is tested, after upper-casing, so a
                            // lowercase key such as "b" qualifies. The key is still added in its
                            // original case.
                            char firstChar = aMSectionArray.toUpperCase().charAt(0);
                            if (firstChar >= 'A' && firstChar <= 'Z') {
                                sectionValues.add(aMSectionArray);
                                // Force reset to 0 when the previous count is negative.
                                sectionPosition.add(previousCount < 0 ? 0 : previousCount);
                            }
                        }

                        // Every key's rows are added, including keys skipped above, so later
                        // letters still point at their true flat position.
                        List<CommunityModel> models = mSectionsDict.get(aMSectionArray);
                        if (null != models) {
                            previousCount += models.size();
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object object, Object o1) {
                super.onPostExecute(object, o1);

                // Runs after doInBackground has filled both lists, and pushes letters and
                // positions to the bar together so the two stay index-aligned.
                if (null != mIndexBarView && null != mListView) {
                    mIndexBarView.setData(mListView, sectionValues, sectionPosition);
                    mListView.invalidate();
                }
            }
        });
    }

    @Override
    public int getSectionCount() {
        return null == mSectionsArray ? 0 : mSectionsArray.size();
    }

    /**
     * Returns 0 for a negative or too-large section index, a key missing from the map, or a key
     * mapped to null.
     */
    @Override
    public int getCountForSection(int section) {
        int result = 0;
        do {
            if (null == mSectionsArray || null == mSectionsDict) {
                break;
            }

            if (section < 0 || section >= mSectionsArray.size()) {
                break;
            }

            String sectionKey = mSectionsArray.get(section);
            if (!mSectionsDict.containsKey(sectionKey)) {
                break;
            }

            List<CommunityModel> models = mSectionsDict.get(sectionKey);
            if (null != models) {
                result = models.size();
            }
        } while (false);

        return result;
    }

    @Override
    public boolean isRowEnabled(int section, int row) {
        return true;
    }

    /**
     * A section counts as "nearby" when its key equals the localized nearby string, ignoring case.
     * Every row of that section gets VIEW_TYPE_NEARBY. The section index is not range-checked
     * here.
     */
    @Override
    public int getItemViewType(int section, int row) {
        int viewType = VIEW_TYPE_NORMAL;
        do {
            String sectionKey = mSectionsArray.get(section);
            if (sectionKey.equalsIgnoreCase(mContext.getString(R.string.address_community_nearby))) {
                viewType = VIEW_TYPE_NEARBY;
            }
        } while (false);
        return viewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two view-type constants, so that recycled views are only offered back for
        // rows of the same type.
        return 2;
    }

    /**
     * Returns null when the section index or the row index is past the end of its list.
     */
    @Override
    public CommunityModel getItem(int section, int row) {
        CommunityModel communityModel = null;
        do {
            if (section < mSectionsArray.size()) {
                List<CommunityModel> value = mSectionsDict.get(mSectionsArray.get(section));
                if (row < value.size()) {
                    communityModel = value.get(row);
                }
            }
        } while (false);

        return communityModel;
    }

    @Override
    public View getItemView(int section, int row, View convertView, ViewGroup parent) {
        switch (getItemViewType(section, row)) {
            case VIEW_TYPE_NORMAL: {
                ViewHolder viewHolder;
                do {
                    // A recycled view is reused only if its tag holds the matching holder type.
                    // Otherwise a fresh row is inflated and tagged with a new holder.
                    if (null != convertView) {
                        if (convertView.getTag() instanceof ViewHolder) {
                            viewHolder = (ViewHolder) convertView.getTag();
                            break;
                        }
                    }
                    convertView = mInflater.inflate(R.layout.list_item_community, parent, false);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } while (false);

                // For a section of 3 rows, rows 0 and 1 get hasNext true and row 2 gets false, so
                // only the last row can hide its divider.
                int countForSection = getCountForSection(section);
                boolean hasNext = row < (countForSection - 1);
                viewHolder.bindData(getItem(section, row), hasNext);
                // Only the first row of a section shows the section key as its label.
                // getSectionHeaderView returns an empty view, so this label is the only visible
                // section heading.
                viewHolder.setSection(0 == row ? mSectionsArray.get(section) : null);
                break;
            }
            case VIEW_TYPE_NEARBY: {
                NearbyViewHolder nearbyViewHolder;

                do {
                    if (null != convertView) {
                        if (convertView.getTag() instanceof NearbyViewHolder) {
                            nearbyViewHolder = (NearbyViewHolder) convertView.getTag();
                            break;
                        }
                    }
                    convertView = mInflater.inflate(R.layout.list_item_community_nearby, parent, false);
                    nearbyViewHolder = new NearbyViewHolder(convertView);
                    convertView.setTag(nearbyViewHolder);
                } while (false);

                // Same rule as the normal row: hasNext is false only for the section's last row,
                // and only row 0 carries the section label.
                nearbyViewHolder.bindData(getItem(section, row), row < (getCountForSection(section) - 1));
                nearbyViewHolder.setSection(0 == row ? mSectionsArray.get(section) : null);
            }
            break;
        }
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        View view = new View(mContext);
        // the list lays its pinned headers out at their own size: the placeholder has none
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        return view;
    }

    /**
     * NearbyViewHolder.bindData switches on these values. Any other value leaves the name line as
     * it was last bound.
     */
    @IntDef({
            LOCATE_STATUS.LOCATING,
            LOCATE_STATUS.FAILED,
            LOCATE_STATUS.SUCCESS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOCATE_STATUS {
        int LOCATING = 0;
        int FAILED = 1;
        int SUCCESS = 2;
    }

    /**
     * Calls notifyDataSetChanged so that the nearby row is rebound with the new status text.
     */
    public void setLocateStatus(@LOCATE_STATUS int status) {
        this.mLocateStatus = status;
        notifyDataSetChanged();
    }

    public void setShowSearchHintBar(boolean showSearchHint) {
        this.isShowSearchHintBar = showSearchHint;
        notifyDataSetChanged();
    }

    private class NearbyViewHolder {
        private TextView tvName;
        private View vSiteFlag;
        private View vApartmentFlag;
        private TextView tvSection;
        private TextView tvRelocate;
        private View divider;

        public NearbyViewHolder(View convertView) {
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            vSiteFlag = convertView.findViewById(R.id.tv_site_flag);
            vApartmentFlag = convertView.findViewById(R.id.tv_apartment_flag);
            tvSection = (TextView) convertView.findViewById(R.id.include_section);
            tvRelocate = (TextView) convertView.findViewById(R.id.tv_relocate);
            // The listener is read when the click happens, so a listener set after the row was
            // created still receives onRelocate.
            tvRelocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnCommunityListener) {
                        mOnCommunityListener.onRelocate();
                    }
                }
            });
            divider = convertView.findViewById(R.id.divider);
        }

        public void bindData(CommunityModel model, boolean hasNext) {
            // The name text depends on the status, not only on the model: only SUCCESS shows the
            // model's name. The relocate action is visible only after FAILED.
            switch (mLocateStatus) {
                case LOCATE_STATUS.LOCATING: {
                    tvName.setText(R.string.address_locating_ellipsis);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.GONE);
                    break;
                }
                case LOCATE_STATUS.FAILED: {
                    tvName.setText(R.string.address_locate_fail);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.VISIBLE);
                    break;
                }
                case LOCATE_STATUS.SUCCESS: {
                    tvName.setText(null == model ? "" : model.getName());
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
                    tvRelocate.setVisibility(View.GONE);
                    break;
                }
                default:
                    break;
            }

            // The flags come from the model whatever the status is. Each flag shows only for a
            // non-null model whose flag equals TRUE's code.
            vSiteFlag.setVisibility(null != model && model.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode() ? View.VISIBLE : View.GONE);
            vApartmentFlag.setVisibility(null != model && model.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode() ? View.VISIBLE : View.GONE);

            // Shown between rows of a section, or always when the search hint bar is off.
            divider.setVisibility(hasNext || !isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }

        public void setSection(String name) {
            tvSection.setText(name);
            // The label shows only when Utils.isNullString rejects the name and the hint bar is
            // on. Passing null for rows after the first hides it on recycled views.
            tvSection.setVisibility(!Utils.isNullString(name) && isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }
    }

    private class ViewHolder {
        private TextView tvName;
        private View vSiteFlag;
        private View vApartmentFlag;
        private TextView tvSection;
        private View divider;

        public ViewHolder(View convertView) {
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            vSiteFlag = convertView.findViewById(R.id.tv_site_flag);
            vApartmentFlag = convertView.findViewById(R.id.tv_apartment_flag);
            tvSection = (TextView) convertView.findViewById(R.id.include_section);
            divider = convertView.findViewById(R.id.divider);
        }

        /**
         * A null model gives an empty name and hides both flags. The divider follows the same rule
         * as the nearby row.
         */
        public void bindData(CommunityModel model, boolean hasNext) {
            tvName.setText(null == model ? "" : model.getName());
            vSiteFlag.setVisibility(null != model && model.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode() ? View.VISIBLE : View.GONE);
            vApartmentFlag.setVisibility(null != model && model.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode() ? View.VISIBLE : View.GONE);

            divider.setVisibility(hasNext || !isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }

        public void setSection(String name) {
            tvSection.setText(name);
            tvSection.setVisibility(!Utils.isNullString(name) && isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnCommunityListener(OnCommunityListener listener) {
        this.mOnCommunityListener = listener;
    }

    /**
     * Lets the owner handle taps on the relocate action shown after a failed location attempt.
     */
    public interface OnCommunityListener {
        void onRelocate();
    }

    /**
     * Walks the sections and adds up their row counts, returning the first section whose running
     * total reaches position. Header rows are not counted. Example: with "A" holding 3 rows and
     * "B" holding 4, positions 0 to 3 give "A", 4 to 7 give "B", and 8 gives null.
     */
    public String getSection(int position) {
        int previousCount = 0;
        String section;
        int sectionCount = mSectionsArray.size();
        for (int i = 0; i < sectionCount; i++) {
            section = mSectionsArray.get(i);
            List<CommunityModel> list = mSectionsDict.get(section);
            if (list != null) {
                previousCount += list.size();
            }
            if (previousCount >= position) {
                return section;
            }
        }
        return null;
    }
}
