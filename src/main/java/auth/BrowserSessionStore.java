/*
 * Opens and wipes private SharedPreferences files whose names are a fixed Firebase Auth browser
 * sign-in prefix followed by a caller-given suffix.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

public final class BrowserSessionStore {
   public static BrowserSessionStore lastInstance;
   public static final BrowserSessionStore instance = new BrowserSessionStore();
   
   public static SharedPreferences getSessionPrefs(Context context, String name) {
      StringBuilder prefsName = new StringBuilder("com.google.firebase.auth.internal.browserSignInSessionStore.");
      prefsName.append(name);
      // Mode 0 is Context.MODE_PRIVATE.
      return context.getSharedPreferences(prefsName.toString(), 0);
   }

   public static void clearPrefs(SharedPreferences preferences) {
      SharedPreferences.Editor editor = preferences.edit();
      // Removals are collected on one editor and written by a single asynchronous apply. An empty
      // file just applies no changes.
      Iterator<String> keys = preferences.getAll().keySet().iterator();
      while(keys.hasNext()) {
         String key = keys.next();
         editor.remove(key);
      }
      editor.apply();
   }
}
