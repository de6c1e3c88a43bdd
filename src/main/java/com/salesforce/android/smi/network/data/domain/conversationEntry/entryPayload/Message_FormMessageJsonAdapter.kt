/*
 * Serializes a Message.FormMessage to a JSON object and parses it back, mapping the content
 * property to the key "form". All field conversion goes through adapters taken from the Moshi
 * instance when this adapter is constructed. Parsing keeps each field in a local and tracks which
 * defaultable arguments arrived in mask0. It then picks the direct constructor or a cached
 * reflective one. isNewMessagingSession is set only after the object exists, and only when its key
 * was seen.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_FormMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<Message.FormMessage>() {
  /**
   * Key order must stay in step with the numbered branches in fromJson, because selectName reports
   * matches by position in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "form",
      "channelAddressIdentifier", "routingAttributes", "language", "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  /**
   * Converts FormFormat for the "form" key; the name "content" is what Moshi reports if no adapter
   * for FormFormat exists.
   */
  private val formFormatAdapter: JsonAdapter<FormFormat> = moshi.adapter(FormFormat::class.java,
      emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "routingAttributes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isNewMessagingSession")

  /**
   * Lazily holds the constructor found by reflection so that getDeclaredConstructor runs at most
   * once per thread race, not on every fallback read.
   */
  @Volatile
  private var constructorRef: Constructor<Message.FormMessage>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Message.FormMessage)"

  /**
   * A null value throws; otherwise all seven keys are written in a fixed order, with content under
   * "form" and null fields handed to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value: Message.FormMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value.inReplyToMessageId)
    writer.name("form")
    formFormatAdapter.toJson(writer, value.content)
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

  override fun fromJson(reader: JsonReader): Message.FormMessage {
    var result: Message.FormMessage

    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: FormFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null
    var `isNewMessagingSession$isSet` = false
    // Every bit starts set; branches 1, 3, 4 and 5 clear bits 1, 4, 5 and 6, the constructor
    // positions of their parameters, while bits 0, 2 and 3 are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // A null "form" value throws at once with unexpectedNull; an absent key is caught later as
        // missingProperty.
        2 -> content = formFormatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("content", "form", reader)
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
          // This flag, not a mask bit, records the key, because the property is assigned after
          // construction rather than passed in.
          `isNewMessagingSession$isSet` = true
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Equal only when all four optional keys were read: for instance, with only inReplyToMessageId
    // read, mask0 is 0xfffffffd and the reflective branch is taken.
    if (mask0 == 0xffffff8d.toInt()) {
      result = Message.FormMessage(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              inReplyToMessageId= inReplyToMessageId,
              content = content ?: throw Util.missingProperty("content", "form",
              reader),
              channelAddressIdentifier = channelAddressIdentifier,
              routingAttributes = routingAttributes,
              language = language
      )
    } else {
      // Looks up the constructor taking the seven values, an int mask and a marker, storing it in
      // constructorRef on first use.
      val localConstructor: Constructor<Message.FormMessage> = this.constructorRef ?:
      Message.FormMessage::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              FormFormat::class.java,
              Message::class.java,
              String::class.java,
              Map::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
      }
      // Passes null for the Message-typed parameter and for the marker; mask0 leaves bit 3 set,
      // and every optional key not read keeps its bit set so that its default is used.
      result = localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id",
              reader), inReplyToMessageId, content ?: throw Util.missingProperty("content",
              "form", reader), null, channelAddressIdentifier,
              routingAttributes,language,mask0, null)
    }
    // Skipped when the key was absent, which keeps whatever isNewMessagingSession the constructor
    // gave the object.
    if (`isNewMessagingSession$isSet`) {
      result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }
}
