package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Stands for AgentWeb's AbsAgentWebSettings (com.just.agentweb, not served): the app's hook for
 * the WebView's settings, called once the WebView is made.
 */
public abstract class AbsAgentWebSettings {
    private WebSettings webSettings;

    /** Called with the AgentWeb whose WebView is to be set up. */
    public abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /** Takes the settings of the given WebView. */
    public AbsAgentWebSettings toSetting(WebView webView) {
        // Only stores the settings; AgentWeb's toSetting also applies its default settings to
        // them.
        webSettings = webView.getSettings();
        return this;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
