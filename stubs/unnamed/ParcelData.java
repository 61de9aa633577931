// Stand-in for the analytics service SDK's parcelable data: only the constructor ParcelableCreator calls
// (the byte only selects the overload); it reads nothing from the parcel.
package unnamed;

import android.os.Parcel;

public final class ParcelData {
  ParcelData(Parcel in, byte unused) {
  }
}
