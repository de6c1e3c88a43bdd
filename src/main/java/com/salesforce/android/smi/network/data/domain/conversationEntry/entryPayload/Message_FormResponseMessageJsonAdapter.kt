/*
 * Reads and writes a FormResponseMessage as a JSON object with Moshi. fromJson matches each key
 * against the options table and fills a local variable per property. It also records in mask0
 * which constructor-defaulted properties appeared. If all of them appeared it calls the ordinary
 * constructor; otherwise it calls the reflective defaults constructor. isNewMessagingSession is
 * assigned after construction instead of being passed in. toJson writes the seven keys in a fixed
 * order, storing the content property under the key "formResponse".
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormResponseMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Message_FormResponseMessageJsonAdapter(moshi: Moshi) : JsonAdapter<FormResponseMessage>() {
	/**
	 * Positions in this list are the indexes selectName returns, so the when branches in fromJson
	 * must keep the same numbering.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "formResponse", "channelAddressIdentifier", "routingAttributes",
		"language", "isNewMessagingSession")
	
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")
	/**
	 * Serves the "formResponse" key; a JSON null there is rejected instead of being stored.
	 */
	private val formResponseFormatAdapter: JsonAdapter<FormResponseFormat> = moshi.adapter(FormResponseFormat::class.java, emptySet(), "content")
	private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "routingAttributes")
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")
	
	/**
	 * Caches the defaults constructor found by reflection. Two threads may both look it up on
	 * first use, and either result works.
	 */
	@Volatile
	private var constructorRef: Constructor<FormResponseMessage>? = null
	
	
	override fun fromJson(reader: JsonReader): FormResponseMessage {
		reader.beginObject()
		
		var id: String? = null
		var inReplyToMessageId: String? = null
		var formResponse: FormResponseFormat? = null
		var channelAddressIdentifier: String? = null
		var routingAttributes: Map<String, Any?>? = null
		var language: String? = null
		var isNewMessagingSession: Boolean? = null
		var isNewMessagingSessionSet = false
		// Each bit stands for a constructor parameter by position. All bits start set, meaning
		// "use the default". A bit is cleared when its key is read, even if the value is JSON
		// null.
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys and their values are consumed so the loop can go on to the next
					// name.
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
					// Bit 1 matches the second constructor parameter; bits 4, 5 and 6 below match
					// channelAddressIdentifier, routingAttributes and language.
					mask0 = mask0 and 2.inv()
				}
				
				2 -> {
					formResponse = formResponseFormatAdapter.fromJson(reader)
					if (formResponse == null) {
						throw Util.unexpectedNull("content", "formResponse", reader)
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
		val result: FormResponseMessage = if (mask0 == -115) {
			@Suppress("UNCHECKED_CAST")
			FormResponseMessage(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				inReplyToMessageId = inReplyToMessageId,
				content = formResponse ?: throw Util.missingProperty("content", "formResponse", reader),
				routingAttributes = routingAttributes,
				language = language,
				channelAddressIdentifier = channelAddressIdentifier
			)
		} else {
			@Suppress("UNCHECKED_CAST")
			var localConstructor = constructorRef
			if (localConstructor == null) {
				// The parameter list mirrors the defaults constructor: the seven declared
				// parameters, then the int mask and the marker type.
				localConstructor = FormResponseMessage::class.java.getDeclaredConstructor(
					String::class.java, String::class.java, FormResponseFormat::class.java, Message::class.java, String::class.java, Map::class.java,
					String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
				)
				constructorRef = localConstructor
			}
			// The null in fourth position is ignored because bit 3 of mask0 stays set. The
			// trailing null fills the marker slot.
			localConstructor.newInstance(
				id ?: throw Util.missingProperty("id", "id", reader),
				inReplyToMessageId,
				formResponse ?: throw Util.missingProperty("content", "formResponse", reader),
				null,
				channelAddressIdentifier,
				routingAttributes,
				language,
				mask0,
				null
			)
		}
		// Only a present key overwrites the property, so a missing key keeps the value set by the
		// constructor, while a JSON null stores null.
		if (isNewMessagingSessionSet) {
			result.isNewMessagingSession = isNewMessagingSession
		}
		return result
	}
	
	override fun toJson(writer: JsonWriter, value_: FormResponseMessage?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		
		writer.name("inReplyToMessageId")
		nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
		
		writer.name("formResponse")
		formResponseFormatAdapter.toJson(writer, value_.content)
		
		// Whether null optional values appear in the output depends on the writer's serializeNulls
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
	
	override fun toString(): String = "GeneratedJsonAdapter(Message.FormResponseMessage)"
}
