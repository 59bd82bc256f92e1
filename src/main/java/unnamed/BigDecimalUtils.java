package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 加减乘除大数运算工具类
 * 将使用 BigDecimal 对浮点型进行精确的运算
 *
 */
public class BigDecimalUtils {

    private static final int DEFAULT_SCALE = 10;

    /**
     * 计算传入的两个double值乘积后四舍五入
     *
     * @param d1    需要乘积计算的值1.
     * @param d2    需要乘积计算的值2.
     * @param scale 保留小数点后几位.
     * @return 乘积四舍五入后的值.
     */
    public static double multiplyRounded(double d1, double d2, int scale) {
        return roundDouble(new BigDecimal(Double.toString(d1)).multiply(new BigDecimal(Double.toString(d2))).doubleValue(), scale);
    }

    public static String formatNumber(double number) {
        return formatDecimal(number);
    }

    /**
     * 对double型数据进行四舍五入
     *
     * @param d     需要四舍五入的数值.
     * @param scale 保留小数点后几位.
     * @return 返回四舍五入后的值.
     * @throws IllegalArgumentException
     */
    public static double roundDouble(double d, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
        return bigDecimal.setScale(scale, 4).doubleValue();
    }

    /**
     * 减法运算，直接返回BigDecimal
     * @param d1 被减数的值.
     * @param d2 减数的值.
     */
    public static BigDecimal subtractDecimal(String d1, String d2) {
        return new BigDecimal(d1).subtract(new BigDecimal(d2));
    }

    /**
     * 对字符串数值进行求余同时四舍五入
     *
     * @param d1    被除数的值.
     * @param d2    除数的值.
     * @param scale 保留小数点后几位.
     * @return 返回求余四舍五入后的值.
     * @throws IllegalArgumentException
     */
    public static String remainderString(String d1, String d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        BigDecimal bigDecimal3 = bigDecimal1.remainder(bigDecimal2);
        return bigDecimal3.setScale(scale, 4).toString();
    }

    /**
     * @description 随机生成0到指定数之间的数字
     */
    public static int randomInt(int max) {
        int randomNumber = randomBetween(0, max);
        return randomNumber;
    }

    /**
     * 比较两个数值字符串的大小，判断d1是否大于d2
     *
     * @param d1 .
     * @param d2 .
     * @return boolean d1是否大于d2.
     */
    public static boolean isGreaterThan(String d1, String d2) {
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        return bigDecimal1.compareTo(bigDecimal2) > 0;
    }

