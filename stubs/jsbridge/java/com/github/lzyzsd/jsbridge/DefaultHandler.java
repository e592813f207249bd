// Replacement for com.github.lzyzsd.jsbridge (not served here): the handler of messages whose name
// has no registered handler. It answers the page with no data.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(null);
        }
    }
}
