package com.cylanix.libs.prirovo.observability;

import kotlin.Result;

import okhttp3.HttpUrl;

public abstract class UrlUtils {
    // Returns the encoded path of the URL, or an empty string if it cannot be parsed
    public static final String safeEncodedPath(final String str) {
        Object result;
        try {
            result = HttpUrl.Companion.get(str).encodedPath();
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // A failure result becomes null here and is then mapped to the empty string.
        String path = (String) (result instanceof Result.Failure ? null : result);
        return path == null ? "" : path;
    }

}
