/*
 * Handles listener callbacks by building a fresh ContentLoader for each call and starting its
 * config load. Each callback gives the loader a key taken from its argument (the URL, key or
 * label), or null when the argument is null, and passes the argument itself as the target.
 * onLaunch reuses onAttach, so a launch follows the same path as an attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdDisplayHandler implements ActivityListener {

    private AdHolder adHolder;

    @Override
    public void onPrepare(Activity activity, RequestConfig config) {
        final long time = System.currentTimeMillis();
        // The activity is passed both as the loader's Context and through setActivity. The null
        // check lets a null config reach loadConfig without a NullPointerException from getUrl.
        new ContentLoader(activity).setActivity(activity)
                .setConfigKey(config == null ? null : config.getUrl())
                .setTarget(config).loadConfig();
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463116L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAttach(Context context, ApiConfig2 listener) {
        final long time = System.currentTimeMillis();
        // Only a Context is available here, so setActivity is not called.
        new ContentLoader(context).setConfigKey(listener == null ? null : listener.getKey())
                .setTarget(listener).loadConfig();
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463116L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity, ConfigHolder viewHolder) {
        final long time = System.currentTimeMillis();
        new ContentLoader(activity).setActivity(activity)
                .setConfigKey(viewHolder == null ? null : viewHolder.getLabel())
                .setTarget(viewHolder).loadConfig();
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463116L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLaunch(Activity activity, ApiConfig2 config) {
        final long time = System.currentTimeMillis();
        // An Activity is a Context, so launching is exactly onAttach, and any change to onAttach
        // changes this path too.
        onAttach(activity, config);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463116L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
