/*
 * Classifies an announcement into a content view type and an embed view type so the timeline can
 * choose which views to build. The static wrap inspects the content text, the first attachment,
 * the media display flag and the embedded app id, and stores byte codes from
 * BulletinContentViewType and BulletinEmbedViewType next to the announcement. getPoster separately
 * picks the first attachment when it is an image.
 */
package com.taltevo.android.forum.bulletin;

import android.text.TextUtils;

import com.taltevo.rest.announcement.AnnouncementContentType;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.AttachmentDTO;
import com.taltevo.rest.app.AppConstants;
import com.taltevo.rest.ui.forum.MediaDisplayFlag;

import java.util.ArrayList;
import java.util.List;

public class Bulletin implements AppConstants {

    /**
     * Holds a BulletinContentViewType code, set by wrap.
     */
    private byte contentViewType;
    /**
     * Holds a BulletinEmbedViewType code, set by wrap.
     */
    private byte embedViewType;
    private AnnouncementDTO announcementDTO;

    public AnnouncementDTO getAnnouncementDTO() {
        return announcementDTO;
    }

    public void setAnnouncementDTO(AnnouncementDTO announcementDTO) {
        this.announcementDTO = announcementDTO;
    }

    public byte getContentViewType() {
        return contentViewType;
    }

    public void setContentViewType(byte contentViewType) {
        this.contentViewType = contentViewType;
    }

    public byte getEmbedViewType() {
        return embedViewType;
    }

    public void setEmbedViewType(byte embedViewType) {
        this.embedViewType = embedViewType;
    }

    /**
     * Returns null for null input. Otherwise both view type codes are always set before returning.
     */
    public static Bulletin wrap(AnnouncementDTO announcementDTO) {
        if (announcementDTO == null) {
            return null;
        }
        Bulletin bulletin = new Bulletin();
        bulletin.announcementDTO = announcementDTO;

        // Null and whitespace-only content both count as empty, so "  " is treated like no text at
        // all.
        boolean isContentEmpty;
        if (announcementDTO.getContent() == null) {
            isContentEmpty = TextUtils.isEmpty(announcementDTO.getContent());
        } else {
            isContentEmpty = TextUtils.isEmpty(announcementDTO.getContent().trim());
        }
        List<AttachmentDTO> attachments = announcementDTO.getAttachments();
        // The attachment path is taken only when the list is non-empty, the media flag is absent
        // or not the NO code, and the embedded app id is absent or not 3. If any of these fails,
        // the decision rests on the text alone.
        if (attachments != null
                && attachments.size() != 0
                && (announcementDTO.getMediaDisplayFlag() == null
                || announcementDTO.getMediaDisplayFlag() != MediaDisplayFlag.NO.getCode())
                && (announcementDTO.getEmbeddedAppId() == null
                || announcementDTO.getEmbeddedAppId() != 3L)) {
            // Only the first attachment decides the type; later ones are ignored.
            String contentType = attachments.get(0).getContentType();
            if (AnnouncementContentType.fromCode(contentType) != null) {
                switch (AnnouncementContentType.fromCode(contentType)) {
                    // A text attachment produces no content view, whatever the text is.
                    case TEXT:
                        bulletin.contentViewType = BulletinContentViewType.NONE.getCode();
                        break;
                    case IMAGE:
                        if (isContentEmpty) {
                            // 仅有图片时，只显示图片
                            bulletin.contentViewType = BulletinContentViewType.NONE.getCode();
                        } else {
                            bulletin.contentViewType = BulletinContentViewType.TXT_IMG.getCode();
                        }
                        break;
                    default:
                        // Attachment types that are known but are neither text nor image are
                        // marked unsupported.
                        bulletin.contentViewType = BulletinContentViewType.UNSUPPORT.getCode();
                        break;
                }
            } else {
                // A content type code that fromCode does not recognise is also marked unsupported.
                bulletin.contentViewType = BulletinContentViewType.UNSUPPORT.getCode();
            }
        } else {
            // With no usable attachment, blank text hides the content, and any other text shows as
            // plain text.
            if (isContentEmpty) {
                // 内容为空时，隐藏
                bulletin.contentViewType = BulletinContentViewType.NONE.getCode();
            } else {
                bulletin.contentViewType = BulletinContentViewType.TXT.getCode();
            }
        }

        // Computed independently of the content type. For example, an id of 3 skips the attachment
        // branch above but still lands here as UNSUPPORT, because it is neither 0 nor 21.
        Long embeddedAppId = announcementDTO.getEmbeddedAppId();
        if (embeddedAppId == null) {
            bulletin.embedViewType = BulletinEmbedViewType.NONE.getCode();
        } else {
            if (embeddedAppId.equals(0L)) {
                bulletin.embedViewType = BulletinEmbedViewType.NONE.getCode();
            } else if (embeddedAppId.equals(21L)) {
                bulletin.embedViewType = BulletinEmbedViewType.LINK.getCode();
            } else {
                bulletin.embedViewType = BulletinEmbedViewType.UNSUPPORT.getCode();
            }
        }
        return bulletin;
    }

    /**
     * Returns null, not an empty list, for a null or empty input. A null element becomes a null
     * entry at the same index, so the output size matches the input.
     */
    public static List<Bulletin> wrap(List<AnnouncementDTO> list) {
        if (list == null || list.size() == 0) {
            return null;
        }

        List<Bulletin> bulletins = new ArrayList<>();
        for (AnnouncementDTO item : list) {
            bulletins.add(Bulletin.wrap(item));
        }

        return bulletins;
    }

    /**
     * 取公告图片
     */
    public static AttachmentDTO getPoster(AnnouncementDTO announcementDTO) {
        // Null announcement, missing attachments or an empty list all give null.
        if (announcementDTO == null) {
            return null;
        }
        List<AttachmentDTO> attachments = announcementDTO.getAttachments();
        if (attachments != null && attachments.size() > 0) {
            // Only the first attachment is checked, so an image at a later position is never
            // returned.
            AttachmentDTO attachment = attachments.get(0);
            // is image
            if (AnnouncementContentType.fromCode(attachment.getContentType()) == AnnouncementContentType.IMAGE) {
                return attachment;
            }
        }
        return null;
    }

}
