/*
 * Continuation for handleNotificationList that saves the resumed result, sets the top bit of
 * label, and re-enters that method with itself.
 */
package unnamed;

public final class SuspendStateMachine extends zy {

   public Object result;
   public final NotificationListCollector owner;
   public int label;

   public SuspendStateMachine(NotificationListCollector receiver, yy completion) {
      super(completion);
      this.owner = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleNotificationList(null, this);
   }

}
