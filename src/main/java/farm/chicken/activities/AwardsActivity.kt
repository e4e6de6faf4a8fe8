/*
 * A three-tab screen of exchange, payout history and birds, where each tab is a fresh fragment
 * made by its constructor.
 */
package farm.chicken.activities

import android.app.Dialog
import farm.chicken.R
import unnamed.ExchangeFragment
import unnamed.HistoryFragment
import unnamed.PayoutHistoryFragment

/**
 * Awards: withdrawals, their history, and the birds bought.
 */
class AwardsActivity : TabbedActivity(
    listOf(R.string.tab_exchange to ::ExchangeFragment, R.string.tab_payouts to ::PayoutHistoryFragment, R.string.tab_birds to ::HistoryFragment)
) {
    /**
     * Made on first use.
     */
    val loadingDialog: Dialog by lazy { createDialog() }
}