    /**
     * 数字转化成万为单位，保留1位小数
     *
     * @param number
     * @return .
     */
    public static String formatCount(long number) {
        if (number <= 0){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (number < 10000){
            return String.valueOf(number);
        }
        BigDecimal bigDecimal = new BigDecimal((double) number / 10000);
        double showNumber = bigDecimal.setScale(1, RoundingMode.HALF_UP).doubleValue();
        return showNumber + StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * 减法运算,保留scale位小数(四舍五入)
     *
     * @param d1    被减数的值.
     * @param d2    减数的值.
     * @param scale 保留几位小数.
     * @return 返回相减后的四舍五入值.
     */
    public static String subtractString(String d1, String d2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(d1).subtract(new BigDecimal(d2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 精确调用减法运算
     *
     * @param d1 被减数的值.
     * @param d2 减数的值.
     * @return .
     */
    public static double subtractDouble(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).subtract(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    /**
     * 乘法运算
     *
     * @param d1 被乘数的值.
     * @param d2 乘数的值.
     * @param scale 乘积后保留几位小数
     * @return 两个值乘积的string型返回值.
     */
    public static String multiplyString(String d1, String d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        return bigDecimal1.multiply(bigDecimal2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 加法运算,返回string
     * @param d1 被加数的值.
     * @param d2 加数的值.
     * @param scale 保留几位小数.
     */
    public static String addString(String d1, String d2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(d1).add(new BigDecimal(d2)).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 除法运算 保留10位小数
     *
     * @param d1 被除数的值.
     * @param d2 除数的值.
     * @return 除法运算结果.
     */
    public static double divideDouble(double d1, double d2) {
        return divideDoubleScaled(d1, d2, DEFAULT_SCALE);
    }

    /**
     * 乘法运算double
     *
     * @param d1 被乘数的值.
     * @param d2 乘数的值.
     * @return .
     */
    public static double multiplyDouble(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).multiply(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    /**
     * 两个数相加之后按格式输出
     *
     * @param d1 被加数的值.
     * @param d2 加数的值.
     * @return 返回两个数的加和
     */
    public static String addFormatted(String d1, String d2) {

        BigDecimal bigDecimal1 = new BigDecimal(d1);

        BigDecimal bigDecimal2 = new BigDecimal(d2);

        BigDecimal bigDecimal3 = bigDecimal1.add(bigDecimal2);
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(bigDecimal3.doubleValue()); //返回字符串类型

    }

    /**
     * 对string型数据进行四舍五入
     *
     * @param d     需要四舍五入的数值.
     * @param scale 保留小数点后几位.
     * @return 返回四舍五入后的值.
     */
    public static String roundString(String d, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal = new BigDecimal(d);
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * @description 生成start到end之间(含两端)的随机整数
     */
    public static int randomBetween(int start, int end) {
        // 随机左右端点
        if (end == start) {
            return end;
        }
        return (int) (Math.random() * (end - start + 1) + start);
    }

    /**
     * @description 格式化数字字符串，不是数字时原样返回
     * @param number
     * @return
     */
    public static String formatNumberSafe(String number) {
        try {
            double numericValue = Double.parseDouble(number);
            DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return formatter.format(numericValue);
        } catch (NumberFormatException e) {
            // 避免异常，如果来的字符串不是数字
            return number;
        }
    }

    /**
     * 除法运算,保留scale位小数(四舍五入)
     *
     * @param d1 被除数的值.
     * @param d2 除数的值.
     * @param scale 保留小数点后几位.
     * @return 除法运算结果.
     */
    public static String divideString(String d1, String d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(d1).divide(new BigDecimal(d2), scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 乘法运算
     *
     * @param d1 被乘数的值.
     * @param d2 乘数的值.
     * @return 将 String 转为精确的 BigDecimal 数值
     */
    public static BigDecimal multiplyBigDecimal(String d1, String d2) {
        return new BigDecimal(d1).multiply(new BigDecimal(d2));
    }

    /**
     * 加法运算
     *
     * @param d1 被加数的值.
     * @param d2 加数的值.
     * @return 将 String 转为精确的 BigDecimal 数值
     */
    public static BigDecimal addBigDecimal(String d1, String d2) {
        return new BigDecimal(d1).add(new BigDecimal(d2));
    }

    public static BigDecimal addBigDecimal(double d1, String d2) { return addBigDecimal(String.valueOf(d1), d2); }

    public static String divideStringDefault(String d1, String d2) {
        return divideString(d1, d2, DEFAULT_SCALE);
    }

    /**
     * 精确加法运算
     *
     * @param d1 被加数的值.
     * @param d2 加数的值.
     * @return .
     */
    public static double addDouble(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).add(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    /**
     * 对bigDecimal型数据进行求余同时四舍五入
     *
     * @param d1    被除数的值.
     * @param d2    除数的值.
     * @param scale 保留小数点后几位.
     * @return 返回求余四舍五入后的值.
     * @throws IllegalArgumentException
     */
    public static BigDecimal remainderBigDecimal(BigDecimal d1, BigDecimal d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal3 = d1.remainder(d2);
        return bigDecimal3.setScale(scale, 4);
    }

    /**
     * 提供精确的除法运算
     *
     * @param d1    被除数的值.
     * @param d2    除数的值.
     * @param scale 保留小数点后几位.
     * @return 除法运算结果.
     */
    public static double divideDoubleScaled(double d1, double d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(d1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d2));
        return bigDecimal1.divide(bigDecimal2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * @description 格式化数据
     * @param number
     * @return .
     */
    public static String formatDecimal(double number) {
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(number);
    }


    public static String formatAmount(String number) {
        return formatNumberSafe(number);
    }
}
