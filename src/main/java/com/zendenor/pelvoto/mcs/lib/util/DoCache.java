/*
 * Disk cache that writes objects with Java serialization into files under the app cache directory.
 * setCacheDirName may change the folder name. init creates the folder and the single instance, get
 * hands that instance out, and put writes one file per key.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 磁盘缓存：对象序列化后按键保存在应用缓存目录下
 */
public final class DoCache {

    private static String sCacheDirName = "DoCache";
    private static DoCache instance;

    private final File mCacheDir;

    private DoCache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    /**
     * 需在 init 之前调用才会生效
     */
    public static void setCacheDirName(String cacheDirName) {
        sCacheDirName = cacheDirName;
    }

    public static synchronized void init(Application context) {
        // Each call builds a new instance, so a folder name set after the first init applies only
        // from the next init. If mkdirs fails, later puts fail and return false.
        File dir = new File(context.getCacheDir(), sCacheDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        instance = new DoCache(dir);
    }

    /**
     * 未 init 时抛出 IllegalStateException
     */
    public static DoCache get() {
        if (instance == null) {
            throw new IllegalStateException("DoCache::init must be called first!");
        }
        return instance;
    }

    /**
     * 保存对象，同键覆盖
     *
     * @return 写入成功返回 true
     */
    public synchronized boolean put(String key, Serializable value) {
        // The file name is the decimal hashCode of the key: "a", for example, gives the file 97. A
        // null key throws NullPointerException before the try is reached.
        File file = new File(mCacheDir, String.valueOf(key.hashCode()));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
