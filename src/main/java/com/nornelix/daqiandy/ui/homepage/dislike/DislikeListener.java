/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package com.nornelix.daqiandy.ui.homepage.dislike;

public interface DislikeListener {
}
