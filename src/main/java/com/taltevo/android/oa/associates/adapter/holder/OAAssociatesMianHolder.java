/*
 * Hosts an OAAssociatesGroup view inside the row's container and delegates all moment rendering to
 * it. The group is built in the constructor from the activity and the shared view pool. Each
 * bindData stores the moment and passes it, with its display flags, to the group. A row click
 * reports the moment from the latest bind.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.associates.view.OAAssociatesGroup;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterprisemoment.MomentDTO;

public class OAAssociatesMianHolder extends RecyclerView.ViewHolder {

    private LinearLayout mllContainer;

    private OnItemClickListener listener;
    private RecyclerView.RecycledViewPool recycledViewPool;

    private OAAssociatesGroup associatesGroup;
    private MomentDTO dto;

    public OAAssociatesMianHolder(View itemView, BaseFragmentActivity activity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(itemView);
        mllContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        this.recycledViewPool = recycledViewPool;

        // The container is cleared before the group's view is added, so it holds only that view.
        if (associatesGroup == null) {
            associatesGroup = new OAAssociatesGroup(activity, recycledViewPool);
            mllContainer.removeAllViews();
            mllContainer.addView(associatesGroup.getView());
        }

        // The listener reads the dto field at click time, so it reports whichever moment was bound
        // last, or null if nothing has been bound yet.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    /**
     * topLine, isShowTopLine, recordType and isTop are passed through unchanged; the group decides
     * how they affect the layout.
     */
    public void bindData(MomentDTO momentDTO, String topLine, boolean isShowTopLine, long recordType, boolean isTop) {
        this.dto = momentDTO;
        associatesGroup.bindData(dto, topLine, isShowTopLine, recordType, isTop);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MomentDTO dto);
    }
}
