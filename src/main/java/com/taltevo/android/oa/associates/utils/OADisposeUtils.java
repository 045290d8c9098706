/*
 * Turns moments from the server into display-ready MomentDisposeDTO objects. For each moment it
 * measures the content with a StaticLayout at the feed's text size and width to set the line count
 * and fold flags. It then parses the content into a span, collects image URLs and sizes a single
 * large picture, builds the comment-and-like summary, and converts and builds each comment. The
 * context, organization id and ignore list passed to the constructor are shared by every moment
 * processed.
 */
package com.taltevo.android.oa.associates.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.bean.CommentDisposeDTO;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.enterprisemoment.ContentType;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.MommentAttachmentDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 动态数据处理
 */
public class OADisposeUtils {

    public Long mOrganizationId;
    public List<String> mIgnoreParameters;

    public Context context;

    public OADisposeUtils(Context context, Long mOrganizationId, List<String> mIgnoreParameters){
        this.context = context;
        this.mOrganizationId = mOrganizationId;
        this.mIgnoreParameters = mIgnoreParameters;
    }
    /**
     * Unwraps the moments in their list order; the input list must be non-null.
     */
    public List<MomentDTO> getMomentDTOs(List<MomentDisposeDTO> disposeDTOS){
        List<MomentDTO> momentDTOS = new ArrayList<>();
        for (MomentDisposeDTO disposeDTO : disposeDTOS){
            momentDTOS.add(disposeDTO.getDto());
        }
        return momentDTOS;
    }

    /**
     * Uses the same measurement setup as getMomentDisposeDTOs, for a single moment.
     */
    public MomentDisposeDTO getMomentDisposeDTO(MomentDTO dto){
        Resources resources = context.getResources();
        TextPaint paint = new TextPaint();
        float fontSize = resources.getDimension(R.dimen.associates_content_text_size);
        float padding = resources.getDimension(R.dimen.associates_content_margin_left);
        float padding2 = resources.getDimension(R.dimen.associates_content_padding);
        float allPadding = padding + padding2 * 2;
        paint.setTextSize(fontSize);
        // The text width is the display width minus the left margin and twice the padding; for
        // example, 1080 px with a 30 px margin and 15 px padding leaves 1020 px.
        int maxWidth = (int) (DensityUtils.displayWidth(context) - allPadding);
        // The limit for the longer side of a single big picture.
        int bigPicMaxWidth = DensityUtils.dp2px(context, 180);
        return getDisposeDTO(paint, maxWidth, bigPicMaxWidth, dto);
    }

