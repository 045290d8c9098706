/*
 * Conversions and lookups for meeting data. It maps attachment DTOs to and from upload file
 * records, and contacts to and from invitation DTOs. It also compares two attachment lists by
 * content URL without regard to order, and finds an invitee's position by sourceId.
 */
package com.taltevo.android.oa.meeting.utils;

import androidx.annotation.NonNull;

import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具
 */

public class ListUtils {

    /**
     * 判断两个list是否完全一样（不考虑list数据顺序）
     */
    public static boolean isSimepleList(@NonNull List<MeetingAttachmentDTO> list1, @NonNull List<MeetingAttachmentDTO> list2) {
        // True when the sizes match and every item of list1 has some item in list2 with an equal
        // content URL. Duplicates are not counted, so [a, a] against [a, b] also returns true. Two
        // empty lists are equal.
        boolean isEquals;
        int size1, size2;
        size1 = list1.size();
        size2 = list2.size();
        if (size1 != size2) {
            isEquals = false;
        } else {
            if (size1 <= 0 || size2 <= 0) {//空值处理
                isEquals = true;
            } else {
                isEquals = false;
                MeetingAttachmentDTO dto1, dto2;
                for (int i = 0; i < size1; i++) {
                    dto1 = list1.get(i);
                    for (int j = 0; j < size2; j++) {
                        dto2 = list2.get(j);
                        // A match ends the inner scan for this dto1. Reaching the last j without a
                        // match means dto1 is missing, so the method returns false at once.
                        if (dto1.getContentUrl().equals(dto2.getContentUrl())) {
                            break;
                        }
                        if (j == size2 - 1) {
                            return false;
                        }
                    }
                    // Every dto1 found a match. For example, [a, b] against [b, a]: a matches at j
                    // = 1, b matches at j = 0, and after i = 1 the method returns true.
                    if (i == size1 - 1) {
                        return true;
                    }
                }
            }
        }
        return isEquals;
    }

    public static List<MeetingAttachmentDTO> getMeetingAttachments(List<UploadFileInfo> UploadFileInfos) {
        // A null input yields an empty list.
        if (UploadFileInfos == null) {
            UploadFileInfos = new ArrayList<>();
        }
        List<MeetingAttachmentDTO> meetingAttachmentDTOS = new ArrayList<>();
        MeetingAttachmentDTO dto;
        for (UploadFileInfo info : UploadFileInfos) {
            dto = new MeetingAttachmentDTO();
            dto.setContentUrl(info.getUrl());
            dto.setContentUri(info.getUri());
            dto.setContentName(info.getFileName());
            // A null size becomes 0, and sizes beyond the int range wrap when cast.
            dto.setContentSize(info.getSize() == null ? 0 : (int) info.getSize().longValue());
            meetingAttachmentDTOS.add(dto);
        }
        return meetingAttachmentDTOS;
    }

    /**
     * Reverse mapping of getMeetingAttachments. It needs a non-null list, because the for-each
     * throws on null.
     */
    public static List<UploadFileInfo> getUploadFileInfos(List<MeetingAttachmentDTO> meetingAttachmentDTOS) {
        List<UploadFileInfo> uploadFileInfos = new ArrayList<>();
        UploadFileInfo info;
        for (MeetingAttachmentDTO dto : meetingAttachmentDTOS) {
            info = new UploadFileInfo();
            info.setUrl(dto.getContentUrl());
            info.setUri(dto.getContentUri());
            info.setFileName(dto.getContentName());
            info.setSize(dto.getContentSize() == null ? 0 : dto.getContentSize().longValue());
            uploadFileInfos.add(info);
        }
        return uploadFileInfos;
    }

    public static ArrayList<MeetingInvitationDTO> transMeetingInvitationDTOList(List<Contact> contacts) {
        // A null list gives null, not an empty list.
        if (contacts == null) {
            return null;
        }
        ArrayList<MeetingInvitationDTO> meetingInvitationDTOS = new ArrayList<>();
        MeetingInvitationDTO dto;
        for (Contact contact : contacts) {
            dto = transMeetingInvitationDTO(contact);
            // transMeetingInvitationDTO returns null for a null contact, and this check skips
            // those.
            if (contact != null) {
                meetingInvitationDTOS.add(dto);
            }
        }
        return meetingInvitationDTOS;
    }

    public static MeetingInvitationDTO transMeetingInvitationDTO(Contact contact) {
        if (contact == null) {
            return null;
        }
        MeetingInvitationDTO invitationDTO = new MeetingInvitationDTO();
        invitationDTO.setContactAvatar("MEMBER_DETAIL");
        invitationDTO.setContactAvatar(contact.getAvatar());
        // The contact's id becomes sourceId, and its display name becomes sourceName, which
        // transContact later reads back.
        invitationDTO.setSourceId(contact.getId());
        invitationDTO.setSourceName(contact.getDisplayName());
        return invitationDTO;
    }

    public static ArrayList<Contact> transContactList(List<MeetingInvitationDTO> meetingInvitationDTOS) {
        if (meetingInvitationDTOS == null) {
            return null;
        }
        ArrayList<Contact> contactList = new ArrayList<>();
        Contact contact;
        for (MeetingInvitationDTO dto : meetingInvitationDTOS) {
            contact = transContact(dto);
            if (contact != null) {
                contactList.add(contact);
            }
        }
        return contactList;
    }

    public static Contact transContact(MeetingInvitationDTO meetingInvitationDTO) {
        // A null DTO gives null, and transContactList drops such entries.
        if (meetingInvitationDTO == null) {
            return null;
        }
        Contact contact = new Contact();
        // The same sourceId fills both id and detailId.
        contact.setId(meetingInvitationDTO.getSourceId());
        contact.setDetailId(meetingInvitationDTO.getSourceId());
        contact.setAvatar(meetingInvitationDTO.getContactAvatar());
        contact.setDisplayName(meetingInvitationDTO.getSourceName());
        return contact;
    }

    /**
     * 参会人在列表中的位置（按 sourceId 匹配），不在列表中返回 -1
     */
    public static int indexOf(MeetingInvitationDTO dto, List<MeetingInvitationDTO> list) {
        // Uses equals on sourceId. Null entries and entries with a null sourceId are skipped, so a
        // dto whose sourceId is null never matches and gets -1.
        if (dto == null || list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            MeetingInvitationDTO item = list.get(i);
            if (item != null && item.getSourceId() != null && item.getSourceId().equals(dto.getSourceId())) {
                return i;
            }
        }
        return -1;
    }

}
