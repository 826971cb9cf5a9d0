/*
 * Keeps a user's VIP status in the private "vip" SharedPreferences file through static helpers
 * that all use the context stored by init, so init must run before any other call. setUserVip
 * turns a plan code into an hour-precision expiry string via getTime and getNdate. getVipState
 * reads that string back, checking a pending request id first, to rank the user's state. Duration
 * and request id are kept under separate keys.
 */
package com.pay.vip;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VipUtilsNew {


    public static void init(Context context1) {

        context = context1;
    }


    /**
     * Shared by every method; stays null until init is called.
     */
    public static Context context;


    /**
     * 保存vip到期时间
     */
    public static void setUserVip(int vipTime) {

        SharedPreferences sp = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // An unknown plan code yields an empty string, which getVipState later reads as non-VIP
        // (-1).
        String time = getTime(vipTime);
        edit.putString("expiryDate", time);
        // commit writes synchronously, so a following getVipState sees the new date.
        edit.commit();

    }

    /**
     * 根据购买vip时长返回到期时间
     *
     * @param vipTime
     */
    public static String getTime(int vipTime) {
        String ndate = "";
        // Plan codes map to days: 1 to 7, 2 to 30, 3 to 90, 4 to 365.
        switch (vipTime) {
            case 1:
                ndate = getNdate(7);

                break;
            case 2:
                ndate = getNdate(30);

                break;
            case 3:
                ndate = getNdate(90);

                break;
            case 4:
                ndate = getNdate(365);

                break;

            default:
                break;
        }
        return ndate;
    }

    public static void keepVipDuration(int vipTime) {
        SharedPreferences sp = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("vipDuration", vipTime);
        edit.commit();
    }

    public static int getVipDuration() {
        SharedPreferences sp = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        // Returns 0 when no duration was ever kept.
        int vipDuration = sp.getInt("vipDuration", 0);

        return vipDuration;
    }

    /**
     * 获取本地用户vip状态
     *
     * @return 2--有requestId，1--vip，0--vip到期， -1--非vip
     */
    public static int getVipState() {

        SharedPreferences sp = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        // A stored request id other than "-1" takes precedence over any expiry date.
        String requestId = sp.getString("requestId", "-1");
        if (!"-1".equals(requestId)) {
            return 2;
        }

        String expiryTime = sp.getString("expiryDate", "");
        // A nonzero long under expiryTime is consumed once: it is reset to 0 and replaced by a
        // fresh 30-day expiry (plan code 2). The string read above predates this write, so the new
        // date only counts from the next call.
        long expiryTime0 = sp.getLong("expiryTime", 0);
        if (expiryTime0 != 0) {
            sp.edit().putLong("expiryTime", 0).commit();
            setUserVip(2);
        }
        Log.d("test", "expiryTime==" + expiryTime);
        if ("".equals(expiryTime)) {
            return -1;
        } else {

            long currentTimeMillis = System.currentTimeMillis();
            long expirytimeMills = 0;
            try {
                // This pattern matches getNdate's, because the stored string is written with it; a
                // parse failure leaves expirytimeMills at 0, so the result is 0 (expired).
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH");
                Date date = formatter.parse(expiryTime);
                expirytimeMills = date.getTime();
            } catch (Exception e) {

            }

            // At exactly the stored hour the user already counts as expired.
            if (currentTimeMillis >= expirytimeMills) {
                return 0;
            } else {
                return 1;
            }
        }


    }

    public static String getRequestId() {
        SharedPreferences sp = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        String requestId = sp.getString("requestId", "-1");
        return requestId;
    }

    public static void removeRequestId() {
        SharedPreferences sp = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        // Writes the "-1" sentinel rather than removing the key, matching the default the readers
        // use.
        sp.edit().putString("requestId", "-1").commit();
    }

    public static void keepRequestId(String id) {
        SharedPreferences sp = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        sp.edit().putString("requestId", id).commit();
    }

    /**
     * Returns now plus distanceDay days, cut to the whole hour, formatted as "yyyy-MM-dd HH".
     */
    public static String getNdate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // The lenient Calendar rolls overflowing days into later months: on 28 January, adding 7
        // sets day 35, which becomes 4 February.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Formatting and then reparsing drops minutes and seconds, so 14:37 becomes 14:00.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("test", "7天==" + dft.format(endDate));
        return dft.format(endDate);
    }
}
