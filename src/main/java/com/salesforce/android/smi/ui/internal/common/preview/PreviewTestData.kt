/*
 * Builds fixed and random chat-domain sample objects for UI previews: participants, a
 * conversation, message entries in text, form and carousel formats, routing result entries,
 * pre-chat fields, terms and conditions, long and autolink text, and citation metadata. Message
 * samples go through messageEntry, which wraps a Message in a MessagePayload and passes it to
 * payloadEntry. payloadEntry adds a sender, a fresh conversation id, a timestamp and a status.
 * entriesList repeats messageEntry to make a list, and entriesPagingDataFlow turns that list into
 * a one-emission paging flow, flagging group boundaries on the way.
 */
package com.salesforce.android.smi.ui.internal.common.preview

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedInlineMetadata
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import java.util.Date
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * All values are singleton properties, so the random UUIDs, Random choices and Date() timestamps
 * in the property initializers are evaluated once, on first access of the object, and stay the
 * same for the rest of the process.
 */
object PreviewTestData {
    /**
     * Only the local end user in participants takes this constant; payloadEntry and typingEntry
     * hard-code the same text as their default sender name, so changing it here does not rename
     * those senders.
     */
    const val END_USER_NAME = "John Doe"

    /**
     * All six participants share the subject "sub1", so anything keyed on subject alone cannot
     * tell them apart. Only the last one is local, with the EndUser role, and the second is the
     * only Chatbot.
     */
    val participants = listOf(
        CoreParticipant(subject = "sub1", isLocal = false, roleType = ParticipantRoleType.Agent, displayName = "Bob One"),
        CoreParticipant(subject = "sub1", isLocal = false, roleType = ParticipantRoleType.Chatbot, displayName = "Chatbot Two"),
        CoreParticipant(subject = "sub1", isLocal = false, roleType = ParticipantRoleType.Agent, displayName = "Alice Three"),
        CoreParticipant(subject = "sub1", isLocal = false, roleType = ParticipantRoleType.Agent, displayName = "Jane Four"),
        CoreParticipant(subject = "sub1", isLocal = false, roleType = ParticipantRoleType.Agent, displayName = "Joe Five"),
        CoreParticipant(subject = "sub1", isLocal = true, roleType = ParticipantRoleType.EndUser, displayName = END_USER_NAME),
    )

    /**
     * Gives access to the markdown samples in MarkdownPreviewTestData through this object.
     */
    val markdown = MarkdownPreviewTestData.Companion

    /**
     * The random identifier here is not used by any entry below, because payloadEntry gives every
     * entry its own random conversationId.
     */
    val conversation = CoreConversation(
        identifier = UUID.randomUUID(),
        developerName = "devName",
        participants = participants,
    )

    /**
     * Twenty entries by the default size of entriesList, each randomly local or remote.
     */
    val entryList = entriesList()
    /**
     * Must stay below entryList, because object property initializers run top to bottom and this
     * one reads entryList.
     */
    val entriesPagingDataFlow = entriesPagingDataFlow(entryList)

    /**
     * Uses every default: the text "Hello world! Hello New Line!", a remote Agent sender and the
     * Sent status.
     */
    val entry: ConversationEntry = messageEntry()

    /**
     * A form with three single-input sections whose text inputs get the ids "0", "1" and "2" from
     * the List index, all multiline and labelled "title".
     */
    val formEntry: ConversationEntry = messageEntry(
        abstractMessage = Message.FormMessage(
            id = UUID.randomUUID().toString(),
            content = FormFormat.InputsFormat(
                formTitle = TitleItem.DefaultTitleItem(text = "Test Title"),
                message = TitleItem.DefaultTitleItem(text = "Test Message"),
                sections = List(3) { index ->
                    InputSection.SingleInputSection(
                        input = Input.TextInput(
                            id = index.toString(),
                            label = TitleItem.DefaultTitleItem("title"),
                            textInputType = Input.TextInput.TextInputType.Multiline,
                        ),
                    )
                },
            ),
        ),
    )

