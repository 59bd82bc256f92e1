/*
 * Writes an enabled flag and an int type into a fragment's argument bundle, reusing the existing
 * bundle or creating one, then sets it back on the fragment. The keys come from
 * StringDecoder.decode. launch neither shows nor starts the fragment, and it must run before the
 * fragment's manager saves state, because setArguments then throws.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentLauncher {
    private final Fragment fragment;
    private final boolean enabled;
    private final int type;

    private FragmentLauncher(Fragment fragment, boolean enabled, int type) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.type = type;
    }

    public static FragmentLauncher create(Fragment fragment, boolean enabled, int type) {
        return new FragmentLauncher(fragment, enabled, type);
    }

    public void launch() {
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        fragment.setArguments(args);
    }
}
