/*
 * Treats a fragment as unusable when it is null, not added, detached, or its activity is missing
 * or finishing; checks stop at the first match, so null never reaches a method call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentUtil {
    public static boolean isInvalid(Fragment f) {
        return f == null || !f.isAdded() || f.isDetached() || f.getActivity() == null || f.getActivity().isFinishing();
    }
}
