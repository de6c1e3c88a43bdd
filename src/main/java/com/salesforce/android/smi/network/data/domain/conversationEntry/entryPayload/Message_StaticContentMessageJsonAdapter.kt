/*
 * Converts a StaticContentMessage to and from a JSON object using Moshi. While reading, it keeps a
 * local variable per key and a bit mask, mask0, of the defaulted parameters that were seen. With
 * the mask it chooses between the plain constructor and a cached reflective constructor that fills
 * in defaults. isNewMessagingSession is set on the built object only when its key was present.
 * Writing emits all seven keys in a fixed order, putting the content property under
 * "staticContent".
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.StaticContentMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Message_StaticContentMessageJsonAdapter(moshi: Moshi) : JsonAdapter<StaticContentMessage>() {
	/**
	 * selectName returns the index of the matched name here, and the numbered branches in fromJson
	 * depend on this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "staticContent", "channelAddressIdentifier", "routingAttributes",
		"language", "isNewMessagingSession")
	
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")
	/**
	 * Handles the "staticContent" key; a null value makes fromJson throw instead of continuing.
	 */
	private val staticContentFormatAdapter: JsonAdapter<StaticContentFormat> = moshi.adapter(StaticContentFormat::class.java, emptySet(), "content")
	private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "routingAttributes")
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")
	
	/**
	 * Holds the reflective constructor after its first lookup. Concurrent first calls may each
	 * look it up, and either value can be stored.
	 */
	@Volatile
	private var constructorRef: Constructor<StaticContentMessage>? = null
	
	
	override fun fromJson(reader: JsonReader): StaticContentMessage {
		reader.beginObject()
		
		var id: String? = null
		var inReplyToMessageId: String? = null
		var staticContent: StaticContentFormat? = null
		var channelAddressIdentifier: String? = null
		var routingAttributes: Map<String, Any?>? = null
		var language: String? = null
		var isNewMessagingSession: Boolean? = null
		var isNewMessagingSessionSet = false
		// Starts with every bit set, meaning each parameter uses its default. Reading an optional
		// key clears its bit, so an explicit JSON null is passed as null rather than defaulted.
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Skipping both the name and the value keeps the reader aligned on the next
					// key.
					reader.skipName()
					reader.skipValue()
				}
				
				0 -> {
					id = stringAdapter.fromJson(reader)
					if (id == null) {
						throw Util.unexpectedNull("id", "id", reader)
					}
				}
				
				1 -> {
					inReplyToMessageId = nullableStringAdapter.fromJson(reader)
					// Clears bit 1, the second parameter. Later branches clear bits 4, 5 and 6 for
					// the other optional strings and the map.
					mask0 = mask0 and 2.inv()
				}
				
				2 -> {
					staticContent = staticContentFormatAdapter.fromJson(reader)
					if (staticContent == null) {
						throw Util.unexpectedNull("content", "staticContent", reader)
					}
				}
				
				3 -> {
					channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 16.inv()
				}
				
				4 -> {
					routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
					mask0 = mask0 and 32.inv()
				}
				
				5 -> {
					language = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 64.inv()
				}
				
				6 -> {
					isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
					isNewMessagingSessionSet = true
				}
			
			}
		}
		reader.endObject()
		// Every optional property was present, so the constructor can be called without the defaults mask.
		val result: StaticContentMessage = if (mask0 == -115) {
			@Suppress("UNCHECKED_CAST")
			StaticContentMessage(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				inReplyToMessageId = inReplyToMessageId,
				content = staticContent ?: throw Util.missingProperty("content", "staticContent", reader),
				routingAttributes = routingAttributes,
				language = language,
				channelAddressIdentifier = channelAddressIdentifier
			)
		} else {
			@Suppress("UNCHECKED_CAST")
			var localConstructor = constructorRef
			if (localConstructor == null) {
				// The lookup adds an int mask and the marker class after the seven declared
				// parameter types.
				localConstructor = StaticContentMessage::class.java.getDeclaredConstructor(
					String::class.java, String::class.java, StaticContentFormat::class.java, Message::class.java, String::class.java, Map::class.java,
					String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
				)
				constructorRef = localConstructor
			}
			// Because bit 3 of mask0 is still set, the null in fourth position is replaced by the
			// default. The last null is the marker argument.
			localConstructor.newInstance(
				id ?: throw Util.missingProperty("id", "id", reader),
				inReplyToMessageId,
				staticContent ?: throw Util.missingProperty("content", "staticContent", reader),
				null,
				channelAddressIdentifier,
				routingAttributes,
				language,
				mask0,
				null
			)
		}
		// A missing key leaves the constructed value alone, while an explicit null is written
		// through.
		if (isNewMessagingSessionSet) {
			result.isNewMessagingSession = isNewMessagingSession
		}
		return result
	}
	
	override fun toJson(writer: JsonWriter, value_: StaticContentMessage?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		
		writer.name("inReplyToMessageId")
		nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
		
		writer.name("staticContent")
		staticContentFormatAdapter.toJson(writer, value_.content)
		
		// Null optional values are written or dropped according to the writer's serializeNulls
		// setting.
		writer.name("channelAddressIdentifier")
		nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
		
		writer.name("routingAttributes")
		nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
		
		writer.name("language")
		nullableStringAdapter.toJson(writer, value_.language)
		
		writer.name("isNewMessagingSession")
		nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
		
		writer.endObject()
	}
	
	override fun toString(): String = "GeneratedJsonAdapter(Message.StaticContentMessage)"
}
