/*
 * An abstract, empty base for fragments built on the support-library Fragment.
 */
package com.syvetor.basis.base.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
