/*
 * Reads and writes one boolean switch in a PrefsStore opened on the application context. When
 * nothing has been stored, the switch reads as enabled. setEnabled overwrites the stored value.
 */
package unnamed;

public class SwitchSettings {

    private final PrefsStore store;

    public SwitchSettings() {
        // AppBootstrap must already have an application context when this runs, because the store
        // is opened right away.
        this.store = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Defaults to true, so the switch is on until setEnabled(false) is stored.
        boolean enabled = this.store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
