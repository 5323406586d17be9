/*
 * Activity lifecycle callbacks that resync the locale on nearly every transition. Every callback
 * except onActivityDestroyed and onActivityPostDestroyed goes through handleActivity, which calls
 * AppHelper.syncLocale on the activity and then on its Application. Those two callbacks sync only
 * the Application. The platform delivers the Pre and Post callbacks only from API level 29, so on
 * older devices only the plain callbacks run.
 */
package app.hooks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.logging2.AppHelper;

public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * The activity is synced first; when getApplication returns null, the method stops there and
     * skips the Application step.
     */
    public static void handleActivity(Activity activity) {
        AppHelper.syncLocale(activity);
        Application application = activity.getApplication();
        if (application == null) {
            return;
        }
        AppHelper.syncLocale(application);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        handleActivity(activity);
    }

    /**
     * Unlike onActivityPreDestroyed, this does not sync the activity itself, only its Application
     * when one is attached.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            return;
        }
        AppHelper.syncLocale(application);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        handleActivity(activity);
    }

    /**
     * Same Application-only sync as onActivityDestroyed, skipped when there is no Application.
     */
    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            return;
        }
        AppHelper.syncLocale(application);
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        handleActivity(activity);
    }

    /**
     * Runs before the activity's own onCreate, so its locale is synced before that code runs.
     */
    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        handleActivity(activity);
    }
}
