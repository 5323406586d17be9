package com.google.firebase.sessions;

import javax.inject.Provider;

/** The Firebase sessions component with the provider of its shared session repository. */
public abstract class FirebaseSessionsComponentImpl implements s_2 {
    public Provider<SharedSessionRepository> o;
}
