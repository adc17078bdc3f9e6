/*
 * An autocomplete field that postpones filtering. Each filter request is queued on a Handler for
 * autoCompleteDelay milliseconds, and a newer request replaces the queued one, so only the text
 * left after a pause in typing is filtered. An optional progress bar is shown while a request
 * waits or runs and is hidden when filtering completes. The field also gets the Roboto font when
 * it is constructed.
 */
package com.aldelia.taxofon.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.res.ResourcesCompat;

import com.modera.takso.R;

public class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * The delay is in milliseconds. setAutoCompleteDelay affects only requests queued after it is
     * called.
     */
    private int autoCompleteDelay = 250;
    private ProgressBar loadingIndicator;

    // Runs the real filtering once the delayed message arrives.
    @SuppressLint("HandlerLeak")
    private final Handler filterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Calls the superclass method directly so the request is not delayed a second time.
            // obtainMessage(what, obj) leaves arg1 at 0, so the keyCode always arrives as 0.
            DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    private void setType(Context context) {
        setTypeface(ResourcesCompat.getFont(context, R.font.roboto));
    }

    @Override
    public void onFilterComplete(int count) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(GONE);
        }
        super.onFilterComplete(count);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(VISIBLE);
        }
        // Here 250 is the message's what code, not the delay. Removing pending messages first
        // drops the older queued text.
        filterHandler.removeMessages(250);
        filterHandler.sendMessageDelayed(filterHandler.obtainMessage(250, text), autoCompleteDelay);
    }

    public void setAutoCompleteDelay(int delay) {
        autoCompleteDelay = delay;
    }

    public void setLoadingIndicator(ProgressBar loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }
}
