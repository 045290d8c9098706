/*
 * Lists contacts grouped by section. The data is a map from section key to contacts plus the order
 * of those keys, and BaseSectionsAdapter turns section and row into list positions through
 * getSectionCount and getCountForSection. setData replaces both and rebuilds the index bar, which
 * points each key starting with a letter A to Z at its section's first list position, counted
 * after the list's header views. Rows are views of the class that ContactViewType gives for
 * mContactType, made by reflection and reused through the convertView tag. A section's title
 * appears on its first row, since section headers have zero size.
 */
package com.taltevo.android.contacts.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.view.BaseView;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contacts by section: each row is the view of the contact type's view class, the first row
 * of a section shows the section title, and the index bar lists the A-Z sections.
 */
public class ContactSectionsAdapter extends BaseSectionsAdapter {

    private Context mContext;
    private LetterSectionsListView mListView;
    private ViewGroup mHeader;
    private IndexBarView mIndexBarView;
    /**
     * Section order is the iteration order of the map given to setData. A HashMap gives no fixed
     * order, while a LinkedHashMap or TreeMap keeps one.
     */
    private ArrayList<String> mSectionsArray = new ArrayList<String>();
    private Map<String, List<Contact>> mSectionsDict = new HashMap<String, List<Contact>>();
    private int mContactType;
    private BaseChooseController mChooseController;
    private boolean mSectionHeaderEnable = true;

    public ContactSectionsAdapter(Context context, LetterSectionsListView listView, ViewGroup header, IndexBarView indexBarView) {
        this.mContext = context;
        this.mListView = listView;
        this.mHeader = header;
        this.mIndexBarView = indexBarView;
    }

    public void setContactType(int contactType) {
        this.mContactType = contactType;
    }

    public void setChooseController(BaseChooseController chooseController) {
        this.mChooseController = chooseController;
    }

    public void setSectionHeaderEnable(boolean enable) {
        this.mSectionHeaderEnable = enable;
        notifyDataSetChanged();
    }

    /**
     * A null map keeps the old data but still rebuilds the index bar. The list is not notified
     * here.
     */
    public synchronized void setData(Map<String, List<Contact>> sectionsDict) {
        if (null != sectionsDict) {
            this.mSectionsDict = sectionsDict;
            this.mSectionsArray = new ArrayList<String>(sectionsDict.keySet());
        }
        updateIndexBarView();
    }

    private void updateIndexBarView() {
        ArrayList<String> sectionValues = new ArrayList<String>();
        ArrayList<Integer> sectionPosition = new ArrayList<Integer>();
        // Index bar targets are list positions, so counting starts after the list's header views.
        int previousCount = mListView.getHeaderViewsCount();
        if (previousCount > 0 && mHeader.getChildCount() > 0) {
            // An arrow entry pointing at position 0 is added only when the list has header views
            // and the header group has children.
            sectionValues.add("↑");
            sectionPosition.add(0);
        }
        for (int section = 0; section < mSectionsArray.size(); section++) {
            String key = mSectionsArray.get(section);
            if (key != null && key.length() > 0) {
                char firstChar = key.toUpperCase().charAt(0);
                // For example, with keys "#", "A" and "b" holding 3, 2 and 4 contacts and one
                // header view: "#" gets no entry, "A" points at 1+3=4, and "b" passes as B but is
                // listed as "b" at 6.
                if (firstChar >= 'A' && firstChar <= 'Z') {
                    sectionValues.add(key);
                    sectionPosition.add(previousCount);
                }
            }
            // Sections without an index entry still add their rows, so later positions stay right.
            previousCount += getCountForSection(section);
        }
        mIndexBarView.setData(mListView, sectionValues, sectionPosition);
        mListView.invalidate();
    }

    /**
     * The section of the row at a position of the list, whose headers come first.
     */
    public String getSection(int listPosition) {
        // For example, with one header view, list position 1 is adapter position 0. A header
        // position, or one past the rows, gives null.
        int position = listPosition - mListView.getHeaderViewsCount();
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return mSectionsArray.get(getSectionForPosition(position));
    }

    @Override
    public int getSectionCount() {
        return mSectionsArray.size();
    }

    @Override
    public int getCountForSection(int section) {
        if (section < 0 || section >= mSectionsArray.size()) {
            return 0;
        }
        List<Contact> contacts = mSectionsDict.get(mSectionsArray.get(section));
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Contact getItem(int section, int row) {
        // There is no bounds or null check here: the section's list must exist and the row must be
        // in range.
        return mSectionsDict.get(mSectionsArray.get(section)).get(row);
    }

    @Override
    public View getItemView(int section, int row, View convertView, ViewGroup parent) {
        BaseView baseView = null;
        // A recycled view is reused only if its tag is exactly the current type's view class.
        // Otherwise a new view is made.
        if (convertView != null && convertView.getTag() instanceof BaseView
                && convertView.getTag().getClass() == ContactViewType.fromCode(mContactType).getClazz()) {
            baseView = (BaseView) convertView.getTag();
        } else {
            try {
                // The view class must have a public constructor taking a Context. Any reflection
                // failure is rethrown as IllegalStateException.
                baseView = ContactViewType.fromCode(mContactType).getClazz()
                        .getConstructor(Context.class).newInstance(mContext);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            convertView = baseView.getView();
            convertView.setTag(baseView);
        }
        // The controller and contact are set on every bind because views are reused across rows.
        baseView.setChooseController(mChooseController);
        baseView.bindView(getItem(section, row));
        // The title goes on the section's first row only while section headers are enabled. Other
        // rows clear it.
        baseView.setSection(mSectionHeaderEnable && row == 0 ? mSectionsArray.get(section) : null);
        // The divider is hidden on a section's last row; for example, with 4 rows only row 3 hides
        // it.
        baseView.setDividerVisibility(row < getCountForSection(section) - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // Empty and of no height: the first row of the section shows its title. The pinned header
        // is measured at these fixed sizes.
        View header = new View(mContext);
        header.setLayoutParams(new AbsListView.LayoutParams(0, 0));
        return header;
    }
}
