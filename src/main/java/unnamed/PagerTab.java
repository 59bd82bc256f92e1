/*
 * Immutable pair of a tab title and its Fragment, both fixed at construction and returned as given
 * through TabPage.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class PagerTab<T extends Fragment> implements TabPage {
    private final String title;
    private final T fragment;

    public PagerTab(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public String title() { return title; }

    @Override
    public T getFragment() { return fragment; }
}
