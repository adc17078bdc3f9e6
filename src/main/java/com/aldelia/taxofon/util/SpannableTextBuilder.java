/*
 * Accumulates text into one SpannableStringBuilder. toSpannable returns that builder itself, so
 * appends made after the call change the text already handed out.
 */
package com.aldelia.taxofon.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds a text piece by piece, each piece with its own spans.
 */
public class SpannableTextBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * Appends the word and a space after it.
     */
    public SpannableTextBuilder appendWord(String word) {
        builder.append(word).append(' ');
        return this;
    }

    /**
     * Appends the text with every span covering just that text.
     */
    public SpannableTextBuilder append(CharSequence text, Object... spans) {
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            // Exclusive-exclusive spans do not grow with text appended later: with 3 characters
            // already present, appending 2 gives spans covering exactly 3 to 5.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public Spannable toSpannable() {
        return builder;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
