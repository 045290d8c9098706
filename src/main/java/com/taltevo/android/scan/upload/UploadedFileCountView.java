/*
 * Header view showing the uploaded-file count beside an edit toggle. Each of the three
 * constructors inflates the same layout into the view through init. Callers then set the count
 * text, the edit label, the edit click handler and visibility.
 */
package com.taltevo.android.scan.upload;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * 已上传文件数量的控件
 */
public class UploadedFileCountView extends FrameLayout{

    private TextView mTvUploadedFileCount;
    private TextView mTvEdit;
    private Context context;

    public UploadedFileCountView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UploadedFileCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadedFileCountView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // Inflating with attachToRoot true returns this view, so the lookups below search its
        // newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_uploaded_file_count_view, this, true);
        mTvUploadedFileCount = (TextView) view.findViewById(R.id.tv_uploaded_file_count);
        mTvEdit = (TextView) view.findViewById(R.id.tv_edit);
    }

    public void setUploadedFileCountText(CharSequence text){
        mTvUploadedFileCount.setText(text);
    }

    public void setEditOnClickListener(OnClickListener onClickListener){
        mTvEdit.setOnClickListener(onClickListener);
    }

    /**
     * Only swaps the label, showing cancel while editing and edit otherwise; the edit state itself
     * is kept by the caller.
     */
    public void setIsEdit(boolean isEdit){
        mTvEdit.setText(isEdit ? R.string.cancel : R.string.menu_edit);
    }

    /**
     * Hides only the edit link; show and hide act on the whole view.
     */
    public void setShowEdit(boolean isShow){
        mTvEdit.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void show(){
        setVisibility(View.VISIBLE);
    }

    public void hide(){
        setVisibility(View.GONE);
    }
}
