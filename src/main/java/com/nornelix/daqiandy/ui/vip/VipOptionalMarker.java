/*
 * An empty interface that declares no methods, so implementing it adds a type only.
 */
package com.nornelix.daqiandy.ui.vip;

public interface VipOptionalMarker {
}
