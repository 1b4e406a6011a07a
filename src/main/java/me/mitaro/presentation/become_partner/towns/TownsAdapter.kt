/*
 * Feeds a spinner with towns and keeps a hint entry fixed at index 0, ahead of the loaded ones.
 * The constructor inserts the hint, and setTowns appends loaded towns after it. All overrides read
 * the private list instead of ArrayAdapter's own storage, so items added through the inherited add
 * methods never appear.
 */
package me.mitaro.presentation.become_partner.towns

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.domain.models.Town

class TownsAdapter(context: Context) : ArrayAdapter<Town>(context, R.layout.spinner_item) {
    /**
     * Nothing removes from this list, so index 0 always holds the hint.
     */
    private var towns = arrayListOf<Town>()

    init {
        // Inserted at construction, so the spinner has a row before towns load; HINT_POSITION must
        // equal this index.
        towns.add(HINT_POSITION, getHint(context))
    }

    companion object {
        const val HINT_POSITION = 0
    }

    private fun getHint(context: Context): Town {
        // Uses the unknown-town id, so the hint can be told apart from real towns by its id.
        return Town(Constants.UNKNOWN_TOWN_ID, context.getString(R.string.act_become_partner_hint_town))
    }

    override fun getCount(): Int {
        return towns.size
    }

    override fun getPosition(item: Town?): Int {
        // Returns -1 when the town is absent; matching relies on Town's equals.
        return towns.indexOf(item)
    }

    override fun getItem(position: Int): Town {
        return towns[position]
    }

    override fun getItemId(position: Int): Long {
        // For position 0 this returns Constants.UNKNOWN_TOWN_ID as a Long.
        return towns[position].id.toLong()
    }

    override fun isEnabled(position: Int): Boolean {
        // Keeps the hint row visible in the dropdown but not selectable.
        return position != HINT_POSITION
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildDropDownView(position, convertView, parent)
    }

    private fun buildView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast below requires spinner_item's root to be a TextView. No color is set, so the
        // closed spinner shows the layout's color.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        (view as TextView).text = towns[position].title
        return view
    }

    private fun buildDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        (view as TextView).apply {
            // Both branches set a color because a recycled view may still carry the grey of a hint
            // it showed earlier.
            if (position == HINT_POSITION) {
                setTextColor(ContextCompat.getColor(this@TownsAdapter.context, R.color.colorGray700))
            } else {
                setTextColor(ContextCompat.getColor(this@TownsAdapter.context, R.color.colorBlack100))
            }
            text = towns[position].title
        }
        return view
    }

    fun setTowns(towns: ArrayList<Town>) {
        // Appends after the hint, so the first town lands at index 1; repeated calls add to the
        // existing towns.
        this.towns.addAll(towns)
        notifyDataSetChanged()
    }
}
