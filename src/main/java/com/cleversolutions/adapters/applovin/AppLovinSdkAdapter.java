/*
 * Configures and starts the AppLovin SDK for the mediation layer. initMain picks an app key and
 * applies privacy flags from manifest metadata or stored consent. It then builds SDK settings with
 * test devices and any collected ad unit ids, creates the SDK instance and stores it for getSdk.
 * Next it applies the mediation provider, user id and targeting, and finally starts initialization
 * with this object as listener, whose callback reports success. Later debug and mute changes write
 * to the stored SDK's settings, so they depend on initMain having run first.
 */
package com.cleversolutions.adapters.applovin;

import android.content.Context;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.sdk.AppLovinGender;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.applovin.sdk.AppLovinTargetingData;
import com.cleversolutions.adapters.MAXAdapter;
import com.cleversolutions.ads.UserTargeting;
import com.cleversolutions.ads.android.AndroidAdsHolder;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.cleversolutions.internal.InternalSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class AppLovinSdkAdapter extends NetworkInitializer
        implements AppLovinSdk.SdkInitializationListener, AppLovinCommunicatorSubscriber {

    /**
     * Ad unit ids added here before initMain are handed to the SDK settings at creation;
     * getUsesBidZones returns this same mutable list.
     */
    public final List<String> initializationAdUnitIds = new ArrayList<>();
    public AppLovinSdk sdk;

    public AppLovinSdkAdapter(String net) {
        super(net);
    }

    @Override
    public String getCommunicatorId() {
        return "cleveradssolutions";
    }

    @Override
    public String getRequiredVersion() {
        return "11.4.2";
    }

    @Override
    public String getAdapterVersion() {
        return "11.4.2.0";
    }

    @Override
    public KClass<?> getNetworkClass() {
        return Reflection.getOrCreateKotlinClass(AppLovinFullscreenActivity.class);
    }

    public final AppLovinSdk getSdk() {
        AppLovinSdk appLovinSdk = sdk;
        if (appLovinSdk != null) return appLovinSdk;
        // Reached when getSdk is called before initMain has stored an instance through setSdk; it
        // throws rather than returning null.
        Intrinsics.throwUninitializedPropertyAccessException("sdk");
        throw null;
    }

    public final List<String> getUsesBidZones() {
        return initializationAdUnitIds;
    }

    @Override
    public void initMain() {
        // An empty app id is replaced by one of two built-in keys, the first when ageRestriction
        // is 2 and the second for any other value.
        if (getAppID().length() == 0) {
            setAppID(((InternalSettings) getSettings()).ageRestriction == 2
                    ? "APPLOVIN_SDK_KEY_PLACEHOLDER_A"
                    : "APPLOVIN_SDK_KEY_PLACEHOLDER_B");
        }
        boolean isMAX = this instanceof MAXAdapter;
        // The MAX subclass is given the current activity, while the plain adapter uses the context
        // service's context.
        Context context = isMAX ? getContextService().getActivity() : getContextService().getContext();
        // Metadata overrides stored consent: "1" grants consent and any other value denies it.
        // Without metadata, state 1 grants, any other nonzero state denies, and 0 leaves the SDK's
        // flag untouched.
        String meta = getMetaData("AL_gdpr");
        if (meta != null) {
            AppLovinPrivacySettings.setHasUserConsent(Intrinsics.areEqual(meta, "1"), context);
        } else {
            int gdprConsent = ((InternalSettings) getSettings()).getConsentState();
            if (gdprConsent != 0) {
                AppLovinPrivacySettings.setHasUserConsent(gdprConsent == 1, context);
            }
        }
        // With metadata, only "0" allows selling and any other value sets do-not-sell. Without
        // metadata, state 2 allows selling, other nonzero states set do-not-sell, and 0 leaves it
        // unset.
        meta = getMetaData("AL_ccpa");
        if (meta != null) {
            AppLovinPrivacySettings.setDoNotSell(!Intrinsics.areEqual(meta, "0"), context);
        } else {
            int ccpaConsent = ((InternalSettings) getSettings()).getCcpaConsent();
            if (ccpaConsent != 0) {
                AppLovinPrivacySettings.setDoNotSell(ccpaConsent != 2, context);
            }
        }
        // Value 1 marks the user as age restricted, 2 marks them as not restricted, and any other
        // value leaves the flag unset.
        if (((InternalSettings) getSettings()).ageRestriction == 1) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, context);
        } else if (((InternalSettings) getSettings()).ageRestriction == 2) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context);
        }
        AppLovinSdkSettings sdkSettings = new AppLovinSdkSettings(context);
        // Sound starts unmuted; onMuteAdSoundsChanged changes it after creation.
        sdkSettings.setMuted(false);
        if (!((InternalSettings) getSettings()).testDeviceIds.isEmpty()) {
            sdkSettings.setTestDeviceAdvertisingIds(
                    CollectionsKt.toList(((InternalSettings) getSettings()).testDeviceIds));
        }
        if (!initializationAdUnitIds.isEmpty()) {
            sdkSettings.setInitializationAdUnitIds(initializationAdUnitIds);
        }
        // All settings must be filled in before this call, because they are passed in when the
        // instance is obtained.
        AppLovinSdk newSdk = AppLovinSdk.getInstance(getAppID(), sdkSettings, context);
        Intrinsics.checkNotNullExpressionValue(newSdk, "newSdk");
        setSdk(newSdk);

        // The mediation provider is set either for the MAX subclass or when the "AL_max" metadata
        // is exactly "1".
        if (isMAX || Intrinsics.areEqual(getMetaData("AL_max"), "1")) {
            newSdk.setMediationProvider("max");
        }
        if (getUserID().length() > 0) {
            newSdk.setUserIdentifier(getUserID());
        }
        // Targeting
        AppLovinTargetingData targeting = newSdk.getTargetingData();
        UserTargeting user = AndroidAdsHolder.userTargeting;
        // Gender 1 maps to male and 2 to female; any other value leaves the targeting gender
        // unchanged.
        if (user.gender == 1) {
            targeting.setGender(AppLovinGender.MALE);
        } else if (user.gender == 2) {
            targeting.setGender(AppLovinGender.FEMALE);
        }
        try {
            // The birth year is the current year minus the age, so age 30 gives the current year
            // minus 30. Any error is only logged, so initialization still proceeds.
            if (user.age > 0) {
                targeting.setYearOfBirth(Calendar.getInstance().get(Calendar.YEAR) - user.age);
            }
        } catch (Throwable error) {
            warning(error.toString());
        }

        // Started last so every setting above is applied first; onSdkInitialized always reports
        // success with an empty message.
        newSdk.initializeSdk(this);
    }

    @Override
    public String getVersionAndVerify() {
        String version = AppLovinSdk.VERSION;
        Intrinsics.checkNotNullExpressionValue(version, "VERSION");
        return version;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        onInitialized(true, "");
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
        // Messages from the communicator are only logged as warnings.
        warning(String.valueOf(appLovinCommunicatorMessage));
    }

    @Override
    public void onDebugModeChanged(boolean value) {
        // Goes through getSdk, so this throws if called before initMain has created the SDK.
        getSdk().getSettings().setVerboseLogging(value);
    }

    @Override
    public void onMuteAdSoundsChanged(boolean value) {
        getSdk().getSettings().setMuted(value);
    }

    public final void setSdk(AppLovinSdk appLovinSdk) {
        Intrinsics.checkNotNullParameter(appLovinSdk, "<set-?>");
        sdk = appLovinSdk;
    }
}
