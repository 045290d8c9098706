/*
 * A serializable row for the contact lists. toContacts builds rows from scene contact DTOs: both
 * id and detailId come from the detail id, the name is both display name and order key, the
 * section is PinyinUtil's sort key or "#" when that gives null, and the whole DTO is kept as JSON.
 * Equality compares positive member ids when both sides have one, and otherwise user and detail
 * ids. Sorting uses the order key, or the display name when the key is null, ignoring case, with
 * nulls last.
 */
package com.taltevo.android.contacts.widget.module;

import com.taltevo.android.tools.PinyinUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.SceneContactDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A row of the contact lists: the person, the section (first letter) it is listed under and the
 * texts shown for it. Contacts sort by their order key, then by their display name.
 */
public class Contact implements Serializable, Comparable<Contact> {
    private static final long serialVersionUID = 1L;
    private static final String SECTION_OTHER = "#";

    private Long id;
    private Long userId;
    private Long detailId;
    private Long organizationId;
    private String section;
    private String orderKey;
    private String avatar;
    private String displayName;
    private String subName;
    private String description;
    private String phone;
    private String jobPosition;
    private Byte visiableFlag;
    private Byte isAdmin;
    private String contactJson;
    private boolean checkBoxVisible = true;

    public static List<Contact> toContacts(List<SceneContactDTO> dtos) {
        List<Contact> contacts = new ArrayList<>();
        // A null list gives an empty list, and null entries are skipped.
        if (dtos == null) {
            return contacts;
        }
        for (SceneContactDTO dto : dtos) {
            if (dto == null) {
                continue;
            }
            Contact contact = new Contact();
            // Rows built here share their id with their detail id, so equals and hashCode use the
            // same value for them.
            contact.setId(dto.getDetailId());
            contact.setUserId(dto.getUserId());
            contact.setDetailId(dto.getDetailId());
            contact.setDisplayName(dto.getContactName());
            contact.setPhone(dto.getContactPhone());
            contact.setContactJson(GsonHelper.toJson(dto));
            contact.setOrderKey(dto.getContactName());
            String section = PinyinUtil.getSortKey(dto.getContactName());
            contact.setSection(section == null ? SECTION_OTHER : section);
            contacts.add(contact);
        }
        return contacts;
    }

    /**
     * The same person: the same member id where both have one, else the same user and detail ids.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) o;
        // For example, a contact with id 5, user 1 and detail 5 equals one with no id, user 1 and
        // detail 5, because the second has no id and the comparison falls back to user and detail
        // ids.
        if (hasId() && other.hasId()) {
            return id.equals(other.id);
        }
        return Objects.equals(userId, other.userId) && Objects.equals(detailId, other.detailId);
    }

    @Override
    public int hashCode() {
        // The hash uses the id when it is positive, else the detail id. For rows from toContacts
        // both are the same value.
        return Objects.hashCode(hasId() ? id : detailId);
    }

    private boolean hasId() {
        return id != null && id > 0;
    }

    @Override
    public int compareTo(Contact another) {
        // For example, "alice" and "Alice" compare as 0, and a contact with neither an order key
        // nor a display name sorts after any named one.
        String mine = orderKey != null ? orderKey : displayName;
        String other = another.orderKey != null ? another.orderKey : another.displayName;
        if (mine == null) {
            return other == null ? 0 : 1;
        }
        return other == null ? -1 : mine.compareToIgnoreCase(other);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public Byte getVisiableFlag() {
        return visiableFlag;
    }

    public void setVisiableFlag(Byte visiableFlag) {
        this.visiableFlag = visiableFlag;
    }

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getContactJson() {
        return contactJson;
    }

    public void setContactJson(String contactJson) {
        this.contactJson = contactJson;
    }

    public boolean isCheckBoxVisible() {
        return checkBoxVisible;
    }
}
