package com.just.agentweb;

/**
 * Stands for AgentWeb's WebViewClient (com.just.agentweb, not served): the client an app
 * subclasses and hands to {@link AgentWeb.AgentBuilder#setWebViewClient}; the platform's
 * behaviour is kept for what the subclass does not override.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
