/*
 * Defines two recording events, one for a video recording that has begun and one for a video
 * upload that has begun, each carrying the scan module it concerns. Each class writes its own
 * equality, hash and text form, and all three are keyed on that module alone.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScanModuleType

/**
 * Sealed, so implementations must sit in this package and module.
 */
sealed interface RecordingEvent {
    /**
     * Signals that video recording has begun for the given module.
     */
    class VideoRecordingStarted(
        private val module: ScanModuleType
    ) : RecordingEvent {

        companion object {
            private var seqA = 0
            private var seqE = 1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = seqA + 53
                seqE = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            } else if (other !is VideoRecordingStarted) {
                val next = seqA + 99
                seqE = next % 128
                if (next % 2 == 0) {
                    val x = 39 / 0
                }
                return false
            } else {
                // Distinct events count as equal only when both hold the very same module
                // instance, since this is an identity check rather than equals.
                return module === other.module
            }
        }



        override fun hashCode(): Int {
            seqA = (seqE + 47) % 128
            // The hash comes only from the module, so events that pass the equality check above
            // always share a hash.
            val result = module.hashCode()
            seqE = (seqA + 105) % 128
            return result
        }

        override fun toString(): String {
            val next = seqE + 53
            seqA = next % 128
            // The text form names the class and the module it carries.
            val text = "VideoRecordingStarted(module=$module)"
            if (next % 2 != 0) {
                val x = 45 / 0
            }
            seqE = (seqA + 7) % 128
            return text
        }
    }

    /**
     * Signals that a video upload has begun for the given module.
     */
    class VideoUploadStarted(
        private val module: ScanModuleType
    ) : RecordingEvent {
        companion object {
            private var seqC = 1
            private var seqE = 0
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = seqC + 99
                seqE = next % 128
                return next % 2 == 0
            }
            val start = if (other !is VideoUploadStarted) {
                seqE + 5
            } else {
                // For two distinct objects, holding the same module instance is the only case that
                // returns true.
                if (module === other.module) {
                    return true
                }
                seqE + 65
            }
            seqC = start % 128
            return false
        }

        override fun hashCode(): Int {
            seqE = (seqC + 53) % 128
            val result = module.hashCode()
            seqE = (seqC + 123) % 128
            return result
        }

        override fun toString(): String {
            val next = seqE + 9
            seqC = next % 128
            // The text form labels this event VideoRecordingUploadStarted and appends the module.
            return if (next % 2 == 0) {
                StringBuilder().append("VideoRecordingUploadStarted(module=").append(module).append(")")
                throw NullPointerException()
            } else {
                "VideoRecordingUploadStarted(module=$module)"
            }
        }
    }
}
