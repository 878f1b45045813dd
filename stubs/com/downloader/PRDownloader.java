// Stand-in for PRDownloader (com.downloader), which no registry serves: the members the app
// calls, doing a real HTTP download on a background thread with callbacks on the main thread.
package com.downloader;

import android.content.Context;

public class PRDownloader {

    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
