package com.selrotec.cnggpa.view.activity.live;

/**
 * Callback with a single method that receives a String tag; each implementer decides what a tag
 * triggers.
 */
public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
