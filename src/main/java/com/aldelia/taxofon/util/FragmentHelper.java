/*
 * Adds fragments to a container through a back-stack transaction guarded by a tag lookup.
 */
package com.aldelia.taxofon.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentHelper {

    private FragmentHelper() {
    }

    /**
     * Adds the fragment to the container, on the back stack, unless a fragment of its class is
     * already there. Tag and back-stack name are both the class name.
     */
    public static void addFragmentIfAbsent(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        String tag = fragment.getClass().getName();
        // The check is by tag only, so any fragment already added under this class name, even in
        // another container, blocks the add.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction()
                    .add(containerId, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }
}
