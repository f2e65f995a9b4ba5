/*
 * Converts yyMMdd strings to yyyy-MM-dd text and parses dates with a pattern chosen by the caller.
 * Both converters cut the string by position, with two characters for year, two for month and the
 * rest for day. They differ only in how they pick the century. parseDate builds a new formatter on
 * each call and rethrows ParseException unchecked through sneakyThrow.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    // dob is yyMMdd; a two-digit year above the current one is taken as 19yy
    public final String formatDobToIsoDate(String dob) {
        Integer[] yearParts = new Integer[2];
        // dob must be all digits and at least five characters long; otherwise substring throws
        // StringIndexOutOfBoundsException or parseInt throws NumberFormatException.
        String yearText = dob.substring(0, 2);
        yearParts[0] = Integer.valueOf(Integer.parseInt(yearText));
        String restText = dob.substring(2);
        yearParts[1] = Integer.valueOf(Integer.parseInt(restText));
        Integer[] monthDayParts = new Integer[2];
        String monthText = dob.substring(2, 4);
        monthDayParts[0] = Integer.valueOf(Integer.parseInt(monthText));
        String dayText = dob.substring(4);
        monthDayParts[1] = Integer.valueOf(Integer.parseInt(dayText));
        // % 100 keeps two digits: 2024 gives 24.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
        // Example in 2024, where currentYear is 24: "240115" gives 24, so "2024"; "050115" gives
        // 5, below ten, so "200" plus 5 makes "2005"; "850115" gives 85, above 24, so "1985".
        String year = yearParts[0].intValue() <= currentYear ? yearParts[0].intValue() < 10 ? new StringBuilder().append("200").append(yearParts[0].intValue()).toString() : new StringBuilder().append("20").append(yearParts[0].intValue()).toString() : new StringBuilder().append("19").append(yearParts[0].intValue()).toString();
        // parseInt drops leading zeros, so a month of "03" becomes 3 and is padded back to "03"
        // here.
        String month = monthDayParts[0].intValue() < 10 ? new StringBuilder().append("0").append(monthDayParts[0].intValue()).toString() : new StringBuilder().append("").append(monthDayParts[0].intValue()).toString();
        // The day is read from index four to the end, so "850107" gives 7, which is padded to
        // "07", and the result is "1985-01-07".
        return year + "-" + month + "-" + (monthDayParts[1].intValue() < 10 ? "0" + monthDayParts[1].intValue() : "" + monthDayParts[1].intValue());
    }

    /**
     * A new SimpleDateFormat is made on each call, so no formatter instance is shared between
     * threads.
     */
    public final Date parseDate(String strDate, String format) {
        try {
            // strDate is read in the given format. Locale.ROOT keeps the digit parsing independent
            // of the device language. A ParseException leaves unchecked through sneakyThrow.
            return new SimpleDateFormat(format, Locale.ROOT).parse(strDate);
        } catch (ParseException e) {
            // The throw keyword tells the compiler this branch ends, while sneakyThrow itself
            // throws before it could return.
            throw sneakyThrow(e);
        }
    }

    // date is yyMMdd; the year is always taken as 20yy
    public final String formatDateToIsoDate(String date) {
        Integer[] yearParts = new Integer[2];
        String yearText = date.substring(0, 2);
        yearParts[0] = Integer.valueOf(Integer.parseInt(yearText));
        String restText = date.substring(2);
        yearParts[1] = Integer.valueOf(Integer.parseInt(restText));
        Integer[] monthDayParts = new Integer[2];
        String monthText = date.substring(2, 4);
        monthDayParts[0] = Integer.valueOf(Integer.parseInt(monthText));
        String dayText = date.substring(4);
        monthDayParts[1] = Integer.valueOf(Integer.parseInt(dayText));
        Calendar.getInstance();
        // Every two-digit year falls in 2000 to 2099, whatever the current date: "991231" gives
        // "2099-12-31" and "050115" gives "2005-01-15".
        String year = yearParts[0].intValue() < 10 ? new StringBuilder().append("200").append(yearParts[0].intValue()).toString() : new StringBuilder().append("20").append(yearParts[0].intValue()).toString();
        String month = monthDayParts[0].intValue() < 10 ? new StringBuilder().append("0").append(monthDayParts[0].intValue()).toString() : new StringBuilder().append("").append(monthDayParts[0].intValue()).toString();
        String day = monthDayParts[1].intValue() < 10 ? new StringBuilder().append("0").append(monthDayParts[1].intValue()).toString() : new StringBuilder().append("").append(monthDayParts[1].intValue()).toString();
        return year + "-" + month + "-" + day;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception is thrown
        // unchanged without a throws clause on callers.
        throw (T) thrown;
    }
}
