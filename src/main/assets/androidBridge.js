    // Android: the app adds CoreWebViewAndroid (messages), coreWebView (capabilities) and Android
    // (the share sheet) to the page.
    var bridge = {
        send: function (topic, method, payload, uuid) {
            CoreWebViewAndroid.onMessage(topic, method, payload, uuid);
        },
        capabilities: function (nativeCapabilities) {
            return nativeCapabilities ? nativeCapabilities.getNativeCapabilities() : '[]';
        }
    };
    if (!navigator.share && window.Android) {
        navigator.share = function (data) {
            Android.nativeShare(data.title || '', data.text || '', data.url || '');
            return Promise.resolve();
        };
    }
