/*
 * Runnable that delivers one callback later, holding the owner call, the callback and a payload
 * whose type depends on kind. run passes all three to one of two static methods of the owner.
 */
package retrofit2;

public final class a implements Runnable {
  public final int c;
  public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 d;
  public final Callback e;
  public final Object f;
  public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner, Callback callback, Object payload, int kind) {
      this.c = kind;
      this.d = owner;
      this.e = callback;
      this.f = payload;
  }

  // kind 0 delivers a Response, any other kind delivers a Throwable
  @Override public final void run() {
      // The payload is cast without a check, so a kind that does not match its payload fails with
      // ClassCastException when run executes.
      switch (this.c) {
          case 0:
              DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.d, this.e, (Response) this.f);
              break;
          default:
              DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.d, this.e, (Throwable) this.f);
              break;
      }


  }
}
