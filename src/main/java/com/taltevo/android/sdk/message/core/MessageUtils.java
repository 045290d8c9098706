/*
 * Formats message timestamps for display relative to the current time, and extracts a group id
 * from a message's channels. Both time formatters detect "yesterday" the same way: shift the
 * timestamp one day forward, compare its year and day-of-year with now, then shift back. The
 * labels come from string resources.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;

import com.taltevo.android.sdk.message.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.Calendar;
import java.util.List;

public class MessageUtils {

    public static String getTime(Context context, long timeLong) {
        return getTime(context, timeLong, false);
    }

    /**
     * On the same calendar day the result is relative: the "just" label under one minute, whole
     * minutes under an hour, otherwise whole hours. For example, now 14:30 and a stamp at 12:05
     * differ by 145 minutes, giving "2" plus the hour label. Yesterday gives the yesterday label
     * and older dates give MM-dd; withTime appends HH:mm.
     */
    public static String getTime(Context context, long timeLong, boolean withTime) {

        long timeCurrentLong = System.currentTimeMillis();
        Calendar timeCurrent = Calendar.getInstance();
        timeCurrent.setTimeInMillis(timeCurrentLong);

        Calendar time1 = Calendar.getInstance();
        time1.setTimeInMillis(timeLong);

        //judge if the day is same
        if (timeCurrent.get(Calendar.YEAR) != time1.get(Calendar.YEAR)
                || timeCurrent.get(Calendar.DAY_OF_YEAR) != time1.get(Calendar.DAY_OF_YEAR)) {
            //move the 1 day advenced
            time1.add(Calendar.DATE, 1);
            // Comparing YEAR as well as DAY_OF_YEAR means a Dec 31 stamp viewed on Jan 1 shifts to
            // Jan 1 and counts as yesterday.
            if (timeCurrent.get(Calendar.YEAR) != time1.get(Calendar.YEAR)
                    || timeCurrent.get(Calendar.DAY_OF_YEAR) != time1.get(Calendar.DAY_OF_YEAR)) {
                //move the 1 day delay back
                time1.add(Calendar.DATE, -1);
                // Calendar.MONTH is zero-based, hence the +1. For example, 9:07 on March 5 viewed
                // on March 7 yields "03-05", or "03-05 09:07" with withTime.
                String string1 = (time1.get(Calendar.MONTH) + 1 < 10 ? "0" : "")
                        + (time1.get(Calendar.MONTH) + 1) + "-"
                        + (time1.get(Calendar.DATE) < 10 ? "0" : "")
                        + time1.get(Calendar.DATE);
                if (withTime) {
                    string1 += " "
                            + (time1.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "")
                            + time1.get(Calendar.HOUR_OF_DAY) + ":"
                            + (time1.get(Calendar.MINUTE) < 10 ? "0" : "")
                            + time1.get(Calendar.MINUTE);
                }

                return string1;
            } else {
                //move the 1 day delay back
                time1.add(Calendar.DATE, -1);
                if (withTime) {
                    String string1 = (time1.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "")
                            + time1.get(Calendar.HOUR_OF_DAY) + ":"
                            + (time1.get(Calendar.MINUTE) < 10 ? "0" : "")
                            + time1.get(Calendar.MINUTE);
                    return context.getResources().getString(R.string.date_utils_yesterday) + " " + string1;
                }
                return context.getResources().getString(R.string.date_utils_yesterday);
            }

        } else {
            //just delay
            long timeLong1 = timeCurrentLong - timeLong;
            // A stamp later on the same day gives a negative difference, which also falls into
            // this one-minute branch.
            if (timeLong1 < 1 * 60 * 1000) {
                return context.getResources().getString(R.string.date_utils_just);
            } else if (timeLong1 < 60 * 60 * 1000) {
                // Integer division truncates, so 59 min 59 s reports 59 minutes.
                return timeLong1 / (1 * 60 * 1000)
                        + context.getResources().getString(R.string.date_utils_one_minute);
            } else {
                return timeLong1 / (60 * 60 * 1000)
                        + context.getResources().getString(R.string.date_utils_one_hour);
            }
        }

    }

    /**
     * Always includes HH:mm, prefixed by the today label, the yesterday label, or MM-dd for older
     * days.
     */
    public static String getConversationTime(Context context, long timeLong) {

        long timeCurrentLong = System.currentTimeMillis();
        Calendar timeCurrent = Calendar.getInstance();
        timeCurrent.setTimeInMillis(timeCurrentLong);

        Calendar time1 = Calendar.getInstance();
        time1.setTimeInMillis(timeLong);

        // Hour and minute are read before time1 is shifted, so the day adjustments below cannot
        // change them.
        String string1 = (time1.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "")
                + time1.get(Calendar.HOUR_OF_DAY);
        String string2 = (time1.get(Calendar.MINUTE) < 10 ? "0" : "")
                + time1.get(Calendar.MINUTE);

        //judge if the day is same
        if (timeCurrent.get(Calendar.YEAR) != time1.get(Calendar.YEAR)
                || timeCurrent.get(Calendar.DAY_OF_YEAR) != time1.get(Calendar.DAY_OF_YEAR)) {
            //move the 1 day advenced
            time1.add(Calendar.DATE, 1);
            if (timeCurrent.get(Calendar.YEAR) != time1.get(Calendar.YEAR)
                    || timeCurrent.get(Calendar.DAY_OF_YEAR) != time1.get(Calendar.DAY_OF_YEAR)) {
                //move the 1 day delay back
                time1.add(Calendar.DATE, -1);
                String string = (time1.get(Calendar.MONTH) + 1 < 10 ? "0" : "")
                        + (time1.get(Calendar.MONTH) + 1) + "-"
                        + (time1.get(Calendar.DATE) < 10 ? "0" : "")
                        + time1.get(Calendar.DATE) + " " + string1 + ":" + string2;

                return string;
            } else {
                //move the 1 day delay back
                time1.add(Calendar.DATE, -1);
                String string = context.getResources().getString(R.string.date_utils_yesterday) + " " + string1 + ":" + string2;
                return string;
            }
        } else {
            String string = context.getResources().getString(R.string.date_utils_today) + " " + string1 + ":" + string2;
            return string;
        }
    }

    //从 MessageDTO 实体里获取 groupiId
    public static long getGroupIdFromMessage(MessageDTO messageDTO) {
        List<MessageChannel> channels = messageDTO.getChannels();

        if (channels != null && channels.size() > 0) {
            for (MessageChannel messageChannel : channels) {
                if (messageChannel != null) {
                    // Case-sensitive comparison against the code string of ChannelType.GROUP.
                    if (!Utils.isNullString(messageChannel.getChannelType()) && messageChannel.getChannelType().equals(ChannelType.GROUP.getCode())) {
                        if (!Utils.isNullString(messageChannel.getChannelToken())) {
                            try {
                                return Long.parseLong(messageChannel.getChannelToken());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        return 0;
    }
}
