/*
 * A custom View that keeps one boolean state. setChecked is the only place that state changes, and
 * it redraws and notifies the listener there; onMeasure picks a default size, and onDraw paints
 * the track and thumb from that state.
 */
package com.aldelia.taxofon.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap flips it; every change of
 * state, by tap or setChecked, is passed to the listener.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onSwitchChanged(SwitchButton view, boolean isChecked);
    }

    private static final int COLOR_ON = Color.parseColor("#FFC800");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> setChecked(!checked));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again returns early, with no redraw and no listener call, so a
        // listener that sets the same state cannot loop.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onSwitchChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 48 × 28 dp, adjusted by resolveSize to the parent's limits: at density 2
        // with no limit the view measures 96 × 56 px, while an exact spec overrides the default.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                             resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2f;
        track.set(0, 0, getWidth(), height);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The thumb sits flush with one end of the track. With a height of 56 the radius is 28,
        // and the thumb is drawn with radius 22.4, centred at x 28 when off or at width − 28 when
        // on.
        float thumbX = checked ? getWidth() - radius : radius;
        canvas.drawCircle(thumbX, radius, radius * 0.8f, paint);
    }
}
