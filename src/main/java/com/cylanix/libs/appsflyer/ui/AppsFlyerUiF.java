/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.cylanix.libs.appsflyer.ui;

public final class AppsFlyerUiF {
}
