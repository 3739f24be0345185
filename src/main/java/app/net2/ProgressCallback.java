package app.net2;

public interface ProgressCallback {
    /**
     * 当前下载大小
     *
     * @param currentSize 当前大小
     * @param totalSize   总大小
     * @param speed       速度
     */
    void onProgress(long currentSize, long totalSize, int speed);

    /**
     * 下载报错
     */
    void onError(String message);
}
