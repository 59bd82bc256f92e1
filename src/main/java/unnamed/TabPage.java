package unnamed;

import androidx.fragment.app.Fragment;

// A page of a tabbed pager: its title and its fragment.
public interface TabPage {
    String title();
    Fragment getFragment();
}
