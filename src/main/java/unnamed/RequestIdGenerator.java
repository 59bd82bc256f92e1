/*
 * Produces request identifiers: an MD5 hex string built from the device's Android ID, a random
 * UUID, the wall clock and the elapsed-realtime nanoseconds, and a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class RequestIdGenerator {
    public static String generateRequestId() {
        long startTime = System.currentTimeMillis();

        // If the lookup throws, the ID stays empty and the hash is still built from the other
        // inputs.
        String androidId = "";
        try {
            androidId = DeviceInfo2.getAndroidId(ModuleRegistry.get(AppConfig2.class).getApplication());
        } catch (Exception e) {
        }
        String requestId = Md5Utils.md5(androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long l14 = System.currentTimeMillis()-startTime;
        if(l14>1714467463193L){
            System.out.println(l14+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestId;
    }
    public static int randomNineDigitNumber() {
        long startTime = System.currentTimeMillis();

        // A new generator is seeded from nanoTime on each call.
        Random random = new Random(System.nanoTime());
        int min = 100000000;
        int max = 999999999;
        // nextInt(899999998) gives 0 to 899999997, so the result runs from 100000000 to 999999998.
        int result =  random.nextInt(max - min) + min;
        long l15 = System.currentTimeMillis()-startTime;
        if(l15>1714467463193L){
            System.out.println(l15+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
