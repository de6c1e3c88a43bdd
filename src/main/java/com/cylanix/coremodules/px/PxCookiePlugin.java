/*
 * Serves as two different WebView plugins chosen by kind. Kind 0 supplies the page with a "_pxvid"
 * cookie whose value comes from updateVid and is read again on each getCookies call. Any other
 * kind reports the internal-navigation id, and kind 1 also exposes a single capability as its
 * bridge handlers. Callbacks, interceptor, tags, response mapper, script function, name and
 * dependencies are null for every kind, and request filters are always the empty list.
 */
package com.cylanix.coremodules.px;


import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import com.cylanix.coremodules.webview.plugins.Capability;
import com.cylanix.coremodules.webview.plugins.WebViewPlugin;

public final class PxCookiePlugin implements WebViewPlugin {
    /** 0: EvreRen cookie plugin, otherwise: internal navigation plugin. */
    public final int kind;
    /** Cookie value for kind 0, capability set for the other kind. */
    public Object value;

    /**
     * Only kind 1 sets value here. For kind 0, value stays null until a cookie is assigned. For
     * any other kind, it stays null, so getBridgeHandlers returns null.
     */
    public PxCookiePlugin(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // The set holds one Capability built from 1, "internal-navigation" and the
                // one-element method set {"post"}.
                value = SetsKt.setOf(new Capability(1, "internal-navigation", SetsKt.setOf("post")));
                return;
            default:
                return;
        }
    }

    /** Kind 0: the PX visitor id that the page gets as its "_pxvid" cookie. */
    public final void updateVid(String vid) {
        // Later getCookies calls return this value; passing null makes the cookie an empty string
        // again.
        this.value = vid;
    }

    @Override
    public final List getCallbacks() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Function2 getInterceptor() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Set getTags() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Function5 getResponseMapper() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Function2 getScriptFunction() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final String getName() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public List getDependencies() {
        // Unlike the other hooks, this one does not depend on kind.
        return null;
    }

    @Override
    public final Map getCookies() {
        switch (kind) {
            case 0:
                {
                    String cookie = (String) this.value;
                    // A missing vid still yields the key, mapped to "", so before updateVid runs
                    // the page sees {"_pxvid": ""}.
                    return MapsKt.mapOf(TuplesKt.to("_pxvid", cookie == null ? "" : cookie));
                }
            default:
                return null;
        }
    }

    @Override
    public final String getId() {
        switch (kind) {
            case 0:
                return "cylanix/core-px/cookies";
            default:
                // Kinds 1, 2 and higher all share this id, whether or not they carry capabilities.
                return "cylanix/core-webview/internal-navigation";
        }
    }

    @Override
    public final Set getBridgeHandlers() {
        switch (kind) {
            case 0:
                return null;
            default:
                // Holds only while value is a Set or null; a String stored through updateVid on a
                // non-zero kind would make this cast throw ClassCastException.
                return (Set) value;
        }
    }

    @Override
    public final List getRequestFilters() {
        switch (kind) {
            case 0:
                // Filters are never null, so callers can iterate them for either kind.
                return EmptyList.INSTANCE;
            default:
                return EmptyList.INSTANCE;
        }
    }
}
