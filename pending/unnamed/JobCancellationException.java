package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * transient, so the job is left out of Java serialization.
     */
    public final transient kp0 job;

    public JobCancellationException(String message, Throwable cause, kp0 job) {
        super(message);
        this.job = job;
        // initCause is called only for a real cause, so a null cause stays unset instead of being
        // fixed as null.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                JobCancellationException other = (JobCancellationException) obj;
                if (ho0.c(other.getMessage(), getMessage()) && ho0.c(other.job, this.job) && ho0.c(other.getCause(), getCause())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Skipping stack capture keeps these frequently created exceptions cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        Throwable cause = getCause();
        // Message and job must be non-null here. With job hash 5, message hash 2 and no cause, the
        // result is (5 + 62) * 31 = 2077.
        return ((this.job.hashCode() + (message.hashCode() * 31)) * 31) + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
