/*
 * Feeds a chat's messages into a RecyclerView with four row kinds: system notices, the current
 * user's messages, other users' messages and an optional deal card after the last message.
 * getItemViewType picks the kind from the system flag and whether the sender id equals userId.
 * onCreateViewHolder and onBindViewHolder map each kind to its holder. The message list and the
 * deal flag are shared state: getItemCount adds one slot when the flag is on, and the mutating
 * methods send notify calls so that positions stay in step.
 */
package me.mitaro.presentation.chat.detail.messages

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.mitaro.databinding.DealMessageItemBinding
import me.mitaro.databinding.ReceivedMessageItemBinding
import me.mitaro.databinding.SentMessageItemBinding
import me.mitaro.databinding.SystemMessageItemBinding
import me.mitaro.domain.models.DealShort
import me.mitaro.domain.models.Message
import me.mitaro.presentation.chat.detail.images.ChatImageClickListener

class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * addOrUpdateMessage puts new single messages at index 0, while addMessages appends batches at
     * the end.
     */
    private val messages = mutableListOf<Message>()
    /**
     * Compared with each sender's userId to split sent from received rows; it stays 0 until
     * setUserId is called.
     */
    private var userId = 0
    private var imageClickListener: ChatImageClickListener? = null

    /**
     * When true, one extra row exists at position messages.size for the deal card.
     */
    private var needShowDealMessage = false
    internal var deal: DealShort? = null

    fun setUserId(userId: Int) {
        this.userId = userId
        // Every row is rebound because the sent/received split of all rows depends on userId.
        notifyDataSetChanged()
    }

    fun setNeedShowDealMessage(show: Boolean) {
        // This changes getItemCount and the type of the last position, but sends no notify call
        // itself.
        this.needShowDealMessage = show
    }

    fun setChatImageClickListener(imageClickListener: ChatImageClickListener) {
        this.imageClickListener = imageClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SENT -> SentMessageVH(
                SentMessageItemBinding.inflate(inflater, parent, false)
            )
            TYPE_RECEIVED -> ReceivedMessageVH(
                ReceivedMessageItemBinding.inflate(inflater, parent, false)
            )
            TYPE_SYSTEM -> SystemMessageVH(
                SystemMessageItemBinding.inflate(inflater, parent, false)
            )
            TYPE_DEAL -> DealMessageVH(
                DealMessageItemBinding.inflate(inflater, parent, false)
            )
            else -> {
                // getItemViewType only returns the four TYPE_ constants below.
                throw RuntimeException("Type is not supported: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SentMessageVH -> {
                holder.bind(messages[position], imageClickListener)
            }
            is ReceivedMessageVH -> {
                holder.bind(messages[position], imageClickListener)
            }
            is SystemMessageVH -> {
                holder.bind(messages[position])
            }
            is DealMessageVH -> {
                // The deal row is bound from the deal field, not from messages, because its
                // position lies past the end of the list.
                holder.bind(deal)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The deal card occupies the extra slot after the last message
        val isLastItemPosition = position == messages.size
        // Example: with 5 messages and the flag on there are 6 rows, and position 5 is the deal
        // card. With the flag off, getItemCount never yields that position.
        return if (isLastItemPosition && needShowDealMessage) {
            TYPE_DEAL
        } else {
            when {
                messages[position].isSystem -> TYPE_SYSTEM
                // A null sender never equals userId, so such a message falls to TYPE_RECEIVED.
                messages[position].sender?.userId == userId -> TYPE_SENT
                else -> TYPE_RECEIVED
            }
        }
    }

    override fun getItemCount(): Int {
        return if (needShowDealMessage) {
            messages.size + 1
        } else {
            messages.size
        }
    }

    fun addMessages(messages: List<Message>) {
        this.messages.addAll(messages)
        if (needShowDealMessage) {
            // Example: with 3 messages and a batch of 2, the size becomes 5 and the range starts
            // at 3. The count is 3 when the deal row shows, which reaches position 5, and 2
            // otherwise.
            notifyItemRangeInserted(
                this.messages.size - messages.size,
                messages.size + 1
            )
        } else {
            notifyItemRangeInserted(
                this.messages.size - messages.size,
                messages.size
            )
        }

    }

    /**
     * Matches by id. An existing entry is replaced in place and redrawn; otherwise the message
     * goes to index 0 and every row shifts down by one.
     */
    fun addOrUpdateMessage(message: Message) {
        for (i in messages.indices) {
            if (messages[i].id == message.id) {
                messages[i] = message
                notifyItemChanged(i)
                return
            }
        }
        messages.add(0, message)
        notifyItemInserted(0)
    }

    /**
     * Copies the given status onto the matching entry and each later one, stopping at the first
     * entry that already has it. Example: statuses [SENT, SENT, READ] with a READ update for index
     * 0 change indices 0 and 1, then stop at 2. An unknown id changes nothing.
     */
    fun changeMessagesStatusInRange(message: Message) {
        var index = -1
        for (i in messages.indices) {
            if (message.id == messages[i].id) {
                index = i
                break
            }
        }
        if (index != -1) {
            for (i in index until messages.size) {
                val status = messages[i].status
                if (status == message.status) {
                    return
                } else {
                    messages[i].status = message.status
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Scans from position to the end for the first message whose sender is non-null and not the
     * current user. Messages without a sender are skipped, and null means none was found.
     */
    fun getReceivedMessageFromPosition(position: Int): Message? {
        for (i in position until messages.size) {
            val sender = messages[i].sender
            if (sender != null && sender.userId != userId) {
                return messages[i]
            }
        }
        return null
    }

    fun getMessages(): List<Message> {
        // This is the adapter's own backing list, so later changes made through the adapter show
        // up in it.
        return messages
    }

    /**
     * View type codes; each maps to one holder class in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_SENT = 0
        private const val TYPE_RECEIVED = 1
        private const val TYPE_SYSTEM = 2
        private const val TYPE_DEAL = 3
    }


}
