/*
 * Resumes NotificationHiderService.refreshAndPushNotifications. invokeSuspend saves the incoming
 * result, sets the sign bit of stateBits, and calls that method with this object.
 */
package unnamed;

import com.fenbenor.app.notification.NotificationHiderService;

public final class RefreshContinuation extends zy {
    public final NotificationHiderService service;
    public int stateBits;
    public Object result;

    public RefreshContinuation(NotificationHiderService service, yy completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return service.refreshAndPushNotifications(this);
    }
}
