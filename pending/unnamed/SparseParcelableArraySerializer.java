/*
 * Serializes a SparseArray of Parcelables by handing the whole array to a Bundle under the current
 * key, not element by element. It works only with the mg1 bundle encoder and the lg1 bundle
 * decoder. Any other encoder or decoder is reported through c.d with the descriptor's serial name.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableArraySerializer implements dq0 {
    public static final SparseParcelableArraySerializer instance = new SparseParcelableArraySerializer();
    public static final SerialDescriptorImpl descriptor = jy1.m("android.util.SparseArray<android.os.Parcelable>", new vk1[0]);

    @Override
    public final vk1 e() {
        return descriptor;
    }

    @Override
    public final void b(mg1 encoder, Object obj) {
        this.encodeArray(encoder, (SparseArray<Parcelable>) obj);
    }

    public final void encodeArray(mg1 encoder, SparseArray<Parcelable> sparseArray) {
        if (encoder instanceof mg1) {
            Bundle bundle = encoder.a;
            String key = encoder.c_2;
            bundle.putSparseParcelableArray(key, sparseArray);
            return;
        }
        c.d(go0.x(descriptor.serialName, encoder));
    }

    @Override
    public final SparseArray d(e30 decoder) {
        if (decoder instanceof lg1) {
            lg1 bundleDecoder = (lg1) decoder;
            Bundle bundle = bundleDecoder.y;
            String key = bundleDecoder.A;
            ss parcelableType = ud1.a(Parcelable.class);
            Class parcelableClass = ho0.t(parcelableType);
            SparseArray array;
            // From API 34, the read goes through q2.g with the Parcelable class; older levels use
            // the untyped Bundle getter.
            if (Build.VERSION.SDK_INT >= 34) {
                array = q2.g(bundle, key, parcelableClass);
            } else {
                array = bundle.getSparseParcelableArray(key);
            }
            // A missing or null entry is never returned as null: jy1.R is called with the key, and
            // the method does not return normally on this path.
            if (array == null) {
                jy1.R(key);
                throw null;
            }
            return array;
        }
        c.d(go0.t(descriptor.serialName, decoder));
        return null;
    }
}
