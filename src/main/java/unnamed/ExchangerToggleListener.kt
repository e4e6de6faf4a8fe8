package unnamed

import android.view.View
import farm.chicken.App

/**
 * Switches the app between English and Russian wallets and texts.
 */
class ExchangerToggleListener(private val fragment: ExchangeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        App.instance.saveLanguage(if (App.instance.savedLanguage == "en") "ru" else "en")
        fragment.requireActivity().recreate()
    }
}
