/* Stand-in for the Tapjoy ad SDK, which no registry serves: no network, no ads. */
package com.tapjoy;

public class TJError {
}
