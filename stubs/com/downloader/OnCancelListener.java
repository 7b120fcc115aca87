// Stand-in for PRDownloader's OnCancelListener callback (heard on the main thread).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
