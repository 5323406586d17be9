/*
 * Keeps the current User in static memory and persists it in MMKV stores with ID "User". A default
 * store holds the saved uid and the shared flags. A per-user store is opened with a crypt key
 * built from the uid through AppUtils.rotateDigits. saveUser writes the uid to the default store
 * and the user to the per-user store. restoreUserStore reopens the per-user store from that saved
 * uid. The account getters and getCurrentUser read the per-user store when a uid is saved and the
 * default store otherwise.
 */
package app.store;

import androidx.media3.exoplayer.f_2;

import app.logging2.AppHelper;
import app.util.AppUtils;

import com.nornelix.base.bean.User;
import com.tencent.mmkv.MMKV;

public abstract class UserSession
{
    public static final MMKV defaultStore;
    /**
     * Once any set or save has run, getCurrentUser returns the cached value, even null, without
     * reading storage.
     */
    public static Boolean userLoaded = false;
    public static User currentUser;
    public static MMKV loginStore;
    public static MMKV userStore;

    /**
     * Removes USER_MSG from the per-user store when a uid is saved, and always from the default
     * store. The saved uid itself stays.
     */
    public static void clearUserData() {
        if (restoreUserStore()) {
            setCurrentUser(null);
            AppHelper.removeKey(UserSession.userStore, "USER_MSG");
        }
        setCurrentUser(null);
        AppHelper.removeKey(UserSession.defaultStore, "USER_MSG");
    }

    public static User getFacebookAccount() {
        if (restoreUserStore()) {
            return (User) AppHelper.getObjectValue(UserSession.userStore, "account_fb", User.class);
        }
        return (User) AppHelper.getObjectValue(UserSession.defaultStore, "account_fb", User.class);
    }

    public static User getGoogleAccount() {
        if (restoreUserStore()) {
            return (User) AppHelper.getObjectValue(UserSession.userStore, "account_google", User.class);
        }
        return (User) AppHelper.getObjectValue(UserSession.defaultStore, "account_google", User.class);
    }

    public static Boolean getFacebookShareFlag() {
        final MMKV defaultStore = UserSession.defaultStore;
        // Called before the read on each access of this flag.
        defaultStore.enableAutoKeyExpire(0);
        final Boolean bool = defaultStore.decodeBool("is_share_facebook");
        AppHelper.logDebugXLog("Facebook == get isShow=" + bool);
        return bool;
    }

    /** Logged in means a current user with a token. */
    public static boolean isLoggedIn() {
        final User user = getCurrentUser();
        // A user whose token is null counts as logged out.
        return user != null && user.getToken() != null;
    }

    public static User getCurrentUser() {
        final User currentUser = UserSession.currentUser;
        if (currentUser != null) {
            return currentUser;
        }
        // For example, after clearUserData the user is null but loaded, so null is returned and
        // storage is not read again.
        if (UserSession.userLoaded) {
            return UserSession.currentUser;
        }
        if (restoreUserStore()) {
            final User currentUser2 = (User) AppHelper.getObjectValue(UserSession.userStore, "USER_MSG", User.class);
            setCurrentUser(currentUser2);
            return currentUser2;
        }
        final User currentUser3 = (User) AppHelper.getObjectValue(UserSession.defaultStore, "USER_MSG", User.class);
        setCurrentUser(currentUser3);
        return currentUser3;
    }

    public static boolean getUserVoiceState() {
        final boolean booleanValue = AppHelper.getBooleanValue(UserSession.defaultStore, "user_voice_state", false);
        f_2.v("saveUserVoiceState===aBoolean==", booleanValue);
        return booleanValue;
    }

    public static void initLoginStore() {
        // A separate login store with its own fixed crypt key, not derived from any uid.
        UserSession.loginStore = MMKV.mmkvWithID("User", 2, "cryptKey_user_login");
    }

    public static void openUserStore() {
        // Requires currentUser to be set, since its uid is read directly.
        final long uid = UserSession.currentUser.getUid();
        AppHelper.putLongValue(UserSession.defaultStore, "save_key_uid", uid);
        UserSession.userStore = MMKV.mmkvWithID("User", 2, "Key_" + AppUtils.rotateDigits(uid));
    }

    public static boolean restoreUserStore() {
        final long longValueOrDefault = AppHelper.getLongValueOrDefault(UserSession.defaultStore, "save_key_uid", -1L);
        // The -1 default means no uid was saved, so the caller falls back to the default store.
        if (longValueOrDefault > -1L) {
            UserSession.userStore = MMKV.mmkvWithID("User", 2, "Key_" + AppUtils.rotateDigits(longValueOrDefault));
            return true;
        }
        return false;
    }

    public static void saveUser(final User currentUser) {
        // A null user is ignored, leaving the stored user and cache unchanged.
        if (currentUser == null) {
            return;
        }
        final long uid = currentUser.getUid();
        AppHelper.putLongValue(UserSession.defaultStore, "save_key_uid", uid);
        // Repeats openUserStore, but for the given user, before caching it and writing it under
        // USER_MSG.
        final MMKV userStore = (UserSession.userStore = MMKV.mmkvWithID("User", 2, "Key_" + AppUtils.rotateDigits(uid)));
        UserSession.currentUser = currentUser;
        UserSession.userLoaded = true;
        AppHelper.putObjectValue(userStore, "USER_MSG", currentUser);
    }

    public static void saveUserVoiceState(final boolean b) {
        f_2.v("saveUserVoiceState===", b);
        AppHelper.putBooleanValue(UserSession.defaultStore, "user_voice_state", b);
    }

    public static void setCurrentUser(final User currentUser) {
        UserSession.currentUser = currentUser;
        UserSession.userLoaded = true;
    }

    static {
        // Opened without a crypt key when the class loads, before any method can use it.
        defaultStore = MMKV.mmkvWithID("User", 2);
        UserSession.userLoaded = false;
    }
}
