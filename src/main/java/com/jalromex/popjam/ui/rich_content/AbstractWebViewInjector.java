package com.jalromex.popjam.ui.rich_content;

/**
 * Injects the dependencies of {@link AbstractWebViewActivity}.
 */
public interface AbstractWebViewInjector {
    /**
     * Called by the component to set the activity's injected fields.
     */
    void injectAbstractWebView(final AbstractWebViewActivity activity);
}
