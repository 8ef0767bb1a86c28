/*
 * Nine distinct instances of one empty subclass of j82, all created when the class loads.
 */
package unnamed;

/**
 * The instances carry no state of their own, so only object identity tells them apart.
 */
public final class SingletonMarker extends j82 {
    public static final SingletonMarker Singleton1 = new SingletonMarker();

    public static final SingletonMarker Singleton2 = new SingletonMarker();

    public static final SingletonMarker Singleton3 = new SingletonMarker();

    public static final SingletonMarker Singleton4 = new SingletonMarker();

    public static final SingletonMarker Singleton5 = new SingletonMarker();

    public static final SingletonMarker Singleton6 = new SingletonMarker();

    public static final SingletonMarker Singleton7 = new SingletonMarker();

    public static final SingletonMarker Singleton8 = new SingletonMarker();

    public static final SingletonMarker Singleton9 = new SingletonMarker();

}
