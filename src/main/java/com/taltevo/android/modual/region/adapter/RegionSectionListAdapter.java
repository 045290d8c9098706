/*
 * Turns a list of regions into a sectioned list whose header rows pin while scrolling, and feeds a
 * side index bar with the section labels. The constructor wraps each RegionDTO as an ITEM
 * RegionItem in initialSet, then distributeDataSet groups them by the first character of the
 * pinyin name. It writes header and item rows into dataSet with their list and section positions,
 * and hands labels plus jump positions to the IndexBarView. getView, getItemViewType and the
 * SectionIndexer methods all read from dataSet, so it must be built before the list asks for rows.
 */
package com.taltevo.android.modual.region.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegionSectionListAdapter extends BaseAdapter implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {

    private Context mContext;

    /**
     * Has one entry, so item.sectionPosition % COLORS.length is always 0 and every header gets the
     * same background colour.
     */
    private final int[] COLORS = new int[] {R.color.activity_bg};

    /**
     * initialSet holds the ungrouped input; dataSet is the flattened header-plus-item list the
     * ListView shows; mListSectionPos holds index-bar jump positions aligned with the labels.
     */
    private ArrayList<RegionItem> initialSet = new ArrayList<>();
    private ArrayList<RegionItem> dataSet = new ArrayList<>();
    private ArrayList<Integer> mListSectionPos = new ArrayList<>();
    private LayoutInflater mInflater;
    private IndexBarView mIndexBarView;
    private PinnedSectionListView mListView;




    /**
     * A null items list yields no regions. Data is distributed right away, so indexBarView and
     * listView must be usable at construction time.
     */
    public RegionSectionListAdapter(Context context, List<RegionDTO> items, PinnedSectionListView listView, IndexBarView indexBarView) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mListView = listView;
        mIndexBarView = indexBarView;
        if(items != null) {
            for (RegionDTO dto: items) {
                initialSet.add(new RegionItem(RegionItem.ITEM, null, dto));
            }
        }
        distributeDataSet(false);
    }



    public void distributeDataSet(boolean notify) {

        // total count of items and section headers
        int total = 0;
        int listPosition = 0;
        int sectionPosition = 0;
        // LinkedHashMap keeps buckets in the order their first region appears in the input, so
        // sections follow input order and are not sorted here.
        Map<String, ArrayList<RegionItem>> split = new LinkedHashMap<>();
        // place all elements into different bucket
        for (RegionItem item : initialSet) {
            RegionDTO mRegionDTO = item.region;
            if (mRegionDTO != null) {
                // Regions with a null pinyin name, or one of length 0 or 1, fall into the "#"
                // bucket. For example "beijing" gives "b". Case is kept, so "B" and "b" become
                // separate buckets.
                String header = "#";
                if (mRegionDTO.getPinyinName() != null && mRegionDTO.getPinyinName().length()>1) {
                    header = mRegionDTO.getPinyinName().substring(0, 1);
                }

                if(!split.containsKey(header)) {
                    split.put(header, new ArrayList<RegionItem>());
                }

                split.get(header).add(item);
            }
        }
        // add items from each bucket in insertion order
        Iterator<String> it = split.keySet().iterator();
        ArrayList<String> listSections = new ArrayList<>();
        mListSectionPos.clear();

        // A fixed leading label is always added first, with position -1; no header row for it goes
        // into dataSet.
        listSections.add("热门");
        mListSectionPos.add(-1);

        while (it.hasNext()) {
            String key = it.next();
            ArrayList<RegionItem> items = split.get(key);
            int size = items.size();
            // Counts each bucket's items plus one header row. For buckets b (2 regions) and s (3
            // regions) the total is 7, which is passed to prepareSections.
            total += size + 1;
            // Always true, since a bucket is only created when a region is added to it.
            if(size > 0) {
                // add section header
                RegionItem sectionItem = new RegionItem(RegionItem.SECTION, key, null);
                sectionItem.sectionPosition = sectionPosition;
                // listPosition is incremented past the header, so mListSectionPos records the
                // position of the section's first item. For example, header b sits at 0 and
                // records 1; its two items are 1 and 2; header s sits at 3 and records 4.
                sectionItem.listPosition = listPosition++;
                onSectionAdded(sectionItem, sectionPosition);
                dataSet.add(sectionItem);
                listSections.add(key);
                mListSectionPos.add(listPosition); // 这样就可以直接索引到某个section的位置
                // add section items
                for (RegionItem item : items) {
                    // The same RegionItem objects from initialSet are updated in place and shared
                    // with dataSet.
                    item.sectionPosition = sectionPosition;
                    item.listPosition = listPosition++;
                    dataSet.add(item);
                }
                sectionPosition++;
            }
        }

        prepareSections(total);

        // listSections and mListSectionPos are index-aligned: label i jumps to position i.
        mIndexBarView.setData(mListView, listSections, mListSectionPos);
    }

    // callback registered to get events after process of dividing into sections
    protected void prepareSections(int sectionsNumber) {}

    // callback registered to get events after section creation
    protected void onSectionAdded(RegionItem sectionItem, int sectionPosition) {}


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused for ITEM or SECTION rows; a fresh row is inflated each call,
        // so getHolder always builds a new holder for it.
        View view = convertView;
        final RegionItem item = getItem(position);
        switch (item.type) {
            case RegionItem.ITEM:
                view = mInflater.inflate(R.layout.simple_list_item_text, parent, false);
                break;
            case RegionItem.SECTION:
                view = mInflater.inflate(R.layout.list_section_text, parent, false);
                break;
            default:
                break;
        }

        Holder holder;
        holder = getHolder(view);
        if (item.type == RegionItem.SECTION) {
            holder.tvDisplayName.setBackgroundColor(ContextCompat.getColor(parent.getContext(), COLORS[item.sectionPosition % COLORS.length]));
            holder.tvDisplayName.setText(item.desc);
        } else {
            // Item rows use the city-name text view (android.R.id.text1) from the package Holder.
            holder.tvCityName.setText(item.region.getName());

        }
        return view;
    }



    @Override
    public int getViewTypeCount() {
        // Two types match ITEM = 0 and SECTION = 1, which getItemViewType returns directly and
        // which must stay within 0..count-1.
        return 2;
    }

    @Override
    public RegionItem getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        RegionItem item = getItem(position);
        // RegionItem does not override hashCode, so ids follow object identity and change if the
        // rows are rebuilt.
        return item == null ? 0 : item.hashCode();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Header rows are the ones PinnedSectionListView keeps pinned.
        return viewType == RegionItem.SECTION;
    }

    @Override
    public Object[] getSections() {
        // No section objects are exposed; only the position lookups below are used.
        return null;
    }

    @Override
    public int getPositionForSection(int pos) {
        // Scans every row, not only the headers. pos is compared as a character code against the
        // upper-cased first letter of each header. For example, pos 66 ('B') matches header "b" at
        // listPosition 3 and returns 4, the first item. It returns -1 when no header matches.
        final int sectionsNumber = dataSet.size();
        RegionItem currItem;
        for (int i = 0; i < sectionsNumber; i++ ) {
            currItem = dataSet.get(i);
            if (currItem != null && currItem.type == RegionItem.SECTION && !Utils.isNullString(currItem.desc)) {
                if (currItem.desc.toUpperCase().charAt(0) == pos)
                    return currItem.listPosition + 1;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int pos) {
        // Returns the character code of the first character of the row's pinyin prefix. Header
        // rows, and regions whose pinyin name is empty or missing, give 0.
        if (getItem(pos) != null) {
            RegionItem currentItem = getItem(pos);
            if (currentItem != null && currentItem.region != null
                    && !Utils.isNullString(currentItem.region.getPinyinName())) {
                return dataSet.get(pos).region.getPinyinPrefix().charAt(0);
            }

        }
        return 0;
    }


    /**
     * get holder by view
     */
    public Holder getHolder(View view) {

        // Caches the holder in the view tag on first use; later calls on the same view return it.
        Holder holder = (Holder) view.getTag();

        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }

        return holder;
    }
}
