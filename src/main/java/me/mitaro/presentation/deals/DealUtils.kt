/*
 * Builds a bottom sheet of actions for one deal. Each row either starts a screen for the deal id
 * or calls a lambda supplied by the caller, then dismisses the dialog, so a tap both acts and
 * closes the sheet. The demo-hiding row is shown only for demo deals, and the prolongation row
 * only when the deal can be prolonged. The dialog is returned without being shown.
 */
package me.mitaro.presentation.deals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.data.support.DealStatus
import me.mitaro.databinding.DealDialogBinding
import me.mitaro.domain.models.Deal
import me.mitaro.presentation.payouts.PayoutsActivity
import me.mitaro.presentation.prolongation.ProlongationActivity
import me.mitaro.presentation.statistics.StatisticsActivity
import me.mitaro.util.extensions.setHtmlText

object DealUtils {

    fun buildBottomDialog(
        context: Context,
        deal: Deal,
        onHideDemo: () -> Unit,
        onShowCalls: () -> Unit
    ): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialogTheme)
        val binding = DealDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        with(binding) {
            tvDealTitle.setHtmlText(deal.title)

            tvStatistics.setOnClickListener {
                // The three statistics rows open the same screen and differ only in the starting
                // tab constant.
                StatisticsActivity.startActivity(context, deal.id, Constants.TAB_STATISTICS)
                dialog.dismiss()
            }
            tvQuestions.setOnClickListener {
                StatisticsActivity.startActivity(context, deal.id, Constants.TAB_QUESTIONS)
                dialog.dismiss()
            }
            tvReviews.setOnClickListener {
                StatisticsActivity.startActivity(context, deal.id, Constants.TAB_REVIEWS)
                dialog.dismiss()
            }
            tvPayoutsReport.setOnClickListener {
                PayoutsActivity.startActivity(context, deal.id)
                dialog.dismiss()
            }
            tvHideDemo.apply {
                // deal.status is compared with DealStatus.DEMO.status, so it holds the raw status
                // value rather than the enum.
                visibility = if (deal.status == DealStatus.DEMO.status) View.VISIBLE else View.GONE
                setOnClickListener {
                    // Hiding the demo and showing calls are left to the caller; the dialog only
                    // dismisses itself after running the lambda.
                    onHideDemo()
                    dialog.dismiss()
                }
            }
            llProlong.apply {
                visibility = if (deal.canBeProlonged()) View.VISIBLE else View.GONE
                setOnClickListener {
                    ProlongationActivity.startActivity(context, deal.id)
                    dialog.dismiss()
                }
            }
            tvCalls.setOnClickListener {
                onShowCalls()
                dialog.dismiss()
            }
        }

        return dialog
    }
}
