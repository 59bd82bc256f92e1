/*
 * Holds a Fragment-backed content item together with visibility and data hooks. The nested
 * EmptyFragmentHolder is a stand-alone variant that reports UNKNOWN and ignores all calls.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface FragmentHolder extends ContentSource3 {
    Fragment getFragment();

    void setUserVisibleHint(boolean isVisible);

    void bindData(ContentData data);

    final class EmptyFragmentHolder implements FragmentHolder {

        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public void bindData(ContentData data) {

        }

        @Override
        public Fragment getFragment() {
            // A new blank Fragment is created on every call, so callers cannot rely on getting the
            // same instance back.
            return new Fragment();
        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void setUserVisibleHint(boolean isVisible) {

        }
    }
}
