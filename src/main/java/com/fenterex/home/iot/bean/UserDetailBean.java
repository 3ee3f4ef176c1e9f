/*
 * Holds a user profile as public, mostly string fields, with a few helpers for the views. The
 * helpers choose the avatar source, fall back from nickname to name, and count the days since the
 * account was created. Nothing here validates the fields; each helper handles empty values on its
 * own.
 */
package com.fenterex.home.iot.bean;

import android.text.TextUtils;

import com.fenterex.home.iot.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.hg.lib.view.HGNetworkImageView;

/**
 * @Describe 用户详情
 */

public class UserDetailBean {

    public Long id;
    public String name;
    public String password;
    public String phoneImei;
    public String phoneUa;
    public String loginKey;
    public String avatar;
    public String telphone;
    public String origin;
    public String type;
    public String createTime;
    public String gender;
    public String grade;
    public String loginErrorCount;
    public String loginLockTime;
    public String birthday;
    public String mobilePhone;
    public String idCard;
    public String shortName;
    public String email;
    public String description;
    public String qq;
    public String nickname;
    public String weixin;
    public String address;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String streetName;

    /**
     * An empty or null avatar shows the bundled mipmap image instead of a network load.
     */
    public void displayAvatar(HGNetworkImageView avatarIV) {
        if (!TextUtils.isEmpty(avatar)) {
            avatarIV.loadNetworkImage(avatar);
        } else {
            avatarIV.setImageResource(R.mipmap.fing_avatar);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Falls back to name when nickname is null or empty, so the result can still be null if both
     * are unset.
     */
    public String getNickname() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else {
            return name;
        }
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Gives the account age counted inclusively: created today gives "1", and created yesterday
     * gives "2". Only the leading yyyy-MM-dd part is parsed, so any time suffix in createTime is
     * ignored and the creation date lands at local midnight.
     */
    public String getCreateDays() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date createDate = createTime == null ? null : sdf.parse(createTime);
            if (createDate == null) {
                return "-";
            } else {
                // Today is cut to local midnight so both dates are aligned before the millisecond
                // difference is divided into whole days.
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                Date todayDate = today.getTime();
                long timeDiff = todayDate.getTime() - createDate.getTime();
                long days = Math.round(timeDiff / (1000.0 * 60 * 60 * 24)) + 1;
                return days + "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "-";
        }
    }
}
