/*
 * Converts a Message.ChoicesMessage to and from a JSON object with seven keys, storing the content
 * property under the key "choices". The Moshi instance supplies every delegate adapter once, when
 * the adapter is constructed. fromJson gathers fields into locals and records in mask0 which
 * optional constructor arguments were read. It then calls the plain constructor when all four were
 * present, or a cached reflective constructor otherwise. isNewMessagingSession is not a
 * constructor argument, so it is assigned on the built object afterwards.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_ChoicesMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<Message.ChoicesMessage>() {
  /**
   * selectName returns the index of the matched key in this list, so this order must match the
   * branch numbers 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "choices",
      "channelAddressIdentifier", "routingAttributes", "language", "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by inReplyToMessageId, channelAddressIdentifier and language in both directions; the
   * third argument is a name Moshi puts in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  private val choicesFormatAdapter: JsonAdapter<ChoicesFormat> = moshi.adapter(ChoicesFormat::class.java,
      emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "routingAttributes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isNewMessagingSession")

  @Volatile
  private var constructorRef: Constructor<Message.ChoicesMessage>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Message.ChoicesMessage)"

  /**
   * A null value throws instead of being written; writer.name is called for every key in this
   * fixed order, even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value: Message.ChoicesMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value.inReplyToMessageId)
    writer.name("choices")
    choicesFormatAdapter.toJson(writer, value.content)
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

  override fun fromJson(reader: JsonReader): Message.ChoicesMessage {
    var result: Message.ChoicesMessage

    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: ChoicesFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null
    // Tells an absent isNewMessagingSession key apart from one given as JSON null; only a present
    // key, null included, overwrites the constructed object's value.
    var `isNewMessagingSession$isSet` = false
    // Starts with every bit set. Each optional key that is read clears its argument's bit: 1 for
    // inReplyToMessageId, 4 for channelAddressIdentifier, 5 for routingAttributes, 6 for language.
    // Any bit left set makes Kotlin's default-argument constructor use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for id throws; if a key repeats, the last value read wins.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> content = choicesFormatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("content", "choices", reader)
        3 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        4 -> {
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
    // 0xffffff8d is -1 with bits 1, 4, 5 and 6 cleared, so the direct call runs only when all four
    // optional keys appeared; reading only language gives 0xffffffbf and takes the reflective
    // path.
    if (mask0 == 0xffffff8d.toInt()) {
      result = Message.ChoicesMessage(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              inReplyToMessageId= inReplyToMessageId,
              content = content ?: throw Util.missingProperty("content", "choices",
              reader),
              channelAddressIdentifier = channelAddressIdentifier,
              routingAttributes = routingAttributes,
              language = language
      )
    } else {
      val localConstructor: Constructor<Message.ChoicesMessage> = this.constructorRef ?:
      Message.ChoicesMessage::class.java.getDeclaredConstructor(
         String::class.java,
              String::class.java,
              ChoicesFormat::class.java,
              Message::class.java,
              String::class.java,
              Map::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
      }
      // The argument typed Message is passed null with its mask bit 3 still set, and the trailing
      // null fills the marker parameter; a missing id or choices still throws before the call.
      result = localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id",
              reader), inReplyToMessageId, content ?: throw Util.missingProperty("content",
              "choices", reader), null, channelAddressIdentifier,
              routingAttributes,language,mask0, null)
    }
    if (`isNewMessagingSession$isSet`) {
      result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }
}
