/*
 * A Parcelable pair of a string and an int. writeToParcel writes text first and then count, so the
 * ParcelableCreator built with 5 must read them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CountedString implements Parcelable {
    public static final Parcelable.Creator<CountedString> CREATOR = new ParcelableCreator(5);
    public String text;
    public int count;

    public CountedString(String str, int n) {
        this.text = str;
        this.count = n;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.text);
        parcel.writeInt(this.count);
    }

    public CountedString() {}
}
