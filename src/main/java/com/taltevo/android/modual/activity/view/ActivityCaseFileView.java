/*
 * Shows a file-type form field as a titled list of file rows. bindData parses the field value as
 * JSON holding a file list and inflates one row per file. Each row shows the file's name, a
 * readable size and a generic attachment icon, and a tap on the row opens the file in the file
 * viewer. Gap lines separate the rows. getView must be called before bindData, because bindData
 * uses the title, list and content views without inflating them.
 */
package com.taltevo.android.modual.activity.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFileValue;
import com.taltevo.rest.general_approval.GeneralFormFileValueDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Not all subclasses inflate in bindData, so callers here call getView first and then bindData.
 */
public class ActivityCaseFileView extends ActivityBaseItemView {
    public static final String TAG = "ActivityCaseFileView";
    public TextView mTvKey;
    public LinearLayout mllContent;
    public TextView mTvContent;

    public ActivityCaseFileView(Context context) {
        super(context);
    }

    private void addGapLine(LayoutInflater inflater, ViewGroup viewGroup) {
        EditGapLine gapLineModel = new EditGapLine(null, mContext.getResources().getDimensionPixelOffset(R.dimen.divider_module_default), false, false);
        gapLineModel.getView(inflater, viewGroup);
    }

    private View line() {
        View line = new View(mContext);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));//分割线颜色
        line.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));//分割线高度
        return line;
    }

    @Override
    public void bindData(GeneralFormFieldDTO generalFormFieldDTO) {
        // A null field returns before touching any view, so the previous content stays.
        if(generalFormFieldDTO == null){
            return ;
        }
        final String fieldName = generalFormFieldDTO.getFieldName();
        String fieldValue = generalFormFieldDTO.getFieldValue();
        // A null or empty name shows as a blank title.
        mTvKey.setText(Utils.isNullString(fieldName)?"":fieldName);
        // An empty value adds no rows and leaves the content text as the layout defines it.
        if (!TextUtils.isEmpty(fieldValue)){
            try{
                // Malformed JSON is caught below and does not reach the caller.
                GeneralFormFileValue generalFormFileValue = GsonHelper.fromJson(fieldValue, GeneralFormFileValue.class);
                if(generalFormFileValue == null || CollectionUtils.isEmpty(generalFormFileValue.getFiles())){
                    // 无 ("none") is shown when the value parses to nothing or lists no files.
                    mTvContent.setText("无");
                    mTvContent.setVisibility(View.VISIBLE);
                    return;
                }
                LayoutInflater inflater = LayoutInflater.from(mContext);
                List<GeneralFormFileValueDTO> files = generalFormFileValue.getFiles();
                int filesSize = files.size();
                int index = 0;
                for(GeneralFormFileValueDTO dto:files){
                    View itemView = inflater.inflate(R.layout.oa_case_file_view_item, mllContent, false);
                    TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                    TextView tvSize = (TextView) itemView.findViewById(R.id.tv_oa_case_file_size);
                    NetworkImageView ivImageView = (NetworkImageView)itemView.findViewById(R.id.niv_image);
                    final String fieldContentName = Utils.isNullString(dto.getFileName())?"":dto.getFileName();
                    // A missing size counts as 0 bytes.
                    final long fileSize = dto.getFileSize() == null?0:dto.getFileSize().intValue();
                    final String fileUrl = Utils.isNullString(dto.getUrl())?"":dto.getUrl();
                    // When a file has no uri, its url is used instead.
                    final String fileUri = Utils.isNullString(dto.getUri())?fileUrl:dto.getUri();
                    final String fileSizeString = FileUtils.getReadableFileSize(fileSize);
                    tvName.setText(fieldContentName);
                    tvSize.setText(fileSizeString);
                    // Every row gets the same attachment icon, whatever the file type.
                    RequestManager.applyPortrait(ivImageView, R.drawable.approval_detail_attachment_icon,"");
                    // isLast marks the final row. With 3 files, the indexes are 0, 1 and 2, and
                    // only 2 >= 2 is true, so gap lines go after the first two rows only.
                    boolean isLast = index >= (filesSize - 1);
                    index++;
                    // The listener captures this row's final values, so each row opens its own
                    // file.
                    itemView.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            FileManagerViewerFragment.openFileByRoute(mContext, fieldContentName, fieldContentName, fileUrl, fileUri, "", fileSize, (byte) 1);
                        }
                    });
                    // Rows are appended to mllContent and nothing here removes earlier ones, so
                    // each instance should be bound only once.
                    mllContent.addView(itemView);
                    if(!isLast){
                        addGapLine(inflater, mllContent);
                    }
                }
                // The placeholder text is hidden only after every row is added successfully.
                mTvContent.setVisibility(View.GONE);
            }catch(Exception e){
                // If parsing or building the rows fails, the field name is shown in the content
                // text instead.
                mTvContent.setText(fieldName);
                e.printStackTrace();
            }
        }
    }

    @Override
    public View getView() {
        // Inflated once and then reused. A null parent means the root's layout_ attributes take
        // effect only when a parent adds it.
        if(mView == null){
            mView = LayoutInflater.from(mContext).inflate(R.layout.activity_case_file_view, null);
            mllContent = (LinearLayout) mView.findViewById(R.id.ll_content);
            mTvContent = (TextView) mView.findViewById(R.id.content);
            mTvKey = (TextView) mView.findViewById(R.id.key);
        }
        return mView;
    }


}
