package ads;

import androidx.fragment.app.Fragment;

/**
 * Lets callers get a fragment without knowing the concrete holder type.
 */
public interface FragmentHolder {

    /**
     * @return The fragment provided by this holder.
     */
    Fragment getFragment();
}
