/*
 * Saved view state that appends one nested Parcelable after whatever the parent class writes. The
 * parcel constructor must read in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecyclerSavedState extends NestedSavedState {
   public static final Parcelable.Creator<RecyclerSavedState> CREATOR = new SavedStateCreator(3);
   public Parcelable recyclerState;

   public RecyclerSavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      // When no loader is given, the class loader of the RecyclerView package type is used
      // instead.
      ClassLoader classLoader = loader != null ? loader : androidx.recyclerview.widget.h.class.getClassLoader();
      this.recyclerState = in.readParcelable(classLoader);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeParcelable(this.recyclerState, 0);
   }

   public RecyclerSavedState(Parcelable superState) {
      super(superState);
   }
}
