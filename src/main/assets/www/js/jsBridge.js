/*
 * The page's side of the bridge to the app (taltevoAndroidBridge). Each feature's methods are set
 * up by the app in taltevo$module[featureName]; a call with callbacks hands its argument object and
 * a callback id to the app (taltevo$proxy), which answers through taltevo$callback.on.
 * Injected after every page load, so it sets itself up once.
 */
if (!window.taltevo$callback) {
    window.taltevo = window.taltevo || {};
    window.taltevo$module = window.taltevo$module || {};

    window.taltevo.string2json = function (text) {
        try {
            return JSON.parse(text);
        } catch (e) {
            return text;
        }
    };

    window.taltevo$callback = {
        seq: 0,
        map: {},
        add: function (success, fail) {
            var id = ++this.seq;
            this.map[id] = {success: success, fail: fail};
            return id;
        },
        /* error is undefined for a result; removed ends the callback after this answer. */
        on: function (id, result, error, removed) {
            var entry = this.map[id];
            if (!entry) {
                return;
            }
            if (removed) {
                delete this.map[id];
            }
            if (error !== undefined) {
                if (entry.fail) {
                    entry.fail(error, result);
                } else if (entry.success) {
                    entry.success(result, error);
                }
            } else if (entry.success) {
                entry.success(result);
            }
        },
        gc: function (id) {
            delete this.map[id];
        }
    };

    /* The call's argument object (the first non-function argument) and its callbacks (the first
       and second function), as the JSON that the app reads: {cbId, arg}. cbId 0 means no callback. */
    window.taltevo$proxy = function (args) {
        var arg = {};
        var success = null;
        var fail = null;
        for (var i = 0; i < args.length; i++) {
            var a = args[i];
            if (typeof a === 'function') {
                if (!success) {
                    success = a;
                } else if (!fail) {
                    fail = a;
                }
            } else if (a !== undefined && a !== null) {
                arg = a;
            }
        }
        var cbId = (success || fail) ? window.taltevo$callback.add(success, fail) : 0;
        return JSON.stringify({cbId: cbId, arg: arg});
    };
}
