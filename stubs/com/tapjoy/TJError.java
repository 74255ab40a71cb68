/* Stand-in for the Tapjoy ad SDK, which no registry serves: no network, no ads. */
package com.tapjoy;

public class TJError {
    public final String message;

    TJError(String message) {
        this.message = message;
    }
}
