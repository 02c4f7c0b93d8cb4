/*
 * Starts MainActivity under Robolectric with a fake WebView package registered, then checks that
 * the bridge's WebView reports the local app URL.
 */
package com.zalvorix.app;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndLoadsTheWebApp() {
        // Registered before setupActivity so any WebView package lookup made during startup finds
        // this package.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setupActivity has already run create, start and resume, so the URL is read after
        // startup.
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
    }
}
