// Stand-in for PRDownloader's download request: one download, copied in small chunks on its own
// thread so that pause, resume and cancel take effect between chunks.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadRequest {
    private static final String STORAGE_URL = "https://firebasestorage.googleapis.com/v0/b/";

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private Status status = Status.RUNNING;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // The id is the next number from PRDownloader.add, so the same url, folder and file
        // started twice get two ids; the PRDownloader library derives the id from the url, folder
        // and file name.
        int id = PRDownloader.add(this);
        onMain(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                copy();
            }
        }, "PRDownloader-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    synchronized Status getStatus() {
        return status;
    }

    /** The copy stops after the chunk it is on; that chunk's progress comes before onPause. */
    synchronized void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
        }
    }

    synchronized void resume() {
        if (status != Status.PAUSED) {
            return;
        }
        status = Status.RUNNING;
        notifyAll();
        onMain(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
    }

    synchronized void cancel() {
        if (status == Status.RUNNING || status == Status.PAUSED) {
            status = Status.CANCELLED;
            notifyAll();
        }
    }

    /** Waits while paused; returns false once the download is cancelled. */
    private synchronized boolean goOn() throws InterruptedException {
        if (status == Status.PAUSED) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (onPauseListener != null) {
                        onPauseListener.onPause();
                    }
                }
            });
        }
        while (status == Status.PAUSED) {
            // While paused, this thread blocks with the source stream still open; PRDownloader
            // instead ends the task and on resume reconnects from the bytes already saved.
            wait();
        }
        return status != Status.CANCELLED;
    }

    private void copy() {
        File file = new File(dirPath, fileName);
        boolean fromSource = true;
        InputStream in = null;
        OutputStream out = null;
        try {
            long total;
            if (url.startsWith(STORAGE_URL)) {
                File source = FirebaseStorage.getInstance().getReferenceFromUrl(url).getLocalFile();
                in = new FileInputStream(source);
                total = source.length();
            } else {
                URLConnection connection = new URL(url).openConnection();
                in = connection.getInputStream();
                total = connection.getContentLengthLong();
            }
            fromSource = false;
            new File(dirPath).mkdirs();
            // The target file is written in place rather than through a temporary file renamed at
            // the end, so a cancel or failure deletes the partly written target itself.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long current = 0;
            while (goOn()) {
                fromSource = true;
                int n = in.read(buffer);
                fromSource = false;
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                current += n;
                final Progress progress = new Progress(current, total);
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (onProgressListener != null) {
                            onProgressListener.onProgress(progress);
                        }
                    }
                });
            }
            out.close();
            synchronized (this) {
                if (status != Status.CANCELLED) {
                    status = Status.COMPLETED;
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadListener.onDownloadComplete();
                        }
                    });
                    return;
                }
            }
            file.delete();
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                }
            });
        } catch (IOException | InterruptedException e) {
            synchronized (this) {
                status = Status.FAILED;
            }
            if (out != null) {
                file.delete();
            }
            final Error error = new Error(fromSource);
            onMain(new Runnable() {
                @Override
                public void run() {
                    onDownloadListener.onError(error);
                }
            });
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
