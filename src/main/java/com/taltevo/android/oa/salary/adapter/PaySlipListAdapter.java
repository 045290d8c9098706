/*
 * Adapts payslip data, held as an ordered list of year titles and a map from each year to its
 * month rows, to the sectioned list's section and row callbacks. Section headers are blank views.
 * Instead, the first row of each year draws the year label, and the last row of each year except
 * the final one hides its divider. Item views are built by reflection and reused through the
 * convert view's tag. getSection maps a flat list position back to its year for the activity's
 * scrolling label.
 */
package com.taltevo.android.oa.salary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.view.BaseView;
import com.taltevo.android.oa.salary.view.PaySlipItemView;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.rest.salary.MonthPayslipDetailDTO;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类 名： PaySlipListAdapter.java
 * @功能描述：工资条列表适配器
 */
public class PaySlipListAdapter extends BaseSectionsAdapter {
    private Context mContext;
    /**
     * Both collections start empty, and setData replaces them with the caller's own objects rather
     * than copies.
     */
    private List<String> mSectionsArray = new ArrayList<>();
    private Map<String, List<MonthPayslipDetailDTO>> mSectionsDict = new HashMap<>();
    public PaySlipListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getSectionCount() {
        return mSectionsArray == null?0:mSectionsArray.size();
    }

    @Override
    public int getCountForSection(int section) {
        int count = 0;
        // Returns 0 for an out-of-range section, a year missing from the map or a null month list,
        // so such a section yields no rows.
        if ((mSectionsArray != null && mSectionsDict != null)
                && (section >= 0 && section < mSectionsArray.size())) { // section in range
            String sectionTitle = mSectionsArray.get(section);
            if (mSectionsDict.containsKey(sectionTitle)) { // contains key 'sectionTitle'
                List<MonthPayslipDetailDTO> monthPayslipDetailDTOS = mSectionsDict.get(sectionTitle);
                count = monthPayslipDetailDTOS == null ? 0:monthPayslipDetailDTOS.size();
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
        // A single constant type means every row uses the same view and can be recycled across
        // sections.
        return 1;
    }

    @Override
    public MonthPayslipDetailDTO getItem(int section, int row) {
        // Null is returned when the section or the row lies past the end of its collection.
        if (section < mSectionsArray.size()) {
            List<MonthPayslipDetailDTO> monthPayslipDetailDTOList = mSectionsDict.get(mSectionsArray.get(section));
            if (row < monthPayslipDetailDTOList.size()) {
                return monthPayslipDetailDTOList.get(row);
            }
        }

        return null;
    }

    @Override
    public View getItemView(int section, int row, View convertView, ViewGroup parent) {
        PaySlipItemView itemView;
        if (convertView == null) {
            itemView = (PaySlipItemView) getItemView();
        } else {
            // Recycled rows carry their PaySlipItemView in the tag set below, so rebinding reuses
            // the same wrapper.
            itemView = (PaySlipItemView) convertView.getTag();
        }
        convertView = itemView.getView();
        convertView.setTag(itemView);

        itemView.bindData(getItem(section, row));
        if (row == 0) { // first row
            itemView.setSection(mSectionsArray.get(section) + mContext.getString(R.string.year));
        } else {
            itemView.setSection(null);
        }
        // Example: with years A (3 rows) and B (2 rows), row 2 of A hides its divider, while B's
        // last row keeps one.
        if (section < mSectionsArray.size() - 1 && row == getCountForSection(section) - 1) { // last row of a section other than the last one
            itemView.setDividerVisibility(View.GONE);
        } else {
            itemView.setDividerVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        View headerView;

        // Headers are blank because the year label is drawn inside each section's first row.
        if (convertView == null) {
            headerView = new View(mContext);
        } else {
            headerView = convertView;
        }
        return headerView;
    }

    public synchronized void setData(Map<String, List<MonthPayslipDetailDTO>> sectionsDict,
                                      List<String> sectionsArray) {
        // If either argument is null, the previous data stays, but the list is still told to
        // refresh.
        if (sectionsDict != null && sectionsArray != null) {
            this.mSectionsDict = sectionsDict;
            this.mSectionsArray = sectionsArray;
        }

        if (mSectionsDict == null) {
            mSectionsDict = new HashMap<>();
        }
        if (mSectionsArray == null) {
            mSectionsArray = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    /**
     * Builds a PaySlipItemView through its Context constructor. On any reflective failure the
     * stack trace is printed and null is returned.
     */
    private BaseView getItemView() {
        BaseView baseView = null;

        Constructor constructor = null;
        try {
            constructor = PaySlipItemView.class.getConstructor(Context.class);
            baseView  = (BaseView) constructor.newInstance(mContext);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return baseView;

    }

    public String getSection(int firstVisibleItem) {
        // Adds up each year's row count in order until the running total passes the position. With
        // counts 12 and 5, position 11 gives a total of 12, which meets 12, so it returns the
        // first year. Position 12 moves on to the second year. A position past all rows returns
        // null.
        int listPosition = 0;
        int listSize = mSectionsArray.size();
        for (int i = 0; i < listSize; i++) {
            String section = mSectionsArray.get(i);
            List<MonthPayslipDetailDTO> monthPayslipDetailDTOList = mSectionsDict.get(section);
            int listSize2 = monthPayslipDetailDTOList != null ? monthPayslipDetailDTOList.size() : 0;
            listPosition += listSize2;
            if (listPosition >= firstVisibleItem+1) {
                return section;
            }
        }

        return null;
    }

}
