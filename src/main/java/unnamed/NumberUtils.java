/*
 * Static helpers that turn doubles into text, scale a byte count into a larger unit, check for
 * digit-only strings, find the largest int in an array and round a double to one decimal. Format
 * patterns and unit suffixes all come from StringDecoder.decode, so their text is not visible
 * here. Each method also times itself with System.currentTimeMillis and prints the elapsed time
 * with a decoded suffix only if it passes a fixed threshold. The methods share no state and can be
 * called in any order.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * The output depends wholly on the decoded pattern; if that pattern does not take one
     * floating-point argument, String.format throws an IllegalFormatException.
     */
    public static String formatDouble(double val){
        long startTime = System.currentTimeMillis();
        String res = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), val);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467462950L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }
    /**
     * Divides by 1024 one step at a time and stops at the first unit whose value is below 1. For
     * example, 1536 gives kb = 1.5 and mb of about 0.0015, so it returns 1.5 at the requested
     * scale ("1.50" for decimals = 2) plus a suffix. Negative counts stop at the first step. NaN
     * fails every comparison and reaches the last branch, where the BigDecimal constructor throws
     * NumberFormatException.
     */
    public static String formatFileSize(double bytes,int decimals){
        long startTime = System.currentTimeMillis();
        double kb = bytes / 1024;
        if(kb < 1.0){
            // Under 1024 the raw double is concatenated as is and decimals is ignored: 512 becomes
            // "512.0" plus the suffix.
            String res = bytes + StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714467462950L){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return res;
        }
        double mb = kb / 1024;
        if(mb < 1.0){
            // Going through Double.toString rounds the shortest decimal form. For 1.005 at two
            // places this gives 1.01, while the exact binary value 1.00499999... would round to
            // 1.00.
            BigDecimal result = new BigDecimal(Double.toString(kb));
            String res = result.setScale(decimals,BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714467462950L){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return res;
        }
        double gb = mb / 1024;
        if(gb < 1.0){
            BigDecimal result = new BigDecimal(Double.toString(mb));
            String res = result.setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714467462950L){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return res;
        }
        double tb = gb / 1024;
        if(tb < 1.0){
            BigDecimal result = new BigDecimal(Double.toString(gb));
            String res = result.setScale(decimals,BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714467462950L){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return res;
        }else{
            // This branch alone passes tb straight to BigDecimal, so rounding works on its exact
            // binary expansion. Infinite tb makes the constructor throw NumberFormatException.
            BigDecimal result = new BigDecimal(tb);
            String res = result.setScale(decimals,BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714467462950L){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return res;
        }
    }
    /**
     * Returns true only if every char passes Character.isDigit. That test also accepts non-ASCII
     * Unicode digits, while signs and decimal points fail: "-5" and "1.0" both give false.
     */
    public static boolean isNumeric(String str){
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714467462950L){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return  false;
        }
        // An empty string never enters the loop, so it counts as numeric and returns true.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714467462950L){
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467462950L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }
    /**
     * Same shape as formatDouble: one double goes through String.format with a decoded pattern.
     */
    public static String formatDoubleText(double number) {
        long startTime = System.currentTimeMillis();
        String res = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), number);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467462950L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    /**
     * Also a single String.format call; the pattern decides the number of decimals shown.
     */
    public static String formatDoubleFixed(double number){
        long startTime = System.currentTimeMillis();
        String res = String.format(StringDecoder.decode(new byte[]{},new byte[]{}),number);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467462950L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    /**
     * Seeds the maximum with nums[0], so an empty array throws ArrayIndexOutOfBoundsException and
     * a null array throws NullPointerException. The loop visits index 0 again, which does no harm.
     */
    public static int maxOf(int[] nums){
        long startTime = System.currentTimeMillis();
        int maxNum = nums[0];
        for(int i : nums){
            if(i > maxNum) maxNum = i;
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467462950L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return maxNum;
    }

    public static double roundToOneDecimal(double value){
        long startTime = System.currentTimeMillis();
        // new BigDecimal(value) takes the exact binary value before HALF_UP rounding. So 0.25
        // gives 0.3, but 0.15, stored as 0.1499999..., gives 0.1. NaN or infinity throws
        // NumberFormatException.
        double res = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467462950L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }
}
