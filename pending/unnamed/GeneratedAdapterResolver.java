/*
 * Classifies lifecycle observer classes and memoises the verdict in typeCache. Type 2 means
 * generated adapter constructors are stored in adapterCache. Type 1 covers anonymous or local
 * classes, classes with OnLifecycleEvent methods, and classes with nothing to adapt. Type 0 is
 * returned uncached when a constructor lookup fails here or in a supertype. resolveObserverType
 * first tries a generated adapter, then scans methods, then recurses into observer supertypes.
 * createAdapter instantiates one stored constructor for an observer.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class GeneratedAdapterResolver {
    public static final HashMap typeCache = new HashMap<>();
    public static final HashMap adapterCache = new HashMap<>();

    /**
     * Reflective failures from newInstance, including an exception thrown inside the adapter
     * constructor, are rethrown wrapped in RuntimeException.
     */
    public static void createAdapter(Constructor constructor, LifecycleObserver observer) {
        try {
            constructor.newInstance(observer).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static int resolveObserverType(Class klass) {
        HashMap types = typeCache;
        Integer cached = (Integer) types.get(klass);
        if (cached != null) {
            return cached.intValue();
        }
        // Anonymous and local classes have no canonical name, so no adapter name can be derived
        // and they are cached as type 1 at once.
        if (klass.getCanonicalName() == null) {
            types.put(klass, 1);
            return 1;
        }
        Constructor constructor = null;
        try {
            Package pkg = klass.getPackage();
            String canonicalName = klass.getCanonicalName();
            String name = pkg != null ? pkg.getName() : "";
            name.getClass();
            if (name.length() != 0) {
                canonicalName.getClass();
                // Drops the package prefix and its dot. For example, a.b.Outer.Inner in package
                // a.b becomes Outer.Inner.
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            canonicalName.getClass();
            // Nested-class dots become underscores, so the lookup below asks for
            // a.b.Outer_Inner_LifecycleAdapter.
            String adapterName = StringHelpers.replace(canonicalName, ".", "_");
            if (name.length() != 0) {
                adapterName = name + '.' + adapterName;
            }
            Class<?> adapterClass = Class.forName(adapterName.concat("_LifecycleAdapter"));
            // The adapter must declare a constructor taking exactly this class. A non-public one
            // is also found and is opened with setAccessible.
            Constructor<?> declaredConstructor = adapterClass.getDeclaredConstructor(klass);
            constructor = declaredConstructor;
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
        } catch (ClassNotFoundException e) {
            // no generated adapter for this class
        } catch (NoSuchMethodException e) {
            // An adapter class exists but lacks that constructor. The error is reported and 0 is
            // returned without caching, so the next call repeats the lookup.
            AppLog.report(e);
            return 0;
        }
        HashMap adapters = adapterCache;
        // A found adapter wins immediately. The class is cached as type 2 with a one-element list,
        // and its methods are never scanned.
        if (constructor != null) {
            adapters.put(klass, KotlinUtils.listOf(constructor));
            types.put(klass, 2);
            return 2;
        }
        ObserverInfoCache observerInfoCache = ObserverInfoCache.instance;
        HashMap methodFlags = observerInfoCache.hasLifecycleMethods;
        Boolean hasMethods = (Boolean) methodFlags.get(klass);
        // The method scan is memoised in ObserverInfoCache. On a hit, createInfo receives the
        // whole method array; on a miss, FALSE is stored here.
        if (hasMethods == null) {
            Method[] declaredMethods;
            try {
                declaredMethods = klass.getDeclaredMethods();
            } catch (NoClassDefFoundError e) {
                throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
            }
            int length = declaredMethods.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (((OnLifecycleEvent) declaredMethods[i].getAnnotation(OnLifecycleEvent.class)) != null) {
                        observerInfoCache.createInfo(klass, declaredMethods);
                        hasMethods = Boolean.TRUE;
                        break;
                    }
                    i++;
                } else {
                    methodFlags.put(klass, Boolean.FALSE);
                    hasMethods = Boolean.FALSE;
                    break;
                }
            }
        }
        // Annotated methods force type 1 even when a supertype has generated adapters.
        if (hasMethods.booleanValue()) {
            types.put(klass, 1);
            return 1;
        }
        Class superclass = klass.getSuperclass();
        List list = null;
        if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
            superclass.getClass();
            // If any observer supertype resolves to 0, this class gives 0, uncached. If any
            // resolves to 1, this class is 1 too. Otherwise their
            // adapter lists are merged, superclass first. The get cannot miss here, because every
            // path returning 2 stores a list first.
            int superType = resolveObserverType(superclass);
            if (superType == 0) {
                return 0;
            }
            if (superType == 1) {
                types.put(klass, 1);
                return 1;
            }
            Object superAdapters = adapters.get(superclass);
            superAdapters.getClass();
            // The supertype's cached list is copied, so appending interface adapters leaves that
            // list unchanged.
            list = new ArrayList<>((Collection) superAdapters);
        }
        // Each directly implemented observer interface is resolved recursively. A result of 0 or 1
        // ends the method at once; a result of 2 appends that interface's adapters after those
        // gathered so far.
        IteratorAdapter it = BitmapUtils.arrayIterator(klass.getInterfaces());
        while (it.hasNext()) {
            Class iface = (Class) it.next();
            if (iface != null && LifecycleObserver.class.isAssignableFrom(iface)) {
                iface.getClass();
                int ifaceType = resolveObserverType(iface);
                if (ifaceType == 0) {
                    return 0;
                }
                if (ifaceType == 1) {
                    types.put(klass, 1);
                    return 1;
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                Object interfaceAdapters = adapters.get(iface);
                interfaceAdapters.getClass();
                list.addAll((Collection) interfaceAdapters);
            }
        }
        // list is non-null only when at least one observer supertype resolved to 2.
        if (list != null) {
            adapters.put(klass, list);
            types.put(klass, 2);
            return 2;
        }
        types.put(klass, 1);
        return 1;
    }
}
