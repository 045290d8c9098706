/*
 * Read-only display of meeting attachments, one row per file with its name, readable size and
 * icon, where tapping a row opens the file viewer. getView inflates the layout once and must run
 * before bindData, which fills the content container. In edit mode with more than one attachment,
 * bindData shows only the first row plus a show-all link with the count. Tapping that link hides
 * it and renders the full stored list.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Context;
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
import com.taltevo.rest.meeting.MeetingAttachmentDTO;

import java.util.List;

public class OAMeetingFileView extends OAMeetingBaseItemView {

    private static final String TAG = "FlowCaseFileView";
    private LinearLayout mllContent;
    private TextView mTvShowAll;
    /**
     * The last bound attachments, used again when the show-all link is tapped.
     */
    private List<MeetingAttachmentDTO> list;

    public OAMeetingFileView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            // Inflated with no parent, so the root is returned without attaching it anywhere.
            mView = LayoutInflater.from(mContext).inflate(R.layout.oa_meeting_file_view, null);
            mllContent = (LinearLayout) mView.findViewById(R.id.ll_content);
            mTvShowAll = (TextView) mView.findViewById(R.id.tv_oa_meeting_file_view_show_all);
        }
        return mView;
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            mTvShowAll.setVisibility(View.GONE);
            addFileItemView(list);
        }
    };

    @Override
    public void bindData(List<MeetingAttachmentDTO> dtos, boolean isEdit) {
        // Null or empty input returns early, leaving earlier rows and link state unchanged.
        if (dtos == null || dtos.isEmpty())
            return;

        this.list = dtos;
        // Three attachments in edit mode give one row plus the link with count 3. Three outside
        // edit mode give three rows and a hidden link. One attachment in edit mode shows that row
        // and hides the link.
        if (isEdit && dtos.size() > 1) {
            mTvShowAll.setVisibility(View.VISIBLE);
            addFileItemView(dtos.get(0));
        } else {
            mTvShowAll.setVisibility(View.GONE);
            addFileItemView(dtos);
        }
        // The text and click listener are set even when the link is hidden, so a later show-all
        // uses the count from this bind.
        mTvShowAll.setText(String.format("显示全部（%1$d）", dtos.size()));

        mTvShowAll.setOnClickListener(mildClickListener);
    }


    private void addFileItemView(List<MeetingAttachmentDTO> dtos) {
        // Cleared first so a rebind or a show-all tap replaces rows instead of appending to them.
        mllContent.removeAllViews();

        int counter = dtos.size();
        for (int i = 0; i < counter; i++) {
            final MeetingAttachmentDTO dto = dtos.get(i);

            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View itemView = layoutInflater.inflate(R.layout.oa_case_file_view_item, mllContent, false);

            TextView tvFileName = (TextView) itemView.findViewById(R.id.tv_name);
            TextView tvFileSize = (TextView) itemView.findViewById(R.id.tv_oa_case_file_size);

            NetworkImageView niv = (NetworkImageView) itemView.findViewById(R.id.niv_image);

            // Null or blank fields become "" so the views and the viewer get non-null strings.
            final String ContentIconUrl = Utils.isNullString(dto.getContentIconUrl()) ? "" : dto.getContentIconUrl();
            final String FileName = Utils.isNullString(dto.getContentName()) ? "" : dto.getContentName();
            final long FileSize = dto.getContentSize() == null ? 0 : dto.getContentSize().intValue();
            final String url = Utils.isNullString(dto.getContentUrl()) ? "" : dto.getContentUrl();
            // The uri falls back to the url when blank; with only a url set, both arguments to the
            // viewer are the url.
            String ContentUri = Utils.isNullString(dto.getContentUri()) ? url : dto.getContentUri();
            final String uri = ContentUri;

            String size = FileUtils.getReadableFileSize(FileSize);

            tvFileName.setText(FileName);
            tvFileSize.setText(size);

            RequestManager.applyPortrait(niv, R.drawable.filemanagement_preview_default, ContentIconUrl);

            // A gap line follows every row except the last, so three rows get two gaps.
            boolean isLastItem = (i >= (counter - 1));

            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    FileManagerViewerFragment.openFileByRoute(mContext, FileName, FileName, url, uri, ContentIconUrl, FileSize, (byte) 1);
                }
            });
            mllContent.addView(itemView);

            if (!isLastItem) {
                addGapLine(layoutInflater, mllContent);
            }
        }
    }


    /**
     * Single-row variant for the collapsed edit view; it adds no gap line and otherwise fills the
     * row the same way as the list variant.
     */
    private void addFileItemView(final MeetingAttachmentDTO dto) {
        mllContent.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View itemView = layoutInflater.inflate(R.layout.oa_case_file_view_item, mllContent, false);

        TextView tvFileName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tvFileSize = (TextView) itemView.findViewById(R.id.tv_oa_case_file_size);

        NetworkImageView niv = (NetworkImageView) itemView.findViewById(R.id.niv_image);

        final String ContentIconUrl = Utils.isNullString(dto.getContentIconUrl()) ? "" : dto.getContentIconUrl();
        final String FileName = Utils.isNullString(dto.getContentName()) ? "" : dto.getContentName();
            final long FileSize = dto.getContentSize() == null ? 0 : dto.getContentSize().intValue();
        final String url = Utils.isNullString(dto.getContentUrl()) ? "" : dto.getContentUrl();
        String ContentUri = Utils.isNullString(dto.getContentUri()) ? url : dto.getContentUri();
        final String uri = ContentUri;

        String size = FileUtils.getReadableFileSize(FileSize);

        tvFileName.setText(FileName);
        tvFileSize.setText(size);

        RequestManager.applyPortrait(niv, R.drawable.filemanagement_preview_default, ContentIconUrl);


        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                FileManagerViewerFragment.openFileByRoute(mContext, FileName, FileName, url, uri, ContentIconUrl, FileSize, (byte) 1);
            }
        });
        mllContent.addView(itemView);
    }


    /**
     * The returned view is not added here, so the divider appears only if EditGapLine.getView
     * attaches it to viewGroup. Its height comes from the divider_module_default dimension.
     */
    private void addGapLine(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        EditGapLine editGapLine = new EditGapLine(null, mContext.getResources().getDimensionPixelOffset(R.dimen.divider_module_default), false, false);
        editGapLine.getView(layoutInflater, viewGroup);
    }

    /**
     * Builds a full-width line one pixel high in the sdk_color_107 colour.
     */
    private View line() {
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return view;
    }
}
