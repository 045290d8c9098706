/*
 * Builds one editing widget for each field of an approval form and adds each widget's view to a
 * shared root layout. getEditView reads the field type code and hands the field DTO to a matching
 * builder. Each builder reads the visibility, required flag, value and JSON "extra" config from
 * the DTO, creates and inflates the editor, and adds its view unless the field is hidden. It then
 * applies the DTO value and after that any non-empty cached value from mFormValues, so the cache
 * wins. setFormValues, setPosition and setParentTagName take effect only for builders called after
 * them. The remaining methods add title, divider and gap rows, convert stored subform values, and
 * close open pickers across the built editors.
 */
package com.taltevo.android.oa.approval;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditFormName;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNewDateTimePicker.TimeType;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditOvertimeApproval;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.GeneralFormContactDTO;
import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormDataVisibleType;
import com.taltevo.rest.generalformv2.GeneralFormDateDTO;
import com.taltevo.rest.general_approval.GeneralFormDateType;
import com.taltevo.rest.general_approval.GeneralFormDropBoxDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.generalformv2.GeneralFormFileDTO;
import com.taltevo.rest.general_approval.GeneralFormFileValue;
import com.taltevo.rest.general_approval.GeneralFormFileValueDTO;
import com.taltevo.rest.generalformv2.GeneralFormImageDTO;
import com.taltevo.rest.general_approval.GeneralFormImageValue;
import com.taltevo.rest.general_approval.GeneralFormMultiSelectDTO;
import com.taltevo.rest.general_approval.GeneralFormNumDTO;
import com.taltevo.rest.general_approval.GeneralFormSubFormValue;
import com.taltevo.rest.general_approval.GeneralFormSubFormValueDTO;
import com.taltevo.rest.general_approval.GeneralFormSubformDTO;
import com.taltevo.rest.general_approval.GeneralFormTextDTO;
import com.taltevo.rest.techpark.punch.PunchType;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审批表单字段到编辑控件的映射
 */
public class ApprovalMapping {

    /**
     * Only the default before construction: the constructor always overwrites it. The value is
     * applied to the input text of number, single-line, multi-line and multi-select editors.
     */
    private int mInputTextGravity = Gravity.LEFT;

    /**
     * Computed once from the activity's toString() in the constructor. It is handed only to
     * EditNumberInput, so every number editor built by this mapping gets the same key.
     */
    private final String mKey;
    /**
     * Every builder inflates against this layout and, unless the field is hidden, appends the
     * editor's view to it in call order. Field order on screen therefore follows the order of the
     * builder calls.
     */
    private ViewGroup mRootLayout;
    private OnRequest mOnRequest;
    private LayoutInflater mInflater;
    private Activity mActivity;
    /**
     * Passed unchanged to SubFormView, RegularizationApproval and DimissionApproval; no other
     * builder reads it.
     */
    private String mSourceType;
    /**
     * Read only when getEditView meets an abnormal-punch field. Its string extras then supply the
     * punch date, rule time, type and interval number.
     */
    private Bundle mBundle;
    /**
     * Values entered earlier, keyed by field name, or by "name.position" inside a subform row.
     * When null, no builder does a cache lookup. When an entry is non-empty, it replaces the value
     * taken from the field DTO.
     */
    private Map<String, String> mFormValues;

    /**
     * Read only by getEditNumberInput, which passes it to addToPool. It stays null until
     * setParentTagName is called.
     */
    private String mParentTagName; //父view 的tag name

    /**
     * Any value of zero or more appends "." plus the position to every cache key. For example,
     * field "amount" at position 2 is looked up as "amount.2". Only the number builder also pushes
     * the position into its editor, and it does so only when the value is not -1.
     */
    private int mPosition = -1;  //子表单所在位置

    /**
     * The activity must be non-null, because mKey is taken from mActivity.toString() at the end of
     * the constructor. mFormValues, mParentTagName and mPosition keep their defaults until their
     * setters run.
     */
    public ApprovalMapping(ViewGroup rootLayout, LayoutInflater inflater, OnRequest onRequest, Activity activity, String sourceType, Bundle bundle, int inputTextGravity){
         mRootLayout = rootLayout;
         mOnRequest = onRequest;
         mInflater = inflater;
         mActivity = activity;
         mSourceType = sourceType;
         mBundle = bundle;
         mInputTextGravity = inputTextGravity;
        mKey = mActivity.toString();
    }


