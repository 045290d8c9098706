/*
 * Contact list helpers. One groups contacts by section into an ordered map and sorts each group.
 * Others build or copy the five colors of a section index list. The last two test whether a
 * department id appears anywhere in a slash-separated id path, or at its end.
 */
package com.taltevo.android.contacts;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.module.ContactSectionList;
import com.taltevo.android.contacts.widget.module.SectionList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactsUtil {

    final static private String TAG = ContactsUtil.class.getSimpleName();

    /**
     * A preset style; the default item color 0 is fully transparent as an ARGB value.
     */
    public static ContactSectionList createSectionListRank1(Context context) {
        Resources resources = context.getResources();
        return ContactsUtil.createSectionList(resources.getColor(R.color.sdk_color_001), 0, resources.getColor(R.color.sdk_color_008), resources.getColor(R.color.sdk_color_003), resources.getColor(R.color.sdk_color_008));
    }

    public static Map<String, List<Contact>> parseContactBySection(List<Contact> contacts) {
        // LinkedHashMap keeps sections in the order they first appear, so callers wanting sorted
        // sections must pass contacts already in that order. Example: sections B, A, B give the
        // keys B then A.
        Map<String, List<Contact>> map = new LinkedHashMap<>();

        List<Contact> list = null;
        for (Contact contact : contacts) {
            if (map.containsKey(contact.getSection())) {
                list = map.get(contact.getSection());
            } else {
                list = new ArrayList<>();
                map.put(contact.getSection(), list);
            }

            list.add(contact);
        }

        Set<String> keys = map.keySet();
        for (String key : keys) {
            // natural order
            Collections.sort(map.get(key));
        }

        return map;
    }

    public static ContactSectionList createSectionList(int listBackgroundColor, int defaultItemColor, int defaultTextColor, int selectedItemColor,  int selectedTextColor) {
        // Fields are assigned directly in the given order: list background, default item, default
        // text, selected item, selected text.
        ContactSectionList header = new ContactSectionList();
        header.listBackgroundColor = listBackgroundColor;
        header.defaultItemColor =defaultItemColor;
        header.defaultTextColor = defaultTextColor;
        header.selectedItemColor = selectedItemColor;
        header.selectedTextColor = selectedTextColor;
        return header;
    }

    /**
     * 复制另一个SectionList的样式
     */
    public static ContactSectionList copyStyle(SectionList from) {

        // Copies only the five colors into a new object; the source is not changed.
        ContactSectionList to = new ContactSectionList();
        to.listBackgroundColor = from.listBackgroundColor;
        to.defaultItemColor = from.defaultItemColor;
        to.defaultTextColor = from.defaultTextColor;
        to.selectedItemColor = from.selectedItemColor;
        to.selectedTextColor = from.selectedTextColor;

        return to;
    }

    /**
     * 包含这个部门ID
     */
    public static boolean isContainsDepartmentId(String departmentIds, Long departmentId){
        boolean contains = false;
        // An empty path or a null id gives false.
        if(!TextUtils.isEmpty(departmentIds) && departmentId != null){
            // Example: "1/12/35" with id 12 gives true; a leading slash adds an empty element that
            // never matches.
            String[] departmentIdsArray = departmentIds.split("/");
            for(int i=0; i<departmentIdsArray.length; i++){
                String departmentIdStr = departmentIdsArray[i];
                // The comparison is by string, so "012" does not match 12.
                if(departmentIdStr.equals(String.valueOf(departmentId))){
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * 最后一个departmentId
     */
    public static boolean isEndDepartmentId(String departmentIds, Long departmentId){
        boolean isEnd = false;
        if(!TextUtils.isEmpty(departmentIds) && departmentId != null){
            String[] departmentIdsArray = departmentIds.split("/");
            // a string of only separators splits into an empty array
            if (departmentIdsArray.length == 0) {
                return false;
            }
            // split drops trailing empty strings, so "1/12/" ends with 12. Example: "1/12/35"
            // gives true for 35 and false for 12.
            String departmentIdEnd = departmentIdsArray[departmentIdsArray.length - 1];
            if(departmentIdEnd .equals(String.valueOf(departmentId))){
                isEnd = true;
            }
        }
        return isEnd;
    }

}
