/*
 * Parcelable creator that rebuilds ParcelData from a Parcel and makes typed ParcelData arrays of a
 * given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableCreator implements Parcelable.Creator
{
	public final Object createFromParcel(final Parcel in)
	{
		return new ParcelData(in, (byte) 0);
	}

	public final Object[] newArray(final int size)
	{
		return new ParcelData[size];
	}
}
