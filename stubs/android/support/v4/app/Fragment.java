// Stand-in for the old support library's Fragment, which ARouter's route compiler looks up by name.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
