/*
 * Renders one sharing person as a RecyclerView row. bindData shows the contract name and passes
 * the same DTO to the listener on click. setSelected switches the row background and the signal
 * view. bindData neither stores nor resets selection, so the caller must call setSelected on each
 * bind, or a recycled row keeps its old look.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.remind.SharingPersonDTO;

public class OARemindSharingPersonHolder extends RecyclerView.ViewHolder{

    private TextView tvOARemindName;
    private ImageView ivOARemindIcon;
    private LinearLayout mLlOARemindContent;
    private View mVSignal;
    private OnItemClickListener mListener;
    private View mDivider;

    public OARemindSharingPersonHolder(Context context) {
        super(inflate(context));
        mLlOARemindContent = (LinearLayout) itemView.findViewById(R.id.linear_oa_remind_content);
        mVSignal = itemView.findViewById(R.id.v_signal);
        ivOARemindIcon = (ImageView) itemView.findViewById(R.id.iv_oa_remind_icon);
        tvOARemindName = (TextView) itemView.findViewById(R.id.tv_oa_remind_name);
        mDivider = itemView.findViewById(R.id.divider);
    }

    private static View inflate(Context context) {
        // Inflated without a parent, as in the share row holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_oa_remind_sharing_person, null);
        return view;
    }

    public void bindData(SharingPersonDTO sharingPersonDTO) {
        tvOARemindName.setText(sharingPersonDTO.getContractName());

        // The listener is read at click time, so setting it after bindData still works. The
        // captured DTO is always the one most recently bound.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(sharingPersonDTO);
                }
            }
        });
    }

    public void showDivider(boolean isLast){
        if(isLast){
            mDivider.setVisibility(View.INVISIBLE);
        }else{
            mDivider.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The unselected state uses INVISIBLE, not GONE, so the signal view keeps its space and the
     * row content does not shift.
     */
    public void setSelected(boolean isSelect){
        if (isSelect) {
            mLlOARemindContent.setBackgroundResource(R.color.sdk_color_003);
            mVSignal.setVisibility(View.VISIBLE);
        } else {
            mLlOARemindContent.setBackgroundResource(R.color.sdk_color_001);
            mVSignal.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(SharingPersonDTO sharingPersonDTO);
    }
}
