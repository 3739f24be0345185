/*
 * Base for facade result objects. It holds an availability flag, true by default, and an untyped
 * extra value. createNone builds a placeholder instance of any subclass that is marked unavailable
 * and carries the given extra value.
 */
package com.zendenor.pelvoto.mcs.lib.facade.data.base;

import java.lang.reflect.Constructor;

public class BaseClientData {

    private boolean mAvailable = true;
    private Object mExt;

    /**
     * First tries Class.newInstance. If that throws, for example because the subclass constructor
     * is private as in UserData, it retries through the declared no-arg constructor made
     * accessible. The method returns null only when both attempts fail.
     */
    public static <T extends BaseClientData> T createNone(Class<T> clazz, Object ext) {
        try {
            T t = clazz.newInstance();
            t.setAvailable(false);
            t.setExt(ext);
            return t;
        } catch (Exception e) {
            try {
                Constructor<T> cons = clazz.getDeclaredConstructor();
                cons.setAccessible(true);
                T t = cons.newInstance();
                t.setAvailable(false);
                t.setExt(ext);
                return t;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return null;
    }

    public boolean isAvailable() {
        return mAvailable;
    }

    public void setAvailable(boolean available) {
        mAvailable = available;
    }

    public Object getExt() {
        return mExt;
    }

    public void setExt(Object ext) {
        mExt = ext;
    }


}
