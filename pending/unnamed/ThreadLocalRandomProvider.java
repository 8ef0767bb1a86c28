package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override // unnamed.RandomProvider
    public final Random provideRandom() {
        // The instance belongs to the calling thread, so fetch it on each thread that uses it.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }
}
