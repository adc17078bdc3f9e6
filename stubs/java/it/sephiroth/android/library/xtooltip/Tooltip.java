// Stand-in for xtooltip's Tooltip (it.sephiroth.android.library:xtooltip), which no registry here
// serves: only the members the app calls. A PopupWindow holding the text, placed next to the
// anchor, closed by a touch as the ClosePolicy says or after the show duration.
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private final PopupWindow popup;
    private final TextView textView;
    private final long showDuration;

    private Tooltip(Builder builder) {
        textView = builder.styleId != null
                ? new TextView(builder.context, null, 0, builder.styleId)
                : new TextView(builder.context);
        textView.setText(builder.text);
        if (builder.maxWidth > 0) textView.setMaxWidth(builder.maxWidth);
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ClosePolicy policy = builder.closePolicy != null ? builder.closePolicy : new ClosePolicy(true, true);
        popup.setOutsideTouchable(policy.outside);
        popup.setFocusable(false);
        if (policy.inside) textView.setOnClickListener(v -> popup.dismiss());
        showDuration = builder.showDuration;
    }

    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = textView.getMeasuredWidth();
        int h = textView.getMeasuredHeight();
        int x = 0;
        int y = 0;
        switch (gravity) {
            case TOP: y = -parent.getHeight() - h; break;
            case LEFT: x = -w; y = -parent.getHeight(); break;
            case RIGHT: x = parent.getWidth(); y = -parent.getHeight(); break;
            case CENTER: y = -(parent.getHeight() + h) / 2; break;
            default: break;
        }
        popup.setClippingEnabled(fitToScreen);
        popup.showAsDropDown(parent, x, y);
        if (showDuration > 0) textView.postDelayed(this::dismiss, showDuration);
    }

    public void dismiss() {
        if (popup.isShowing()) popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private CharSequence text;
        private Integer styleId;
        private int maxWidth;
        private long showDuration;
        private ClosePolicy closePolicy;

        public Builder(Context context) {
            this.context = context;
        }

        /** The tooltip is shown against the view passed to show, so only that view is used. */
        public Builder anchor(View view, int xoff, int yoff, boolean follow) {
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            closePolicy = policy;
            return this;
        }

        public Builder showDuration(long millis) {
            showDuration = millis;
            return this;
        }

        /** The stand-in shows and hides without fading. */
        public Builder fadeDuration(long millis) {
            return this;
        }

        public Builder text(CharSequence value) {
            text = value;
            return this;
        }

        public Builder maxWidth(int px) {
            maxWidth = px;
            return this;
        }

        /** The stand-in draws no arrow. */
        public Builder arrow(boolean value) {
            return this;
        }

        public Builder styleId(Integer value) {
            styleId = value;
            return this;
        }

        /** The stand-in draws no overlay. */
        public Builder overlay(boolean value) {
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }
}
