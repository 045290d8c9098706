/*
 * Shows a form row that collects file attachments. getView inflates the layout once and wires the
 * chooser. A tap on the chooser sends the title, limits, extensions and current selection as JSON
 * to FileUploadActivity. onActivityResult parses the returned JSON list, replaces
 * mUploadFileInfoList and rebuilds one row per file. That list is the shared state read by
 * checkValid, isEmpty and getString, and each row is tagged with its UploadFileInfo so removeFile
 * can find it again. getView must run before setTitle, setHint, setUploadFileInfoList or any row
 * is added, since those use the views and the inflater it stores.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.StringRes;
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
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EditFile extends EditView {

    private static final String TAG = EditFile.class.getName();
    /**
     * With the pattern "#.##" at most two fraction digits are kept, so 1.456 formats as "1.46" and
     * 2.0 as "2".
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");
    /**
     * onActivityResult matches this request code to know the result came from the upload screen.
     */
    private static final int REQUEST_CODE_DOC = 1;
    /**
     * The fade-in is shared by every file row; removeFile loads a fade-out for each row it removes.
     */
    private Animation mAnimationFadeIn = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_in);
    /**
     * addFile uses this inflater to build rows; only getView sets it.
     */
    private LayoutInflater mInflater;
    private View mView;
    private TextView mTvTitle;
    private View mMediaTypeChooserView;
    private LinearLayout mLayoutFiles;
    private ArrayList<UploadFileInfo> mUploadFileInfoList;
    private TextView mTvHint;
    /**
     * Integer.MAX_VALUE serves as "no limit" until setFileNumLimit is called; updateChooserView
     * compares the list size against it.
     */
    private int mFileNumLimit = Integer.MAX_VALUE;//文件个数限制
    /**
     * The field is a long but is passed to BusinessUploadInfo cast to int, so only values up to
     * Integer.MAX_VALUE reach the upload screen unchanged.
     */
    private long mFileSizeLimit = Integer.MAX_VALUE;//文件大小限制
    private String mSupportFileExtensions;//支持的文件类型
    private boolean mTitleVisible;
    private BusinessUploadInfo mBusinessUploadInfo;
    private String metaData;
    private boolean mIsRequire;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.media_type_chooser: {
                    mTvTitle.requestFocus();

                    mBusinessUploadInfo = new BusinessUploadInfo();
                    mBusinessUploadInfo.setTitle(mTvTitle.getText().toString());//标题
                    mBusinessUploadInfo.setLimitCount(mFileNumLimit);//个数限制
                    mBusinessUploadInfo.setLimitPerSize((int)mFileSizeLimit);//文件大小限制
                    mBusinessUploadInfo.setFileExtension(mSupportFileExtensions);//文件类型
                    mBusinessUploadInfo.setUploadType(UploadSupportType.ALL_TYPE.getType());
                    // The current selection goes along so the upload screen starts from the files
                    // already chosen; with no selection yet it gets an empty list rather than
                    // null.
                    mBusinessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>():mUploadFileInfoList);

                    Intent intent = new Intent(TaltevoApp.getContext(), FileUploadActivity.class);
                    // The extra key "jsonString" is the same key onActivityResult reads the answer
                    // from.
                    intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
                    startActivityForResult(intent, REQUEST_CODE_DOC);
                    break;
                }
            }
        }
    };
    private String mTagName;

    public EditFile(String string) {
        super(string);
    }

    public EditFile(String string, boolean titleVisible, boolean require) {
        super(string);
        mTitleVisible = titleVisible;
        mIsRequire = require;
    }

    public EditFile(String string, String tagName, boolean titleVisible, boolean require) {
        super(string);
        mTagName = tagName;
        mTitleVisible = titleVisible;
        mIsRequire = require;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The view is built once; later calls return the cached instance, so the listener and
        // visibility are set only the first time.
        if (null == mView) {
            mInflater = inflater;
            mView = inflater.inflate(R.layout.post_editor_file, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
            mMediaTypeChooserView = mView.findViewById(R.id.media_type_chooser);
            mMediaTypeChooserView.setOnClickListener(mMildClickListener);
            mTvTitle.setVisibility(mTitleVisible?View.VISIBLE:View.GONE);
            mLayoutFiles = (LinearLayout) mView.findViewById(R.id.layout_files);
        }
        return mView;
    }

    @Override
    public void destroy() {
        // This empties the list but keeps the object, so getString afterwards yields "[]" rather
        // than building a fresh list.
        if (mUploadFileInfoList != null) {
            mUploadFileInfoList.clear();
        }
        super.destroy();
    }

    @Override
    public boolean checkValid() {
        boolean valid = true;
        // Only a required field can fail. The toast text is "请上传" followed by the current title
        // text.
        if (mIsRequire) {
            if (null == mUploadFileInfoList || mUploadFileInfoList.isEmpty()) {
                valid = false;
                ToastManager.showToastShort(TaltevoApp.getContext(), "请上传"+mTvTitle.getText());
            }
        }
        return valid;
    }

    @Override
    public boolean isEmpty() {
        boolean empty = true;
        // A hidden row counts as empty whatever files it holds.
        if (mView.getVisibility() != View.VISIBLE) {
            empty = true;
        } else {
            if (null == mUploadFileInfoList || mUploadFileInfoList.isEmpty()) {
                empty = true;
            } else {
                empty = false;
            }
        }
        return empty;
    }

    @Override
    public void saveDraft(String key, SparseArray<String> draft) {

    }

    @Override
    public void useDraft(String key, SparseArray<String> draft) {

    }

    /**
     * Turns a comma list into a pattern. For example, "doc,pdf" splits into two items and gives
     * "*.doc|*.pdf". A null or empty input returns null.
     */
    private String getGeneralFileExtension(String extension) {
        String result = null;
        StringBuffer buffer = new StringBuffer();
        if (!Utils.isNullString(extension)) {
            String[] e = extension.split(",");
            // The check matters for input such as ",", which split turns into an empty array; the
            // method then returns null.
            if (e.length > 0) {
                for (int i = 0; i < e.length; i++) {
                    String item = e[i];
                    buffer.append("*.").append(item);
                    if (i < e.length - 1) {
                        buffer.append("|");
                    }
                }
                result = buffer.toString();
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ELog.d(TAG, "onActivityResult "+requestCode+", "+resultCode+", "+data);
        // A cancelled or failed result is ignored, so the previous selection and rows stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DOC:
                    // With RESULT_OK on this request code, data is dereferenced directly, so the
                    // upload screen must return an Intent.
                    String jsonString = data.getStringExtra("jsonString");
                    if (!Utils.isNullString(jsonString)) {
                        // The returned JSON is the full selection, so old rows are dropped before
                        // rebuilding rather than appended to.
                        mLayoutFiles.removeAllViews();
                        mUploadFileInfoList = GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>(){}.getType());
                        for (UploadFileInfo item : mUploadFileInfoList) {
                            addFile(item);
                            // This runs once per item; the chooser state after the last item
                            // reflects the full count.
                            updateChooserView();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void addFile(UploadFileInfo info) {
        // Entries without a URI get no row. When called from setUploadFileInfoList, such an entry
        // is still in mUploadFileInfoList.
        if (null == info || Utils.isNullString(info.getUri())) {
            return;
        }
        // With a null parent the row's layout params from its XML root are not applied;
        // mLayoutFiles gives it default ones on addView.
        View itemView = mInflater.inflate(R.layout.layout_edit_file_item, null);
        // The tag lets removeFile locate this row with findViewWithTag, which compares tags with
        // equals.
        itemView.setTag(info);
        TextView textView = (TextView) itemView.findViewById(R.id.tv_file_name);
        textView.setText(info.getFileName());

        // The listener captures this row's info, so each delete button removes only its own file.
        itemView.findViewById(R.id.tv_delete).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                removeFile(info);
            }
        });

        ImageView iv = (ImageView) itemView.findViewById(R.id.iv_file_logo);
        // The icon resource is chosen from the file name alone, not from the URI.
        int res = AttachmentUtils.getAttachmentTypeImageResId(info.getFileName());
        iv.setBackgroundResource(res);

        mLayoutFiles.addView(itemView);
        // All rows share one fade-in Animation instance.
        itemView.startAnimation(mAnimationFadeIn);
        updateFileItemDivider();
    }

    private void removeFile(UploadFileInfo info) {
        // The entry leaves the list at once, so getString and checkValid see the removal before
        // the row finishes fading out.
        mUploadFileInfoList.remove(info);
        final View item = mLayoutFiles.findViewWithTag(info);
        // No row is found for an info that addFile skipped; only the list entry is removed then.
        if (null != item) {
            Animation fadeOut = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLayoutFiles.removeView(item);
                    updateFileItemDivider();

                    // Re-enabling the chooser waits until the fade-out ends, when the count has
                    // already dropped below the limit.
                    updateChooserView();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            item.startAnimation(fadeOut);
        }
    }

    /**
     * Keeps a divider under every row except the last. After a third row is added, the third hides
     * its divider and the second shows it again. Each row's root must be a ViewGroup that contains
     * R.id.divider.
     */
    private void updateFileItemDivider() {
        int childCount = mLayoutFiles.getChildCount();
        View child;
        if (childCount > 0) {
            child = mLayoutFiles.getChildAt(childCount - 1);
            ((ViewGroup)child).findViewById(R.id.divider).setVisibility(View.GONE);

            if (childCount > 1) {
                child = mLayoutFiles.getChildAt(childCount - 2);
                ((ViewGroup)child).findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * contains compares with equals, so the result depends on how UploadFileInfo defines equality.
     */
    private boolean isFileAdded(UploadFileInfo info) {
        if (null == info) {
            return false;
        }
        if (null == mUploadFileInfoList) {
            return false;
        }
        return mUploadFileInfoList.contains(info);
    }

    private void updateChooserView() {
        // With a limit of 3, three files disable the chooser and removing one enables it again.
        if (mUploadFileInfoList != null && mUploadFileInfoList.size() >= mFileNumLimit) {
            mMediaTypeChooserView.setEnabled(false);
        } else {
            mMediaTypeChooserView.setEnabled(true);
        }
    }

    public UploadFileInfo getUploadFileInfo() {
        // Returns the first chosen file, or null when none is chosen.
        return mUploadFileInfoList == null || mUploadFileInfoList.isEmpty() ? null:mUploadFileInfoList.get(0);
    }

    public ArrayList<UploadFileInfo> getUploadFileInfoList() {
        // When nothing is chosen, a new empty list is returned and not stored, so changes to it
        // are lost. Otherwise the live list is returned, and changes to it affect this editor.
        return (mUploadFileInfoList == null?new ArrayList<UploadFileInfo>():mUploadFileInfoList);
    }

    public void setUploadFileInfoList(List<UploadFileInfo> list) {
        // A null or empty list is ignored and the current selection stays. Only the list is
        // cleared here; existing rows in mLayoutFiles are left in place.
        if (null != list && list.size() > 0) {
            if (mUploadFileInfoList == null) {
                mUploadFileInfoList = new ArrayList<>();
            } else {
                mUploadFileInfoList.clear();
            }
            for (UploadFileInfo info : list) {
                mUploadFileInfoList.add(info);
                addFile(info);
            }
            updateChooserView();
        }
    }

    public void setTitle(CharSequence title) {
        // mTvTitle exists only after getView, so both setTitle overloads need getView first.
        mTvTitle.setText(title);
    }

    public void setTitle(@StringRes int resid) {
        mTvTitle.setText(TaltevoApp.getContext().getResources().getText(resid));
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getMetaData() {
        return metaData;
    }

    /**
     * 文件个数限制
     */
    public void setFileNumLimit(int count) {
        mFileNumLimit = count;
    }

    /**
     * 文件大小限制
     */
    public void setFileSizeLimit(long size) {
        mFileSizeLimit = size;
    }

    /**
     * 支持的文件扩展类型
     */
    public void setSupportFileExtensions(String supportFileType) {
        mSupportFileExtensions = supportFileType;
    }

    public void setHint(String hint) {
        // A null or empty hint hides the hint view instead of showing blank space.
        mTvHint.setVisibility(Utils.isNullString(hint)?View.GONE:View.VISIBLE);
        mTvHint.setText(hint);
    }

    /**
     * Maps each extension to a MIME type through FileUtils.getMimeType, keeping length and order.
     * A null or empty array returns null.
     */
    private String[] getSupportMimeTypes(String[] supportFileTypes) {
        String[] types = null;
        if (null != supportFileTypes && supportFileTypes.length > 0) {
            types = new String[supportFileTypes.length];
            int i = 0;
            for (String item : supportFileTypes) {
                types[i++] = FileUtils.getMimeType(item);
            }
        }
        return types;
    }

    @Override
    public int getTitleSize() {
        return 0;
    }

    public boolean isRequire() {
        return mIsRequire;
    }

    public void setRequire(boolean require) {
        this.mIsRequire = require;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    public String getString() {
        // The selection is serialised as a JSON array, which is "[]" when nothing is chosen.
        return GsonHelper.toJson(getUploadFileInfoList());
    }
}
