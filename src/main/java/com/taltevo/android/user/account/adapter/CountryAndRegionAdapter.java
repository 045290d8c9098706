/*
 * Backs a letter-sectioned list of regions: each map key becomes a section and that key's
 * RegionCodeDTO list becomes its rows. setData replaces the map, rebuilds the key list and calls
 * updateIndexBarView. That method totals row counts off the main thread and hands each section's
 * starting position to the index bar. Item views are recycled through a ViewHolder kept in the
 * view tag, and the first row of each section also shows the section key as a label. Row clicks
 * reach the registered OnItemListener with the bound region.
 */
package com.taltevo.android.user.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionCell;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.region.RegionCodeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryAndRegionAdapter extends BaseSectionsAdapter {

    /**
     * Receives row clicks; while it is null, clicks are dropped.
     */
    private OnItemListener mOnItemListener;
    private LayoutInflater mInflater;
    private Context mContext;
    private LetterSectionsListView mListView;
    private IndexBarView mIndexBarView;
    /**
     * Section keys in display order; index i here is section i in every section-based method.
     */
    private ArrayList<String> mSectionsArray;
    /**
     * Rows of each section, keyed by the strings held in mSectionsArray.
     */
    private Map<String, List<RegionCodeDTO>> mSectionsDict;

    public CountryAndRegionAdapter(Context context, LetterSectionsListView listView, IndexBarView indexBarView) {
        mSectionsDict = new HashMap<String, List<RegionCodeDTO>>();
        mSectionsArray = new ArrayList<String>();
        mContext = context;
        mListView = listView;
        mIndexBarView = indexBarView;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null map keeps the current data but still re-runs the index bar update. Section order is
     * the map's key iteration order, so sorted sections need a map that iterates sorted. The map
     * is kept by reference.
     */
    public synchronized void setData(Map<String, List<RegionCodeDTO>> sectionsDict) {
        if (null != sectionsDict) {
            mSectionsDict = sectionsDict;
            mSectionsArray = new ArrayList<>(mSectionsDict.keySet());
        }

        if (null == mSectionsDict)
            mSectionsDict = new HashMap<String, List<RegionCodeDTO>>();
        if (null == mSectionsArray)
            mSectionsArray = new ArrayList<>();

        updateIndexBarView();
    }

    /**
     * Section start positions are running totals of the preceding sections' row counts: sections A
     * with 3 rows, B with 2 and C with 4 give positions 0, 3 and 5. The fields are read when the
     * background step runs, not when the task is created.
     */
    public void updateIndexBarView() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
            int previousCount = 0;
            ArrayList<String> sectionValues = new ArrayList<>();
            ArrayList<Integer> sectionPosition = new ArrayList<>();

            @Override
            protected Object doInBackground(Object provider, Object... params) {
                if (null != mSectionsArray) {
                    for (String sectionLetter : mSectionsArray) {
                        sectionValues.add(sectionLetter);
                        sectionPosition.add(previousCount < 0 ? 0 : previousCount);

                        if (null != mSectionsDict.get(sectionLetter)) {
                            previousCount += mSectionsDict.get(sectionLetter).size();
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object provider, Object result) {
                super.onPostExecute(provider, result);
                if (null != mIndexBarView && null != mListView) {
                    mIndexBarView.setData(mListView, sectionValues, sectionPosition);
                    mListView.invalidate();
                }
            }
        });
    }

    @Override
    public int getSectionCount() {
        return mSectionsArray == null ? 0 : mSectionsArray.size();
    }

    @Override
    public int getCountForSection(int section) {
        int count = 0;

        if (null != mSectionsArray && null != mSectionsDict) {
            if (section >= 0 && section < mSectionsArray.size()) {
                String sectionString = mSectionsArray.get(section);
                if (mSectionsDict.containsKey(sectionString)) {
                    List<RegionCodeDTO> list = mSectionsDict.get(sectionString);
                    count = list == null ? 0 : list.size();
                }
            }
        }

        return count;
    }

    @Override
    public boolean isRowEnabled(int section, int row) {
        return true;
    }

    @Override
    public int getItemViewType(int section, int row) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(RegionCodeDTO regionCodeDTO);

        void onItemLongClick(RegionCodeDTO regionCodeDTO);
    }

    @Override
    public RegionCodeDTO getItem(int section, int row) {
        if (section < mSectionsArray.size()) {
            List<RegionCodeDTO> rows = mSectionsDict.get(mSectionsArray.get(section));
            if (row < rows.size()) {
                return rows.get(row);
            }
        }
        return null;
    }

    @Override
    public View getItemView(int section, int row, View convertView, ViewGroup parent) {
        View view = null;
        if (null == convertView) {
            view = mInflater.inflate(R.layout.list_item_country_and_region, parent, false);
        } else
            view = convertView;
        TextView tvSection = (TextView) view.findViewById(R.id.include_section);
        if (row == 0) {
            tvSection.setVisibility(View.VISIBLE);
            tvSection.setText(mSectionsArray.get(section));
        } else {
            tvSection.setVisibility(View.GONE);
        }

        ViewHolder holder = getHolder(view);
        holder.setData(getItem(section, row));

        return view;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        View view = null;
        if (null == convertView) {
            view = new LetterSectionCell(mContext);
        } else
            view = convertView;
        LetterSectionCell cell = (LetterSectionCell) view;
        cell.setLetter("");
        return view;
    }

    /**
     * Binds one row: the text views are looked up once, and regionCodeDTO tracks the item
     * currently bound, so a click reports what the recycled view shows now.
     */
    private class ViewHolder {
        TextView tvRegionName;
        TextView tvRegionCode;
        RegionCodeDTO regionCodeDTO;
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only a view with id top_layout reports a click; this listener is attached to the
                // row's root view in the constructor.
                switch (v.getId()) {
                    case R.id.top_layout:
                        if (mOnItemListener != null){
                            mOnItemListener.onItemClick(regionCodeDTO);
                        }
                    break;

                    default:
                        break;
                }
            }
        };

        public ViewHolder(View view) {
            tvRegionName = (TextView) view.findViewById(R.id.tv_region_name);
            tvRegionCode = (TextView) view.findViewById(R.id.tv_region_code);
            view.setOnClickListener(mMildClickListener);
        }

        public void setData(RegionCodeDTO regionCodeDTO) {
            this.regionCodeDTO = regionCodeDTO;
            tvRegionName.setText(regionCodeDTO.getName());
            tvRegionCode.setText(regionCodeDTO.getRegionCode());
        }
    }
    /**
     * Creates a holder only for a view with none in its tag, so each inflated row gets one holder
     * and one click listener.
     */
    public ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }
}
