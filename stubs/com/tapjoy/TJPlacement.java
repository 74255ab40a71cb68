/* Stand-in for the Tapjoy ad SDK, which no registry serves: no network, no ads. */
package com.tapjoy;

/**
 * A request that succeeds makes content available at once and ready a second later, once it has
 * loaded. Showing ready content shows nothing on screen, and it is neither available nor ready
 * again until the next request. Showing content that is not ready does nothing. A request before
 * connecting fails.
 */
public class TJPlacement {
    private final TJPlacementListener listener;
    private boolean available, ready;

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
                available = true;
                listener.onRequestSuccess(placement);
                Tapjoy.answer(new Runnable() {
                    public void run() {
                        ready = true;
                        listener.onContentReady(placement);
                    }
                }, 1000);
            }
        });
    }

    public boolean isContentReady() {
        return ready;
    }

    public boolean isContentAvailable() {
        return available;
    }

    public void showContent() {
        if (!ready) {
            return;
        }
        available = ready = false;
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
