package com.adcolony.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.cleversolutions.ads.mediation.MediationAdBase;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.vungle.warren.error.VungleException;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import farm.chicken.R;
import farm.chicken.activities.BaseActivity;

/**
 * The project's own helpers: the app's dialogs, toasts and network check before a request, and the
 * adapters' mapping of network errors.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** Shows a dialog with an OK button; a BaseActivity keeps it as its dialog. */
    private static AlertDialog show(Activity activity, String title, String message, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dialog = dialog;
        }
        return dialog;
    }

    /** Shows a message. */
    public static void showMessage(Activity activity, String message, boolean cancelable, Object title, int mask) {
        show(activity, title == null ? null : title.toString(), message, cancelable);
    }

    /** Shows an information dialog. */
    public static void showInfo(BaseActivity activity, String message) {
        show(activity, activity.getString(R.string.info), message, true);
    }

    /** Shows a short toast. */
    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a message under a title. */
    public static void showTitledMessage(Activity activity, String message, boolean cancelable, String title) {
        show(activity, title, message, cancelable);
    }

    /**
     * True when the device is online; otherwise, unless silent, says so in a dialog.
     */
    public static boolean isOnline(Activity activity, Context context, boolean silent, int mask) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        if (!silent) {
            show(activity, null, activity.getString(R.string.no_internet), true);
        }
        return false;
    }

    /** InMobi's request status as the agent's load failure: no fill, no network or an error. */
    public static void reportInMobiError(MediationAdBase agent, InMobiAdRequestStatus status) {
        switch (status.getStatusCode()) {
            case NO_FILL:
                agent.onAdFailedToLoad(status.b, 3, -1f);
                break;
            case NETWORK_UNREACHABLE:
                agent.onAdFailedToLoad(status.b, 2, -1f);
                break;
            default:
                agent.onAdFailedToLoad(status.b, 0, -1f);
        }
    }

    /** The extras of the agent's InMobi requests. */
    public static Map<String, String> inMobiExtras(MediationAdBase agent) {
        return new HashMap<>();
    }

    /** Pangle's error code as the agent's load failure: 20001 no fill, -2 no network. */
    public static void reportPangleError(MediationAdBase agent, int code, String message) {
        String text = message + " Code: " + code;
        if (code == 20001) agent.onAdFailedToLoad(text, 3, -1f);
        else if (code == -2) agent.onAdFailedToLoad(text, 2, -1f);
        else agent.onAdFailedToLoad(text, 0, -1f);
    }

    /** Yandex's request error as the agent's load failure: no fill, no network or an error. */
    public static void reportYandexError(MediationAdBase agent, AdRequestError error) {
        switch (error.getCode()) {
            case AdRequestError.Code.NO_FILL:
                agent.onAdFailedToLoad(error.getDescription(), 3, -1f);
                break;
            case AdRequestError.Code.NETWORK_ERROR:
                agent.onAdFailedToLoad(error.getDescription(), 2, -1f);
                break;
            default:
                agent.onAdFailedToLoad(error.getDescription(), 0, -1f);
        }
    }

    /** The request of the agent's Yandex ad. */
    public static AdRequest yandexAdRequest(MediationAdBase agent) {
        return new AdRequest.Builder().build();
    }

    /** Vungle's error as the agent's load failure: no fill, no network or an error. */
    public static void reportVungleError(MediationAdBase agent, VungleException exception) {
        switch (exception.getExceptionCode()) {
            case VungleException.NO_SERVE:
                agent.onAdFailedToLoad(exception.getMessage(), 3, -1f);
                break;
            case VungleException.NETWORK_ERROR:
                agent.onAdFailedToLoad(exception.getMessage(), 2, -1f);
                break;
            default:
                agent.onAdFailedToLoad(exception.getMessage(), 0, -1f);
        }
    }

    /** Puts a string into an AdColony request's JSON; a value JSON refuses is dropped. */
    public static void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Puts a flag into an AdColony message's payload. */
    public static void putFlag(n1 message, String key, boolean value) {
        try {
            message.a.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
