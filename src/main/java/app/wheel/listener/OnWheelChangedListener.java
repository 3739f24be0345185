package app.wheel.listener;

import com.pelvoto.baselibrary.wheelview.WheelView;

/**
 * 滚轮选中项改变监听
 */
public interface OnWheelChangedListener {

    /**
     * @param wheel    选中项改变的滚轮
     * @param oldValue 原选中项的位置
     * @param newValue 新选中项的位置
     */
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
