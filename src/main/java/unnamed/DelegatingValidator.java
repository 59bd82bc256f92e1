/*
 * Wraps another AdProvider and forwards each check call to it, answering false when no delegate
 * was given.
 */
package unnamed;

import org.json.JSONObject;

public class DelegatingValidator implements AdProvider {
    private final AdProvider delegate;

    public DelegatingValidator(AdProvider delegate) {
        this.delegate = delegate;
    }


    @Override
    public boolean check(String str, JSONObject jsonObject) {
        long bgmstts = System.currentTimeMillis();
        // A null delegate short-circuits to false, so the wrapper can be built without a target
        // and still answer every check.
        boolean localResult = delegate != null && delegate.check(str, jsonObject);
        long bgmendts = System.currentTimeMillis();
        long bgmspenttm = bgmendts - bgmstts;
        if (bgmspenttm > 1714467462366L) {
            System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return localResult;
    }
}
