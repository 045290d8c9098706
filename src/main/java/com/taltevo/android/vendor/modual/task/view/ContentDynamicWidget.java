/*
 * Shows one task operation record as a single line of text. The user's name comes first for every
 * operation type except COMMENT.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordType;

public class ContentDynamicWidget extends BaseDynamicWidget {
    public TextView tvContent;

    public ContentDynamicWidget(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int layoutView() {
        return R.layout.text_view_task_details_dynamics;
    }

    @Override
    public void initViews() {
        // The cast treats the inflated root as the TextView itself, so no child lookup is needed.
        tvContent = (TextView) view;
    }

    @Override
    public void bindData(GeneralTaskOperationRecordDTO operationRecord) {
        // A null record clears any earlier text, which matters if the widget is bound again with
        // different data.
        if (operationRecord == null) {
            tvContent.setText("");
        } else {
            StringBuilder sb = new StringBuilder();
            // For example, a non-comment record by user A with content X shows "A X", while a
            // COMMENT record shows only "X".
            if(GeneralTaskOperationRecordType.fromCode(operationRecord.getOperationType()) != GeneralTaskOperationRecordType.COMMENT){
                sb.append(operationRecord.getUserName()).append(" ");
            }
            sb.append(operationRecord.getContent());
            tvContent.setText(sb);
        }
    }
}
