// The page's side of the native bridge, injected at every page start (BridgeUseCase splices the
// platform part, androidBridge.js, in at the placeholder below).
//   coreWebView.postMessage(topic, method, payload) -> Promise of the native reply (a string)
//   coreWebView.sendMessage(topic, method, payload)  -> no reply
//   coreWebView.getNativeCapabilities()              -> [{ version, topic, methods }]
//   coreWebView.addEventListener(id, listener) / removeEventListener(id, listener)
// Native code answers with coreWebView.private.resolvePromise(uuid, ok, data) and sends events with
// coreWebView.private.dispatchEvent(id, payload).
(function () {
    if (window.coreWebView && window.coreWebView.private) {
        return;
    }
    var nativeCapabilities = window.coreWebView;
    var pending = {};
    var listeners = {};
    var nextId = 0;

    //{{replace me}}

    function toText(payload) {
        if (payload === undefined || payload === null) {
            return null;
        }
        return typeof payload === 'string' ? payload : JSON.stringify(payload);
    }

    window.coreWebView = {
        postMessage: function (topic, method, payload) {
            var uuid = 'cwv-' + Date.now() + '-' + (nextId++);
            return new Promise(function (resolve, reject) {
                pending[uuid] = { resolve: resolve, reject: reject };
                bridge.send(topic, method, toText(payload), uuid);
            });
        },
        sendMessage: function (topic, method, payload) {
            bridge.send(topic, method, toText(payload), null);
        },
        getNativeCapabilities: function () {
            return JSON.parse(bridge.capabilities(nativeCapabilities));
        },
        addEventListener: function (id, listener) {
            (listeners[id] = listeners[id] || []).push(listener);
        },
        removeEventListener: function (id, listener) {
            listeners[id] = (listeners[id] || []).filter(function (l) { return l !== listener; });
        },
        private: {
            resolvePromise: function (uuid, ok, data) {
                var call = pending[uuid];
                if (!call) {
                    return;
                }
                delete pending[uuid];
                if (ok) {
                    call.resolve(data);
                } else {
                    call.reject(new Error(data));
                }
            },
            dispatchEvent: function (id, payload) {
                (listeners[id] || []).forEach(function (listener) { listener(payload); });
            }
        }
    };
})();
