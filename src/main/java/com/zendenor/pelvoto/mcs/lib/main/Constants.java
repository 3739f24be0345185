package com.zendenor.pelvoto.mcs.lib.main;

/**
 * 库层常量；App 层的 AppConstants 在此基础上扩展
 */
public interface Constants {

    /**
     * 配置项
     */
    interface Configs {
    }

    /**
     * 默认值
     */
    interface Default {
    }
}
