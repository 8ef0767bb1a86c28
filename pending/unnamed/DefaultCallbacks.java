/*
 * Puts several small default behaviours behind one class, with kind choosing among them:
 * profile-install logging, sharing-policy names and view-model creation. Kind 6 makes both logging
 * callbacks do nothing, and kinds 15 and 16 give toString its SharingStarted names. The
 * extras-taking and KotlinClassRef create overloads both lead into create(Class), which
 * instantiates through BitmapUtils.createInstance.
 */
package unnamed;

import android.util.Log;

public class DefaultCallbacks implements ManagedResourceFactory, EventListener2, CharSequenceFilter, ScrollFeedbackHandler, SharingPolicy, ViewModelFactory, BasicCallback {
  
    // Selects which of the shared behaviours this instance provides.
    public final int kind;
    public static DefaultCallbacks lazyInstance;
    public static DefaultCallbacks eagerInstance;

    public DefaultCallbacks(int kind) {
      this.kind = kind;
    }

    private void noOp() {}

    private void handleResult(int code, final Object data) {}

    @Override
    public void onComplete() {
      // Every kind except 6 logs the compressed-profile diagnostic at debug level.
      switch (kind) {
        case 6:
          break;
        default:
          Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
          return;
      }
    }

    @Override
    public void onEvent(int what, final Object data) {
      switch (kind) {
        case 6:
          break;
        default:
          String val;
          // Maps result codes to names; code 9 and any unlisted code give an empty message.
          switch (what) {
            case 1: {
              val = "RESULT_INSTALL_SUCCESS";
              break;
            }
            case 2: {
              val = "RESULT_ALREADY_INSTALLED";
              break;
            }
            case 3: {
              val = "RESULT_UNSUPPORTED_ART_VERSION";
              break;
            }
            case 4: {
              val = "RESULT_NOT_WRITABLE";
              break;
            }
            case 5: {
              val = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
              break;
            }
            case 6: {
              val = "RESULT_BASELINE_PROFILE_NOT_FOUND";
              break;
            }
            case 7: {
              val = "RESULT_IO_EXCEPTION";
              break;
            }
            case 8: {
              val = "RESULT_PARSE_EXCEPTION";
              break;
            }
            case 10: {
              val = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
              break;
            }
            case 11: {
              val = "RESULT_DELETE_SKIP_FILE_SUCCESS";
              break;
            }
            default: {
              val = "";
              break;
            }
          }
          // Failure results carry the exception as data
          if (what != 6 && what != 7 && what != 8) {
            Log.d("ProfileInstaller", val);
            return;
          }
          Log.e("ProfileInstaller", val, (Throwable) data);
      }
    }

    /**
     * Picks a factory and creation extras for the owner and wraps them with the owner's store in a
     * ModelProvider.
     */
    public static ModelProvider provideViewModel(final ModelStoreOwner owner, final DefaultViewModelFactory factory, final int flags) {
        ViewModelFactory defaultViewModelFactory = factory;
        // Bit 0x2 replaces the given factory with the owner's own default, or with
        // DefaultViewModelFactory.DEFAULT when the owner offers none; flags 3 triggers this, while
        // flags 1 keeps the factory passed in.
        if ((flags & 0x2) != 0x0) {
            if (owner instanceof DefaultViewModelSource) {
                defaultViewModelFactory = ((DefaultViewModelSource)owner).getDefaultViewModelProviderFactory();
            }
            else {
                defaultViewModelFactory = DefaultViewModelFactory.DEFAULT;
            }
        }
        ModelCreationExtras defaultViewModelCreationExtras;
        // Extras come from the owner whenever it is a DefaultViewModelSource, whatever the flags.
        if (owner instanceof DefaultViewModelSource) {
            defaultViewModelCreationExtras = ((DefaultViewModelSource)owner).getDefaultViewModelCreationExtras();
        }
        else {
            defaultViewModelCreationExtras = EmptyModelCreationExtras.INSTANCE;
        }
        // These getClass calls act as null checks, throwing NullPointerException before any
        // provider is built.
        defaultViewModelFactory.getClass();
        defaultViewModelCreationExtras.getClass();
        return new ModelProvider(owner.getViewModelStore(), defaultViewModelFactory, defaultViewModelCreationExtras);
    }

    @Override
    public ManagedResource toInstallable(final WorkerRequest workerRequest) {
        // Copies each request field into a new DefaultManagedResource.
        return new DefaultManagedResource(workerRequest.context, workerRequest.name, workerRequest.callback, workerRequest.useNoBackupDirectory, workerRequest.allowDataLossOnRecovery);
    }

    @Override
    public BaseViewModel create(KotlinClassRef owner, final ModelCreationExtras extras) {
        // Converts the Kotlin class reference to its Java class and delegates to the extras-taking
        // overload.
        return create(RuntimeSupport.javaClassOf(owner), extras);
    }

    /**
     * Returns false for any input, an empty sequence included.
     */
    public boolean isEmptySequence(final CharSequence charSequence) {
        return false;
    }

    @Override
    public void onScrollLimit(final int first, final int second, final int third, final boolean flag) {
    }

    @Override
    public void onScrollProgress(final int first, final int second, final int third, final int amount) {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16: {
                return "SharingStarted.Lazily";
            }
            case 15: {
                return "SharingStarted.Eagerly";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public BaseViewModel create(final Class clazz, final ModelCreationExtras extras) {
        // Extras must be non-null but play no further part.
        extras.getClass();
        return create(clazz);
    }

    @Override
    public BaseViewModel create(final Class clazz) {
        // A null class throws NullPointerException here, before instantiation is attempted.
        clazz.getClass();
        return BitmapUtils.createInstance(clazz);
    }
}
