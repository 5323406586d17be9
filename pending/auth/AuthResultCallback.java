/*
 * Declares a single callback that receives a result object and a FirebaseUser.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.zzahv;
import com.google.firebase.auth.FirebaseUser;

public interface AuthResultCallback {
   void onAuthResult(zzahv result, FirebaseUser firebaseUser);
}
