/*
 * Intent extra key names shared so that the sending and receiving activities use identical keys.
 */
package com.zendenor.pelvoto.mcs.ui.zc.constants;

/**
 * Activity Intent key 常量
 */
public interface KeyConstants {
    String ID = "id";
    String BEAN = "bean";
    String ENUM = "enum";
    String STATUES = "statues";

    /**
     * 是否为阵储标识
     */
    String IS_ZC = "is_zc";
}