    /**
     * Returns null in three cases: the type code is empty, fromCode finds no match, or the type
     * reaches the default branch. Every builder appends its view to mRootLayout as a side effect,
     * so calling this twice for the same field adds two rows.
     */
    public EditView getEditView(GeneralFormFieldDTO fieldDTO){
        EditView editView = null;
        String fieldType = fieldDTO.getFieldType();
        if (!TextUtils.isEmpty(fieldType)){
            GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldType);
            // The null check comes first because switching on a null enum throws. Single-line and
            // integer text share one builder; updateEditInputType later tells them apart by the
            // field type.
            if (formFieldType != null) switch (formFieldType){
                case IMAGE: //图片
                    editView = getEditAttachments(fieldDTO);
                    break;
                case FILE: //文件
                    editView = getEditFile(fieldDTO);
                    break;
                case SINGLE_LINE_TEXT: //单行文本
                case INTEGER_TEXT:     //整数
                    // The integer view types in these calls are passed through unchanged to the
                    // editor constructors and are not read anywhere else in this class.
                    editView = getEditTextInput(fieldDTO, 2);
                    break;
                case MULTI_LINE_TEXT: //多行文本
                    editView = getEditTextMultiLineInput(fieldDTO, 3);
                    break;
                case NUMBER_TEXT: //小数
                    editView = getEditNumberInput(fieldDTO, 1);
                    break;
                case DATE:  //日期
                    editView = getEditNewDateTimePicker(fieldDTO, 6);
                    break;
                case CONTACT: //联系人
                    editView = getEditEnterpriseContact(fieldDTO, 8);
                    break;
                case SUBFORM: //子表单
                    // Unlike most branches, subform, contact and the leave, trip, overtime,
                    // go-out, punch, dismissal and regularization builders can return null when
                    // their view cannot be built. The caller then gets null for this field.
                    editView = getSubFormView(fieldDTO);
                    break;
                case DROP_BOX: //下拉框
                    editView = getEditPickerInput(fieldDTO, 7);
                    break;
                case BUSINESS_TRIP:           //出差申请
                    editView = getOnBusinessApproval(fieldDTO);
                    break;
                case ASK_FOR_LEAVE:           //请假申请
                    editView = getEditAskForLeave(fieldDTO);
                    break;
                case OVERTIME:             // 加班申请
                    editView = getEditOvertimeApproval(fieldDTO);
                    break;
                case GO_OUT:               //公出申请
                    editView = getGoOutApproval(fieldDTO);
                    break;
                case ABNORMAL_PUNCH:            //异常打卡
                    // The only builder given mBundle. The punch context comes from the launching
                    // bundle, not from the field DTO.
                    editView = getEditPunchException(fieldDTO, mBundle);
                    break;
                case DISMISS_APPLICATION:       //离职申请
                    editView = getDimissionApproval(fieldDTO);
                    break;
                case EMPLOY_APPLICATION:        //转正申请
                    editView = getRegularizationApproval(fieldDTO);
                    break;
                case MULTI_SELECT:   //多选
                    // The multi-select builder is private, so this dispatch is the only way to
                    // reach it from outside the class.
                    editView = getMultiSelect(fieldDTO, 9);
                    break;
                default:
                    break;

            }
        }
        return editView;
    }

    /**
     *数值输入
     */
    public EditNumberInput getEditNumberInput(GeneralFormFieldDTO fieldDTO, int viewType){
        // Steps in order: construct the editor, set its position and pool tag, wire the request
        // callback, inflate, mark required, attach or hide, set gravity and read-only focus, then
        // apply the DTO value, the extra config and the cache. Only this builder calls setPosition
        // and addToPool, and only this one passes mKey.
        EditNumberInput numberInput;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        // The whole field DTO, serialized to JSON, becomes the editor's tag, so the editor carries
        // the field definition it was built from.
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        // The required flag is turned into a boolean by ApprovalUtils. It decides the asterisk
        // below and is cleared again when the field is hidden.
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        numberInput = new EditNumberInput(viewType, tag, metaData, title, hint, content, require, mKey);
        if (mPosition != -1){
            numberInput.setPosition(mPosition);
        }
        // Passes the current parent tag name, which is null for top-level forms unless
        // setParentTagName was called.
        numberInput.addToPool(mParentTagName);
        numberInput.setOnEditViewRequest(mOnRequest);
        View numberInputView  = numberInput.getView(mInflater, mRootLayout);

        //可见性 add
        TextView mTvIsImportant = numberInputView.findViewById(R.id.tv_is_important);
        // Required fields show an asterisk; other fields show a single space instead.
        mTvIsImportant.setText(require?"*":" ");
        TextView titleTextView = numberInputView.findViewById(R.id.tv_title);
        // Limits the title to about ten ems of width and ends it with an ellipsis when the label
        // is longer.
        titleTextView.setMaxEms(10);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Only HIDDEN keeps the view out of the layout. A visibility code that fromCode cannot map
        // gives null, and such a field is shown like an editable one.
        if (visibleType != GeneralFormDataVisibleType.HIDDEN){
            mRootLayout.addView(numberInputView);
        } else {
            // A hidden editor is still built and returned with its value set, but its view is
            // never attached and it is marked not required.
            numberInput.setRequire(false);
            numberInput.setVisibility(false);
        }

        EditText numberEditText = numberInput.getEditText();
        numberEditText.setGravity(mInputTextGravity);
        // Read-only fields block focus, both by key and by touch, so the text cannot be edited.
        // Their value is still filled in below.
        if (visibleType == GeneralFormDataVisibleType.READONLY){
            numberEditText.setFocusable(false);
            numberEditText.setFocusableInTouchMode(false);
        }

        //field value
        if (!Utils.isNullString(fieldValue)){
            numberInput.setText(fieldValue);
        }

        //extra
        try {
            GeneralFormNumDTO formNumDTO = GsonHelper.fromJson(extra, GeneralFormNumDTO.class);
            if (formNumDTO!=null){
                numberInput.setDefaultValue(formNumDTO.getDefaultValue());
                // The length limit is applied only when the config has one, so the editor's own
                // limit stays in force otherwise.
                if (formNumDTO.getLimitLength() != null){
                    numberInput.setTextNumLimit(formNumDTO.getLimitLength());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        numberEditText.setEllipsize(TextUtils.TruncateAt.END);

        // 从缓存中拿  
        if (mFormValues != null) {
            String key = metaData;
            if (mPosition>=0) {
                key = key + "." + mPosition;
            }
            String cachedValue = mFormValues.get(key);
            if (!TextUtils.isEmpty(cachedValue)) {
                numberInput.setText(cachedValue);
            }
        }

        return numberInput;
    }

    /**
     * 文本输入框
     */
    public EditTextInput getEditTextInput(GeneralFormFieldDTO fieldDTO, int viewType) {
        // Follows the number builder's flow, but without a position or pool tag. Editable fields
        // also get an input type chosen by field type, and a length limit of 24 applies when the
        // extra config gives none.
        EditTextInput textInput;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        // The field type is read again here because updateEditInputType needs it for the keyboard
        // type.
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());

        textInput = new EditTextInput(viewType, tag, metaData, title, hint, content, require);
        textInput.setOnEditViewRequest(mOnRequest);
        View textInputView  = textInput.getView(mInflater, mRootLayout);

        //可见性 add
        TextView mTvIsImportant = textInputView.findViewById(R.id.tv_is_important);
        mTvIsImportant.setText(require?"*":" ");
        TextView titleTextView = textInputView.findViewById(R.id.tv_title);
        titleTextView.setMaxEms(10);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);

        if (visibleType != GeneralFormDataVisibleType.HIDDEN){
            mRootLayout.addView(textInputView);
        } else {
            textInput.setRequire(false);
            textInput.setVisibility(false);
        }

        EditText textEditText = textInput.getEditText();
        textEditText.setGravity(mInputTextGravity);
        // Read-only fields skip updateEditInputType and keep the input type the editor was created
        // with.
        if (visibleType == GeneralFormDataVisibleType.READONLY){
            textEditText.setFocusable(false);
            textEditText.setFocusableInTouchMode(false);
        } else {
            // Chooses a plain text keyboard for single-line text and a signed number keyboard for
            // integer text.
            updateEditInputType(textEditText, formFieldType);
        }

        //fieldValue
        if (!Utils.isNullString(fieldValue)) {
            textInput.setText(fieldValue);
        }

        //extra
        try {
            // Three outcomes. A configured limitWord wins. A missing one on a visible field gives
            // 24. A throw during parsing reaches the catch before either branch, so no limit is
            // set.
            GeneralFormTextDTO formTextDTO = GsonHelper.fromJson(extra, GeneralFormTextDTO.class);
            if (formTextDTO != null && formTextDTO.getLimitWord()!=null){
                textInput.setTextNumLimit(formTextDTO.getLimitWord());
            } else if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                // Hidden fields skip the fallback limit of 24 and keep the editor's own setting.
                textInput.setTextNumLimit(24);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        textEditText.setEllipsize(TextUtils.TruncateAt.END);

        // 从缓存中拿
        if (mFormValues != null) {
            String key = metaData;
            if (mPosition>=0) {
                key = key + "." + mPosition;
            }
            String cachedValue = mFormValues.get(key);
            if (!TextUtils.isEmpty(cachedValue)) {
                textInput.setText(cachedValue);
            }
        }

        return textInput;
    }

    /**
     *文本域
     */
    public EditTextMultiLineInput getEditTextMultiLineInput(GeneralFormFieldDTO fieldDTO, int viewType){
        // This editor's constructor takes only the activity, view type, field name and hint.
        // Required, title, content, tag, gravity and editability are all set through setters, some
        // of them after the view is inflated and attached. The required flag is set before
        // inflation and cleared again for hidden fields.
        EditTextMultiLineInput textInput;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());

        textInput = new EditTextMultiLineInput(mActivity, viewType, metaData, hint);
        textInput.setRequire(require);
        textInput.setOnEditViewRequest(mOnRequest);
        View numberInputView  = textInput.getView(mInflater, mRootLayout);

        //可见性 add
        TextView mTvIsImportant = numberInputView.findViewById(R.id.tv_is_important);
        mTvIsImportant.setText(require?"*":" ");
        TextView titleTextView = numberInputView.findViewById(R.id.tv_title);
        titleTextView.setMaxEms(10);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);

        // The content line is ellipsized as well as the title, because this editor shows its text
        // in a separate content view.
        TextView contentTextView = numberInputView.findViewById(R.id.tv_content);
        contentTextView.setEllipsize(TextUtils.TruncateAt.END);

        if (visibleType != GeneralFormDataVisibleType.HIDDEN){
            mRootLayout.addView(numberInputView);
        } else {
            textInput.setRequire(false);
            textInput.setVisibility(false);
        }


        // Gravity and tag are applied only after inflation, because this constructor, unlike the
        // single-line one, does not take them.
        textInput.setInputTextGravity(mInputTextGravity);
        textInput.setTag(tag);

        textInput.setTitle(title);
        textInput.setContent(content);
        // Editability is set explicitly either way, so a reused editor cannot keep an earlier
        // read-only state.
        if (visibleType == GeneralFormDataVisibleType.READONLY){
            textInput.setEditable(false);
        } else {
           textInput.setEditable(true);
        }

        //field value
        if (!Utils.isNullString(fieldValue)) {
            textInput.setText(fieldValue);
        }

        //extra
        try {
            // Only a configured limitWord is applied. Unlike the single-line builder there is no
            // fallback of 24, so an absent config leaves the editor's own limit.
            GeneralFormTextDTO formTextDTO = GsonHelper.fromJson(extra, GeneralFormTextDTO.class);
            if (formTextDTO != null){
                if (formTextDTO.getLimitWord()!=null){
                    textInput.setTextNumLimit(formTextDTO.getLimitWord());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 从缓存中拿
        if (mFormValues != null) {
            String key = metaData;
            if (mPosition>=0) {
                key = key + "." + mPosition;
            }
            String cachedValue = mFormValues.get(key);
            if (!TextUtils.isEmpty(cachedValue)) {
                textInput.setText(cachedValue);
            }
        }

        return textInput;
    }


    /**
     *图片
     */
    public EditAttachments getEditAttachments(GeneralFormFieldDTO fieldDTO) {
        // Image field builder. The DTO value is JSON with parallel lists of urls, uris and
        // optional image names, and each index becomes one AttachmentDTO. Audio is disabled, and
        // the title, field name and hint are set after the view is attached.
        EditAttachments attachments;//图片
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());


        attachments = new EditAttachments("attachments", metaData, true, require);
        attachments.setAudioEnable(false);
        attachments.setOnEditViewRequest(mOnRequest);
        View attachmentsView = attachments.getView(mInflater, mRootLayout);
        // 必选添加*
        TextView mTvIsImportant = attachmentsView.findViewById(R.id.tv_is_important);
        // Image and file rows mark the asterisk but do not limit or ellipsize the title the way
        // the text builders do.
        mTvIsImportant.setText(require ? "*" : " ");

        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
            mRootLayout.addView(attachmentsView);
        } else {
            attachments.setRequire(false);
            attachments.setVisibility(false);
        }
        attachments.setTitle(title);
        attachments.setMetaData(metaData);
        attachments.setHint(hint);

        if (!Utils.isNullString(fieldValue)){
            GeneralFormImageValue imageValue = GsonHelper.fromJson(fieldValue, GeneralFormImageValue.class);
            if (imageValue != null){
                List<String> urls = imageValue.getUrls();
                List<String> uris = imageValue.getUris();
                List<String> imageNames = imageValue.getImageNames();

                // The url and uri lists must both exist and be the same length, or the stored
                // images are ignored entirely. Names are optional per index. Example: 3 urls, 3
                // uris and 2 names give three attachments, the third with a null file name.
                if (urls != null && uris != null && urls.size() == uris.size()){
                    int count = urls.size();
                    List<AttachmentDTO> list = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        String url = urls.get(i);
                        String uri = uris.get(i);
                        String imageName = (imageNames != null && i < imageNames.size()) ? imageNames.get(i) : null;
                        AttachmentDTO temp =  new AttachmentDTO();
                        temp.setContentUrl(url);
                        temp.setContentUri(uri);
                        temp.setFileName(imageName);
                        list.add(temp);
                    }
                    attachments.setAttachmentList(list);
                }
            }
        }

        // The extra config can cap the size of each image, narrowed to int here, and the number of
        // images. A failure here is logged and leaves both limits unset.
        try {
            GeneralFormImageDTO formImageDTO = GsonHelper.fromJson(extra, GeneralFormImageDTO.class);
            if (formImageDTO != null){
                if (formImageDTO.getLimitPerSize() != null){
                    attachments.setFileSizeLimit(formImageDTO.getLimitPerSize().intValue());
                }

                if (formImageDTO.getLimitCount() != null) {
                    attachments.setAttachmentNumLimit(formImageDTO.getLimitCount());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 从缓存中拿
        if (mFormValues != null) {
            String key = metaData;
            if (mPosition>=0) {
                key = key + "." + mPosition;
            }
            String cachedValue = mFormValues.get(key);
            if (!TextUtils.isEmpty(cachedValue)) {
                // An anonymous TypeToken subclass keeps the generic element type, which Gson needs
                // to build AttachmentDTO objects instead of generic maps.
                Type type = new TypeToken<ArrayList<AttachmentDTO>>() {
                }.getType();
                List<AttachmentDTO> attachmentDTOList = GsonHelper.newGson().fromJson(cachedValue, type);
                attachments.setAttachmentList(attachmentDTOList);
            }
        }

        return attachments;
    }

    /**
     *附件
     */
    public EditFile getEditFile(GeneralFormFieldDTO fieldDTO){
        // File field builder. The DTO value is JSON holding a list of files, and each entry is
        // copied into an UploadFileInfo with its name, uri and url. The extra config gives count,
        // size and extension limits, and the cache holds a JSON array of UploadFileInfo.
        EditFile editFile;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());


        editFile = new EditFile("category_file", metaData, true, require);
        editFile.setOnEditViewRequest(mOnRequest);
        View attachmentsView = editFile.getView(mInflater, mRootLayout);

        // 必选添加*
        TextView mTvIsImportant = attachmentsView.findViewById(R.id.tv_is_important);
        mTvIsImportant.setText(require ? "*" : " ");

        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
            mRootLayout.addView(attachmentsView);
        } else {
            editFile.setRequire(false);
            editFile.setVisibility(false);
        }
        editFile.setTitle(title);
        editFile.setMetaData(metaData);
        editFile.setHint(hint);

        //field value
        if (!Utils.isNullString(fieldValue)){
            GeneralFormFileValue formFileValue = GsonHelper.fromJson(fieldValue, GeneralFormFileValue.class);
            if (formFileValue != null){
                List<GeneralFormFileValueDTO> fileValueDTOList = formFileValue.getFiles();
                // A missing files list leaves the editor's list unset. An empty list sets an empty
                // one.
                if (fileValueDTOList!=null){
                    int count = fileValueDTOList.size();
                    List<UploadFileInfo> fileInfoList = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        GeneralFormFileValueDTO formFileValueDTO = fileValueDTOList.get(i);
                        UploadFileInfo uploadFileInfo = new UploadFileInfo();
                        uploadFileInfo.setFileName(formFileValueDTO.getFileName());
                        uploadFileInfo.setUri(formFileValueDTO.getUri());
                        uploadFileInfo.setUrl(formFileValueDTO.getUrl());
                        fileInfoList.add(uploadFileInfo);
                    }
                    editFile.setUploadFileInfoList(fileInfoList);
                }
            }
        }

        // A failure while parsing or applying the config is logged and skips every remaining limit
        // in this block.
        try {
            GeneralFormFileDTO formImageDTO = GsonHelper.fromJson(extra, GeneralFormFileDTO.class);
            if (formImageDTO != null){

                if (formImageDTO.getLimitCount() != null) {
                    editFile.setFileNumLimit(formImageDTO.getLimitCount());
                }

                if (formImageDTO.getLimitPerSize() != null){
                    editFile.setFileSizeLimit(formImageDTO.getLimitPerSize().intValue());
                }

                // A blank or whitespace-only extension string is treated as absent and passed as
                // null. For example, "  " trims to empty, so setSupportFileExtensions(null) is
                // called.
                if (formImageDTO.getFileExtension()!= null && !Utils.isNullString(formImageDTO.getFileExtension().trim())){
                    editFile.setSupportFileExtensions(formImageDTO.getFileExtension());
                } else {
                    editFile.setSupportFileExtensions(null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 从缓存中拿
        if (mFormValues != null) {
            String key = metaData;
            if (mPosition>=0) {
                key = key + "." + mPosition;
            }
            String cachedValue = mFormValues.get(key);
            if (!TextUtils.isEmpty(cachedValue)) {
                // The TypeToken keeps the element type so Gson can rebuild UploadFileInfo objects
                // from the array.
                Type type = new TypeToken<ArrayList<UploadFileInfo>>() { }.getType();
                List<UploadFileInfo> fileInfos = GsonHelper.newGson().fromJson(cachedValue, type);
                editFile.setUploadFileInfoList(fileInfos);
            }
        }

        return editFile;

    }

    /**
     * 日历组件
     */
    public EditNewDateTimePicker getEditNewDateTimePicker(GeneralFormFieldDTO fieldDTO, int viewType){
        // Date and time picker builder. The extra config picks date, time or both. Unlike the text
        // builders, the DTO value is handed to setText even when it is null or empty, and a
        // non-empty cached value then replaces it.
        EditNewDateTimePicker newDateTimePicker;

        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());

        newDateTimePicker = new EditNewDateTimePicker(viewType, tag, metaData, title, hint, content, require);
        newDateTimePicker.setOnEditViewRequest(mOnRequest);
        View newDateTimePickerView  = newDateTimePicker.getView(mInflater, mRootLayout);


        //可见性 add
        TextView mTvIsImportant = newDateTimePickerView.findViewById(R.id.tv_is_important);
        mTvIsImportant.setText(require?"*":" ");
        TextView titleTextView = newDateTimePickerView.findViewById(R.id.tv_title);
        titleTextView.setMaxEms(10);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        if (visibleType != GeneralFormDataVisibleType.HIDDEN){
            mRootLayout.addView(newDateTimePickerView);
        } else {
            newDateTimePicker.setRequire(false);
            newDateTimePicker.setVisibility(false);
        }

        // This local default matters only inside the branch below. When the extra has no type,
        // setTimeType is never called and the picker keeps its own setting.
        TimeType timeType = TimeType.DATE_TIME;
        try {
            GeneralFormDateDTO formDateDTO = GsonHelper.fromJson(fieldDTO.getFieldExtra(), GeneralFormDateDTO.class);
            if (formDateDTO != null && formDateDTO.getType() != null ) {
                GeneralFormDateType formDateType = GeneralFormDateType.fromCode(formDateDTO.getType());
                // Maps DATE, TIME and DATETIME one to one. Any other constant falls back to
                // combined date and time.
                switch (formDateType) {
                    case DATE:
                        timeType = TimeType.DATE;
                        break;
                    case TIME:
                        timeType = TimeType.TIME;
                        break;
                    case DATETIME:
                        timeType = TimeType.DATE_TIME;
                        break;
                    default:
                        timeType = TimeType.DATE_TIME;
                        break;
                }

                newDateTimePicker.setTimeType(timeType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView contentTextView = newDateTimePicker.getContentView();
        contentTextView.setEllipsize(TextUtils.TruncateAt.END);

        // Called without an emptiness check, so an empty DTO value also reaches the picker.
        newDateTimePicker.setText(fieldValue);

        // 从缓存中拿
        if (mFormValues != null) {
            String key = metaData;
            if (mPosition>=0) {
                key = key + "." + mPosition;
            }
            String cachedValue = mFormValues.get(key);
            if (!TextUtils.isEmpty(cachedValue)) {
                newDateTimePicker.setText(cachedValue);
            }
        }


        return newDateTimePicker;
    }

    /**
     *选择器
     */
    public EditPickerInput getEditPickerInput(GeneralFormFieldDTO fieldDTO, int viewType){
        // Drop-down builder. The options come from the extra config's selectValue list and are set
        // before the DTO value and then the cached value are applied.
        EditPickerInput pickerInput;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());

        pickerInput = new EditPickerInput(mActivity, viewType, tag, metaData, title, hint, content, require);
        pickerInput.setOnEditViewRequest(mOnRequest);
        View pickerInputView  = pickerInput.getView(mInflater, mRootLayout);
        //可见性
        TextView mTvIsImportant = pickerInputView.findViewById(R.id.tv_is_important);
        mTvIsImportant.setText(require?"*":" ");
        TextView titleTextView = pickerInputView.findViewById(R.id.tv_title);
        titleTextView.setMaxEms(10);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        if (visibleType != GeneralFormDataVisibleType.HIDDEN){
            mRootLayout.addView(pickerInputView);
        } else {
            pickerInput.setRequire(false);
            pickerInput.setVisibility(false);
        }

        //设置数据
        try {
            // If the config cannot be parsed, the exception is logged and the picker gets no
            // option list.
            GeneralFormDropBoxDTO formDropBoxDTO = GsonHelper.fromJson(extra, GeneralFormDropBoxDTO.class);
            if (formDropBoxDTO != null){
                pickerInput.setDataList(formDropBoxDTO.getSelectValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView contentTextView = pickerInput.getContentView();
        contentTextView.setEllipsize(TextUtils.TruncateAt.END);

        // As in the date builder, the DTO value is passed even when it is null or empty.
        pickerInput.setText(fieldValue);

        // 从缓存中拿
        if (mFormValues != null) {
            String key = metaData;
            if (mPosition>=0) {
                key = key + "." + mPosition;
            }
            String cachedValue = mFormValues.get(key);
            if (!TextUtils.isEmpty(cachedValue)) {
                pickerInput.setText(cachedValue);
            }
        }

        return pickerInput;
    }

    /**
     *子表单
     */
    public SubFormView getSubFormView(GeneralFormFieldDTO fieldDTO){
        // Subform builder, built in a different order. Stored row values are handed to the
        // SubFormView before getView is called, first converted from the DTO value and then
        // replaced by the cache. The extra config holds the subform's own field list, which is
        // wrapped into a fresh GeneralFormDTO for getView.
        SubFormView subFormView = null;

        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());

        subFormView = new SubFormView(mActivity, tag, mSourceType, metaData);
        if (!Utils.isNullString(fieldValue)){
            // The server value is turned into a JSON array of per-row maps keyed
            // "fieldName.rowIndex"; see parseSubFormValues.
            subFormView.setFormValues(parseSubFormValues(fieldValue));
        }
        // 从缓存中拿
        if (mFormValues != null) {
            String key = metaData;
            if (mPosition>=0) {
                key = key + "." + mPosition;
            }
            String cachedValue = mFormValues.get(key);
            if (!TextUtils.isEmpty(cachedValue)) {
                // The cached string is passed unchanged, so a cached subform entry must already be
                // in the array-of-row-maps form that parseSubFormValues returns.
                subFormView.setFormValues(cachedValue);
            }
        }

        try {
            // If anything in this block throws, the exception is logged and the SubFormView built
            // above is still returned, but its view never reaches the layout.
            GeneralFormSubformDTO formSubformDTO = GsonHelper.fromJson(extra, GeneralFormSubformDTO.class);
            GeneralFormDTO  formDTO = new GeneralFormDTO();
            formDTO.setFormFields(formSubformDTO.getFormFields());
            View subFormLabelView = subFormView.getView(formDTO, mOnRequest);
            // A null view means nothing can be shown, so the builder returns null and getEditView
            // yields null for this field.
            if (subFormLabelView == null){
                subFormView = null;
            } else if (visibleType != GeneralFormDataVisibleType.HIDDEN){
                mRootLayout.addView(subFormLabelView);
            } else {
                // A hidden subform is only made invisible. Unlike the simple editors, no required
                // flag is cleared here.
                subFormView.setVisibility(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return subFormView;
    }

    /**
     *通讯录
     */
    public EditEnterpriseContact getEditEnterpriseContact(GeneralFormFieldDTO fieldDTO, int viewType){
        // Contact block builder. The editor is created from the parsed contact config, and the
        // field's required flag and hint are not used. Any exception during construction,
        // inflation or value setup is logged and makes the builder return null, not a half-built
        // editor.
        EditEnterpriseContact enterpriseContact = null;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());
        GeneralFormContactDTO formContactDTO;
        try {
            formContactDTO = GsonHelper.fromJson(extra, GeneralFormContactDTO.class);
            // The config is parsed and the editor created inside the try, so an unparseable extra
            // leads to a null result through the catch.
            enterpriseContact = new EditEnterpriseContact(mActivity, viewType, tag, metaData, title, formContactDTO);
            View enterpriseContactView = enterpriseContact.getView(mInflater, mRootLayout);
            if (enterpriseContactView == null){
                enterpriseContact = null;
            } else {
                // The enterprise, building, contact and phone labels are each limited to about ten
                // ems of width.
                TextView enterpriseLabel = enterpriseContactView.findViewById(R.id.tv_enterprise_lable);
                enterpriseLabel.setMaxEms(10);
                TextView buildingLabel = enterpriseContactView.findViewById(R.id.tv_building_lable);
                buildingLabel.setMaxEms(10);
                TextView contactLabel = enterpriseContactView.findViewById(R.id.tv_contact_lable);
                contactLabel.setMaxEms(10);
                TextView telLabel = enterpriseContactView.findViewById(R.id.tv_phonenumber_lable);
                telLabel.setMaxEms(10);

                if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                    mRootLayout.addView(enterpriseContactView);
                } else {
                    enterpriseContact.setVisibility(false);
                }

                //设置值
                if (!Utils.isNullString(fieldValue)){
                    enterpriseContact.setText(fieldValue);
                }
                // 从缓存中拿
                if (mFormValues != null) {
                    String key = metaData;
                    if (mPosition>=0) {
                        key = key + "." + mPosition;
                    }
                    String cachedValue = mFormValues.get(key);
                    if (!TextUtils.isEmpty(cachedValue)) {
                        enterpriseContact.setText(cachedValue);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            enterpriseContact = null;
        }

        return enterpriseContact;
    }

    /**
     * 请假申请
     */
    public EditAskForLeave getEditAskForLeave(GeneralFormFieldDTO fieldDTO){
        // Leave request builder. The editor needs only the activity, tag and field name.
        // Editability follows the visibility type and is set before any value is applied. Any
        // exception is logged and gives null.
        EditAskForLeave editAskForLeave = null;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());
        try {
            editAskForLeave = new EditAskForLeave(mActivity,  tag, metaData);
            View macthViewStub = editAskForLeave.getView(mInflater, mRootLayout);
            // A null view from getView means the field cannot be shown, so the builder returns
            // null instead of a detached editor.
            if (macthViewStub == null){
                editAskForLeave = null;
            } else {
                if (visibleType != GeneralFormDataVisibleType.HIDDEN){
                    mRootLayout.addView(macthViewStub);
                } else {
                    editAskForLeave.setVisibility(false);
                }

                editAskForLeave.setEditable(visibleType != GeneralFormDataVisibleType.READONLY);

                //设置值
                if (!Utils.isNullString(fieldValue)){
                    editAskForLeave.setText(fieldValue);
                }

                // 从缓存中拿
                if (mFormValues != null) {
                    String key = metaData;
                    if (mPosition>=0) {
                        key = key + "." + mPosition;
                    }
                    String cachedValue = mFormValues.get(key);
                    if (!TextUtils.isEmpty(cachedValue)) {
                        editAskForLeave.setText(cachedValue);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            editAskForLeave = null;
        }
        return editAskForLeave;
    }


    /**
     *出差申请
     */
    public EditAttendanceApproval getOnBusinessApproval(GeneralFormFieldDTO fieldDTO) {
        // Business trip builder, the same as the go-out builder below except for the constant
        // passed to EditAttendanceApproval. The required flag goes to the constructor, and there
        // is no separate asterisk handling here.
        EditAttendanceApproval editAttendanceApproval = null;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());
        try {
            // 2: 出差
            editAttendanceApproval = new EditAttendanceApproval(tag, metaData, 2, require);
            View matchViewStub = editAttendanceApproval.getView(mInflater, mRootLayout);
            if (matchViewStub == null){
                editAttendanceApproval = null;
            } else {
                if (visibleType != GeneralFormDataVisibleType.HIDDEN){
                    mRootLayout.addView(matchViewStub);
                } else {
                    editAttendanceApproval.setVisibility(false);
                }
                // Read-only fields become non-editable; every other visibility, including an
                // unmapped code, stays editable.
                editAttendanceApproval.setEditable(visibleType != GeneralFormDataVisibleType.READONLY);
                //设置值
                if (!Utils.isNullString(fieldValue)){
                    editAttendanceApproval.setText(fieldValue);
                }
                // 从缓存中拿
                if (mFormValues != null) {
                    String key = metaData;
                    if (mPosition>=0) {
                        key = key + "." + mPosition;
                    }
                    String cachedValue = mFormValues.get(key);
                    if (!TextUtils.isEmpty(cachedValue)) {
                        editAttendanceApproval.setText(cachedValue);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            editAttendanceApproval = null;
        }
        return editAttendanceApproval;
    }


    /**
     *加班申请
     */
    public EditOvertimeApproval getEditOvertimeApproval(GeneralFormFieldDTO fieldDTO){
        // Overtime builder. Unlike the leave builder, editability is set after the DTO value and
        // before the cache. A failure anywhere in the try block returns null.
        EditOvertimeApproval editOvertimeApproval = null;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());

        try {
            editOvertimeApproval = new EditOvertimeApproval(mActivity, tag, metaData);
            View matchViewStub = editOvertimeApproval.getView(mInflater, mRootLayout);
            if (matchViewStub == null){
                editOvertimeApproval = null;
            } else {
                if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                    mRootLayout.addView(matchViewStub);
                } else {
                    editOvertimeApproval.setVisibility(false);
                }

                //设置值
                if (!Utils.isNullString(fieldValue)){
                    editOvertimeApproval.setText(fieldValue);
                }

                editOvertimeApproval.setEditable(visibleType != GeneralFormDataVisibleType.READONLY);

                // 从缓存中拿
                if (mFormValues != null) {
                    String key = metaData;
                    if (mPosition>=0) {
                        key = key + "." + mPosition;
                    }
                    String cachedValue = mFormValues.get(key);
                    if (!TextUtils.isEmpty(cachedValue)) {
                        editOvertimeApproval.setText(cachedValue);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            editOvertimeApproval = null;
        }
        return editOvertimeApproval;
    }

    /**
     *公出申请
     */
    public EditAttendanceApproval getGoOutApproval(GeneralFormFieldDTO fieldDTO) {
        // Go-out builder, sharing EditAttendanceApproval with the business trip builder and
        // differing only in the constant passed to its constructor.
        EditAttendanceApproval editAttendanceApproval = null;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());
        try {
            // 3: 公出
            editAttendanceApproval = new EditAttendanceApproval(tag, metaData, 3, require);
            View matchViewStub = editAttendanceApproval.getView(mInflater, mRootLayout);
            if (matchViewStub == null){
                editAttendanceApproval = null;
            } else {
                if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                    mRootLayout.addView(matchViewStub);
                } else {
                    editAttendanceApproval.setVisibility(false);
                }

                editAttendanceApproval.setEditable(visibleType != GeneralFormDataVisibleType.READONLY);

                //设置值
                if (!Utils.isNullString(fieldValue)){
                    editAttendanceApproval.setText(fieldValue);
                }
                // 从缓存中拿
                if (mFormValues != null) {
                    String key = metaData;
                    if (mPosition>=0) {
                        key = key + "." + mPosition;
                    }
                    String cachedValue = mFormValues.get(key);
                    if (!TextUtils.isEmpty(cachedValue)) {
                        editAttendanceApproval.setText(cachedValue);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            editAttendanceApproval = null;
        }
        return editAttendanceApproval;
    }

    /**
     * 异常打卡
     */
    public EditPunchException getEditPunchException(GeneralFormFieldDTO fieldDTO, Bundle bundle){
        // Abnormal-punch builder. The punch context comes from the bundle, not from the field DTO.
        // The date, rule time, punch type and interval number are pushed into the editor before
        // getView, and the DTO and cached values are applied afterwards.
        EditPunchException editPunchException = null;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());

        // Defaults used when no bundle is given: date and rule time 0, ON_DUTY, interval 0.
        long exceptionDate = 0;
        long punchRuleTime = 0;
        PunchType punchType = PunchType.ON_DUTY;
        int punchIntervalNo = 0;

        // Each bundle extra is a decimal string. A missing or empty one becomes 0. For example,
        // punch_interval_no "2" gives interval 2.
        if (bundle != null){
            String exception_date = bundle.getString("punch_exception_date");
            String punch_rule_time = bundle.getString("punch_rule_time");
            String punch_type = bundle.getString("punch_type");
            String punch_interval_no = bundle.getString("punch_interval_no");
            exceptionDate = Utils.isNullString(exception_date) ? 0 : Long.valueOf(exception_date);
            punchRuleTime = Utils.isNullString(punch_rule_time) ? 0 : Long.valueOf(punch_rule_time);
            // An empty punch type becomes code 0 for PunchType.fromCode, not ON_DUTY, so the
            // result depends on that enum's mapping.
            punchType = PunchType.fromCode(Utils.isNullString(punch_type) ? 0 : Byte.valueOf(punch_type));
            punchIntervalNo = Utils.isNullString(punch_interval_no) ? 0 : Integer.valueOf(punch_interval_no);
        }
        try {
            // The punch context setters run before getView, so the inflated view is created with
            // the context already set.
            editPunchException = new EditPunchException(tag, metaData);
            editPunchException.setExceptionDate(exceptionDate);
            editPunchException.setPunchRuleTime(punchRuleTime);
            editPunchException.setPunchType(punchType);
            editPunchException.setPunchIntervalNo(punchIntervalNo);
            View matchViewStub = editPunchException.getView(mInflater, mRootLayout);
            if (matchViewStub == null){
                editPunchException = null;
            } else {
                if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                    mRootLayout.addView(matchViewStub);
                } else {
                    editPunchException.setVisibility(false);
                }
                //设置值
                if (!Utils.isNullString(fieldValue)){
                    editPunchException.setText(fieldValue);
                }
                // 从缓存中拿
                if (mFormValues != null) {
                    String key = metaData;
                    if (mPosition>=0) {
                        key = key + "." + mPosition;
                    }
                    String cachedValue = mFormValues.get(key);
                    if (!TextUtils.isEmpty(cachedValue)) {
                        editPunchException.setText(cachedValue);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            editPunchException = null;
        }
        return editPunchException;
    }

    /**
     *转正申请
     */
    public RegularizationApproval getRegularizationApproval(GeneralFormFieldDTO fieldDTO){
        // Regularization builder. It fills the editor from the field's extra config through
        // setTextByFiled, not from the field value. Cached values go through the separate
        // setTextByCached. The request callback is wired before inflation, and any exception gives
        // null.
        RegularizationApproval regularizationApproval = null;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());

        try {
            regularizationApproval = new RegularizationApproval(mActivity, tag, metaData, mSourceType);
            regularizationApproval.setOnEditViewRequest(mOnRequest);
            View matchViewStub = regularizationApproval.getView(mInflater, mRootLayout);
            if (matchViewStub == null){
                regularizationApproval = null;
            } else {
                if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                    mRootLayout.addView(matchViewStub);
                } else {
                    regularizationApproval.setVisibility(false);
                }
                regularizationApproval.setEditable(visibleType != GeneralFormDataVisibleType.READONLY);

                // Only a non-empty extra is applied. Utils.isNullString decides here, whereas the
                // dismissal builder uses TextUtils.isEmpty.
                if (!Utils.isNullString(extra)){
                    regularizationApproval.setTextByFiled(extra);
                }

                if (mFormValues != null) {
                    String key = metaData;
                    if (mPosition>=0) {
                        key = key + "." + mPosition;
                    }
                    String cachedValue = mFormValues.get(key);
                    if (!TextUtils.isEmpty(cachedValue)) {
                        regularizationApproval.setTextByCached(cachedValue);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            regularizationApproval = null;
        }
        return regularizationApproval;
    }

    /**
     *离职申请
     */
    public DimissionApproval getDimissionApproval(GeneralFormFieldDTO fieldDTO){
        // Dismissal builder, parallel to the regularization one: it is filled from the extra, and
        // cached values go through setTextByCached. isShow later walks its inner editors for open
        // pickers.
        DimissionApproval dimissionApproval = null;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());
        try {
            dimissionApproval = new DimissionApproval(mActivity, tag, metaData, mSourceType);
            dimissionApproval.setOnEditViewRequest(mOnRequest);
            View matchViewStub = dimissionApproval.getView(mInflater, mRootLayout);
            if (matchViewStub == null){
                dimissionApproval = null;
            } else {
                if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                    mRootLayout.addView(matchViewStub);
                } else {
                    dimissionApproval.setVisibility(false);
                }
                dimissionApproval.setEditable(visibleType != GeneralFormDataVisibleType.READONLY);

                if (!TextUtils.isEmpty(extra)){
                    dimissionApproval.setTextByFiled(extra);
                }

                if (mFormValues != null) {
                    String key = metaData;
                    if (mPosition>=0) {
                        key = key + "." + mPosition;
                    }
                    String cachedValue = mFormValues.get(key);
                    if (!TextUtils.isEmpty(cachedValue)) {
                        dimissionApproval.setTextByCached(cachedValue);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dimissionApproval = null;
        }
        return dimissionApproval;
    }

    /**
     *多选
     */
    private EditView getMultiSelect(GeneralFormFieldDTO fieldDTO, int viewType) {
        // Multi-select builder. Visibility and editability are decided in one switch. The option
        // list comes from the extra config, and the selection is applied from the DTO value and
        // then from the cache.
        EditMultiSelectView multiSelectView;

        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        String tag = GsonHelper.toJson(fieldDTO);
        String metaData = fieldDTO.getFieldName();
        String title = fieldDTO.getFieldDisplayName();
        String hint = fieldDTO.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
        boolean require = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());
        String fieldValue = fieldDTO.getFieldValue();
        String extra = fieldDTO.getFieldExtra();
        GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());

        multiSelectView = new EditMultiSelectView(viewType, tag, metaData, title, hint, content, require);
        multiSelectView.setOnEditViewRequest(mOnRequest);
        View multiSelectItemView  = multiSelectView.getView(mInflater, mRootLayout);

        //可见性 add
        TextView mTvIsImportant = multiSelectItemView.findViewById(R.id.tv_is_important);
        mTvIsImportant.setText(require?"*":" ");
        TextView titleTextView = multiSelectItemView.findViewById(R.id.tv_title);
        titleTextView.setMaxEms(10);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);

        // Gravity is applied to the content text view, because this editor shows its selection as
        // text, not in an EditText.
        multiSelectView.getContentTextView().setGravity(mInputTextGravity);
        // Visibility and editability are set together here. A missing type counts as editable, as
        // in the other builders.
        switch (null == visibleType ? GeneralFormDataVisibleType.EDITABLE : visibleType) {
            case HIDDEN:
                multiSelectView.setRequire(false);
                multiSelectView.setVisibility(false);
                break;
            case EDITABLE:
                mRootLayout.addView(multiSelectItemView);
                multiSelectView.setEditable(true);
                break;
            case READONLY:
                mRootLayout.addView(multiSelectItemView);
                multiSelectView.setEditable(false);
                break;
            // Any other visibility constant neither attaches the view nor sets editability.
            default:
                break;
        }

        GeneralFormMultiSelectDTO formMultiSelectDTO;
        // The option config is given to the editor before any selection is applied from the DTO
        // value or the cache.
        formMultiSelectDTO = GsonHelper.fromJson(extra, GeneralFormMultiSelectDTO.class);
        multiSelectView.setGeneralFormMultiSelectDTO(formMultiSelectDTO);

        if (!Utils.isNullString(fieldValue)){
            multiSelectView.setSelectedValue(fieldValue);
        }

        // 从缓存中拿
        if (mFormValues != null) {
            String key = metaData;
            if (mPosition>=0) {
                key = key + "." + mPosition;
            }
            String cachedValue = mFormValues.get(key);
            if (!TextUtils.isEmpty(cachedValue)) {
                multiSelectView.setSelectedValue(cachedValue);
            }
        }

        return multiSelectView;
    }


    /**
     *标题
     */
    public void addFormName(String formName){
        // Unlike the field builders, the view returned by getView is not added to mRootLayout
        // here, and the EditFormName object is not returned.
        EditFormName editFormName = new EditFormName(formName);
        editFormName.getView(mInflater, mRootLayout);
    }


    /**
     *分割线
     */
    public void addLineDivider(GeneralFormFieldDTO fieldDTO, List<EditView> editViews){
        //不对隐藏的字段进行分割线的计算
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
        // Adds a divider only when the current field is visible, the list is not empty, and the
        // last visible editor so far is not one of the composite blocks listed below. The scan
        // runs from the end of the list backwards. Example: [A visible, B hidden] checks B, then
        // A, and A becomes the previous editor.
        int count = editViews.size();
        if( ( count <= 0) || (visibleType != null && visibleType == GeneralFormDataVisibleType.HIDDEN)){
            return;
        } else {
            EditView previewEditView = null;
            for (int i = 1; i <= count; i++) {
                previewEditView = editViews.get(count - i);
                if (previewEditView.visibility) {
                    break;
                }
            }

            // When no editor is visible, the loop ends on index 0, which is invisible, and no
            // divider is added.
            if (previewEditView == null || !previewEditView.visibility){
                return;
            } else if (previewEditView instanceof SubFormView
                    || previewEditView instanceof EditEnterpriseContact
                    || previewEditView instanceof EditAttendanceApproval
                    || previewEditView instanceof EditPunchException
                    || previewEditView instanceof EditAskForLeave
                    || previewEditView instanceof EditOvertimeApproval){
                return;
            }
        }

        // As in addFormName, the inflated divider is not added to mRootLayout by this method.
        EditVerticalDivider divider = new EditVerticalDivider(null, true);
        divider.getView(mInflater,mRootLayout);
    }


    /**
     * 增加块之间的间距
     *
     */
    public void addGapLine() {
        // The gap height comes from a dimension resource, in whole pixels.
        int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.divider_module_default);
        EditGapLine gapLine = new EditGapLine(null, height, false, false);
        gapLine.getView(mInflater, mRootLayout);
    }


    /**
     * 注入开始填写时已经有过的内容
     */
    public void setFormValues(Map<String, String> formValues) {
        // The caller's map itself is stored, so later changes to it are seen by builders called
        // afterwards. Passing null turns off cache lookups.
        this.mFormValues = formValues;
    }


    /**
     *根据字段类型设置输入类型
     */
    private void updateEditInputType(EditText editText, GeneralFormFieldType fieldType){
        // Only single-line text and integer text change the keyboard. Integer text accepts a minus
        // sign, and any other type keeps the current input type.
        switch (fieldType) {
            case SINGLE_LINE_TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case INTEGER_TEXT:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
        }
    }

    /**
     * Converts a stored subform value into the string SubFormView receives: a JSON array of
     * strings, each a JSON object for one row that maps "fieldName.rowIndex" to a value. Example:
     * two rows with field "amt" set to "5" and "7" give ["{\"amt.0\":\"5\"}","{\"amt.1\":\"7\"}"].
     * Empty or unparseable input yields an empty list serialized.
     */
    private String parseSubFormValues(String subFormValue){
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(subFormValue)){
            GeneralFormSubFormValue formSubFormValue = GsonHelper.fromJson(subFormValue, GeneralFormSubFormValue.class);
            if (formSubFormValue != null){
                List<GeneralFormSubFormValueDTO> subFormValueDTOList = formSubFormValue.getSubForms();
                if (subFormValueDTOList != null && subFormValueDTOList.size() > 0){
                    // The row index grows for every row, including rows with no fields. Key
                    // suffixes therefore match row positions, even when a row adds only an empty
                    // map.
                    int index = 0;
                    for (GeneralFormSubFormValueDTO subFormValueDTO : subFormValueDTOList) {
                        Map<String, String> params = new HashMap<>();
                        List<GeneralFormFieldDTO> fieldDTOList = subFormValueDTO.getFormFields();
                        if (fieldDTOList != null && fieldDTOList.size() > 0){
                            int count = fieldDTOList.size();
                            for (int i =0; i < count; i++) {

                                GeneralFormFieldDTO fieldDTO = fieldDTOList.get(i);
                                String fieldValue = fieldDTO.getFieldValue();

                                GeneralFormFieldType fieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());
                                // Types other than IMAGE and FILE keep the raw field value. So
                                // does a type code that fromCode cannot map.
                                if (fieldType != null){
                                    switch (fieldType) {
                                        case IMAGE:
                                        {
                                            List<AttachmentDTO> attachmentDTOList = new ArrayList<>();
                                            GeneralFormImageValue imageValue = GsonHelper.fromJson(fieldValue, GeneralFormImageValue.class);
                                            if (imageValue != null){
                                                List<String> urls = imageValue.getUrls();
                                                List<String> uris = imageValue.getUris();
                                                List<String> imageNames = imageValue.getImageNames();

                                                // Same pairing rule as getEditAttachments. Here,
                                                // though, mismatched or missing lists still produce
                                                // a value: an empty attachment list serialized.
                                                if (urls != null && uris != null && urls.size() == uris.size()){
                                                    int count1 = urls.size();
                                                    for (int j = 0; j < count1; j++) {
                                                        String url = urls.get(j);
                                                        String uri = uris.get(j);
                                                        String imageName = (imageNames != null && j < imageNames.size()) ? imageNames.get(j) : null;
                                                        AttachmentDTO temp =  new AttachmentDTO();
                                                        temp.setContentUrl(url);
                                                        temp.setContentUri(uri);
                                                        temp.setFileName(imageName);
                                                        attachmentDTOList.add(temp);
                                                    }
                                                }
                                            }

                                            // Image values are rewritten as a JSON array of
                                            // AttachmentDTO, the form getEditAttachments reads
                                            // from the cache.
                                            fieldValue = GsonHelper.toJson(attachmentDTOList);
                                            break;
                                        }

                                        case FILE:
                                        {
                                            GeneralFormFileValue formFileValue = GsonHelper.fromJson(fieldValue, GeneralFormFileValue.class);
                                            List<UploadFileInfo> fileInfoList = new ArrayList<>();
                                            if (formFileValue != null){
                                                List<GeneralFormFileValueDTO> fileValueDTOList = formFileValue.getFiles();
                                                if (fileValueDTOList!=null){
                                                    int count1 = fileValueDTOList.size();

                                                    for (int j = 0; j < count1; j++) {
                                                        GeneralFormFileValueDTO formFileValueDTO = fileValueDTOList.get(j);
                                                        UploadFileInfo uploadFileInfo = new UploadFileInfo();
                                                        uploadFileInfo.setFileName(formFileValueDTO.getFileName());
                                                        uploadFileInfo.setUri(formFileValueDTO.getUri());
                                                        uploadFileInfo.setUrl(formFileValueDTO.getUrl());
                                                        fileInfoList.add(uploadFileInfo);
                                                    }
                                                }
                                            }

                                            // File values become a JSON array of UploadFileInfo,
                                            // the form getEditFile reads from the cache.
                                            fieldValue = GsonHelper.toJson(fileInfoList);
                                            break;
                                        }
                                    }

                                }
                                // A repeated field name within one row keeps only its last value.
                                // The key matches what a builder reads when mPosition equals this
                                // row index.
                                params.put(fieldDTO.getFieldName() + "." + index, fieldValue); // 每一个子表单都要具体一下位置
                            }
                        }

                        // Each row map is serialized on its own and stored as a string, so the
                        // final array holds JSON strings, not nested objects.
                        list.add(GsonHelper.toJson(params));
                        index ++;
                    }

                }
            }
        }


        return GsonHelper.toJson(list);
    }



    public void setParentTagName(String parentTagName){
        // Read only by getEditNumberInput when it registers the editor with addToPool.
        mParentTagName = parentTagName;
    }

    public void setPosition(int pos){
        // Setting -1 restores top-level behavior: cache keys drop the suffix and number editors
        // get no position.
        mPosition = pos;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Closes every open picker-like popup it finds and returns true if at least one was closed.
     * The scan does not stop at the first open one. It recurses into the editors of SubFormView
     * and DimissionApproval. A null or empty list returns false.
     */
    public boolean isShow(List<EditView> editViews){
        boolean result = false;
        if (editViews == null || editViews.isEmpty()){
            return result;
        }
        for (EditView editView : editViews) { //递归调用
            if (editView instanceof EditPickerInput) {
                EditPickerInput pickerInput = ((EditPickerInput) editView);
                if (pickerInput.isShow()){
                    pickerInput.hide();
                    result = true;
                 }
            } else if (editView instanceof SubFormView){
                // Nested results are merged with OR, so an open picker inside any subform makes
                // the whole call return true.
                if (isShow(((SubFormView) editView).getEditViews())){
                    result = true;
                }
            } else if (editView instanceof DimissionApproval){
                if (isShow(((DimissionApproval)editView).getEditViews())){
                    result = true;
                }
            } else if (editView instanceof EditAskForLeave) {
                EditAskForLeave editAskForLeave = (EditAskForLeave)editView;
                if (editAskForLeave.isShow()){
                    editAskForLeave.hide();
                    result = true;
                }
            } else if (editView instanceof EditOvertimeApproval) {
                EditOvertimeApproval editOvertimeApproval = (EditOvertimeApproval)editView;
                if (editOvertimeApproval.isShow()){
                    editOvertimeApproval.hide();
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Collects only pickers at the top level of the given list into a new list. Pickers inside
     * subforms are not included, unlike isShow.
     */
    public List<EditPickerInput> getEditPickerInputs(List<EditView> editViews){
        List<EditPickerInput> temp = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditPickerInput) {
                temp.add(((EditPickerInput) editView));
            }
        }
        return temp;
    }

    /**
     * Returns a new list of the top-level SubFormView entries, in list order. Nested subforms are
     * not searched.
     */
    public List<SubFormView> getSubFormViews(List<EditView> editViews){
        List<SubFormView> temp = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof SubFormView){
                temp.add((SubFormView)editView);
            }
        }
        return temp;
    }

}
