/*
 * A parcelable record of one position, its gap direction, a per-span gap array and an unwanted-gap
 * flag, written to a Parcel in a fixed order and also printable for debugging.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
        public static final Parcelable.Creator<FullSpanItem> CREATOR = new ParcelCreator(12);
        public int position;
        public int gapDir;
        public int[] gapPerSpan;
        public boolean hasUnwantedGapAfter;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The write order is position, gapDir, the flag as 1 or 0, then the array length and
            // its values; a reader must consume them in the same order.
            dest.writeInt(this.position);
            dest.writeInt(this.gapDir);
            dest.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
            int[] iArr = this.gapPerSpan;
            // A null or empty array is written as a single 0 with nothing after it. For example,
            // gapPerSpan {3, 5} writes 2 and then the array, while null writes only 0.
            if (iArr == null || iArr.length <= 0) {
                dest.writeInt(0);
                return;
            }
            dest.writeInt(iArr.length);
            dest.writeIntArray(this.gapPerSpan);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("FullSpanItem{mPosition=");
            sb.append(this.position);
            sb.append(", mGapDir=");
            sb.append(this.gapDir);
            sb.append(", mHasUnwantedGapAfter=");
            sb.append(this.hasUnwantedGapAfter);
            sb.append(", mGapPerSpan=");
            sb.append(Arrays.toString(this.gapPerSpan));
            sb.append('}');
            return sb.toString();
        }
    }
