/*
 * Web view plugin whose only contributions are a fixed id and one cookie, fd-app-new-support-ui
 * set to true. Most other hooks return null, while getDependencies returns Kotlin's shared empty
 * list. As a result, it supplies no callbacks, bridge handlers, filters, interceptors or tags.
 */
package app.webview.support;


import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.cylanix.coremodules.webview.plugins.WebViewPlugin;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class WebViewSupportPlugin implements WebViewPlugin {
	@Override
	public final List getCallbacks() {
		return null;
	}

	@Override
	public final Map getCookies() {
		// mapOf with one pair builds a new read-only map with a single entry on every call.
		return MapsKt.mapOf(TuplesKt.to("fd-app-new-support-ui", "true"));
	}

	@Override
	public final List getDependencies() {
		return EmptyList.INSTANCE;
	}

	@Override
	public final Set getBridgeHandlers() {
		return null;
	}

	@Override
	public final Function2 getInterceptor() {
		return null;
	}

	@Override
	public final Function5 getResponseMapper() {
		return null;
	}

	@Override
	public final List getRequestFilters() {
		return null;
	}

	@Override
	public final Function2 getScriptFunction() {
		return null;
	}

	@Override
	public final Set getTags() {
		return null;
	}

	@Override
	public final String getId() {
		return "cylanix/salesforce/new-ui";
	}

	@Override
	public final String getName() {
		return null;
	}
}
