/*
 * Writes one fixed debug line of asterisks each time the attached view gains or loses focus.
 */
package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import android.view.View;

import com.cleversolutions.adapters.dorlebex.DorlebexLog;

public class FocusLogListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        DorlebexLog.logDebug("TAG", "********************************");
    }
}
