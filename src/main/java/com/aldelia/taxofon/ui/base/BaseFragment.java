package com.aldelia.taxofon.ui.base;

import androidx.fragment.app.Fragment;

/**
 * A fragment that names its screen and says whether it is tracked.
 */
public class BaseFragment extends Fragment {

    private boolean trackingEnabled = true;

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }
}
