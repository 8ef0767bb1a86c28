/*
 * Coroutine that wraps block in a continuation when constructed and resumes it when S runs. A
 * throwable from that start is reported through resumeWith as se1, then rethrown.
 */
package unnamed;

public final class CoroutineRunner extends mp1 {
    public final yy continuation;

    public CoroutineRunner(vz context, mh0 block) {
        super(context, false);
        this.continuation = j82.m(this, this, block);
    }

    @Override
    public final void S() {
        try {
            e30.j0(j82.w(this.continuation), qz1.a);
        } catch (Throwable th) {
            resumeWith(new se1(th));
            throw th;
        }
    }
}
