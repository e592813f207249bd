// Replacement for com.github.lzyzsd.jsbridge (not served here): a handler of the page's bridge
// messages of one name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
