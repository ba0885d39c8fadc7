// The mraid object that MraidWebViewClient serves to creatives. Commands go to the app as
// mraid://command?args navigations, one at a time; the app answers each with nativeCallComplete.
(function () {
    var mraid = window.mraid = {};
    var state = 'loading', placementType = 'inline', supports = {}, screenSize = {width: 0, height: 0};
    var listeners = {}, calls = [], busy = false;

    function next() {
        busy = calls.length > 0;
        if (busy) {
            window.location.href = calls.shift();
        }
    }

    function call(command, args) {
        var url = 'mraid://' + command, query = [];
        for (var key in args || {}) {
            query.push(encodeURIComponent(key) + '=' + encodeURIComponent(args[key]));
        }
        calls.push(query.length ? url + '?' + query.join('&') : url);
        if (!busy) {
            next();
        }
    }

    function fire(event, args) {
        (listeners[event] || []).slice().forEach(function (listener) {
            listener.apply(null, args || []);
        });
    }

    mraid.getVersion = function () { return '3.0'; };
    mraid.getState = function () { return state; };
    mraid.getPlacementType = function () { return placementType; };
    mraid.getScreenSize = function () { return screenSize; };
    mraid.supports = function (feature) { return !!supports[feature]; };
    mraid.isViewable = function () { return state === 'default' || state === 'expanded' || state === 'resized'; };
    mraid.addEventListener = function (event, listener) {
        (listeners[event] = listeners[event] || []).push(listener);
    };
    mraid.removeEventListener = function (event, listener) {
        listeners[event] = (listeners[event] || []).filter(function (l) { return listener && l !== listener; });
    };
    mraid.open = function (url) { call('open', {url: url}); };
    mraid.playVideo = function (url) { call('playVideo', {url: url}); };

    // Called by the app.
    mraid.nativeCallComplete = next;
    mraid.setPlacementType = function (type) { placementType = type; };
    mraid.setSupports = function (features) { supports = features; };
    mraid.setScreenSize = function (width, height) {
        screenSize = {width: width, height: height};
        fire('sizeChange', [width, height]);
    };
    mraid.setState = function (newState) {
        state = newState;
        fire('stateChange', [newState]);
    };
    mraid.fireReadyEvent = function () {
        fire('ready');
        call('ready');
    };
})();
