/* Stand-in for the Tapjoy ad SDK, which no registry serves: no network, no ads. */
package com.tapjoy;

/**
 * A request makes the placement ready; showing it shows nothing, and it is not ready again until
 * the next request. A request before connecting fails.
 */
public class TJPlacement {
    private final TJPlacementListener listener;
    private boolean ready;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        final TJPlacement placement = this;
        Tapjoy.answer(new Runnable() {
            public void run() {
                if (!Tapjoy.isConnected()) {
                    listener.onRequestFailure(placement, new TJError());
                    return;
                }
                ready = true;
                listener.onRequestSuccess(placement);
                listener.onContentReady(placement);
            }
        });
    }

    public boolean isContentReady() {
        return ready;
    }

    public boolean isContentAvailable() {
        return ready;
    }

    public void showContent() {
        ready = false;
        final TJPlacement placement = this;
        Tapjoy.answer(new Runnable() {
            public void run() {
                listener.onContentShow(placement);
                listener.onContentDismiss(placement);
            }
        });
    }

    /** This stand-in plays no video, so the listener is never called. */
    public void setVideoListener(TJPlacementVideoListener videoListener) {
    }
}
