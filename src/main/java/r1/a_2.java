package r1;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a FavaDiagnosticsEntity from a Parcel. Fields not present keep their defaults: 0 for
 * ids 1 and 3, null for id 2.
 */
public final class a_2
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        String s = null;
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int j = 0;
        int k = 0;
        do
        {
            int l;
            // The loop ends only when the read position reaches i. The same i is then passed to ensureAtEnd
            // before the entity is built.
            if(parcel.dataPosition() >= i)
            {
                SafeParcelReader.ensureAtEnd(parcel, i);
                return new FavaDiagnosticsEntity(j, s, k);
            }
            l = SafeParcelReader.readHeader(parcel);
            // A repeated field id overwrites the earlier value, so the last one read wins.
            switch(SafeParcelReader.getFieldId(l))
            {
            // Any other field id is handed to skipUnknownField and its value is not stored.
            default:
                SafeParcelReader.skipUnknownField(parcel, l);
                 continue;

            case 1: // '\001'
                j = SafeParcelReader.readInt(parcel, l);
                break;

            case 2: // '\002'
                s = SafeParcelReader.createString(parcel, l);
                break;

            case 3: // '\003'
                k = SafeParcelReader.readInt(parcel, l);
                break;
            }
        } while(true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new FavaDiagnosticsEntity[i];
    }
}
