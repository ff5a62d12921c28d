/*
 * Builds the bug report screen. The device label, app name, Android release, SDK level, default
 * language tag and premium flag are packed into an AppInfo. That AppInfo and a version message are
 * passed to a composable lambda, which becomes the activity's content. Missing manufacturer, model
 * or app name strings stop creation with a NullPointerException.
 */
package com.belnonia.megadrum.features.settings;

import android.os.Build;
import android.os.Bundle;

import com.belnonia.megadrum.R;

import java.util.Locale;

import androidx.activity.ComponentActivity;

import com.belnonia.megadrum.BuildConfig;

import kotlin.text.StringsKt;
import unnamed.AppInfo;
import unnamed.BugReportContent;
import unnamed.ComposableLambda;
import unnamed.ComposeContent;
import unnamed.PremiumState;
import unnamed.Strings;

/**
 * Tela "Reportar bug": compõe o aparelho (fabricante + modelo), o nome do app,
 * a versão do Android e o idioma a partir do Build/Locale.
 */
public final class BugReportActivity extends ComponentActivity {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The premium state is read once here, so AppInfo gets the value it had when the activity
        // was created.
        boolean reportsEnabled = ((Boolean) PremiumState.isPremium.getValue()).booleanValue();

        // Holds the app_name string resource, not a version number.
        String appVersion = getString(com.belnonia.megadrum.R.string.app_name);
        if (appVersion == null) {
            throw new NullPointerException("appVersion");
        }
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            throw new NullPointerException("MANUFACTURER");
        }
        String model = Build.MODEL;
        if (model == null) {
            throw new NullPointerException("MODEL");
        }
        String maker = StringsKt.trim((CharSequence) manufacturer).toString();
        String modelTrimmed = StringsKt.trim((CharSequence) model).toString();
        String combined;
        // Only the model is used when the maker is blank or the model already starts with it,
        // ignoring case. For example, maker "abc" and model "ABC 10" give "ABC 10". Otherwise the
        // two non-empty parts are joined with a space by Strings.join.
        if (maker.length() == 0 || StringsKt.startsWith(modelTrimmed, maker, true)) {
            combined = modelTrimmed;
        } else if (modelTrimmed.length() == 0) {
            combined = maker;
        } else {
            combined = Strings.join(maker, " ", modelTrimmed);
        }
        String deviceLabel;
        // Only the first character is upper-cased, using Locale.ROOT so the device language has no
        // effect; "abc X1" becomes "Abc X1". An empty label is kept as it is, because charAt(0)
        // would throw.
        if (combined.length() > 0) {
            String first = String.valueOf(combined.charAt(0));
            String firstUpper = first.toUpperCase(Locale.ROOT);
            firstUpper.getClass();
            deviceLabel = firstUpper + combined.substring(1);
        } else {
            deviceLabel = combined;
        }
        String androidVersion = Build.VERSION.RELEASE;
        if (androidVersion == null) {
            // Unlike the checks above, a missing release string does not fail creation. It is
            // shown as "?" instead.
            androidVersion = "?";
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        String countryTag = Locale.getDefault().toLanguageTag();
        countryTag.getClass();

        AppInfo appInfo = new AppInfo(sdkVersion, appVersion, androidVersion, deviceLabel, countryTag, reportsEnabled);
        String versionLabel = getString(com.belnonia.megadrum.R.string.settings_bug_message, BuildConfig.VERSION_NAME);
        versionLabel.getClass();
        BugReportContent contentLambda = new BugReportContent(1, appInfo, this, versionLabel);
        ComposeContent.setContent(this, new ComposableLambda(-1078788344, true, contentLambda));
    }
}
