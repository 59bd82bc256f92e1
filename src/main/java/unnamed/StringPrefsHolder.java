/*
 * Keeps one string in a PrefsStore opened on the application context, reading and writing it under
 * a single decoded key.
 */
package unnamed;

public class StringPrefsHolder {
    /**
     * Created with each holder, so AppContext.getAppContext() must already be usable when the
     * holder is constructed.
     */
    private final PrefsStore prefStore = new PrefsStore(AppContext.getAppContext(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getStoredValue() {
        long startTime = System.currentTimeMillis();

        String value = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void storeValue(final String value) {
        long startTime = System.currentTimeMillis();

        // Writes under the same key getStoredValue reads, replacing any earlier value.
        prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
