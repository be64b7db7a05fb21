package com.telrotro.iot.heating.util;

import com.telrotro.iot.heating.bean.ServerTime;

import java.util.Calendar;
import java.util.Date;

/**
 * Description : 时间工具
 */
public class TimeUtil {

    /**
     * Converts a Date into the device time layout, using the default time zone.
     */
    public static ServerTime date2ServerTime(Date date) {
        // Calendar.getInstance uses the default time zone and locale, so the fields follow the
        // device's clock settings.
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        return ServerTime.parse(cl);
    }
}
