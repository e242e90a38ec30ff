package fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Base of the creation tool's fragments; they reach their host activity through getBaseActivity. */
public abstract class BaseFragment extends Fragment {
    /** The activity this fragment is attached to, or null before attach and after detach. */
    protected final FragmentActivity getBaseActivity() {
        return getActivity();
    }

    /** The fragments call Fragment.requireContext() under its minified name. */
    protected final Context e() {
        return requireContext();
    }

    /** The fragments call Fragment.requireActivity() under its minified name. */
    protected final FragmentActivity Y0() {
        return requireActivity();
    }
}
