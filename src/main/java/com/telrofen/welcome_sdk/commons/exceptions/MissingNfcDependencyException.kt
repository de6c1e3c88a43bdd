/*
 * Unchecked exception with a fixed message telling integrators that the NFC dependency must be
 * added to their build.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

@Keep
class MissingNfcDependencyException(
) : RuntimeException("NFC dependency not found. In order to use this feature, you need to add the `com.telrofen.sdk:nfc:x.y.z` dependency to your build. Check the documentation for more information.")
