package com.google.firebase.sessions;

import javax.inject.Provider;

/** The Firebase sessions component with the provider of its shared session repository. */
public abstract class FirebaseSessionsComponentImpl implements FirebaseSessionsComponent {
    public Provider<SharedSessionRepository> sharedSessionRepositoryProvider;
}
