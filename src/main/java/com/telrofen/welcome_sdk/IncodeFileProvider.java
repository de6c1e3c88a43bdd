/*
 * Subclasses AndroidX FileProvider without changes; @Keep stops it from being removed when the
 * build is minified.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public class IncodeFileProvider extends androidx.core.content.FileProvider {
}
