// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk 4.x), not served here: a banner: rendering makes its view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * render always succeeds at 320 by 50 with a text view naming the code id, and reports it shown at
 * once.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final String codeId;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdNative.MAIN.post(() -> {
            TextView view = new TextView(context);
            view.setText("Pangle " + codeId);
            view.setOnClickListener(v -> listener.onAdClicked(v, 1));
            listener.onRenderSuccess(view, 320f, 50f);
            listener.onAdShow(view, 1);
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
