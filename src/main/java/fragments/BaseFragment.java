package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Base of the creation tool's fragments; they reach their host activity through getBaseActivity. */
public abstract class BaseFragment extends Fragment {
    /** The activity this fragment is attached to, or null before attach and after detach. */
    protected final FragmentActivity getBaseActivity() {
        return getActivity();
    }
}
