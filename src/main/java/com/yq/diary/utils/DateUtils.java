/*
 * Builds today's date as year年month月day日 text from the default Calendar. The month gets +1 because
 * Calendar months start at 0, and no field is zero-padded.
 */
package com.yq.diary.utils;

import java.util.Calendar;

public class DateUtils {
    public static StringBuilder formatToday() {
        StringBuilder builder = new StringBuilder();
        Calendar calendar = Calendar.getInstance(); //获取当前日期
        builder.append((calendar.get(Calendar.YEAR)) + "年"); //获取年份
        builder.append((calendar.get(Calendar.MONTH) + 1) + "月");//获取月份
        builder.append(calendar.get(Calendar.DAY_OF_MONTH) + "日");//获取日
        return builder;
    }
}
