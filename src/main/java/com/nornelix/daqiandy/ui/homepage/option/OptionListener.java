/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package com.nornelix.daqiandy.ui.homepage.option;

public interface OptionListener {
}
