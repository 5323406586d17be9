// Stands in for the com.brilano ad SDK, not served: an ad network. No ad ever loads here.
package com.brilano.sdk.core.api;

public class ATAdInfo {
}
