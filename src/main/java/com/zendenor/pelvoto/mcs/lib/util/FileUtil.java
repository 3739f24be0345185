/*
 * Singleton helper for local files: it writes byte arrays to a file, creates directories, measures
 * a file or a whole directory tree in a chosen unit, and reads a file as UTF-8 text. get() creates
 * the single instance lazily, and init stores the first Application passed to it. saveFile first
 * calls createDir so the target folder exists before the write. The public getFileSize checks its
 * input, then hands off to the recursive getDirSize or the per-file getFileSize. It scales the
 * byte count by powers of 1024 and rounds the result to two decimals.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.app.Application;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 操作本地文件管理工具类型
 */

public class FileUtil {
    /**
     * The unit constants are 1, 2, 4 and 8, and getFileSize only range-checks them, so an
     * in-between value such as 3 passes the check but falls to the switch default and yields 0.
     */
    public static final int FORMAT_BYTE = 1;
    public static final int FORMAT_KB = 2;
    public static final int FORMAT_MB = 4;
    public static final int FORMAT_GB = 8;

    private static FileUtil instance;
    private Application context;

    private FileUtil() {
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances.
     */
    public static FileUtil get() {
        if (null == instance)
            synchronized (FileUtil.class) {
                if (null == instance) {
                    instance = new FileUtil();
                }
            }
        return instance;
    }

    public void init(Application context) {
        // Only the first non-null Application is kept; later calls, or calls with null, leave the
        // stored value unchanged.
        if (null == this.context && null != context) {
            this.context = context;
        }
    }

    public boolean saveFile(byte[] data, String filePath, String fileName) {
        // Gives false without touching the disk if data is flagged by ConditionUtil.isNullOrZero
        // or if either path part is empty.
        if (ConditionUtil.isNullOrZero(data) || StringUtil.isEmpty(filePath) || StringUtil.isEmpty(fileName)) {
            return false;
        }

        // createDir reuses an existing directory or creates it with any missing parents; null
        // means the path could not be made a directory.
        File file = createDir(filePath);
        if (null == file) {
            return false;
        }

        BufferedOutputStream output = null;

        try {
            // FileOutputStream in this form replaces any existing file of the same name instead of
            // appending to it.
            output = new BufferedOutputStream(new FileOutputStream(new File(file, fileName)));
            output.write(data, 0, data.length);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing in finally releases the stream even when the write fails; an exception from
            // close is only logged, so a write that already succeeded still returns true.
            if (null != output) {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public File createDir(String absoluteDirName) {
        if (StringUtil.isEmpty(absoluteDirName)) {
            return null;
        }

        File file = new File(absoluteDirName);
        // If the path exists but is a regular file, both tests fail, because mkdirs does not
        // replace a file, and null is returned.
        if ((file.exists() && file.isDirectory()) || file.mkdirs()) {
            return file;
        }

        return null;
    }

    /**
     * 获取文件或者文件夹大小,包含文件夹的绝对路径
     */
    public double getFileSize(String absoluteFilePath, int format) {

        // Empty path, missing path or a format outside 1 to 8 all give 0 instead of an error.
        if (StringUtil.isEmpty(absoluteFilePath)
                || !new File(absoluteFilePath).exists()
                || format < FORMAT_BYTE
                || format > FORMAT_GB) {
            return 0d;
        }

        long size;
        File file = new File(absoluteFilePath);
        if (file.isDirectory()) {
            size = getDirSize(file);
        } else {
            size = getFileSize(file);
        }

        // Example: 1536 bytes with FORMAT_KB gives 1536 / 1024 = 1.5, formatted as "1.50" and
        // parsed back to 1.5; Locale.US keeps '.' as the decimal separator so Double.valueOf can
        // parse the text.
        switch (format) {
            case FORMAT_BYTE:
                return Double.valueOf(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format((double) size));
            case FORMAT_KB:
                return Double.valueOf(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(size / 1024.0d));
            case FORMAT_MB:
                return Double.valueOf(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(size / 1024.0d / 1024.0d));
            case FORMAT_GB:
                return Double.valueOf(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(size / 1024.0d / 1024.0d / 1024.0d));
            default:
                return 0d;
        }
    }


    private long getFileSize(File file) {
        // The byte count is taken from available() on a newly opened stream; any error is logged
        // and counts as 0, and try-with-resources closes the stream.
        try (FileInputStream in = new FileInputStream(file)) {
            return in.available();
        } catch (Exception e) {
            e.printStackTrace();
            return 0l;
        }
    }

    /**
     * Sums file sizes by recursing into subdirectories; if listFiles returns null, such as for an
     * unreadable folder, that branch adds 0.
     */
    private long getDirSize(File dir) {
        long totalSize = 0l;
        File[] files = dir.listFiles();
        if (null == files) {
            return totalSize;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                totalSize += getDirSize(files[i]);
            } else {
                totalSize += getFileSize(files[i]);
            }
        }

        return totalSize;
    }

    public String readToString(String fileName) {
        String encoding = "UTF-8";
        File file = new File(fileName);
        // The buffer is sized from file.length(); for a missing file that is 0, so after the
        // FileNotFoundException is logged the method returns an empty string.
        byte[] fileByteArr = new byte[Long.valueOf(file.length()).intValue()];
        try {
            FileInputStream in = new FileInputStream(file);
            // 把文件的字节写到字节数组中去
            in.read(fileByteArr);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Bytes are decoded as UTF-8; null is returned only if the platform lacks that
            // charset.
            return new String(fileByteArr, encoding);
        } catch (UnsupportedEncodingException e) {
            System.err.println("The OS does not support " + encoding);
            e.printStackTrace();
            return null;
        }
    }
}
