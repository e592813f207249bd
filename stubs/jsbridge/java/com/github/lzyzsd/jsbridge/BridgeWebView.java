// Replacement for com.github.lzyzsd.jsbridge (not served here): a WebView with a JS bridge. The
// page calls WebViewJavascriptBridge.callHandler(name, data, callback); the script sends that as
// the URL yy://message/<JSON {handlerName, data, callbackId}>, which the BridgeWebViewClient hands
// to handleMessage. The handler registered under that name, or the default handler, gets the data;
// its answer goes back to the page's callback through _handleMessageFromNative.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    static final String MESSAGE_PREFIX = SCHEME + "message/";
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},next=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id=null;if(cb){id='cb_'+(next++);callbacks[id]=cb;}"
            + "var f=document.createElement('iframe');f.style.display='none';"
            + "f.src='" + MESSAGE_PREFIX + "'+encodeURIComponent(JSON.stringify({handlerName:name,data:data,callbackId:id}));"
            + "document.documentElement.appendChild(f);setTimeout(function(){f.remove();},0);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json),cb=callbacks[m.responseId];"
            + "if(cb){delete callbacks[m.responseId];cb(m.responseData);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Takes one message URL from the page to its handler; a malformed message is dropped. */
    void handleMessage(String url) {
        if (!url.startsWith(MESSAGE_PREFIX)) {
            return;
        }
        try {
            JSONObject message = new JSONObject(Uri.decode(url.substring(MESSAGE_PREFIX.length())));
            BridgeHandler handler = handlers.get(message.optString("handlerName"));
            if (handler == null) {
                handler = defaultHandler;
            }
            String data = message.isNull("data") ? null : message.optString("data");
            final String callbackId = message.isNull("callbackId") ? null : message.optString("callbackId");
            CallBackFunction function = callbackId == null ? null : answer -> respond(callbackId, answer);
            if (handler != null) {
                handler.handler(data, function);
            }
        } catch (JSONException e) {
            // Not a bridge message.
        }
    }

    private void respond(String callbackId, String answer) {
        try {
            JSONObject response = new JSONObject().put("responseId", callbackId).put("responseData", answer);
            loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative("
                    + JSONObject.quote(response.toString()) + ");");
        } catch (JSONException e) {
            // The ids and answer are strings, which JSONObject always takes.
        }
    }
}
