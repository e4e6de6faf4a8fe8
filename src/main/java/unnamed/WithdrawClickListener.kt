/*
 * Checks one wallet card's inputs. If they pass and the device is online, it shows the loading
 * dialog and posts a payout request with the wallet alias, the address text and the amount text,
 * handing the reply to AwardsRequestListener.
 */
package unnamed

import android.view.View
import com.adcolony.sdk.AppHelpers
import com.google.android.material.textfield.TextInputLayout
import farm.chicken.R
import farm.chicken.activities.AwardsActivity
import farm.chicken.protocol.Apis
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Methods

class WithdrawClickListener(
        private val addressLayout: TextInputLayout,
        private val fragment: ExchangeFragment,
        private val amountLayout: TextInputLayout,
        private val wallet: Apis.Wallet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The checks stop at the first failure, so one click marks only one field.
        if (addressLayout.editText?.text.isNullOrEmpty()) addressLayout.error =
                fragment.getString(R.string.fill_all_fields)
        else if (amountLayout.editText?.text.isNullOrEmpty()) amountLayout.error =
                fragment.getString(R.string.fill_all_fields)
        else {
            // The text must parse as a Double; with wallet.min at 200, an amount of "150" stops
            // here.
            if (amountLayout.editText?.text.toString()
                            .toDouble() < wallet.min
            ) {
                // An amount below the wallet's minimum is not sent.
                amountLayout.error = wallet.min_error
                return
            }

            // The host activity must be an AwardsActivity, or this cast throws.
            val activity = fragment.requireActivity() as AwardsActivity
            if (AppHelpers.isOnline(activity, activity, false, 2)) {
                activity.loadingDialog.show()
                AppRequest.instance.post("beta25", body = Methods.payOut(
                        wallet.alias,
                        addressLayout.editText?.text.toString(),
                        amountLayout.editText?.text.toString()
                ), listener = AwardsRequestListener(
                        activity,
                        fragment
                ))
            }
        }
    }
}
