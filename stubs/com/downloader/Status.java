// Stand-in for PRDownloader's Status of a download id.
package com.downloader;

public enum Status {
    RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
