// Stand-in for PRDownloader's OnDownloadListener (heard on the main thread).
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
