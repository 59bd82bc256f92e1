/*
 * Static helpers for number text. They format doubles with decoded patterns, turn byte counts into
 * scaled size strings, test for all-digit strings, find an int array's maximum, and round to one
 * decimal. No method keeps state, and formatFileSize uses HALF_UP BigDecimal rounding for each
 * unit above bytes.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {
    // 格式化小数
    public static String formatDouble(double number) {
        // The pattern is decoded on each call and applied to the double; formatDoubleSecond and
        // formatDoubleThird work the same way with their own decoded patterns.
        String formattedNumber = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        return formattedNumber;
    }

    /**
     * 格式化文件大小,保留位数小数
     *
     * @param size        大小（字节）
     * @param digitNumber 保留小数位数
     * @return 最后格式化后的字符
     */
    public static String formatFileSize(double size, int digitNumber) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1. For
        // example, size 1536 with digitNumber 2 gives kiloByte 1.5 and megaByte about 0.0015, so
        // the result is "1.50" followed by the kilobyte suffix.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is joined to the suffix without rounding, so 512 becomes
            // "512.0" followed by the suffix.
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString keeps the short decimal form, so 1.5
            // rounds as exactly 1.5.
            String result = new BigDecimal(Double.toString(kiloByte)).setScale(digitNumber, BigDecimal.ROUND_HALF_UP)
                    .toPlainString();
            return result + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            String result = new BigDecimal(Double.toString(megaByte)).setScale(digitNumber, BigDecimal.ROUND_HALF_UP)
                    .toPlainString();
            return result + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            String result = new BigDecimal(Double.toString(gigaByte)).setScale(digitNumber, BigDecimal.ROUND_HALF_UP)
                    .toPlainString();
            return result + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The terabyte case builds the BigDecimal straight from the double's exact binary value,
        // not from its string form as the other units do.
        return new BigDecimal(teraBytes).setScale(digitNumber, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 判断字符串是否为数字
    public static boolean isNumeric(String str) {
        // Null gives false, but an empty string gives true because the loop never runs;
        // Character.isDigit also accepts non-ASCII Unicode digits.
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // 格式化小数
    public static String formatDoubleSecond(double number) {
        String formattedNumber = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        return formattedNumber;
    }

    // 格式化小数
    public static String formatDoubleThird(double number) {
        String formattedNumber = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        return formattedNumber;
    }

    // 求最大值
    public static int maxOf(int[] arr) {
        // Seeding from arr[0] means an empty array throws ArrayIndexOutOfBoundsException and a
        // null array throws NullPointerException.
        int maxValue = arr[0];
        for (int num : arr) {
            if (num > maxValue) {
                maxValue = num;
            }
        }
        return maxValue;
    }

    public static double roundToOneDecimal(double number) {

        // The BigDecimal holds the double's exact binary value before HALF_UP rounding, so 0.25,
        // which is exact, becomes 0.3.
        BigDecimal bd = new BigDecimal(number);
        BigDecimal roundedBd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        return roundedBd.doubleValue();
    }
}
