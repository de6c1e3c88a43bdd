package remote

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import java.util.UUID

/** Fetches a page of conversations from the server: by ids (or all), page size, and older than a timestamp. */
typealias GetConversations = suspend (List<UUID>?, Int, Long?) -> Result<List<Conversation>>
