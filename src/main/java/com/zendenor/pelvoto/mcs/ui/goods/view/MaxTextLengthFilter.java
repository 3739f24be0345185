/*
 * Caps an edit field's text at mMaxLength characters, trimming inserted text to fit and showing a
 * toast when input is cut or refused.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public class MaxTextLengthFilter implements InputFilter {

    private int mMaxLength;
    private Context context;

    public MaxTextLengthFilter(Context context, int mMaxLength) {
        this.mMaxLength = mMaxLength;
        this.context = context;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: with max 100, 98 characters, nothing selected and 5 typed, keep is 2 and delta
        // is 5, so the toast shows and the first 2 characters are kept.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        int delta = end - start;
        if (keep < delta) {
            Toast.makeText(context,"不能超过"+mMaxLength+"字",Toast.LENGTH_SHORT).show();
        }

        if (keep <= 0) {
            return "";
        } else if (keep >= delta) {
            return null; // keep original
        } else {
            return source.subSequence(start, start + keep);

        }
    }

}
