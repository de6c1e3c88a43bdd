/*
 * Reads and writes a Message.ChoicesResponseMessage as a seven-key JSON object whose content
 * travels under "choicesResponse". Writing emits the keys in a fixed order through the delegate
 * adapters. Reading matches keys by index and skips unknown ones, and it fails on a null or
 * missing id or content. It builds the object directly when every defaultable field was present,
 * or through a lazily cached reflective constructor with a bitmask otherwise. A present
 * isNewMessagingSession key is applied last, as a property assignment.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_ChoicesResponseMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<Message.ChoicesResponseMessage>() {
  /**
   * Index positions here drive the when branches in fromJson; inserting or reordering a key shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "choicesResponse",
      "channelAddressIdentifier", "routingAttributes", "language", "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  /**
   * Non-null adapter: a JSON null under "choicesResponse" yields null here, which fromJson turns
   * into an unexpectedNull error naming both content and choicesResponse.
   */
  private val choicesResponseFormatAdapter: JsonAdapter<ChoicesResponseFormat> = moshi.adapter(ChoicesResponseFormat::class.java,
      emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "routingAttributes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isNewMessagingSession")

  /**
   * Filled on the first read that lacks an optional key, then reused; it stays null if every read
   * takes the direct-constructor path.
   */
  @Volatile
  private var constructorRef: Constructor<Message.ChoicesResponseMessage>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Message.ChoicesResponseMessage)"

  /**
   * Passing null throws; callers needing nulls must wrap this adapter with nullSafe(), as the
   * message says.
   */
  override fun toJson(writer: JsonWriter, value: Message.ChoicesResponseMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value.inReplyToMessageId)
    writer.name("choicesResponse")
    choicesResponseFormatAdapter.toJson(writer, value.content)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value.channelAddressIdentifier)
    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value.routingAttributes)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value.isNewMessagingSession)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Message.ChoicesResponseMessage {
    var result: Message.ChoicesResponseMessage

    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: ChoicesResponseFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null
    var `isNewMessagingSession$isSet` = false
    // Bit mask of constructor parameters still to default; -1 means all of them, and the branches
    // below clear only bits 1, 4, 5 and 6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options; both the name and its whole value, nested
      // or not, are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 even when the value read is JSON null, so an explicit null overrides the
          // constructor default rather than using it.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> content = choicesResponseFormatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("content", "choicesResponse", reader)
        3 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        4 -> {
          // Clears bit 5: -1 becomes 0xffffffdf. Like the other optional keys, the value may be
          // null or any JSON object parsed as a string-keyed map.
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        5 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        6 -> {
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          `isNewMessagingSession$isSet` = true
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Compares against -1 with exactly the four optional bits cleared; for example, if
    // routingAttributes is absent, mask0 ends at 0xffffffad and the reflective branch runs
    // instead.
    if (mask0 == 0xffffff8d.toInt()) {
      result = Message.ChoicesResponseMessage(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              inReplyToMessageId= inReplyToMessageId,
              content = content ?: throw Util.missingProperty("content", "choicesResponse",
              reader),
              channelAddressIdentifier = channelAddressIdentifier,
              routingAttributes = routingAttributes,
              language = language
      )
    } else {
      // The parameter types list the seven properties plus a Message slot, then the int mask and
      // the marker type; this signature must match the declared constructor or
      // getDeclaredConstructor throws.
      val localConstructor: Constructor<Message.ChoicesResponseMessage> = this.constructorRef ?:
      Message.ChoicesResponseMessage::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              ChoicesResponseFormat::class.java,
              Message::class.java,
              String::class.java,
              Map::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
      }
      // Required values are checked here too, so a missing id or choicesResponse raises
      // missingProperty on this path as well; the mask tells the constructor which arguments to
      // replace with defaults.
      result = localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id",
              reader), inReplyToMessageId, content ?: throw Util.missingProperty("content",
              "choicesResponse", reader), null, channelAddressIdentifier,
              routingAttributes,language,mask0, null)
    }
    // Runs after either construction path, so the constructor's own value for this property stays
    // unless the key was present.
    if (`isNewMessagingSession$isSet`) {
      result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }
}
