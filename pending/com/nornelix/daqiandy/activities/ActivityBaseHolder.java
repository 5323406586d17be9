/*
 * Declares an empty final subclass that adds nothing to its parent.
 */
package com.nornelix.daqiandy.activities;

public final class ActivityBaseHolder extends sg.d_2 {
	
}
