/*
 * Plain View subclass that can only be built from code, from a Context alone.
 */
package com.nornelix.daqiandy.widgets.player;

import android.content.Context;
import android.view.View;

public class StatusBarView extends View {

	public StatusBarView(Context context) {
		super(context);
	}
}
