// Stand-in for PRDownloader's Error: a failed download, telling whether reading the source failed.
package com.downloader;

public class Error {
    private final boolean connectionError;

    public Error(boolean connectionError) {
        this.connectionError = connectionError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }
}
