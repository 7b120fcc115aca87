// Stand-in for PRDownloader's OnStartOrResumeListener callback (heard on the main thread).
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
