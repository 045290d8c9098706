/*
 * Editor field that lets the user pick upload files and shows one removable row per file. getView
 * inflates the layout once and keeps the inflater and container that the later row methods need,
 * so it must run before setUploadFileInfoList, clearData, isEmpty or any picker result. A tap on
 * the chooser icon starts FileUploadActivity with a JSON BusinessUploadInfo carrying the limits
 * and the current list; onActivityResult parses the returned JSON list and rebuilds all rows.
 * Deleting a row updates the list at once and fades the row out before removing it. The listener
 * receives the live list after a change, and getString serializes that list.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OAMeetingEditFile extends EditView {

    private static final String TAG = OAMeetingEditFile.class.getName();

    private static final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");

    private String mTagName;
    private BusinessUploadInfo mBusinessUploadInfo;
    /**
     * Null until a picker result or setUploadFileInfoList fills it. The same instance is handed to
     * the listener, to the picker request and to getUploadFileInfoList callers.
     */
    private ArrayList<UploadFileInfo> mUploadFileInfoList;

    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    private static final int REQUEST_CODE_DOC = 1;

    private View mView;
    private LayoutInflater mInflater;
    private ImageView mIvChooserView;
    private LinearLayout mLayoutFiles;
    private boolean mIsRequire;
    private boolean mTitleVisible;
    private String metaData;
    /**
     * The fade-in is shared by every item; removeFile loads a fade-out for each removal.
     */
    private Animation mAnimationFadeIn = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_in);

    /**
     * Passed unchanged to the picker request and null unless setSupportFileExtensions was called.
     */
    private String mSupportFileExtensions;

    public OAMeetingEditFile(String mTitle) {
        super(mTitle);
    }

    /**
     * Only this constructor sets the tag name; the others leave getTagName returning null.
     */
    public OAMeetingEditFile(String mTitle, String mTagName, boolean mTitleVisible, boolean mIsRequire) {
        super(mTitle);
        this.mTagName = mTagName;
        this.mTitleVisible = mTitleVisible;
        this.mIsRequire = mIsRequire;
    }

    public OAMeetingEditFile(String mTitle, boolean mTitleVisible, boolean mIsRequire) {
        super(mTitle);
        this.mTitleVisible = mTitleVisible;
        this.mIsRequire = mIsRequire;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Builds the view once and reuses it on later calls. The stored inflater is what addFile
        // uses to create rows.
        if (null == mView) {
            mInflater = inflater;
            mView = inflater.inflate(R.layout.oa_meeting_post_editor_file, viewGroup, false);
            mIvChooserView = (ImageView) mView.findViewById(R.id.iv_type_chooser);
            mIvChooserView.setOnClickListener(mMildClickListener);
            mLayoutFiles = (LinearLayout) mView.findViewById(R.id.layout_files);
        }
        return mView;
    }

    @Override
    public void destroy() {
        if (mUploadFileInfoList != null) {
            mUploadFileInfoList.clear();
        }
        super.destroy();
    }

    @Override
    public boolean checkValid() {
        // Always valid, so mIsRequire is not checked here.
        return true;
    }

    @Override
    public int getTitleSize() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // A hidden field counts as empty even when files are listed. The method needs getView to
        // have run first, since it reads mView.
        return mView.getVisibility() != View.VISIBLE || mUploadFileInfoList == null || mUploadFileInfoList.isEmpty();
    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public void useDraft(String s, SparseArray<String> sparseArray) {

    }

    /**
     * Turns a comma list into a pattern, e.g. "doc,pdf" gives "*.doc|*.pdf". Null or blank input
     * returns null, and so does "," because split drops trailing empty strings and leaves a
     * zero-length array.
     */
    private String getGeneralFileExtension(final String extensions) {
        String fileExtensions = null;

        StringBuffer buffer = new StringBuffer();

        if (!Utils.isNullString(extensions)) {
            String[] extensionsArray = extensions.split(",");
            if (extensionsArray.length > 0) {
                for (int i = 0; i < extensionsArray.length; i++) {
                    String extension = extensionsArray[i];
                    buffer.append("*.").append(extension);
                    if (i < extensionsArray.length - 1) {
                        buffer.append("|");
                    }
                }
                fileExtensions = buffer.toString();
            }
        }

        return fileExtensions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ELog.d(TAG, "onActivityResult " + requestCode + ", " + resultCode + ", " + data);
        // Cancelled results and any other request code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DOC:
                    String jsonString = data.getStringExtra("jsonString");
                    // An empty or null payload leaves both the list and the rows as they were.
                    if (!Utils.isNullString(jsonString)) {
                        // Rows are cleared first because the returned list replaces the old one
                        // wholesale. Without this, files kept from the previous selection would
                        // show twice.
                        mLayoutFiles.removeAllViews();
                        // The anonymous TypeToken subclass keeps the generic type
                        // ArrayList<UploadFileInfo> so Gson can build typed elements. The result
                        // is a new list instance, not the one sent to the picker.
                        mUploadFileInfoList = GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>() {
                        }.getType());
                        for (UploadFileInfo info : mUploadFileInfoList) {
                            addFile(info);
                        }
                        updateChooserView();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds only a row; putting the entry in the list is the caller's job. An entry with a blank
     * uri stays in the list but gets no row.
     */
    private void addFile(UploadFileInfo uploadFileInfo) {
        if (uploadFileInfo == null || Utils.isNullString(uploadFileInfo.getUri())) {
            return;
        }

        View view = mInflater.inflate(R.layout.view_oa_meeting_edit_file_item, mLayoutFiles, false);
        // The row is tagged with its info object so removeFile can find it with findViewWithTag.
        view.setTag(uploadFileInfo);

        TextView tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
        tvFileName.setText(uploadFileInfo.getFileName());

        View tvDelete = view.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                removeFile(uploadFileInfo);
            }
        });

        ImageView ivFileLogo = (ImageView) view.findViewById(R.id.iv_file_logo);
        ivFileLogo.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(uploadFileInfo.getFileName()));
        mLayoutFiles.addView(view);
        view.startAnimation(mAnimationFadeIn);

        // Re-run after each addition so the new last row and the one before it get their margins.
        updateFileItemDivider();
    }

    private void removeFile(UploadFileInfo uploadFileInfo) {
        // The list shrinks right away while the row stays on screen until its fade ends. If no row
        // carries this entry, nothing is animated and the listener is not called.
        mUploadFileInfoList.remove(uploadFileInfo);

        final View view = mLayoutFiles.findViewWithTag(uploadFileInfo);
        if (null != view) {
            // Each removal gets its own fade-out, so overlapping removals each keep their own
            // end callback.
            Animation fadeOut = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is removed only when the fade ends so the animation stays visible.
                    // Margins and the listener are refreshed after that.
                    mLayoutFiles.removeView(view);
                    updateFileItemDivider();
                    updateChooserView();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(fadeOut);
        }
    }

    /**
     * Gives the last row a 16dp bottom margin and the row before it 4dp; earlier rows keep
     * whatever they were last given. With rows A, B, C added in order, A ends at 4dp, B at 4dp and
     * C at 16dp; removing C then gives B 16dp.
     */
    private void updateFileItemDivider() {
        int childCount = mLayoutFiles.getChildCount();

        int lineMargin = WidgetUtils.dp2px(TaltevoApp.getContext(), 4);
        int viewMargin = WidgetUtils.dp2px(TaltevoApp.getContext(), 16);

        if (childCount > 0) {
            addBottomMargin((ViewGroup) mLayoutFiles.getChildAt(childCount - 1), viewMargin);

            if (childCount > 1) {
                addBottomMargin((ViewGroup) mLayoutFiles.getChildAt(childCount - 2), lineMargin);
            }
        }

    }

    private void addBottomMargin(ViewGroup viewGroup, int margin) {
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // Only MarginLayoutParams carry a bottom margin; any other params type leaves the row
        // unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = margin;
        }
    }

    private boolean isFileAdded(UploadFileInfo uploadFileInfo) {
        // Membership uses the list's contains, so it goes by UploadFileInfo equality. It returns
        // false for a null argument or a null list.
        return uploadFileInfo != null && mUploadFileInfoList != null && mUploadFileInfoList.contains(uploadFileInfo);
    }

    /**
     * Receives the field itself rather than a copy.
     */
    public interface OnUploadFileChangedListener {
        public void onUploadFileChanged(List<UploadFileInfo> uploadFileInfoList);
    }

    private OnUploadFileChangedListener listener;

    public void setOnUploadFileChangedListener(OnUploadFileChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Only forwards the current list to the listener, if one is set.
     */
    private void updateChooserView() {
        if (listener != null) {
            listener.onUploadFileChanged(mUploadFileInfoList);
        }
    }

    public UploadFileInfo getUploadFileInfo() {
        // First selected file, or null when nothing is chosen.
        return (mUploadFileInfoList == null || mUploadFileInfoList.isEmpty()) ? null : mUploadFileInfoList.get(0);
    }

    public ArrayList<UploadFileInfo> getUploadFileInfoList() {
        // With no list yet, returns a fresh empty list that is not stored, so adding to it does
        // not reach this field.
        return mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList;
    }

    public void setUploadFileInfoList(List<UploadFileInfo> list) {
        // A null or empty argument is ignored rather than clearing current files; clearData does
        // the clearing.
        if (list != null && list.size() > 0) {
            if (mUploadFileInfoList == null) {
                mUploadFileInfoList = new ArrayList<>();
            } else {
                mUploadFileInfoList.clear();
            }
            mLayoutFiles.removeAllViews();
            for (UploadFileInfo uploadFileInfo : list) {
                // Elements are copied into this field's own list, so later changes to the caller's
                // list have no effect here.
                mUploadFileInfoList.add(uploadFileInfo);
                addFile(uploadFileInfo);
            }
            updateChooserView();
        }
    }

    /**
     * Clears the list and rows without notifying the listener.
     */
    public void clearData() {
        if (mUploadFileInfoList != null) {
            mUploadFileInfoList.clear();
        }
        mLayoutFiles.removeAllViews();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.iv_type_chooser:
                    // Only the chooser icon is wired to this listener.
                    mIvChooserView.requestFocus();
                    mBusinessUploadInfo = new BusinessUploadInfo();
                    mBusinessUploadInfo.setLimitCount(mFileNumLimit);
                    // The long limit is narrowed to int. The 10485760-byte default fits.
                    mBusinessUploadInfo.setLimitPerSize((int)mFileSizeLimit);
                    mBusinessUploadInfo.setFileExtension(mSupportFileExtensions);
                    mBusinessUploadInfo.setUploadType(UploadSupportType.ALL_TYPE.getType());
                    // The current selection is sent so the picker starts from it, and its result
                    // replaces the whole list.
                    mBusinessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList);

                    Intent intent = new Intent(TaltevoApp.getContext(), FileUploadActivity.class);
                    // Sent under the same "jsonString" key that onActivityResult reads back.
                    intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
                    startActivityForResult(intent, REQUEST_CODE_DOC);
                    break;
            }
        }
    };

    /**
     * Default limits: 10 files, and 10 * 1024 * 1024 = 10485760 bytes per file. The click listener
     * reads them when tapped, so setters called before a tap take effect.
     */
    private int mFileNumLimit = 10;
    private long mFileSizeLimit = 1024 * 1024 * 10;

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setFileNumLimit(int mLimit) {
        this.mFileNumLimit = mLimit;
    }

    public void setFileSizeLimit(long limit) {
        this.mFileSizeLimit = limit;
    }

    public void setSupportFileExtensions(String supportFileExtensions) {
        this.mSupportFileExtensions = supportFileExtensions;
    }

    /**
     * Maps each extension through FileUtils.getMimeType into an array of the same length. A null
     * or empty input returns null.
     */
    private String[] getSupportMimeTypes(String[] supportExtensions) {
        String[] supportMimeTypes = null;

        if (supportExtensions != null && supportExtensions.length > 0) {
            supportMimeTypes = new String[supportExtensions.length];
            int i = 0;
            for (String supportExtension : supportExtensions) {
                supportMimeTypes[i++] = FileUtils.getMimeType(supportExtension);
            }
        }

        return supportMimeTypes;
    }

    public boolean isRequire() {
        return mIsRequire;
    }

    public void setRequire(boolean mIsRequire) {
        this.mIsRequire = mIsRequire;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    public String getString() {
        // The selection as JSON, built from an empty list when nothing has been chosen.
        return GsonHelper.toJson(getUploadFileInfoList());
    }
}
