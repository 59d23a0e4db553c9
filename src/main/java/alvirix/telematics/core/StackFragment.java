package alvirix.telematics.core;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import alvirix.telematics.R;

/**
 * A screen hosted by a FragmentStackerActivity, which it reaches through getStacker().
 */
public abstract class StackFragment extends Fragment {

    public FragmentStackerActivity getStacker() {
        return (FragmentStackerActivity) getActivity();
    }

    /**
     * The toolbar's back arrow pops this screen off the stack.
     */
    protected void initializeToolbar(View root) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> getStacker().removeTopStack());
    }
}
