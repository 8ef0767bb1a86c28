/*
 * Stores and loads android.util.SizeF values directly in a Bundle under the encoder's or decoder's
 * current key, and reports non-bundle decoders through the error logger.
 */
package unnamed;

import android.os.Bundle;
import android.util.SizeF;

public final class SizeFSerializer implements SaverHolder {
	public static final SizeFSerializer INSTANCE = new SizeFSerializer();
	public static final NamedDescriptor descriptor = ActivityIntentUtil.buildDescriptor("android.util.SizeF", new TypeDescriptor[0]);

	@Override
	public final void encode(BundleEncoder encoder, Object obj) {
		SizeF sizeF = (SizeF) obj;
		sizeF.getClass();
		if (!(encoder instanceof BundleEncoder)) {
			CoroutineErrorLogger.argumentError(SerializationMessages.unsupportedEncoder(descriptor.serialName, encoder));
		} else {
			Bundle bundle = encoder.bundle;
			String str = encoder.key;
			str.getClass();
			bundle.putSizeF(str, sizeF);
		}
	}

	@Override
	public final Object decode(ValueDecoder decoder) {
		if (!(decoder instanceof BundleDecoder)) {
			// A non-bundle decoder is reported and gets null back.
			CoroutineErrorLogger.argumentError(SerializationMessages.unsupportedDecoder(descriptor.serialName, decoder));
			return null;
		}
		BundleDecoder bundleDecoder = (BundleDecoder) decoder;
		Bundle bundle = bundleDecoder.bundle;
		String str = bundleDecoder.key;
		str.getClass();
		// A missing key goes to missingKey. Should that return, throw null raises a
		// NullPointerException, so decode never returns null for a bundle decoder.
		SizeF sizeF = bundle.getSizeF(str);
		if (sizeF != null) {
			return sizeF;
		}
		ActivityIntentUtil.missingKey(str);
		throw null;
	}

	@Override
	public final TypeDescriptor getDescriptor() {
		return descriptor;
	}
}
