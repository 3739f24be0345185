// Stand-in for the Tencent X5/TBS browser SDK (not served here): the settings of one WebView; hands
// on to its android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

    public enum PluginState {
        ON
    }

    public enum LayoutAlgorithm {
        SINGLE_COLUMN(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        final android.webkit.WebSettings.LayoutAlgorithm system;

        LayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm system) {
            this.system = system;
        }
    }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    /** android.webkit has no plugins any more, so there is nothing to switch. */
    public void setPluginState(PluginState state) {
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setDefaultTextEncodingName(String encoding) {
        settings.setDefaultTextEncodingName(encoding);
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        settings.setLoadsImagesAutomatically(flag);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public String getUserAgentString() {
        return settings.getUserAgentString();
    }

    public void setUserAgentString(String ua) {
        settings.setUserAgentString(ua);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm l) {
        settings.setLayoutAlgorithm(l.system);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setSaveFormData(boolean save) {
        settings.setSaveFormData(save);
    }

    public void setBlockNetworkImage(boolean flag) {
        settings.setBlockNetworkImage(flag);
    }
}
