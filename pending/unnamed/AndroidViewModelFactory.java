/*
 * Builds l22 view models from a Class. It prefers the Application stored in the factory and
 * otherwise uses one taken from the creation extras under applicationKey. create(Class, extras)
 * goes to create(Class) when the field is set, and otherwise to createWithApplication with the
 * application from the extras. createWithApplication reflectively calls a one-argument Application
 * constructor for ya subclasses and hands every other class to the superclass. Each reflective
 * failure is passed to cf1.i together with the class and the exception, and null is returned.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ug0 {
    public static AndroidViewModelFactory instance;
    /**
     * Key looked up in the creation extras, used only when the factory holds no Application of its
     * own.
     */
    public static final ug0 applicationKey = new ug0(22);
    /**
     * May be null; when it is, only the extras-taking create overload can produce a model.
     */
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        super(24);
        this.application = application;
    }

    @Override
    public final l22 create(Class cls, m00 extras) {
        // Forces a NullPointerException for null extras before any branch runs.
        extras.getClass();
        if (this.application != null) {
            return create(cls);
        }
        Application application = (Application) extras.a(applicationKey);
        if (application != null) {
            return createWithApplication(cls, application);
        }
        // With no application from either source, a ya subclass cannot be built, so a message goes
        // to c.g and null is returned; any other class goes to BitmapUtils.m.
        if (ya.class.isAssignableFrom(cls)) {
            c.g("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        }
        return BitmapUtils.m(cls);
    }

    public final l22 createWithApplication(Class cls, Application application) {
        l22 l22;
        // Only ya subclasses need the constructor taking an Application; a class without a public
        // one throws NoSuchMethodException and yields null.
        if (ya.class.isAssignableFrom(cls)) {
            try {
                l22 = (l22) cls.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                cf1.i("Cannot create an instance of ", cls, e);
                return null;
            } catch (IllegalAccessException e2) {
                cf1.i("Cannot create an instance of ", cls, e2);
                return null;
            } catch (InstantiationException e3) {
                cf1.i("Cannot create an instance of ", cls, e3);
                return null;
            } catch (InvocationTargetException e4) {
                cf1.i("Cannot create an instance of ", cls, e4);
                return null;
            }
            l22.getClass();
            return l22;
        }
        return super.create(cls);
    }

    @Override
    public final l22 create(Class cls) {
        cls.getClass();
        Application application = this.application;
        if (application != null) {
            return createWithApplication(cls, application);
        }
        // Without an application field this overload has nothing to build with, so it logs and
        // returns null instead of throwing.
        AppLog.error("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }
}
