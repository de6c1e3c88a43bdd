/*
 * Models each screen of the chat feed navigation graph as a destination with an index, a list of
 * navigation arguments and a name taken from its class. Each destination renders two strings from
 * these: a route pattern with placeholders, used when registering the screen, and a concrete path
 * with argument values, used when navigating to it. Both strings are joined the same way through
 * toQueryParamString.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import androidx.navigation.navArgument

internal sealed interface ChatFeedDestination {

    val index: Int

    val args: List<NamedNavArgument>
        get() = emptyList()

    /**
     * Subclasses that declare arguments replace this with their own values; built with the default
     * empty map, they produce a path with no query string.
     */
    val argsValueMap: Map<String, String?> // argument names mapped to their values
        get() = args.associate { it.name to null }

    val name: String
        get() = this::class.java.simpleName

    /**
     * Destination name followed by the argument values as query parameters.
     */
    val toDestinationPath: String
        get() = name + toQueryParamString(argsValueMap)

    /**
     * For ChatFeed this gives "ChatFeed?entryId={entryId}", which a path such as
     * "ChatFeed?entryId=abc" from toDestinationPath will match.
     */
    val toRoutePath: String
        get() = name + toRouteQueryString()

    private val argsMap: Map<String, NamedNavArgument>
        get() = args.associateBy { it.name }

    object PopBackStack : ChatFeedDestination {
        override val index: Int = 0
    }

    open class ChatFeed(override val argsValueMap: Map<String, String?> = emptyMap()) :
        ChatFeedDestination {
        override val index: Int = 1
        override val args: List<NamedNavArgument> = listOf(
            navArgument("entryId") {
                nullable = true
            }
        )

        constructor(entryId: String?) : this(mapOf("entryId" to entryId))
    }

    /**
     * Passing null selects the String? constructor, so the path is "ChatFeed?entryId=null";
     * overriding name keeps this destination on the same route as ChatFeed instead of "Start".
     */
    class Start : ChatFeed(null) {
        override val name: String
            get() = ChatFeed::class.java.simpleName
    }

    class PreChat(override val argsValueMap: Map<String, String?> = emptyMap()) :
        ChatFeedDestination {
        override val index: Int = 2
        override val args: List<NamedNavArgument> = listOf(
            navArgument("mode") {
                nullable = true
            }
        )

        /**
         * A null mode is stored as a null value and written into the path as "mode=null".
         */
        constructor(mode: PreChatMode?) : this(mapOf("mode" to mode?.value))

        enum class PreChatMode(val value: String) {
            ConversationStart("0"),
            SessionStart("1"),
            SubmissionReceipt("2");

            companion object {
                /**
                 * Any value without a match, including null or "null", falls back to
                 * SubmissionReceipt.
                 */
                fun fromString(value: String?): PreChatMode = entries.firstOrNull { it.value == value } ?: SubmissionReceipt
            }
        }
    }

    class Form(override val argsValueMap: Map<String, String> = emptyMap()) :
        ChatFeedDestination {
        override val index: Int = 3
        override val args: List<NamedNavArgument> = listOf(
            navArgument("entryId") {
            }
        )

        constructor(entryId: String) : this(mapOf("entryId" to entryId))
    }

    object OptionsDestination : ChatFeedDestination {
        override val index: Int = 4
        class Options(override val argsValueMap: Map<String, String> = emptyMap()) :
            ChatFeedDestination {
            override val index: Int = 1
        }

        class TranscriptViewer(override val argsValueMap: Map<String, String> = emptyMap()) :
            ChatFeedDestination {
            override val index: Int = 2
        }
    }

    class AttachmentViewer(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
        override val index: Int = 5
        override val args: List<NamedNavArgument> = listOf(
            navArgument("attachmentId") {
            }
        )

        constructor(attachmentId: String?) : this(mapOf("attachmentId" to attachmentId))
    }

    companion object {

        /**
         * Reads the direct subclasses of this sealed interface through Kotlin reflection.
         */
        val allRoutes = ChatFeedDestination::class.sealedSubclasses
    }

    private fun toQueryParamString(map: Map<String, String?>): String {
        if (map.isEmpty()) return String.EMPTY_STRING
        // The prefix "?" comes before the first pair and "&" separates the rest; a null value is
        // written as the text "null", so {mode=null} becomes "?mode=null".
        return map.entries.joinToString("&", "?") { "${it.key}=${it.value}" }
    }

    /**
     * Builds the route pattern query string, e.g. "?entryId={entryId}"
     */
    private fun toRouteQueryString(): String {
        val argMap = args.associate { it.name to "{${it.name}}" }
        return toQueryParamString(argMap)
    }
}
