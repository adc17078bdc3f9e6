// Stand-in for material-intro-screen (agency.tango.materialintroscreen, served by no registry here):
// moves or fades a view as the slides are swiped.
package agency.tango.materialintroscreen.animations;

import android.view.View;

public interface IViewTranslation {
    /** percentage runs from 0 to 1 while the first slide is swiped to the second. */
    void translate(View view, float percentage);
}
