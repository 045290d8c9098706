/*
 * Wraps a PostDTO together with two byte codes that decide how the post is drawn. One code covers
 * the content area and comes from the trimmed text and the first attachment. The other covers the
 * embedded app block and comes from the embedded app id. wrap computes both codes once, and the
 * setters can override them later. The list form of wrap maps each DTO in order, and getPoster
 * returns the first attachment only when it is an image.
 */
package com.taltevo.android.forum;

import android.text.TextUtils;

import com.taltevo.rest.app.AppConstants;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.ui.forum.MediaDisplayFlag;

import java.util.ArrayList;
import java.util.List;

public class Post implements AppConstants {
    private PostDTO postDTO;
    /**
     * Holds a PostContentViewType code; embedViewType holds a PostEmbedViewType code.
     */
    private byte contentViewType;
    private byte embedViewType;

    public PostDTO getPostDTO() {
        return postDTO;
    }

    public void setPostDTO(PostDTO postDTO) {
        this.postDTO = postDTO;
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

    public static Post wrap(PostDTO postDTO) {
        if (null == postDTO) {
            return null;
        }

        Post post = new Post();
        post.postDTO = postDTO;

        boolean hasText = false;
        // When content is null, TextUtils.isEmpty(null) is true, so hasText stays false. Otherwise
        // whitespace-only text such as "  " trims to empty and also counts as no text.
        if (null == postDTO.getContent()) {
            hasText = !TextUtils.isEmpty(postDTO.getContent());
        } else {
            hasText = !TextUtils.isEmpty(postDTO.getContent().trim());
        }


        List<AttachmentDTO> attachments = postDTO.getAttachments();
        // True only when there is at least one attachment.
        boolean checkAttachments = !(null == attachments || attachments.size() == 0);

        // 附件设置为不显示时按无附件处理
        if (postDTO.getMediaDisplayFlag() != null && postDTO.getMediaDisplayFlag() == MediaDisplayFlag.NO.getCode()) {
            checkAttachments = false;
        }

        // Posts with embed app id 3 also ignore their attachments, so their content area falls to
        // TXT or NONE, while the embed block below marks them as ACTIVITY.
        if (postDTO.getEmbeddedAppId() != null && postDTO.getEmbeddedAppId() == 3L){
            checkAttachments = false;
        }

        if (checkAttachments) {
            final int size = attachments.size();
            // Only the first attachment's type decides the layout, while size counts every
            // attachment. For example, a post with text and attachments [image, audio] gets
            // TXT_IMGS.
            String contentType = attachments.get(0).getContentType();
            final PostContentType postContentType = PostContentType.fromCode(contentType);
            // A content type code that fromCode cannot resolve, and any resolved type outside the
            // four handled here, gives UNSUPPORT.
            if (null != postContentType) {
                switch (postContentType) {
                    case IMAGE:
                        if (!hasText) {
                            if (size == 1) {
                                post.contentViewType = PostContentViewType.IMG.getCode();
                            } else {
                                post.contentViewType = PostContentViewType.IMGS.getCode();
                            }
                        } else {
                            if (size == 1) {
                                post.contentViewType = PostContentViewType.TXT_IMG.getCode();
                            } else {
                                post.contentViewType = PostContentViewType.TXT_IMGS.getCode();
                            }

                        }
                        break;
                    case AUDIO:
                        if (!hasText) {
                            post.contentViewType = PostContentViewType.AUDIO.getCode();
                        } else {
                            post.contentViewType = PostContentViewType.TXT_AUDIO.getCode();
                        }
                        break;
                    case VIDEO:
                        if (!hasText) {
                            post.contentViewType = PostContentViewType.VIDEO.getCode();
                        } else {
                            post.contentViewType = PostContentViewType.TXT_VIDEO.getCode();
                        }
                        break;
                    // A text attachment shows no content area, even when the post itself has text.
                    case TEXT:
                        post.contentViewType = PostContentViewType.NONE.getCode();
                        break;
                    default:
                        post.contentViewType = PostContentViewType.UNSUPPORT.getCode();
                        break;
                }
            } else {
                post.contentViewType = PostContentViewType.UNSUPPORT.getCode();
            }
        } else {
            if (!hasText) {
                post.contentViewType = PostContentViewType.NONE.getCode();
            } else {
                post.contentViewType = PostContentViewType.TXT.getCode();
            }
        }

        // A null id or 0 gives NONE, and the listed ids map one to one onto embed types. Any other
        // id, for example 15, gives UNSUPPORT.
        Long embeddedAppId = postDTO.getEmbeddedAppId();
        if (null == embeddedAppId) {
            post.embedViewType = PostEmbedViewType.NONE.getCode();
        } else {
            if (embeddedAppId.equals(0L)) {
                post.embedViewType = PostEmbedViewType.NONE.getCode();
            } else if (embeddedAppId.equals(3L)) {
                post.embedViewType = PostEmbedViewType.ACTIVITY.getCode();
            } else if (embeddedAppId.equals(7L)) {
                post.embedViewType = PostEmbedViewType.COUPON.getCode();
            } else if (embeddedAppId.equals(14L)) {
                post.embedViewType = PostEmbedViewType.POLL.getCode();
            } else if (embeddedAppId.equals(21L)) {
                post.embedViewType = PostEmbedViewType.LINK.getCode();
            } else if (embeddedAppId.equals(23L)) {
                post.embedViewType = PostEmbedViewType.GROUP_CARD.getCode();
            } else if (embeddedAppId.equals(22L)) {
                post.embedViewType = PostEmbedViewType.POST_SUMMARY.getCode();
            } else if (embeddedAppId.equals(27L)) {
                post.embedViewType = PostEmbedViewType.ORGANIZATION_TASK.getCode();
            } else if (embeddedAppId.equals(28L)) {
                post.embedViewType = PostEmbedViewType.USED_AND_RENTAL.getCode();
            } else if (embeddedAppId.equals(29L)) {
                post.embedViewType = PostEmbedViewType.FREE_STUFF.getCode();
            } else if (embeddedAppId.equals(30L)) {
                post.embedViewType = PostEmbedViewType.LOST_AND_FOUND.getCode();
            } else {
                post.embedViewType = PostEmbedViewType.UNSUPPORT.getCode();
            }

        }
        return post;
    }

    /**
     * Returns null rather than an empty list for null or empty input. A null element becomes a
     * null entry in the result, because the single wrap returns null for it.
     */
    public static List<Post> wrap(List<PostDTO> postDTOList) {
        if (null == postDTOList || postDTOList.size() == 0) {
            return null;
        }

        List<Post> posts = new ArrayList<>();
        for (PostDTO postDTO : postDTOList) {
            posts.add(Post.wrap(postDTO));
        }

        return posts;
    }

    /**
     * Only the first attachment is examined, and it is returned only when its content type equals
     * the IMAGE code; later image attachments are never considered.
     */
    public static AttachmentDTO getPoster(PostDTO postDTO) {
        if (null == postDTO) {
            return null;
        }

        List<AttachmentDTO> attachments = postDTO.getAttachments();
        if (null != attachments && attachments.size() > 0) {
            AttachmentDTO attachmentDTO = attachments.get(0);
            if (attachmentDTO.getContentType().equals(PostContentType.IMAGE.getCode())) {
                return attachmentDTO;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "Post{" +
                "postDTO=" + postDTO.toString() +
                ", contentViewType=" + contentViewType +
                ", embedViewType=" + embedViewType +
                '}';
    }
}
