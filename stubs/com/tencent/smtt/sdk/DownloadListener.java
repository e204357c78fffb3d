/* Stand-in for the Tencent X5 WebView (not the real library): the system download listener. */
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
