// screen.orientation.lock(type) and unlock() through the app (CoreWebViewScreenOrientation), which
// answers "success" or "error:<reason>".
(function () {
    if (!window.CoreWebViewScreenOrientation || !window.screen || !screen.orientation) {
        return;
    }
    screen.orientation.lock = function (type) {
        var result = CoreWebViewScreenOrientation.lock(type);
        return result === 'success' ? Promise.resolve() : Promise.reject(new Error(result));
    };
    screen.orientation.unlock = function () {
        CoreWebViewScreenOrientation.unlock();
    };
})();