    /**
     * Three carousel cards, each with a long title and subtitle meant to test wrapping, and three
     * long options per card.
     */
    val carouselEntry: ConversationEntry = messageEntry(
        abstractMessage = Message.ChoicesMessage(
            id = UUID.randomUUID().toString(),
            content = ChoicesFormat.CarouselFormat(
                items = List(3) {
                    // This outer lambda ignores its index, so all three cards are built
                    // identically.
                    TitleItem.TitleItemWithInteractions(
                        titleItem = TitleItem.TitleImageItem(
                            title = "test this long title to see how it fits",
                            subTitle = "Test this long line to see if the layout wraps correctly or is out of bounds",
                        ),
                        interactionItems = List(3) {
                            // Here `it` is the inner index, so each card gets the option ids
                            // optionId0, optionId1 and optionId2, and the same three ids repeat on
                            // every card.
                            OptionItem.TypedOptionItem.TitleOptionItem(
                                "optionId$it",
                                null,
                                TitleItem.DefaultTitleItem(text = "Test this long selection option to test how it fits"),
                            )
                        },
                    )
                },
                emptyList(),
            ),
        ),
    )

    /**
     * An initial routing result with an estimated wait of 999 seconds, which is 16 minutes 39
     * seconds.
     */
    val routingResultEntry = payloadEntry(
        payload = EntryPayload.RoutingResultPayload(
            id = "id",
            recordId = "recordId",
            failureType = RoutingFailureType.None,
            routingType = RoutingType.Initial,
            estimatedWaitTime = EstimatedWaitTime(isEWTRequested = true, estimatedWaitTimeInSeconds = 999),
        ),
    )

    /**
     * Differs from routingResultEntry only in the Transfer routing type; both use the same id "id"
     * and recordId.
     */
    val routingResultTransferEntry = payloadEntry(
        payload = EntryPayload.RoutingResultPayload(
            id = "id",
            recordId = "recordId",
            failureType = RoutingFailureType.None,
            routingType = RoutingType.Transfer,
            estimatedWaitTime = EstimatedWaitTime(isEWTRequested = true, estimatedWaitTimeInSeconds = 999),
        ),
    )

    /**
     * trimIndent strips the shared leading indentation, and the newline replacement joins the
     * lines into a single paragraph with single spaces between them.
     */
    val longText = """
        Research indicates that incorporating diverse perspectives into educational
        curricula can significantly enhance student learning outcomes.
        This is particularly true when students are given opportunities
        to engage with content that reflects their own cultural backgrounds
        and experiences. For instance, studies have shown that incorporating
        culturally relevant examples and activities into mathematics lessons
        can improve student engagement and understanding of complex concepts.
        Further, incorporating diverse voices and perspectives can promote
        critical thinking skills and prepare students to become informed and
        engaged citizens in a complex global society. The findings underscore
        the importance of intentionally designing curricula that promote
        inclusivity and equity. Additionally, research shows that when teachers
        create a learning environment that is inclusive and accepting of all students,
        it can lead to improved school climate and academic achievement for all students.
    """.trimIndent().replace("\n", " ")

    /**
     * Holds two phone numbers, an email address and a URL for link detection; the newline before
     * "reference." becomes a space, so the URL is followed by a space instead of a line break.
     */
    val autolinkText = """
        This is my phone number +1 (123) 456-7890 or +1 098-765-4321 and email someone@vendor.example for autolink https://vendor.example
        reference.
    """.trimIndent().replace("\n", " ")

    /**
     * An optional text input limited to 10 characters, with the EmailAddress content type, a
     * prefix and a placeholder.
     */
    val input = Input.TextInput(
        "id1",
        label = TitleItem.DefaultTitleItem("fake title"),
        required = false,
        placeholder = "fake placeholder",
        prefixText = "fake prefix",
        maximumCharacterCount = 10,
        textContentType = Input.TextInput.TextContentType.EmailAddress,
    )

