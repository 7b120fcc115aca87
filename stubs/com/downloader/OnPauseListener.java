// Stand-in for PRDownloader's OnPauseListener callback (heard on the main thread).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
