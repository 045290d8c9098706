/*
 * Formats a store sequence, read as epoch milliseconds, into short relative or month-day labels
 * for message and conversation lists, and pulls a group id from a message's channels. Both time
 * methods compare the message with the current time in the default calendar, check for today
 * first, then for yesterday by moving the message one day forward, and otherwise fall back to a
 * zero-padded MM-dd date without the year.
 */
package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.Calendar;
import java.util.List;

public class MessageUtils {
    /**
     * Same as the three-argument form, without the hour and minute.
     */
    public static String getTime(Context context, long storeSequence){
        return MessageUtils.getTime(context, storeSequence, false);
    }

    /**
     * For today the result is relative, either a "just" text, whole minutes, or whole hours, with
     * the count before the resource text; other days use the yesterday text or MM-dd, with HH:mm
     * added when showTime is set.
     */
    public static String getTime(Context context, long storeSequence, boolean showTime){
        long milliseconds = System.currentTimeMillis();

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(milliseconds);
        Calendar message = Calendar.getInstance();
        message.setTimeInMillis(storeSequence);
        String time;

        if (now.get(Calendar.YEAR) == message.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == message.get(Calendar.DAY_OF_YEAR)) {
            //今天
            long mss = milliseconds - storeSequence;
            // A timestamp later than now gives a negative difference, so it also falls into this
            // branch.
            if (mss < 60000){
                time = context.getResources().getString(R.string.date_utils_just);
            }else if (mss >= 60000 && mss < 3600000) {
                // Integer division rounds down: 150000 ms ago gives 2 and 3599999 ms gives 59.
                time = mss / 60000 + context.getResources().getString(R.string.date_utils_one_minute);
            }else{
                // Any time earlier today, for example 5400000 ms ago, gives 1.
                time = mss / 3600000 + context.getResources().getString(R.string.date_utils_one_hour);
            }
            return time;
        }

        // Moving the message one day forward and comparing it with today detects yesterday,
        // including the step from 31 December to 1 January.
        message.add(Calendar.DATE, 1);
        if (now.get(Calendar.YEAR) == message.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == message.get(Calendar.DAY_OF_YEAR)) {
            // 昨天
            if(showTime){
                String hourOfDay = message.get(Calendar.HOUR_OF_DAY) < 10 ? "0"+message.get(Calendar.HOUR_OF_DAY) : message.get(Calendar.HOUR_OF_DAY)+"";
                String minute = message.get(Calendar.MINUTE) < 10 ? "0"+message.get(Calendar.MINUTE) : message.get(Calendar.MINUTE)+"";
                time = context.getResources().getString(R.string.date_utils_yesterday) + " " + hourOfDay + ':' + minute;
            }else{
                time = context.getResources().getString(R.string.date_utils_yesterday);
            }
        } else {
            // The shift is undone before reading the date, so the month and day shown are those of
            // the message itself.
            message.add(Calendar.DATE, -1);
            // Calendar months start at 0, hence the +1; March gives "03", and 5 March at 09:07
            // gives "03-05 09:07".
            String mounth = message.get(Calendar.MONTH) + 1< 10 ? "0" + (message.get(Calendar.MONTH) + 1) : (message.get(Calendar.MONTH) + 1) +"";
            String day = message.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + message.get(Calendar.DAY_OF_MONTH) : message.get(Calendar.DAY_OF_MONTH) +"";
            if(showTime){
                String hourOfDay = message.get(Calendar.HOUR_OF_DAY) < 10 ? "0"+message.get(Calendar.HOUR_OF_DAY) : message.get(Calendar.HOUR_OF_DAY)+"";
                String minute = message.get(Calendar.MINUTE) < 10 ? "0"+message.get(Calendar.MINUTE) : message.get(Calendar.MINUTE)+"";
                time = mounth + '-' + day + " " +
                        hourOfDay + ':' + minute;
            }else{
                time =  mounth + '-' + day;
            }

        }

        return time;
    }

    /**
     * Unlike getTime, every result carries HH:mm, prefixed by the today or yesterday text or by
     * MM-dd.
     */
    public static String getConversationTime(Context context, long storeSequence){
        long milliseconds = System.currentTimeMillis();

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(milliseconds);
        Calendar message = Calendar.getInstance();
        message.setTimeInMillis(storeSequence);
        String time;

        // Hour and minute are read before the calendar is shifted.
        String hh = message.get(Calendar.HOUR_OF_DAY) < 10 ? "0"+message.get(Calendar.HOUR_OF_DAY) : message.get(Calendar.HOUR_OF_DAY)+"";
        String mm = message.get(Calendar.MINUTE) < 10 ? "0"+message.get(Calendar.MINUTE) : message.get(Calendar.MINUTE)+"";

        if (now.get(Calendar.YEAR) == message.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == message.get(Calendar.DAY_OF_YEAR)) {
            //今天
            time = context.getResources().getString(R.string.date_utils_today) + " "  + hh + ':' + mm;
            return time;
        }

        message.add(Calendar.DATE, 1);
        if (now.get(Calendar.YEAR) == message.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == message.get(Calendar.DAY_OF_YEAR)) {
            // 昨天
            time = context.getResources().getString(R.string.date_utils_yesterday) + " "  + hh + ':' + mm;
        } else {
            message.add(Calendar.DATE, -1);
            String mounth = message.get(Calendar.MONTH) + 1< 10 ? "0" + (message.get(Calendar.MONTH) + 1) : (message.get(Calendar.MONTH) + 1) +"";
            String day = message.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + message.get(Calendar.DAY_OF_MONTH) : message.get(Calendar.DAY_OF_MONTH) +"";
            time =  mounth + '-' + day + " " +  hh + ':' + mm;
        }

        return time;
    }

    /**
     * Returns the token of the first group channel whose token parses as a long; a token that
     * fails to parse is skipped and the search goes on, and 0 means no such channel.
     */
    public static long getGroupIdFromMessage(MessageDTO message){
        long groupId = 0;
        List<MessageChannel> channels = message.getChannels();
        if(channels != null && channels.size() > 0){
            for(MessageChannel channel : channels){
                if(channel != null && !Utils.isNullString(channel.getChannelType()) && channel.getChannelType().equals(ChannelType.GROUP.getCode()) && !Utils.isNullString(channel.getChannelToken())){
                    try
                    {
                        // A token such as "12345" gives 12345, and the break stops at the first
                        // match.
                        groupId = Long.parseLong(channel.getChannelToken());
                        break;
                    } catch (NumberFormatException e)
                    {
                            e.printStackTrace();
                    }
                }
            }
        }
        return groupId;
    }
}
