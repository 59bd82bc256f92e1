/*
 * Decides, from a streak state kept in the settings preferences, whether this device meets a rule
 * picked by the last character of its device identifier. checkAndUpdateStreak reads four stored
 * values and finds the device's rule pair in a JSON array of StreakRecord entries. It then
 * computes the day gap between today and the stored record date, may advance or reset the streak
 * and commit it, and passes the pair and streak numbers to matchesRule. A missing value, an
 * unmatched device, a -1 day gap or any exception gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class StreakValidator {
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Reads the stored streak state and the per-device rules, optionally advances the streak
     * for today, and reports whether the rule for this device matches.
     */
    public static boolean checkAndUpdateStreak(boolean shouldUpdate) {
        // Both the preferences and the device identifier come from AppUtils2's application, so it
        // must be available before this runs.
        SharedPrefsManager sp = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication());

        // The -1 and empty-string defaults mark values that were never stored; the guard below
        // rejects them.
        int lastStreakDay = sp.getInt(
                StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int currentStreak = sp.getInt(
                StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String lastRecordDate = sp.getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String streakRecordsJson = sp.getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String logMsg = StringDecoder.decode(
                new byte[]{}, new byte[]{}) + lastStreakDay
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentStreak
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRecordDate;

        StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String logMsg2 = StringDecoder.decode(
                new byte[]{}, new byte[]{}) + streakRecordsJson;

        // All four values must already be present, because this method never creates a streak from
        // nothing: until these keys are written it returns false even when shouldUpdate is true.
        if (TextUtils.isEmpty(lastRecordDate) || lastStreakDay == -1 || currentStreak == -1
                || TextUtils.isEmpty(streakRecordsJson)) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return false;
        }

        try {
            // A null result is treated like missing data; malformed JSON throws and reaches the
            // catch below, which also returns false.
            List<StreakRecord> streakRecords = JSON.parseArray(streakRecordsJson, StreakRecord.class);
            if (streakRecords == null) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                return false;
            }


            String deviceId = ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                return false;
            }
            // Only the final character chooses a rule, so an identifier ending in "7" uses the
            // record whose key is "7"; keys are compared as exact strings.
            String deviceLastChar = deviceId.substring(deviceId.length() - 1);

            Integer first = null;
            Integer second = null;
            // The first record with a matching key wins and the loop stops, so later duplicates of
            // that key are ignored.
            for (StreakRecord record : streakRecords) {
                if (deviceLastChar.equals(record.key)) {
                    first = record.first;
                    second = record.second;
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{});

                    String logMsg3 = StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + record.key + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + first + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + second;
                    break;
                }
            }

            // This is false both when no record matches and when the matching record lacks either
            // value.
            if (first == null || second == null) {
                return false;
            }

            String today = DateUtils3.formatDay(new Date());
            // Today is passed first and lastRecordDate second; a result of -1 is taken as a
            // failure below rather than as a day count.
            int daysDiff = DateUtils3.daysBetweenStrings(today, lastRecordDate);

            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String logMsg5 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + today + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + lastRecordDate + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + daysDiff;

            if (daysDiff == -1) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                return false;
            }

            if (shouldUpdate) {
                // lastStreakDay stores daysDiff + 1 from the last update. If it still matches, the
                // streak grows; otherwise the day is replaced and the streak restarts. Example:
                // stored day 3, streak 2, daysDiff 2 gives 3 == 3, so the streak becomes 3. If the
                // next call gets daysDiff 3, then 4 != 3, so the day becomes 4 and the streak 1.
                // lastRecordDate is not rewritten here.
                if (lastStreakDay == daysDiff + 1) {
                    currentStreak++;
                } else {
                    lastStreakDay = daysDiff + 1;
                    currentStreak = 1;
                    sp.putInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}), lastStreakDay);
                }
                // currentStreak is written in both branches, and commit2 comes after every put so
                // the streak and its day are saved together.
                sp.putInt(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), currentStreak);
                sp.commit2();
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});

                String updateLog = StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + currentStreak
                        + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + lastStreakDay;
            }
            // When shouldUpdate is false, the stored values are judged unchanged.
            boolean matchResult = matchesRule(first, second, lastStreakDay, currentStreak);
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

            String finalLog = StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + matchResult;
            return matchResult;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * first picks a test on y and second a test on z: 0 requires the value to be above 1, 1
     * requires exactly 1, and 2 accepts any value. The pair's two tests must both pass. Example:
     * first 1 and second 0 with y 1 and z 4 gives true, while y 2 gives false. Zero or negative y
     * or z passes only a test coded 2.
     */
    public static boolean matchesRule(int first, int second, int y, int z) {
        if (first == 0 && second == 0) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return y > 1 && z > 1;
        } else if (first == 0 && second == 1) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return y > 1 && z == 1;
        } else if (first == 0 && second == 2) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return y > 1;
        } else if (first == 1 && second == 0) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return y == 1 && z > 1;
        } else if (first == 1 && second == 1) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return y == 1 && z == 1;
        } else if (first == 1 && second == 2) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return y == 1;
        } else if (first == 2 && second == 0) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return z > 1;
        } else if (first == 2 && second == 1) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return z == 1;
        } else if (first == 2 && second == 2) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            // Both positions coded 2 accept every y and z.
            return true;
        } else {
            // Any first or second outside 0 to 2 ends here, so an unknown rule never matches.
            return false;
        }
    }
}
