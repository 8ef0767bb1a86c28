package unnamed;

import com.fenbenor.app.FloatingWindowService;

/**
 * The floating window's delayed close, posted when it is shown (kind 1), when its text changes
 * (kind 0) and when a touch ends (kind 2). Every kind closes the window.
 */
public final class AutoCloseRunnable implements Runnable {
    public final FloatingWindowService service;
    public final int kind;

    public AutoCloseRunnable(FloatingWindowService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.hideFloatingWindow();
    }
}
