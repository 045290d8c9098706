/*
 * Builds the order-confirmation form for a resource reservation from attachment configs. getEditor
 * creates one view per supported config type, then adds the views in a fixed layout order with
 * dividers and gap lines. The typed getters find their views by tag on first use and cache them in
 * fields. checkValid rereads the configs kept from construction, enforces only those marked as
 * required, and shows a toast on the first failure.
 */
package com.taltevo.android.editor.resourcereservation;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditGood;
import com.taltevo.android.editor.EditLicense;
import com.taltevo.android.editor.EditRecommendUser;
import com.taltevo.android.editor.EditText;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.rentalv2.NormalFlag;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.RentalGoodItem;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.AttachmentType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceReservationEditorOrderConfirm extends ResourceReservationEditor {
    public static final String TAG_SHOW_CONTENT = "show_content";
    public static final String TAG_REMARK = "remark";
    public static final String TAG_LICENSE_NUMBER = "license_number";
    /**
     * Same value as the base constant, so the base lookup and this class agree on the attachments
     * tag.
     */
    public static final String TAG_ATTACHMENTS = "attachments";
    public static final String TAG_GOOD = "good";
    public static final String TAG_RECOMMEND_USER = "recommend_user";

    /**
     * Cached on first lookup by the getters or checkValid; stays null until then, or for good if
     * the view was never added.
     */
    private EditText mShowContentEditText;
    private EditText mRemarkEditText;
    private EditAttachments mEditAttachments;
    private EditLicense mEditLicense;
    private EditGood mEditGood;
    private EditRecommendUser mEditRecommendUser;

    private Context mContext;
    /**
     * Config list the form was built from, reread by checkValid to find required fields.
     */
    private List<AttachmentConfigDTO> mAttachmentConfigDTOs;

    public EditAttachments getEditAttachments() {
        return mEditAttachments;
    }

    /**
     * Private so instances come only from getEditor, which also fills the view list.
     */
    private ResourceReservationEditorOrderConfirm(Context context, List<AttachmentConfigDTO> attachmentConfigDTOs) {
        this.mContext = context;
        this.mAttachmentConfigDTOs = attachmentConfigDTOs;
    }

    public static ResourceReservationEditorOrderConfirm getEditor(Context context, RentalBillDTO rentalBillDTO, List<AttachmentConfigDTO> configDTOs) {
        ResourceReservationEditorOrderConfirm editor = new ResourceReservationEditorOrderConfirm(context, configDTOs);
        // Literal placeholder strings; getSubject and getContent return them unchanged.
        editor.titleFormat = "${content}";
        editor.contentFormat = "${remark}";

        // A null or empty config list yields an editor with no views, so the text getters return
        // empty strings, the others return null, and checkValid passes.
        if (CollectionUtils.isNotEmpty(configDTOs)) {
            EditText EditTextShowContent = null;
            EditText EditTextRemark = null;
            EditGood editGood = null;
            EditRecommendUser editRecommendUser = null;
            EditAttachments editAttachments = null;
            EditLicense editLicense = null;

            // One divider and one gap-line instance are shared; the gap line is added after
            // several sections, so the same object can appear in the list more than once.
            EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
            EditGapLine editGapLine = new EditGapLine(null, StaticUtils.dpToPixel(8), true, true);

            // Configs with no type are skipped; when two configs share a type, the view made for
            // the later one replaces the earlier.
            for (AttachmentConfigDTO configDTO : configDTOs) {
                if (configDTO != null && configDTO.getAttachmentType() != null) {
                    AttachmentType type = AttachmentType.fromCode(configDTO.getAttachmentType());
                    switch (type) {
                        case SHOW_CONTENT:
                            // The config content is passed as the third constructor argument; when
                            // Utils.isNullString reports it empty, a default prompt asking for the
                            // display content is passed instead, and the remark case works the
                            // same way.
                            EditTextShowContent = new EditText(1, TAG_SHOW_CONTENT, Utils.isNullString(configDTO.getContent()) ? "请输入显示内容" : configDTO.getContent());
                            break;
                        case TEXT_REMARK:
                            EditTextRemark = new EditText(4, TAG_REMARK, Utils.isNullString(configDTO.getContent()) ? "请输入备注" : configDTO.getContent());
                            break;
                        case RECOMMEND_USER:
                            // Recommend-user and goods views are built only when their config has
                            // a non-empty list, and they receive the whole config list rather than
                            // just this entry.
                            if (CollectionUtils.isNotEmpty(configDTO.getRecommendUsers())) {
                                editRecommendUser = new EditRecommendUser(context, TAG_RECOMMEND_USER, configDTOs);
                            }
                            break;
                        case GOOD_ITEM:
                            if (CollectionUtils.isNotEmpty(configDTO.getGoodItems())) {
                                editGood = new EditGood(context, TAG_GOOD, configDTOs);
                            }
                            break;
                        case ATTACHMENT:
                            editAttachments = new EditAttachments(TAG_ATTACHMENTS, true, false)
                                    .setAudioEnable(false);
                            break;
                        case LICENSE_NUMBER:
                            // Rental count defaults to 1 when the bill or its count is missing; a
                            // bill with a count of 3 gives the license view 3.
                            Integer rentalCount = 1;
                            if (rentalBillDTO != null && rentalBillDTO.getRentalCount() != null) {
                                rentalCount = rentalBillDTO.getRentalCount().intValue();
                            }
                            editLicense = new EditLicense(context, TAG_LICENSE_NUMBER, rentalCount);
                        default:
                            break;
                    }
                }
            }


            // Views are added in a fixed order whatever the config order: show content, remark,
            // recommend user, goods, attachments, license. For configs of ATTACHMENT then
            // SHOW_CONTENT, the list becomes show content, attachments, gap line.
            if (EditTextShowContent != null) {
                editor.addEditView(EditTextShowContent);
            }

            if (EditTextRemark != null) {
                // A gap separates remark from show content only when both exist.
                if (EditTextShowContent != null) {
                    editor.addEditView(editGapLine);
                }
                editor.addEditView(EditTextRemark);
            }

            if (editRecommendUser != null) {
                // The vertical divider is added only when a text view sits above the
                // recommend-user view.
                if (EditTextShowContent != null || EditTextRemark != null)
                    editor.addEditView(editVerticalDivider);
                editor.addEditView(editRecommendUser);
                editor.addEditView(editGapLine);
            }

            if (editGood != null) {
                editor.addEditView(editGood);
                editor.addEditView(editGapLine);
            }
            if (editAttachments != null) {
                editor.addEditView(editAttachments);
                editor.addEditView(editGapLine);
            }
            if (editLicense != null) {
                editor.addEditView(editLicense);
                editor.addEditView(editGapLine);
            }
        }
        return editor;
    }

    /**
     * Each getter looks its view up once and caches it; the text getters fall back to an empty
     * string, the others to null.
     */
    public String getShowContent() {
        if (mShowContentEditText == null) {
            mShowContentEditText = (EditText) findEditViewByTagName(TAG_SHOW_CONTENT);
        }
        return mShowContentEditText != null ? mShowContentEditText.getString() : "";
    }

    public String getRemark() {
        if (mRemarkEditText == null) {
            mRemarkEditText = (EditText) findEditViewByTagName(TAG_REMARK);
        }
        return mRemarkEditText != null ? mRemarkEditText.getString() : "";
    }

    public ArrayList<String> getLicenseNumber() {
        if (mEditLicense == null) {
            mEditLicense = (EditLicense) findEditViewByTagName(TAG_LICENSE_NUMBER);
        }
        return mEditLicense != null ? mEditLicense.getLicenses() : null;
    }

    @Override
    public ArrayList<AttachmentDTO> getAttachments() {
        if (mEditAttachments == null) {
            mEditAttachments = (EditAttachments) findEditViewByTagName(TAG_ATTACHMENTS);
        }
        return mEditAttachments != null ? mEditAttachments.getAttachments() : null;

    }

    public List<Long> getGoods() {
        if (mEditGood == null) {
            mEditGood = (EditGood) findEditViewByTagName(TAG_GOOD);
        }

        // Returns the ids of the selected goods in list order. It returns null, never an empty
        // list, when there is no goods view or nothing is selected.
        if (mEditGood != null && CollectionUtils.isNotEmpty(mEditGood.getGoods())) {
            List<Long> goodIds = new ArrayList<>();
            for (RentalGoodItem goodItem : mEditGood.getGoods()) {
                goodIds.add(goodItem.getId());
            }
            return goodIds;
        }
        return null;
    }

    public void setRecommendUser(String recommendUser) {
        if (mEditRecommendUser == null) {
            mEditRecommendUser = (EditRecommendUser) findEditViewByTagName(TAG_RECOMMEND_USER);
        }
        // Does nothing when no recommend-user view was added.
        if (mEditRecommendUser != null) {
            mEditRecommendUser.setText(recommendUser);
        }
    }

    @Override
    public boolean checkValid() {
        // Replaces the base check rather than calling it, so only required configs are enforced
        // and the other views' own checks do not run here.
        if (!CollectionUtils.isEmpty(mAttachmentConfigDTOs)) {
            for (AttachmentConfigDTO configDTO : mAttachmentConfigDTOs) {
                // A config counts only when its type and must-options are set and must-options
                // equals NEED's code; all others are ignored.
                if (configDTO != null && configDTO.getAttachmentType() != null && configDTO.getMustOptions() != null && configDTO.getMustOptions().byteValue() == NormalFlag.NEED.getCode()) {
                    AttachmentType type = AttachmentType.fromCode(configDTO.getAttachmentType());
                    switch (type) {
                        case SHOW_CONTENT:
                            if (mShowContentEditText == null) {
                                mShowContentEditText = (EditText) findEditViewByTagName(TAG_SHOW_CONTENT);
                            }
                            // A missing show-content view passes; only an existing view with empty
                            // text fails, with a toast asking for the display content.
                            if (mShowContentEditText != null && Utils.isNullString(getShowContent())) {
                                ToastManager.show(mContext, "请输入显示内容");
                                return false;
                            }
                            break;
                        case TEXT_REMARK:
                            if (mRemarkEditText == null) {
                                mRemarkEditText = (EditText) findEditViewByTagName(TAG_REMARK);
                            }
                            // Same rule as show content: a missing remark view passes, while an
                            // existing one with empty text fails.
                            if (mRemarkEditText != null && Utils.isNullString(getRemark())) {
                                ToastManager.show(mContext, "请输入备注");
                                return false;
                            }
                            break;
                        case ATTACHMENT:
                            if (mEditAttachments == null) {
                                mEditAttachments = (EditAttachments) findEditViewByTagName(TAG_ATTACHMENTS);
                            }
                            // Unlike the text fields, a required attachment fails when the view is
                            // missing as well as when it holds no attachments.
                            if (mEditAttachments == null || CollectionUtils.isEmpty(mEditAttachments.getAttachments())) {
                                ToastManager.show(mContext, R.string.resource_reservation_blank_attachments);
                                return false;
                            }
                            break;
                        case LICENSE_NUMBER:
                            if (mEditLicense == null) {
                                mEditLicense = (EditLicense) findEditViewByTagName(TAG_LICENSE_NUMBER);
                            }
                            // License validation is left to the license view's own checkValid; a
                            // missing view also fails.
                            if (mEditLicense == null || !mEditLicense.checkValid()) {
                                ToastManager.show(mContext, R.string.resource_reservation_blank_license_number);
                                return false;
                            }
                            break;
                    }
                }
            }
        }

        // Reached when no required config fails, including when the config list is null or empty.
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

}
