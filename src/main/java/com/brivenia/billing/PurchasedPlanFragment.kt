/*
 * Shows a full-screen dialog describing the active subscription from BillingManager.accessLevel.
 * It picks the plan name and description from the vendor product id and shows the expiry date.
 * Email and back clicks go to PlanClickListener, with 0 and 1 marking which button was pressed.
 * While open, it sets both the activity's and the dialog's status bar color, and on dismiss it
 * restores the activity's bar to themeColor.
 */
package com.brivenia.billing

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.databinding.LayoutPurchasedPlanBinding
import app.billing2.BillingManager
import paywall.PlanClickListener

internal class PurchasedPlanFragment : DialogFragment(R.layout.layout_purchased_plan) {

    private lateinit var binding: LayoutPurchasedPlanBinding

    override fun onStart() {
        super.onStart()

        // The !! throws if the dialog has no window. The attributes are edited here and reassigned
        // below so that the size takes effect.
        val params: WindowManager.LayoutParams = dialog?.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        activity?.window?.statusBarColor =
            Color.parseColor("#501E1E")
        dialog?.window?.statusBarColor = Color.parseColor("#501E1E")
        dialog?.window?.attributes = params

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding = LayoutPurchasedPlanBinding.bind(view)

        // When accessLevel is null, none of the texts are set and the layout's own defaults
        // remain.
        BillingManager.accessLevel?.apply {
            when {
                // "week" is checked before "year", and any other id, including one with neither
                // word, shows the monthly texts.
                this.vendorProductId.contains("week") -> {
                    binding.planName.text = "Weekly Plan"
                    binding.description.text = "Enjoy the benefits week long without worrying about weekly renewals."
                }

                this.vendorProductId.contains("year") -> {
                    binding.planName.text = "Yearly Plan"
                    binding.description.text = "Enjoy the benefits year long without worrying about yearly renewals."
                }

                else -> {
                    binding.planName.text = "Monthly Plan"
                    binding.description.text = "Enjoy the benefits month long without worrying about monthly renewals."
                }
            }


            // The date part before the first "T" is kept: "abcTxyz" becomes "abcT", then "abc". A
            // value with no "T" passes through unchanged, and a null expiresAt sets null text.
            val formattedDate = BillingManager.accessLevel?.expiresAt
                ?.let {
                    val separatorIndex = it.indexOf("T")
                    if (separatorIndex != -1) it.replaceRange(separatorIndex + 1, it.length, "") else it
                }
                ?.substringBefore("T")

            binding.subsEnd.text = formattedDate
        }

        binding.emailUs.setOnClickListener(PlanClickListener(this, 0))

        binding.backButton.setOnClickListener(PlanClickListener(this, 1))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With a safe-call assignment, the right side runs only when activity and window are
        // non-null, so requireActivity does not throw here.
        activity?.window?.statusBarColor = requireActivity().getColor(R.color.themeColor)
        super.onDismiss(dialog)
    }
}
