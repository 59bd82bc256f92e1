/*
 * Process-wide map from int codes to string flags, shared through one eagerly built instance.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CallbackRunner {
    private static final CallbackRunner INSTANCE = new CallbackRunner();
    private final Map<Integer, String> flags = new ConcurrentHashMap<>();

    public static CallbackRunner getInstance() { return INSTANCE; }

    public void processFlag(int code, String value) {
        // Null values are skipped, since ConcurrentHashMap would throw on them, and a repeated
        // code overwrites the earlier value.
        if (value != null) flags.put(code, value);
    }
}
