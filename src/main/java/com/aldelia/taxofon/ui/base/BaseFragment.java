/*
 * Reports getScreenName, the simple class name unless overridden, to the hosting BaseActivity each
 * time the fragment resumes, unless tracking has been turned off.
 */
package com.aldelia.taxofon.ui.base;

import androidx.fragment.app.Fragment;

/**
 * A fragment that names its screen and says whether it is tracked: a tracked fragment hands its
 * name to the activity when it comes to the front.
 */
public class BaseFragment extends Fragment {

    private boolean trackingEnabled = true;

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trackingEnabled) {
            ((BaseActivity) getActivity()).setScreenName(getScreenName());
        }
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }
}