    /**
     * Anonymous ChoiceListField with fixed values; its property initializers run in order, so
     * choiceList can read choiceListId declared just above it.
     */
    val choiceListField = object : ChoiceListField {
        override val choiceListId: String = "Example Choice ID"

        // Three values with order 0 to 2, names value1 to value3, ids "0" to "2" and labels
        // "Choice 1" to "Choice 3"; only the first has isDefaultValue set, because it == 0 is true
        // only there.
        override var choiceList: ChoiceList = ChoiceList(
            choiceListId = choiceListId,
            choiceListValues = List(3) {
                ChoiceListValue(
                    order = it,
                    choiceListValueName = "value${it + 1}",
                    choiceListValueId = it.toString(),
                    isDefaultValue = it == 0,
                    label = "Choice ${it + 1}",
                )
            },
        )
        override val name: String = "Example Name"
        override val order: Int = 1
        override val labels: PreChatLabels = PreChatLabels("Example Label")
        override val type: PreChatFieldType = PreChatFieldType.ChoiceList
        override val required: Boolean = true
        override val maxLength: Int = 25
        // Starts as the literal text "None", which matches none of the value names or labels
        // above.
        override var userInput: String = "None"
        override var errorType: PreChatErrorType = PreChatErrorType.None
        override var isHidden: Boolean = false
        // Computed once from isHidden at construction and stored; setting isHidden later does not
        // change isEditable.
        override var isEditable: Boolean = !isHidden
    }

    /**
     * A required, visible Text field with empty input and no error, for previewing an unfilled
     * pre-chat field.
     */
    val preChatField = object : PreChatField {
        override val name: String = "Name"
        override val order: Int = 1
        override val labels: PreChatLabels = PreChatLabels(display = "Display")
        override val type: PreChatFieldType = PreChatFieldType.Text
        override val required: Boolean = true
        override val maxLength: Int = 25
        override var userInput: String = ""
        override var errorType: PreChatErrorType = PreChatErrorType.None
        override var isHidden: Boolean = false
        // As in choiceListField, this is a stored copy of !isHidden taken at construction, not a
        // live link to isHidden.
        override var isEditable: Boolean = !isHidden
    }

    /**
     * The field is required.
     */
    val termsAndConditionsField = TermsAndConditions(
        isTermsAndConditionsEnabled = true,
        isTermsAndConditionsRequired = true,
        label = "You agree to the [Privacy Policy](https://www.vendor.example) and [Terms of Use](https://www.google.com)",
    )

