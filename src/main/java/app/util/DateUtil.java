package app.util;

import com.ellerex.pinyin01.entity.PlanDateBean;
import com.ellerex.pinyin01.entity.PlanTimeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day arithmetic for the study plan. Plan days are whole calendar days from a start-of-day time.
 */
public class DateUtil {
    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one (SUNDAY is 1, SATURDAY is 7).
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Today at 00:00 local time.
     */
    public static Date getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is used because HOUR is the 12-hour field and would leave the afternoon
        // half.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Calendar.add carries across month and year ends, for example Jan 31 plus 1 gives Feb 1. It
     * keeps the time of day of from.
     */
    private static Calendar plusDays(long from, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(from);
        calendar.add(Calendar.DATE, days);
        return calendar;
    }

    /**
     * Plan day `day` counted from `from`: its day of month, weekday label and time in millis.
     */
    public static PlanDateBean getDatePlan(long from, int day) {
        Calendar calendar = plusDays(from, day);
        // Example: a start of a Wednesday with day 2 gives "day of month", "周五" and that Friday's
        // millis.
        return new PlanDateBean(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)),
                WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1], calendar.getTimeInMillis());
    }

    /**
     * Plan page `page` counted from `from`, as "yyyy-MM-dd HH:mm" and "yyyy年MM月".
     */
    public static PlanTimeBean getTimePlan(long from, int page) {
        Date date = plusDays(from, page).getTime();
        // Locale.CHINA fixes the digits and the year and month labels whatever the device
        // language.
        return new PlanTimeBean(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date),
                new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(date));
    }
}
