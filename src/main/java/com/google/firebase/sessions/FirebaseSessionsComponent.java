package com.google.firebase.sessions;

/** The Firebase sessions component, as the app's component registry hands it out. */
public interface FirebaseSessionsComponent {
}
