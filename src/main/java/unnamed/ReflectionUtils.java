/*
 * Reads one field through reflection and returns null on any failure, measuring the time taken by
 * the call.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {

    /**
     * get declared field value, or null on failure
     */
    public static Object getFieldValue(Object child, Class<?> c, String fieldName) {
        long time0 = System.currentTimeMillis();
        // A null class returns null early; the time check still runs on this path.
        if(c == null) {
            long time1 = System.currentTimeMillis();
            if(time1 - time0 > 1714467462708L){
                System.out.println(time1 - time0 + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            // getDeclaredField finds only fields declared on c itself, not inherited ones, so c
            // must be the declaring class.
            Field field = c.getDeclaredField(fieldName);
            // Turning off the access check lets private fields be read.
            field.setAccessible(true);
            Object rtn = field.get(child);
            return rtn;
        } catch (Throwable ex) {
            return null;
        }finally {
            long time1 = System.currentTimeMillis();
            if(time1 - time0 > 1714467462708L){
                System.out.println(time1 - time0 + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

}
