/*
 * Builds the exchange screen by inflating the layout and then adding one wallet card to
 * exchangerLyt for each entry in App.authResult's wallet list. Each card gets a title and hint
 * chosen by wallet alias, a start icon, the wallet's placeholder as address text and a default
 * amount. It also gets text watchers and its own WithdrawClickListener, which holds that card's
 * fields and wallet. With no auth result the screen shows no cards, and in English qiwi wallets
 * are left out.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import farm.chicken.App
import farm.chicken.R

class ExchangeFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This is set in onCreateView before any card is added; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exchangerLyt: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied.
        val v = inflater.inflate(R.layout.fragment_exchange, null, false)
        val exchangerTitle = v.findViewById<TextView>(R.id.exchangerTitle)

        exchangerLyt = v.findViewById(R.id.exchangerLyt)

        // The toggle is shown only when the saved language is "en", but its click listener is set
        // either way.
        v.findViewById<View>(R.id.exToggle).run {
            visibility = if (App.instance.savedLanguage == "en") View.VISIBLE else View.GONE
            setOnClickListener(ExchangerToggleListener(this@ExchangeFragment))
        }

        if (App.authResult == null) return v

        val isEnglish = App.instance.savedLanguage == "en"

        App.authResult!!.run {
            for (wallet in parameters.wallets) {
                if (isEnglish && wallet.alias == "qiwi") continue

                // Aliases other than qiwi and payeer, such as yandex, keep an empty title and
                // hint.
                var title: String = ""
                var hint: String = ""

                when (wallet.alias) {
                    "qiwi" -> {
                        title = getString(R.string.qiwi_title)
                        hint = getString(R.string.qiwi_hint)
                    }
                    "payeer" -> {
                        title = getString(R.string.payyer_title)
                        hint = getString(R.string.payeer_hint)
                    }
                }

                val currentWalletView = layoutInflater.inflate(R.layout.item_wallet, null)
                exchangerLyt.addView(currentWalletView, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Sets 10 dp on every side, converted to pixels.
                    val m = App.dpToPx(10)
                    setMargins(m, m, m, m)
                })

                currentWalletView.findViewById<TextView>(R.id.walletTitle).text = title

                val amountTil = currentWalletView.findViewById<TextInputLayout>(R.id.amountLyt)
                val addressTil = currentWalletView.findViewById<TextInputLayout>(R.id.addressLyt)
                val withdrawBtn = currentWalletView.findViewById<Button>(R.id.withdrawBtn)

                // The watchers are added before the setText calls below, so they already fire for
                // the placeholder and for the default amount "200".
                addressTil.editText?.addTextChangedListener(ErrorClearingWatcher(addressTil))
                amountTil.editText?.addTextChangedListener(ExchangeMinWatcher(amountTil, this@ExchangeFragment))

                // Inside run, the bare 'hint' is the local string, because a local variable wins
                // over the receiver's property. So the layout hint becomes the localized hint
                // while the field text starts as wallet.placeholder.
                addressTil.run {
                    this.hint = hint
                    this.editText?.setText(wallet.placeholder)
                }
                amountTil.run {
                    this.editText?.setText("200")
                }
                // Unknown aliases fall back to the qiwi icon, drawn at the start of the address
                // field.
                addressTil.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        resources.getDrawable(when(wallet.alias) {
                            "qiwi" -> R.drawable.wallet_qiwi
                            "payeer" -> R.drawable.wallet_payeer
                            "yandex" -> R.drawable.wallet_yandex
                            else -> R.drawable.wallet_qiwi
                        }, null), null, null, null
                )

                withdrawBtn.setOnClickListener(
                        WithdrawClickListener(
                                addressTil,
                                this@ExchangeFragment,
                                amountTil,
                                wallet
                        )
                )

            }
        }

        return v
    }


}
