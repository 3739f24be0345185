/*
 * Maps wheel positions to consecutive integers and gives each one as text.
 */
package app.wheel;

import android.content.Context;

import java.util.Locale;

/**
 * 数字滚轮适配器：显示 minValue 到 maxValue 的整数，可带单位（label），如 "2020年"
 */
public class NumericWheelAdapter {

    public Context context;
    public int minValue;
    public int maxValue;
    /**
     * 文字大小(sp)，0 表示使用滚轮的默认字号
     */
    public int textSize;
    /**
     * 每一项数字后显示的单位
     */
    public String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        // Example: 2018 to 2020 gives 3 items; a max below the min gives 0 instead of a negative
        // count.
        return Math.max(maxValue - minValue + 1, 0);
    }

    public String getItemText(int index) {
        // Position 0 is minValue, so with a min of 2018 and the label 年, index 2 reads "2020年";
        // the digits follow the default locale.
        String text = String.format(Locale.getDefault(), "%d", minValue + index);
        return label == null ? text : text + label;
    }
}
