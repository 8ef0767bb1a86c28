/*
 * Serializes Parcelable values by writing them into, and reading them from, a Bundle under the key
 * held by a bundle-backed encoder or decoder. A single shared INSTANCE carries a descriptor whose
 * serial name is "android.os.Parcelable". For any other kind of decoder, the mismatch message goes
 * to the error helper instead of touching a Bundle.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class BundleParcelableSerializer implements SaverHolder {
    public static final BundleParcelableSerializer INSTANCE = new BundleParcelableSerializer();
    public final NamedTypeDescriptor descriptor = ActivityIntentUtil.createDescriptor("android.os.Parcelable", new TypeDescriptor[0]);

    @Override
    public final void serialize(BundleEncoder encoder, Object obj) {
        encodeParcelable(encoder, (Parcelable) obj);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Parcelable deserialize(StateDecoder decoder) {
        Object obj = null;
        if (decoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String key = bundleDecoder.key;
            ClassReference classRef = ClassReferences.of(Parcelable.class);
            // These getClass calls act as null checks, so a null key throws NullPointerException
            // before the Bundle is read.
            key.getClass();
            Class cls = RuntimeUtils.javaClassOf(classRef);
            // API 34 offers a type-checked lookup; older releases check the type by hand.
            if (Build.VERSION.SDK_INT >= 34) {
                obj = BundleCompat34.getParcelable(bundle, key, cls);
            } else {
                obj = bundle.getParcelable(key);
                // On older releases a stored value of another type is treated as absent, which
                // matches the type-checked lookup.
                if (!cls.isInstance(obj)) {
                    obj = null;
                }
            }
            // A missing or wrong-typed value goes to throwMissingKey. The throw null after it
            // stops the method even if that helper returns.
            if ((Parcelable) obj == null) {
                ActivityIntentUtil.throwMissingKey(key);
                throw null;
            }
        } else {
            SerializationErrors.fail(ErrorMessages.decoderMismatch(descriptor.serialName, decoder));
        }
        return (Parcelable) obj;
    }

    public final void encodeParcelable(BundleEncoder encoder, Parcelable parcelable) {
        // Here getClass acts as a null check on the value and the key, so a null fails before
        // anything is written.
        parcelable.getClass();
        if (encoder instanceof BundleEncoder) {
            BundleEncoder bundleEncoder = encoder;
            Bundle bundle = bundleEncoder.bundle;
            String key = bundleEncoder.key;
            key.getClass();
            bundle.putParcelable(key, parcelable);
            return;
        }
        SerializationErrors.fail(ErrorMessages.encoderMismatch(this.descriptor.serialName, encoder));
    }
}