    public List<MomentDisposeDTO> getMomentDisposeDTOs(List<MomentDTO> dtos){
        List<MomentDisposeDTO> disposeDTOs = new ArrayList<>();
        Resources resources = context.getResources();
        TextPaint paint = new TextPaint();
        float fontSize = resources.getDimension(R.dimen.associates_content_text_size);
        float padding = resources.getDimension(R.dimen.associates_content_margin_left);
        float padding2 = resources.getDimension(R.dimen.associates_content_padding);
        float allPadding = padding + padding2 * 2;
        paint.setTextSize(fontSize);
        int maxWidth = (int) (DensityUtils.displayWidth(context) - allPadding);
        int bigPicMaxWidth = DensityUtils.dp2px(context, 180);
        // A null or empty list returns an empty list.
        if(CollectionUtils.isNotEmpty(dtos)){
            // The try wraps the whole loop, so a failure on one moment stops the rest and returns
            // only the moments built before it.
            try {
                for(MomentDTO dto : dtos){
                    MomentDisposeDTO disposeDTO = getDisposeDTO(paint, maxWidth, bigPicMaxWidth, dto);
                    disposeDTOs.add(disposeDTO);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return disposeDTOs;
    }

    private MomentDisposeDTO getDisposeDTO(TextPaint paint, int maxWidth, int bigPicMaxWidth, MomentDTO dto){

        MomentDisposeDTO disposeDTO = new MomentDisposeDTO(dto);
        disposeDTO.setIgnoreParameters(mIgnoreParameters);

        // 是否点击全文  0为否  1为是
        int is_show_all = 0;

        String content = dto.getContent() == null ? "" : dto.getContent();
        // 构建内容
        StaticLayout layout = new StaticLayout(content, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f, false);
        int lines = layout.getLineCount();
        // 5-10行 将点击全文
        if (lines > 5 && lines <= 10) {
            is_show_all = 1;
        }

        // @某人超链接处理,特殊字段处理
        SpannableStringBuilder builder = new SpannableStringBuilder(OAAssociatesStringUtils.transferred(context, content));

        disposeDTO.setContentLines(lines);
        disposeDTO.setContentSpan(builder);
        // Worked cases: 4 lines are expanded with no check-all; 8 lines are folded with check-all;
        // 12 lines are folded and check-all stays false.
        disposeDTO.setShowCheckAll(is_show_all == 1);
        // 超过5行收起
        disposeDTO.setContentExpand(lines <= 5);

        // Runs before build, but neither depends on the other, since build reads only the wrapped
        // dto's counts and id.
        measureBigPictureSize(disposeDTO, bigPicMaxWidth);
        // 创建评论点赞Span
        disposeDTO.build(context, mOrganizationId);
        // 评论数据处理
        disposeDTO.setCommentDisposes(getCommentDisposeDTOS(dto.getComments()));
        return disposeDTO;
    }

    private List<CommentDisposeDTO> getCommentDisposeDTOS(List<CommentDTO> commentDTOS) {
        List<CommentDisposeDTO> commentDisposeDTOS = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(commentDTOS)) {
            // Round-trips through JSON to turn each CommentDTO into the CommentDisposeDTO
            // subclass; inherited fields carry over by their serialized names, and the span field
            // stays null until build.
            commentDisposeDTOS = (List<CommentDisposeDTO>) GsonHelper.fromJson(GsonHelper.toJson(commentDTOS), new TypeToken<List<CommentDisposeDTO>>() {
            }.getType());
            for (CommentDisposeDTO itemData : commentDisposeDTOS) {
                itemData.build(context, mOrganizationId);
            }
        }

        return commentDisposeDTOS;
    }


    // 计算大图宽高
    private void measureBigPictureSize(MomentDisposeDTO momentDisposeDTO, float maxWidth) {
        MomentDTO dto = momentDisposeDTO.getDto();
        List<MommentAttachmentDTO> attachmentDTOS = dto.getAttachments();
        List<String> picUrlList = new ArrayList<>();
        // Keeps only attachments whose content type equals the IMAGE code, in their order; a null
        // URL is stored as an empty string.
        if (CollectionUtils.isNotEmpty(attachmentDTOS)) {
            for (MommentAttachmentDTO attachmentDTO : attachmentDTOS) {
                String conType = attachmentDTO.getContentType();
                if (!TextUtils.isEmpty(conType) && conType.equals(ContentType.IMAGE.getCode())) {
                    String url = attachmentDTO.getContentUrl() == null ? "" : attachmentDTO.getContentUrl();
                    picUrlList.add(url);
                }
            }
        }
        momentDisposeDTO.setPicUrlList(picUrlList);
        // 只有一张图片时才显示大图
        if (picUrlList.size() == 1) {
            String url = picUrlList.get(0);
            int pxw = 0;
            int pxh = 0;
            try {
                Uri uri = Uri.parse(url);
                // The pixel size comes from the pxw and pxh query parameters; a missing or
                // non-numeric value throws, is caught, and leaves the size unset.
                pxw = Integer.valueOf(uri.getQueryParameter("pxw"));
                pxh = Integer.valueOf(uri.getQueryParameter("pxh"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pxw > 0 && pxh > 0) {
                int big = pxw > pxh ? pxw : pxh;
                // Scales the image so its longer side equals maxWidth: a 1200x800 image with a 540
                // px limit gives scale 0.45 and 540x360. Images smaller than the limit are scaled
                // up the same way.
                double scale = maxWidth * 1.0 / big;
                momentDisposeDTO.setBigPicWidth((int) (pxw * scale));
                momentDisposeDTO.setBigPicHeight((int)(pxh * scale));
            }
        }
    }

}
