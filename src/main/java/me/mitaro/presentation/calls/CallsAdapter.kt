/*
 * Keeps the call list, the selected index and the click listener, and hands all three to
 * CallVH.bind for each row. The listener is captured at bind time, so rows bound before
 * setListener keep a null listener until they are rebound.
 */
package me.mitaro.presentation.calls

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.mitaro.databinding.CallItemBinding
import me.mitaro.domain.models.Call

class CallsAdapter(
) : RecyclerView.Adapter<CallVH>() {

    /**
     * NO_POSITION means no row starts selected.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    private var calls: List<Call> = listOf()

    private var listener: CallClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CallItemBinding.inflate(inflater, parent, false)
        return CallVH(binding)
    }

    override fun onBindViewHolder(holder: CallVH, position: Int) {
        val call = calls[position]
        holder.bind(call, selectedPosition, listener)
    }

    override fun getItemCount(): Int = calls.size

    /**
     * selectedPosition is kept, so after a new list it points at whatever call now sits at that
     * index.
     */
    fun setCalls(calls: List<Call>) {
        this.calls = calls
        notifyDataSetChanged()
    }

    fun setListener(listener: CallClickListener) {
        this.listener = listener
    }

    fun setSelected(position: Int) {
        // Rebinds the previously selected row, then the new one, so both redraw; for example,
        // moving from 2 to 5 refreshes rows 2 and 5.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }
}
