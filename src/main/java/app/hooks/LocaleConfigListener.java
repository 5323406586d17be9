/*
 * Reapplies the app's chosen locale whenever the configuration changes. Only the first register
 * call adds a listener, guarded by the registered flag. onConfigurationChanged acts only when the
 * "key_language" preference in "language_setting" is non-empty.
 */
package app.hooks;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import app.compat.CompatUtils;
import app.logging2.AppHelper;

import com.nornelix.base.BaseApplication;

import java.util.Locale;

public final class LocaleConfigListener implements ComponentCallbacks {
    public final BaseApplication application;

    public LocaleConfigListener(BaseApplication application) {
        this.application = application;
    }

    public static void register(BaseApplication application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerComponentCallbacks(new LocaleConfigListener(application));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Context application = this.application;
        if (!TextUtils.isEmpty(application.getSharedPreferences("language_setting", 0).getString("key_language", ""))) {
            Locale locale = AppHelper.getAppLocale(application);
            if (configuration != null && locale != null) {
                // The incoming configuration is copied, so the locale is set on a new object and
                // the caller's configuration is left unchanged; a null configuration or locale
                // skips the update.
                Configuration configuration1 = new Configuration(configuration);
                CompatUtils.setConfigurationLocale(configuration1, locale);
                Resources resources = application.getResources();
                resources.updateConfiguration(configuration1, resources.getDisplayMetrics());
            }
        }
    }

    @Override
    public final void onLowMemory() {
    }

    public static volatile boolean registered;
}
