/*
 * Fills one call-list row from a Call and wires its click. bind runs begin, which sets the phone
 * id, the default more icon, the card selection and the start date, then handleCall, which picks
 * one style branch and attaches the click handler. A row counts as selected when the adapter's
 * selectedPosition equals this holder's adapterPosition. Each branch sets the views it styles
 * because holders are reused across rows.
 */
package me.mitaro.presentation.calls

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import me.mitaro.R
import me.mitaro.databinding.CallItemBinding
import me.mitaro.domain.models.Call
import me.mitaro.util.DateFormatter
import me.mitaro.util.TimeFormatter

class CallVH(
    private val binding: CallItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds [Call] object's data to ui.
     */
    fun bind(call: Call, selectedPosition: Int, listener: CallClickListener?) {
        // begin must run first because it resets ivMore to the more icon, which the incoming and
        // outgoing branches then replace for the selected row.
        begin(call, selectedPosition)
        handleCall(call, selectedPosition, listener)
    }

    /**
     * Sets base ui.
     */
    private fun begin(call: Call, selectedPosition: Int) {
        binding.tvPhoneId.text =
            itemView.context.getString(R.string.call_item_phone_id, call.phoneId)
        binding.ivMore.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_more_horiz)
        )
        // Marks the card selected only for the row whose current adapter position matches the
        // adapter's chosen index.
        binding.cvCall.isSelected = selectedPosition == adapterPosition
        // The date text becomes null, leaving the view empty, when start is null or does not parse
        // in the server format.
        binding.tvDate.text = call.start?.let {
            DateFormatter
                .parseDate(it, DateFormatter.SERVER_DATE_TIME_FORMAT)
                ?.let { date ->
                    DateFormatter.formatDate(date, format = DateFormatter.DATE_TIME_FORMAT)
                }
        }
    }

    /**
     * Handles [Call] object depending on its [Call.type] and [Call.dialStatus].
     */
    private fun handleCall(call: Call, selectedPosition: Int, listener: CallClickListener?) {
        // Dial status is checked before type, so a missed call gets the missed style whatever its
        // direction; a call matching no branch only gets the click handler.
        when {
            call.dialStatus in DialStatus.MISSED.values -> handleMissedCall(call)
            CallType.INCOMING.value == call.type -> handleIncomingCall(call, selectedPosition)
            CallType.OUTGOING.value == call.type -> handleOutgoingCall(call, selectedPosition)
        }

        // The handler captures selectedPosition from this bind but reads adapterPosition at click
        // time. Tapping the already selected row does nothing, and a null listener drops the
        // click. The captured value stays current because setSelected rebinds the old and new
        // rows.
        binding.cvCall.setOnClickListener {
            if (selectedPosition != adapterPosition) {
                listener?.onCallClick(call, adapterPosition)
            }
        }
    }

    private fun handleMissedCall(call: Call) {
        binding.ivCallIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_call_missed_gray
            )
        )
        // Missed rows are always tinted red and never get the selected blue tint or equalizer
        // icon, so ivMore keeps the default set in begin.
        binding.ivCallIcon.setColorFilter(
                ContextCompat.getColor(itemView.context, R.color.colorRed100)
        )
        binding.ivCallIcon.contentDescription = itemView.context
            .getString(R.string.call_item_missed_call_desc)
        // Duration is hidden rather than cleared, so stale text from a reused row is not shown.
        binding.tvDuration.visibility = View.GONE
        // The name is shown only for a non-null user with a non-empty firstName. VISIBLE is set
        // explicitly because a reused holder may have hidden it.
        call.user?.let {
            if (it.firstName.isNullOrEmpty()) {
                binding.tvUsername.visibility = View.GONE
            } else {
                binding.tvUsername.text = it.firstName
                binding.tvUsername.visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            binding.tvUsername.visibility = View.GONE
        }
    }

    private fun handleIncomingCall(call: Call, selectedPosition: Int) {
        binding.ivCallIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_call_received_gray
            )
        )
        // Gray is the unselected tint; the block below replaces it with blue when this row is the
        // selected one.
        binding.ivCallIcon.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                R.color.colorGray500
            )
        )
        binding.ivCallIcon.contentDescription = itemView.context
            .getString(R.string.call_item_incoming_call_desc)
        binding.tvDuration.text = TimeFormatter.timeDuration(call.duration)
        binding.tvDuration.visibility = View.VISIBLE
        if (selectedPosition == adapterPosition) {
            binding.ivCallIcon.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorBlue600
                )
            )
            binding.ivMore.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_graphic_eq))
        } else {
            binding.ivMore.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_more_horiz))
        }
        // This uses the same name rule as missed calls: the name is hidden when the user is null
        // or its firstName is null or empty.
        call.user?.let {
            if (it.firstName.isNullOrEmpty()) {
                binding.tvUsername.visibility = View.GONE
            } else {
                binding.tvUsername.text = it.firstName
                binding.tvUsername.visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            binding.tvUsername.visibility = View.GONE
        }
    }

    private fun handleOutgoingCall(call: Call, selectedPosition: Int) {
        binding.ivCallIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_call_made_gray
            )
        )
        binding.ivCallIcon.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                R.color.colorGray500
            )
        )
        binding.ivCallIcon.contentDescription = itemView.context
            .getString(R.string.call_item_outgoing_call_desc)
        binding.tvDuration.text = TimeFormatter.timeDuration(call.duration)
        binding.tvDuration.visibility = View.VISIBLE
        // Outgoing rows never show a name, even when the call has a user.
        binding.tvUsername.visibility = View.GONE
        if (selectedPosition == adapterPosition) {
            binding.ivCallIcon.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorBlue600
                )
            )
            binding.ivMore.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_graphic_eq))
        } else {
            binding.ivMore.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_more_horiz))
        }
    }
}
