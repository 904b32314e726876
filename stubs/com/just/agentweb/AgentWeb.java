package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stands for AgentWeb (com.just.agentweb, not served): a WebView put into the parent the app
 * gives, with an optional progress line on top, the app's client and settings, loading a url.
 */
public class AgentWeb {
    /** Only STRICT_CHECK is used; this stand-in adds no JavaScript interfaces to check. */
    public enum SecurityType {
        STRICT_CHECK
    }

    /** Gives the WebView that shows the pages. */
    public interface WebCreator {
        WebView getWebView();
    }

    private final AgentBuilder builder;
    private final FrameLayout frame;
    private final WebView webView;

    private AgentWeb(AgentBuilder builder) {
        this.builder = builder;
        frame = new FrameLayout(builder.activity);
        webView = new WebView(builder.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicator) {
            ProgressBar bar = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            int height = (int) (3 * builder.activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, height));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        if (builder.webViewClient != null) {
            webView.setWebViewClient(builder.webViewClient);
        }
        if (builder.settings != null) {
            builder.settings.bindAgentWebSupport(this);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Puts the WebView into the parent given to the builder. */
    public AgentWeb ready() {
        if (frame.getParent() == null) {
            builder.parent.addView(frame, builder.layoutParams);
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        webView.loadUrl(url);
        return this;
    }

    /** Loads urls (also "javascript:" ones) and reloads the page. */
    public WebView getUrlLoader() {
        // This stub returns the WebView itself, where AgentWeb returns its own IUrlLoader.
        return webView;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Takes the WebView out of its parent and frees it. */
    public void destroy() {
        if (frame.getParent() != null) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        webView.destroy();
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        WebViewClient webViewClient;
        AbsAgentWebSettings settings;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress line over the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            this.indicator = true;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /**
         * The type is ignored in this stub; AgentWeb keeps it for the checks it makes on
         * JavaScript interfaces.
         */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /** Makes the WebView and applies the client and the settings. */
        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