    /**
     * Five link citations. Their claim ranges rise without overlapping: 1–138, 140–478, 480–660,
     * 662–773 and 775–982. In most of them citedLocationOffset sits one before the claim end, for
     * example 137 for 1–138. The last citation has two metadata items that share the claim
     * 775–982, at locations 889 and 981.
     */
    val citationContent = CitationContent(
        citations = listOf(
            Citation(
                citedReference = CitedReference.LinkCitedReference("https://www.apa.org/news/apa/2024/diversity-learning"),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    listOf(
                        CitedInlineMetadata(
                            citedLocationOffset = 137,
                            claim = CitationClaim(
                                claimStartOffset = 1,
                                claimEndOffset = 138,
                            ),
                        )
                    )
                ),
            ),
            Citation(
                citedReference = CitedReference.LinkCitedReference("https://www.example.com/math_diversity"),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    listOf(
                        CitedInlineMetadata(
                            citedLocationOffset = 477,
                            claim = CitationClaim(
                                claimStartOffset = 140,
                                claimEndOffset = 478,
                            ),
                        )
                    )
                ),
            ),
            Citation(
                citedReference = CitedReference.LinkCitedReference("https://www.example.org/global_citizenship"),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    listOf(
                        CitedInlineMetadata(
                            citedLocationOffset = 659,
                            claim = CitationClaim(
                                claimStartOffset = 480,
                                claimEndOffset = 660,
                            ),
                        )
                    )
                ),
            ),
            Citation(
                citedReference = CitedReference.LinkCitedReference("https://www.example.edu/equity_curriculum"),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    listOf(
                        CitedInlineMetadata(
                            citedLocationOffset = 772,
                            claim = CitationClaim(
                                claimStartOffset = 662,
                                claimEndOffset = 773,
                            ),
                        )
                    )
                ),
            ),
            Citation(
                citedReference = CitedReference.LinkCitedReference("https://www.example.com/inclusive_teaching"),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    listOf(
                        CitedInlineMetadata(
                            citedLocationOffset = 889,
                            claim = CitationClaim(
                                claimStartOffset = 775,
                                claimEndOffset = 982,
                            ),
                        ),
                        CitedInlineMetadata(
                            citedLocationOffset = 981,
                            claim = CitationClaim(
                                claimStartOffset = 775,
                                claimEndOffset = 982,
                            ),
                        )
                    )
                ),
            ),
        )
    )

    /**
     * text only feeds the default abstractMessage, so it is ignored when the caller passes its own
     * message. The payload and the message each get their own random UUID, and the timestamp
     * default is read again on every call.
     */
    fun messageEntry(
        text: String = "Hello world! Hello New Line!",
        timestamp: Long = Date().time,
        isLocal: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        abstractMessage: Message = Message.StaticContentMessage(
            id = UUID.randomUUID().toString(),
            content = StaticContentFormat.TextFormat(text = text),
        ),
    ): CoreConversationEntry = payloadEntry(
        timestamp = timestamp,
        isLocal = isLocal,
        status = status,
        payload = EntryPayload.MessagePayload(
            id = UUID.randomUUID().toString(),
            abstractMessage = abstractMessage,
        ),
    )

    /**
     * isLocal reaches the entry only through the default sender, so a caller who passes a sender
     * must set locality on that sender. By default a local entry still has the Agent role, and
     * every entry gets a new random conversationId, so entries never share one.
     */
    fun payloadEntry(
        timestamp: Long = Date().time,
        isLocal: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        payload: EntryPayload,
        sender: Participant = CoreParticipant(
            subject = "sub",
            isLocal = isLocal,
            roleType = ParticipantRoleType.Agent,
            displayName = "John Doe",
        ),
    ): CoreConversationEntry = CoreConversationEntry(
        conversationId = UUID.randomUUID(),
        sender = sender,
        payload = payload,
        timestamp = timestamp,
        status = status,
    )
    /**
     * Date() is read again for each element and index is added, so timestamps rise strictly: at
     * one fixed millisecond t, size 3 gives t, t+1 and t+2. Because isLocal is random, bubble
     * sides change from run to run. A size of 0 gives an empty list.
     */
    fun entriesList(size: Int = 20): List<CoreConversationEntry> = List(size) { index -> messageEntry(timestamp = Date().time + index, isLocal = Random.nextBoolean()) }

    /**
     * flowOf emits a single PagingData built once from the list, and map applies the separator
     * pass to that emission. Each entry is wrapped in a ComposedEntryModel first.
     */
    fun entriesPagingDataFlow(entries: List<CoreConversationEntry>): Flow<PagingData<ChatFeedEntry>> = flowOf(
        PagingData.from(
            data = entries.map { InternalChatFeedEntry.ComposedEntryModel(it) },
        )
    ).map {
        // The lambda is called for each pair of neighbours and also at the two ends, where before
        // or after is null; it mutates the models in place rather than adding items. For the first
        // entry before is null, so its flag is true unless its own contentType is null, and at the
        // far end after is null, so the safe call does nothing.
        it.insertSeparators<InternalChatFeedEntry.ComposedEntryModel, ChatFeedEntry>(TerminalSeparatorType.FULLY_COMPLETE) { before, after ->
            // Flags an entry as last in its group when its content type differs from the entry before it
            after?.isLastInGroup = after?.contentType != before?.contentType
            // Returning null inserts no separator, so the paged list keeps exactly one item per
            // entry.
            null
        }
    }

    /**
     * The default sender is a remote Agent. Because a sender is always passed to payloadEntry, the
     * isLocal = false here has no effect on the sender, and the payload only gets a random id.
     */
    fun typingEntry(
        sender: Participant =
            CoreParticipant(
                subject = "sub",
                isLocal = false,
                roleType = ParticipantRoleType.Agent,
                displayName = "John Doe",
            ),
        timestamp: Long = Date().time,
    ): CoreConversationEntry = payloadEntry(
        isLocal = false,
        timestamp = timestamp,
        payload = EntryPayload.TypingStartedIndicatorPayload(
            id = UUID.randomUUID().toString(),
        ),
        sender = sender,
    )
}
