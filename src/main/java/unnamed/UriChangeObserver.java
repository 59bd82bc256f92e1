/*
 * Relays ContentObserver change callbacks to a single, replaceable ChangeListener, using the
 * Handler passed to the constructor for delivery.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {
    private ChangeListener listener;


    public interface ChangeListener {
        void onChanged(boolean z, Uri uri);
    }

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(ChangeListener changeListener) {
        this.listener = changeListener;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z, Uri uri) {
        super.onChange(z, uri);
        // Changes are dropped when no listener is set or the Uri is null, so onChanged always
        // receives a non-null Uri.
        if (this.listener == null || uri == null) {
            return;
        }
        this.listener.onChanged(z, uri);
    }
}
