// Stand-in for xtooltip's ClosePolicy (it.sephiroth.android.library:xtooltip), which no registry
// here serves: only the members the app calls. Says whether a touch inside or outside closes a
// tooltip.
package it.sephiroth.android.library.xtooltip;

public class ClosePolicy {

    final boolean inside;
    final boolean outside;

    ClosePolicy(boolean inside, boolean outside) {
        this.inside = inside;
        this.outside = outside;
    }

    public static class Builder {
        private boolean inside;
        private boolean outside;

        public Builder inside(boolean value) {
            inside = value;
            return this;
        }

        public Builder outside(boolean value) {
            outside = value;
            return this;
        }

        public ClosePolicy build() {
            return new ClosePolicy(inside, outside);
        }
    }
}
