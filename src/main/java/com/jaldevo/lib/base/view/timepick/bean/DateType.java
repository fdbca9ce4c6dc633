package com.jaldevo.lib.base.view.timepick.bean;

/** Which fields a DatePickDialog lets the user pick: year-month-day, hour:minute, or both. */
public enum DateType {
    TYPE_YMD,
    TYPE_HM,
    TYPE_YMDHM
}
