// Stand-in for PRDownloader's OnProgressListener callback (heard on the main thread).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
