package com.zendenor.pelvoto.mcs.ui.zc.constants;

/**
 * 跳转Activity返回状态码
 */
public interface Result {
    /**
     * 成功
     */
    int SUCCEED = 1;
    /**
     * 结束界面
     */
    int FINISH = 2;
    /**
     * 刷新界面更新数据
     */
    int REFRESH = 3;
}
