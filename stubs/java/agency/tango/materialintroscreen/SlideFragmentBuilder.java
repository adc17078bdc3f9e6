// Stand-in for material-intro-screen (agency.tango.materialintroscreen, served by no registry here):
// builds one slide from its image, title, description and an optional image under the text.
package agency.tango.materialintroscreen;

import android.os.Bundle;

public class SlideFragmentBuilder {
    private final Bundle args = new Bundle();

    public SlideFragmentBuilder image(int drawableRes) {
        args.putInt(SlideFragment.ARG_IMAGE, drawableRes);
        return this;
    }

    public SlideFragmentBuilder bottomImage(int drawableRes) {
        args.putInt(SlideFragment.ARG_BOTTOM_IMAGE, drawableRes);
        return this;
    }

    public SlideFragmentBuilder title(String title) {
        args.putString(SlideFragment.ARG_TITLE, title);
        return this;
    }

    public SlideFragmentBuilder description(String description) {
        args.putString(SlideFragment.ARG_DESCRIPTION, description);
        return this;
    }

    public SlideFragment build() {
        SlideFragment fragment = new SlideFragment();
        fragment.setArguments(new Bundle(args));
        return fragment;
    }
}
