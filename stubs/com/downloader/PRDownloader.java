// Stand-in for the PRDownloader library: downloads a URL into dirPath/fileName on a background
// thread, with callbacks on the main thread and pause/resume/cancel by download id. Firebase
// Storage download addresses are read from the Firebase Storage stand-in.
package com.downloader;


import java.util.HashMap;
import java.util.Map;

public class PRDownloader {
    private static final Map<Integer, DownloadRequest> requests = new HashMap<>();

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    static synchronized int add(DownloadRequest request) {
        int id = requests.size() + 1;
        requests.put(id, request);
        return id;
    }

    private static synchronized DownloadRequest get(int id) {
        return requests.get(id);
    }

    public static Status getStatus(int id) {
        DownloadRequest request = get(id);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public static void pause(int id) {
        DownloadRequest request = get(id);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int id) {
        DownloadRequest request = get(id);
        if (request != null) {
            request.resume();
        }
    }

    public static void cancel(int id) {
        DownloadRequest request = get(id);
        if (request != null) {
            request.cancel();
        }
    }
}
