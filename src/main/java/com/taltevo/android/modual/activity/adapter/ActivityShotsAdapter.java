/*
 * Fills a ListView of activities. Each row shows a poster, subject, start time, location with
 * optional guests, a tag, a status note and the enrolled user count. Rows are reused through a
 * Holder cached as the view tag, and a null activity list is treated as empty. Optional views are
 * hidden with View.GONE when their data is missing, and each bind sets their visibility again.
 */
package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.TimeUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.activity.ActivityDTO;

import java.util.ArrayList;
import java.util.List;

public class ActivityShotsAdapter extends BaseAdapter {
    private Context context;
    private List<ActivityDTO> activityDTOs = new ArrayList<ActivityDTO>();
    private LayoutInflater mInflater;


    public ActivityShotsAdapter(Context context, List<ActivityDTO> activityDTOs) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.activityDTOs = activityDTOs;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row.
        return null == activityDTOs ? 0 : activityDTOs.size();
    }

    @Override
    public ActivityDTO getItem(int position) {
        return null == activityDTOs ? null : activityDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            view = mInflater.inflate(R.layout.list_item_activity, parent, false);
        }

        ActivityDTO item = getItem(position);
        Holder h = getHolder(view);
        h.bindView(item);
        return view;
    }

    public Holder getHolder(View v) {
        Holder h = (Holder) v.getTag();
        // Created once per inflated view and kept as its tag, so later binds skip the findViewById
        // calls.
        if (null == h) {
            h = new Holder(v);
            v.setTag(h);
        }
        return h;
    }

    private class Holder {
        NetworkImageView imgPoster;
        TextView tvTitle;
        TextView tvTime;
        TextView tvAddress;
        TextView tvTag;
        TextView tvDesc;
        TextView tvEnrollCount;

        public Holder(View view) {
            imgPoster = (NetworkImageView) view.findViewById(R.id.img_poster);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvEnrollCount = (TextView) view.findViewById(R.id.tv_enroll_count);
        }

        public void bindView(ActivityDTO dto) {
            // Visibility is set on both branches because the row may be recycled from an activity
            // in the other state.
            if (dto.getPosterUrl() != null) {
                RequestManager.applyPortrait(this.imgPoster, dto.getPosterUrl());
                this.imgPoster.setVisibility(View.VISIBLE);
            } else {
                this.imgPoster.setVisibility(View.GONE);
            }

            // An empty or null subject falls back to the activity_subject_default string.
            if (TextUtils.isEmpty(dto.getSubject())) {
                tvTitle.setText(R.string.activity_subject_default);
            } else {
                tvTitle.setText(dto.getSubject());
            }

            tvTime.setText(TimeUtils.format4Activity(dto.getStartTime()));

            // With guests, the text is the location, then the activity_honored_guest string, then
            // the guest value; without guests it is the location alone.
            if(!Utils.isNullString(dto.getGuest())){
                tvAddress.setText(dto.getLocation() + context.getString(R.string.activity_honored_guest) + dto.getGuest());
            }else{
                tvAddress.setText(dto.getLocation());
            }
            if (TextUtils.isEmpty(dto.getTag())) {
                this.tvTag.setVisibility(View.GONE);
            } else {
                this.tvTag.setText(dto.getTag());
                this.tvTag.setVisibility(View.VISIBLE);
            }

            // Only status code 3 shows the activity_expired note; a null status or any other code
            // hides it.
            if(dto.getProcessStatus() != null && dto.getProcessStatus() == 3) {
                tvDesc.setText(R.string.activity_expired);
                tvDesc.setVisibility(View.VISIBLE);
            }else {
                tvDesc.setVisibility(View.GONE);
            }


            // The enrolled count is appended to the activity_enroll_user_count string by string
            // concatenation.
            tvEnrollCount.setText(context.getString(R.string.activity_enroll_user_count) + dto.getEnrollUserCount());
        }
    }
}
