package com.syvetor.basis.utils.date;

/**
 * Date and time patterns known to DateUtils: each style's SimpleDateFormat pattern, and whether it is
 * used for display only (then DateUtils.detectStyle does not try to parse text with it).
 */
public enum DateStyle {

    YYYY_MM("yyyy-MM", false),
    YYYY_MM_DD("yyyy-MM-dd", false),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm", false),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss", false),

    YYYY_MM_EN("yyyy/MM", false),
    YYYY_MM_DD_EN("yyyy/MM/dd", false),
    YYYY_MM_DD_HH_MM_EN("yyyy/MM/dd HH:mm", false),
    YYYY_MM_DD_HH_MM_SS_EN("yyyy/MM/dd HH:mm:ss", false),

    YYYY_MM_CN("yyyy年MM月", false),
    YYYY_MM_DD_CN("yyyy年MM月dd日", false),
    YYYY_MM_DD_HH_MM_CN("yyyy年MM月dd日 HH:mm", false),
    YYYY_MM_DD_HH_MM_SS_CN("yyyy年MM月dd日 HH:mm:ss", false),

    HH_MM("HH:mm", false),
    HH_MM_SS("HH:mm:ss", false),
    /** Time without separators, for file names; display only (six digits would pass for other things). */
    HH_MM_SS_MERGE("HHmmss", true),

    MM_DD("MM-dd", false),
    MM_DD_HH_MM("MM-dd HH:mm", false),
    MM_DD_HH_MM_SS("MM-dd HH:mm:ss", false),
    MM_DD_EN("MM/dd", false),
    MM_DD_CN("MM月dd日", false);

    private final String value;
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    /** The SimpleDateFormat pattern. */
    public String getValue() {
        return value;
    }

    /** True when the style is only used to format, never to recognise a text. */
    public boolean isShowOnly() {
        return showOnly;
    }
}
