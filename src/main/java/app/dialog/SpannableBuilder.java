/*
 * Collects styling spans with their ranges and applies them all to one SpannableString built from
 * the stored text. Each add method records its span as a small map under the keys span, start and
 * end, and returns the builder for chaining. build reads those maps back in insertion order, so
 * later spans are set after earlier ones.
 */
package app.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpannableBuilder {

    public CharSequence text;  // 添加样式的字符串
    /**
     * Each entry holds the keys span, start and end; build casts start and end back to Integer.
     */
    public List<Map<String, Object>> spans;

    public SpannableBuilder(CharSequence sequence){
        this.text = sequence;
        spans = new ArrayList<>();
    }

    // 根据字符串转换成SpannableString
    public SpannableString build(){
        SpannableString spannable = new SpannableString(text);
        for(Map<String, Object> span: spans){
            // Inclusive-inclusive flags make text inserted at either edge of a range take on the
            // span; setSpan throws if a range falls outside the text.
            spannable.setSpan(
                    span.get("span"),
                    (Integer)span.get("start"),
                    (Integer)span.get("end"),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
        }

        return spannable;
    }

    /**
     * The color and range are only stored until build; addColor(color, 0, 2) styles the first two
     * characters, since end is exclusive.
     */
    public SpannableBuilder addColor(int color, int start, int end) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        Map<String, Object> span = new HashMap<String, Object>();
        span.put("span", colorSpan);
        span.put("start", start);
        span.put("end", end);
        spans.add(span);

        return this;
    }

    // 改变字体大小
    public SpannableBuilder addRelativeSize(float propotion, int start, int end){
        // propotion scales the text size: 1.5f makes the range half again as large.
        RelativeSizeSpan span = new RelativeSizeSpan(propotion);
        Map<String, Object> spanObj = new HashMap<String, Object>();
        spanObj.put("span", span);
        spanObj.put("start", start);
        spanObj.put("end", end);
        spans.add(spanObj);
        return this;
    }

    /**
     * span goes straight to setSpan, so it must be a type that setSpan accepts.
     */
    public SpannableBuilder addSpan(Object span, int start, int end){
        // Same record as the other add methods, but the span object is kept as given.
        Map<String, Object> spanObj = new HashMap<String, Object>();
        spanObj.put("span", span);
        spanObj.put("start", start);
        spanObj.put("end", end);
        spans.add(spanObj);
        return this;
    }

}
