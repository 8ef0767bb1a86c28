package unnamed;

import android.service.notification.StatusBarNotification;

import com.fenbenor.app.adb.AdbClient;
import com.fenbenor.app.adb.WirelessDebuggingManager;
import com.fenbenor.app.adb.protocol.AdbConnection;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.notification.NotificationHiderService;
import com.fenbenor.app.notification.NotificationPermissionManager;
import com.fenbenor.app.notification.NotificationPermissionStatus;
import com.fenbenor.app.service.BaseTileService;
import com.fenbenor.app.ui.notification.NotificationViewModel;

// Suspend block whose work is chosen by caseId.
public final class CoroutineTask extends SuspendLambda implements Function2 {
    /**
     * caseId values 0 to 5 pair with a fixed target type: AdbClient, BaseTileService,
     * NotificationHiderService, NotificationViewModel, SharingCommand and SectionedFragment. Any
     * other value takes a String command.
     */
    public final int caseId;
    public Object target;

    public CoroutineTask(Object target, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance for each run, carrying this target and caseId. Only case 4 takes
        // its target from the value argument instead.
        switch (this.caseId) {
            case 0: {
                return new CoroutineTask((AdbClient) this.target, continuation, 0);
            }
            case 1: {
                return new CoroutineTask((BaseTileService) this.target, continuation, 1);
            }
            case 2: {
                return new CoroutineTask((NotificationHiderService) this.target, continuation, 2);
            }
            case 3: {
                return new CoroutineTask((NotificationViewModel) this.target, continuation, 3);
            }
            case 4: {
                // The two-argument constructor pins caseId to 4, so only the target needs setting.
                CoroutineTask coroutineTask = new CoroutineTask(2, continuation);
                coroutineTask.target = value;
                return coroutineTask;
            }
            case 5: {
                return new CoroutineTask((SectionedFragment) this.target, continuation, 5);
            }
            default: {
                // Every caseId not listed above lands here, not just 6, and the copy is renumbered
                // 6.
                return new CoroutineTask((String) this.target, continuation, 6);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Cases 0, 2, 3 and 5 discard the block's result and return Unit. Cases 1, 4 and the
        // default pass the result through.
        switch (this.caseId) {
            case 0: {
                ((CoroutineTask) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                return ((CoroutineTask) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ((CoroutineTask) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ((CoroutineTask) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                return ((CoroutineTask) this.create((SharingCommand) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                ((CoroutineTask) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                return ((CoroutineTask) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The outer catch rethrows every Throwable unchanged through sneakyThrow, checked
        // exceptions included.
        try {
            switch (this.caseId) {
                case 0: {
                    AdbClient adbClient = (AdbClient) this.target;
                    // Each branch first rethrows a failed result passed in on resumption.
                    KotlinInternals.throwOnFailure(result);
                    try {
                        // The connection is opened only to test reachability and is closed right
                        // after a successful connect.
                        AdbConnection adbConnection = new AdbConnection(adbClient.host, adbClient.port);
                        try {
                            adbConnection.connect();
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } catch (Throwable rethrown) {
                                // On a connect failure the connection is closed with the original
                                // error attached, and then that error is rethrown.
                                CloseableKt.closeFinally(adbConnection, throwable);
                                throw rethrown;
                            }
                        }
                        adbConnection.close();
                    } catch (Exception exception) {
                        // Any Exception from construction, connect or close is wrapped with
                        // host:port. Errors pass through unwrapped.
                        throw new Exception("Failed to connect to " + adbClient.host + ":" + adbClient.port, exception);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    KotlinInternals.throwOnFailure(result);
                    return ((BaseTileService) this.target).checkShizukuPermission();
                }
                case 2: {
                    NotificationHiderService notificationHiderService = (NotificationHiderService) this.target;
                    KotlinInternals.throwOnFailure(result);
                    try {
                        LogUtils.INSTANCE.d("NotificationHiderService", "\u5f00\u59cb\u7acb\u5373\u5237\u65b0\u901a\u77e5");
                        StatusBarNotification[] activeNotifications = notificationHiderService.getActiveNotifications();
                        StatusBarNotification[] snoozedNotifications = notificationHiderService.getSnoozedNotifications();
                        LogUtils.INSTANCE.d("NotificationHiderService", "\u83b7\u53d6\u901a\u77e5: \u6d3b\u8dc3" + (activeNotifications != null ? activeNotifications.length : 0) + "\u4e2a, \u6682\u505c" + (snoozedNotifications != null ? snoozedNotifications.length : 0) + '\u4e2a');
                        // The cache is cleared first so that entries for notifications gone since
                        // the last refresh do not remain.
                        notificationHiderService.notificationCache.clear();
                        // A null array from the service counts as empty.
                        if (activeNotifications != null) {
                            for (StatusBarNotification statusBarNotification : activeNotifications) {
                                notificationHiderService.notificationCache.put(statusBarNotification.getKey(), NotificationHiderService.access$createNotificationItem(notificationHiderService, statusBarNotification, false, false));
                            }
                        }
                        // Snoozed entries are written after active ones, so a key present in both
                        // arrays ends up with the snoozed flag set.
                        if (snoozedNotifications != null) {
                            for (StatusBarNotification statusBarNotification : snoozedNotifications) {
                                notificationHiderService.notificationCache.put(statusBarNotification.getKey(), NotificationHiderService.access$createNotificationItem(notificationHiderService, statusBarNotification, true, false));
                            }
                        }
                        NotificationHiderService._access$pushNotificationsToUI(notificationHiderService);
                        LogUtils.INSTANCE.i("NotificationHiderService", "\u7acb\u5373\u63a8\u9001\u5b8c\u6210\uff0c\u901a\u77e5\u6570\u91cf: " + notificationHiderService.notificationCache.size());
                    } catch (Exception exception) {
                        LogUtils.INSTANCE.e("NotificationHiderService", "\u7acb\u5373\u5237\u65b0\u5931\u8d25", exception);
                        // On failure a PortAutoSwitchTask job is launched in the service scope.
                        // The refresh itself is not retried.
                        BuildersKt.launch(NotificationHiderService.access$getServiceScope$p(notificationHiderService), null, null, new PortAutoSwitchTask(2, 1, null), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    KotlinInternals.throwOnFailure(result);
                    NotificationViewModel notificationViewModel = (NotificationViewModel) this.target;
                    MutableStateFlow checkingFlow = NotificationViewModel.access$get_isCheckingPermission$p(notificationViewModel);
                    StateFlowImpl checkingState = (StateFlowImpl) checkingFlow;
                    // The checking flag goes true before the lookup. The finally block resets it
                    // even when the lookup throws.
                    checkingState.updateState(null, Boolean.TRUE);
                    try {
                        NotificationPermissionStatus permissionStatus = NotificationPermissionManager.INSTANCE.getPermissionStatus(notificationViewModel.context);
                        ((StateFlowImpl) NotificationViewModel.access$get_permissionStatus$p(notificationViewModel)).setValue(permissionStatus);
                    } catch (Exception exception) {
                        LogUtils.INSTANCE.e("NotificationViewModel", "\u68c0\u67e5\u6743\u9650\u72b6\u6001\u5931\u8d25", exception);
                        MutableStateFlow statusFlow = NotificationViewModel.access$get_permissionStatus$p(notificationViewModel);
                        // A failed lookup is reported as LISTENER_NOT_ENABLED instead of keeping
                        // the previous status.
                        NotificationPermissionStatus notificationPermissionStatus = NotificationPermissionStatus.LISTENER_NOT_ENABLED;
                        ((StateFlowImpl) statusFlow).setValue(notificationPermissionStatus);
                    } finally {
                        MutableStateFlow finishedFlow = NotificationViewModel.access$get_isCheckingPermission$p(notificationViewModel);
                        StateFlowImpl finishedState = (StateFlowImpl) finishedFlow;
                        finishedState.updateState(null, Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    KotlinInternals.throwOnFailure(result);
                    // Returns true for every command other than START, null included.
                    return this.target != SharingCommand.START;
                }
                case 5: {
                    KotlinInternals.throwOnFailure(result);
                    ((SectionedFragment) this.target).populateItems();
                    return Unit.INSTANCE;
                }
                default: {
                    KotlinInternals.throwOnFailure(result);
                    return WirelessDebuggingManager.INSTANCE.runShellCommand((String) this.target);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached and only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used only by case 4 of create, and caseId is fixed at 4.
     */
    public CoroutineTask(int arity, Continuation continuation) {
        super(arity, continuation);
        this.caseId = 4;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
