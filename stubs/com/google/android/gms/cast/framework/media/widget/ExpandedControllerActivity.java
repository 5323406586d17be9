// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. The full-screen controller of the item being cast.
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
}
