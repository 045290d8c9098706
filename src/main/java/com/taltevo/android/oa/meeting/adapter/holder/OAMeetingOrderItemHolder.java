/*
 * Draws a meeting room row with name, seat count, a booked-up label and a TrackBar showing
 * occupied time. bindData builds a fresh 48-entry list of 0/1 flags, one per 15-minute slot, marks
 * the slots covered by the first reservation entry's time ranges, and hands the list to the
 * TrackBar. It then sets the text fields and a click handler that reports the room DTO to the
 * registered listener.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.view.TrackBar;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingRoomReservationDTO;
import com.taltevo.rest.meeting.MeetingRoomReservationTimeDTO;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingOrderItemHolder extends RecyclerView.ViewHolder {

    private final TextView mTvOAMeetingRoomTitle;
    private final TextView mTvMeetingOrderPerson;
    private final TextView mTvOAMeetingBookUp;
    private final TrackBar mTbOAMeetingOrder;
    private OnItemClickListener listener;
    /**
     * Rebuilt on every bind, so one room's slots never carry over into another recycled row.
     */
    private List<Integer> list;


    public OAMeetingOrderItemHolder(View itemView) {
        super(itemView);
        mTvOAMeetingRoomTitle = (TextView) itemView.findViewById(R.id.tv_oa_meeting_room_title);
        mTvMeetingOrderPerson = (TextView) itemView.findViewById(R.id.tv_oa_meeting_order_person);
        mTbOAMeetingOrder = (TrackBar) itemView.findViewById(R.id.tb_oa_meeting_order);
        mTvOAMeetingBookUp = (TextView) itemView.findViewById(R.id.tv_oa_meeting_book_up);

    }

    public void bindData(final MeetingRoomDetailInfoDTO dto) {

        list = new ArrayList<>();

        // 48 slots of 15 minutes each
        for (int i=0; i<48; i++) {
            list.add(0);
        }

        boolean bookedUp = false;

        // Only the first element of the reservation list is read; with a null or empty list all
        // slots stay 0 and the booked-up label is hidden.
        if (dto.getMeetingRoomReservationDTOs() != null && dto.getMeetingRoomReservationDTOs().size() > 0) {


            final MeetingRoomReservationDTO meetingRoomReservationDTO = dto.getMeetingRoomReservationDTOs().get(0);
            final List<MeetingRoomReservationTimeDTO> reservationTimeDTOS = meetingRoomReservationDTO.getReservationTimeDTOS();

            for (MeetingRoomReservationTimeDTO meetingRoomReservationTimeDTO : reservationTimeDTOS) {

                long beginTime = meetingRoomReservationTimeDTO.getBeginTime();
                long endTime = meetingRoomReservationTimeDTO.getEndTime();

                // Times are milliseconds; subtracting 8 hours makes an 8-hour offset slot 0, and
                // integer division by 15 minutes picks the slot. Example: begin 34,200,000 ms (9.5
                // h) gives (34,200,000 - 28,800,000) / 900,000 = 6, and end 36,000,000 ms (10 h)
                // gives 8, so slots 6 and 7 are set. A partial slot truncates toward zero.
                int beginHour = (int) ((beginTime - 8*60*60*1000) / (15*60*1000));
                int endHour = (int) ((endTime - 8*60*60*1000) / (15*60*1000));

                // The end slot is exclusive; indices must fall within 0..47, that is offsets from
                // 8 to 20 hours, or list.set throws IndexOutOfBoundsException.
                for (int i=beginHour; i<endHour; i++) {
                    list.set(i, 1);
                }
            }

            bookedUp = meetingRoomReservationDTO.getBookedUpFlag() == 1;
        }


        mTbOAMeetingOrder.setSelectedList(list);
        mTvOAMeetingRoomTitle.setText(dto.getName());
        mTvMeetingOrderPerson.setText(String.format("可容纳%1$d人", dto.getSeatCount()));
        mTvOAMeetingBookUp.setVisibility(bookedUp ? View.VISIBLE : View.INVISIBLE);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener!=null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MeetingRoomDetailInfoDTO dto);
    }
}
