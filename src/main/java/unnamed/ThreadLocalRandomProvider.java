/*
 * Backs the Kotlin platform random with ThreadLocalRandom.current(), fetched again on each getImpl
 * call so each calling thread uses its own generator.
 */
package unnamed;

import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }
}
