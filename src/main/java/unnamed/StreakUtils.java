/*
 * Decides whether the device currently meets a check-in streak rule, and can record a check-in
 * first. recordCheckIn reads a stored day value, streak count, date and JSON rule list from a
 * PreferenceStore. It picks the rule entry whose tail digit matches the last character of the
 * device OAID (or its fallback), optionally updates the count, and passes the day value and count
 * to checkStreakRule. Any missing stored value, unmatched rule, failed lookup or exception makes
 * it return false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

/**
 * 连续签到管理类
 */
public class StreakUtils {

    public static final String decodedText = StringDecoder.decode(new byte[]{},
                                                                  new byte[]{});

    // dayRule 约束 dayValue，countRule 约束 countValue：0 表示大于 1，1 表示等于 1，2 表示不限
    public static boolean checkStreakRule(int dayRule, int countRule, int dayValue, int countValue) {
        // Each of the nine rule pairs is tested by its own if, and at most one can match. So a
        // dayRule or countRule outside 0..2 matches nothing and leaves the result false. Example:
        // dayRule 0, countRule 1, dayValue 3, countValue 1 gives 3 > 1 and 1 == 1, so true.
        boolean isStreakValid = false;

        if (dayRule == 0 && countRule == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (dayValue > 1 && countValue > 1) {
                isStreakValid = true;
            }
        }

        if (dayRule == 0 && countRule == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (dayValue > 1 && countValue == 1) {
                isStreakValid = true;
            }
        }

        if (dayRule == 0 && countRule == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (dayValue > 1) {
                isStreakValid = true;
            }
        }

        if (dayRule == 1 && countRule == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (dayValue == 1 && countValue > 1) {
                isStreakValid = true;
            }
        }

        if (dayRule == 1 && countRule == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (dayValue == 1 && countValue == 1) {
                isStreakValid = true;
            }
        }

        if (dayRule == 1 && countRule == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (dayValue == 1) {
                isStreakValid = true;
            }
        }

        if (dayRule == 2 && countRule == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (countValue > 1) {
                isStreakValid = true;
            }
        }

        if (dayRule == 2 && countRule == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (countValue == 1) {
                isStreakValid = true;
            }
        }

        // With both rules unrestricted the values are ignored, so even zero or negative values
        // return true.
        if (dayRule == 2 && countRule == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isStreakValid = true;
        }

        return isStreakValid;
    }

    public static boolean recordCheckIn(boolean record) {
        // Missing ints default to -1 and missing strings to empty. These defaults are exactly what
        // the guard below tests to detect incomplete storage.
        PreferenceStore preferences = PreferenceStore.openFirst(AppUtils4.getApplication());
        int streakDay = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int streakCount = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String streakDate = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String streakRuleJson = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String storedState = StringDecoder.decode(new byte[]{}, new byte[]{}) + streakDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + streakCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + streakDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String storedRule = StringDecoder.decode(new byte[]{}, new byte[]{}) + streakRuleJson;

        //验证是否存储异常
        if (!TextUtils.isEmpty(streakDate) && streakDay != -1 && streakCount != -1 && !TextUtils.isEmpty(streakRuleJson)) {

            // Everything from parsing to committing runs inside this try. Malformed rule JSON or
            // any runtime failure is therefore reported as false rather than thrown to the caller.
            try {
                //解析规则
                List<StreakEntry> streakEntries = JSON.parseArray(streakRuleJson, StreakEntry.class);
                // A null parse result is treated like having no rules at all.
                if (streakEntries == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                String oaid = DeviceInfoCollector.getOaidOrFallback(AppUtils4.getApplication());

                if (TextUtils.isEmpty(oaid)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                // The emptiness check above guarantees length is at least 1, so this keeps only
                // the final character for matching against tailDigit.
                oaid = oaid.substring(oaid.length() - 1);

                // These stay null unless an entry matches, which lets the check after the loop
                // tell "no rule for this device" apart from a found rule.
                Integer dayRule = null;
                Integer countRule = null;
                // 遍历每一个 entry，按末位字符匹配规则
                for (StreakEntry streakEntry : streakEntries) {
                    // Only the first matching entry is used. Later entries with the same tail
                    // digit are ignored because of the break.
                    if (oaid.equals(streakEntry.tailDigit)) {
                        dayRule = streakEntry.dayRule;
                        countRule = streakEntry.countRule;
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + streakEntry.tailDigit + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayRule + StringDecoder.decode(new byte[]{}, new byte[]{}) + countRule;
                        break; // 找到后跳出循环
                    }
                }
                //验证有没有入中一个规则
                if (dayRule != null && countRule != null) {
                    Date timeNow = new Date();
                    String today = DateUtils.formatDate(timeNow);
                    // A result of -1 from this call is handled below as a failure.
                    int daysBetween = DateUtils.daysBetween(today, streakDate);

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + today + StringDecoder.decode(new byte[]{}, new byte[]{}) + streakDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetween;
                    // A daysBetween of -1 ends the method with false before anything is written.
                    if (daysBetween == -1) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }

                    // When record is false nothing is stored, and the stored day value and count
                    // are evaluated as they are.
                    if (record) {
                        //记录签到
                        if (streakDay == ++daysBetween) {
                            //连续
                            streakCount++;
                        } else {
                            // The comparison above pre-increments daysBetween, so the value stored
                            // is one more than the raw difference. Example: stored day 3 and raw
                            // difference 2 give 3 == 3, so the count goes up. A raw difference of
                            // 0 instead stores 1 and resets the count to 1.
                            preferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), daysBetween);
                            streakDay = daysBetween;
                            streakCount = 1;
                        }
                        // The count is written on both branches, but the day value is only
                        // rewritten when the streak breaks.
                        preferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), streakCount);
                        // Without this commit the updated values would not be persisted for the
                        // next call.
                        preferences.commit2();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String recordInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + streakCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + streakDay;
                    }

                    // dayRule and countRule are non-null here, so unboxing them cannot throw.
                    boolean streakValid = checkStreakRule(dayRule, countRule, streakDay, streakCount);

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + streakValid;
                    return streakValid;
                }
                // Reached when no rule entry matched the device's last OAID character.
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Returned when any of the four stored values is missing.
        return false;
    }
}
