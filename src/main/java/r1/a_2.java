package r1;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import q1.b_2;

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
        int i = b_2.i0(parcel);
        int j = 0;
        int k = 0;
        do
        {
            int l;
            // The loop ends only when the read position reaches i. The same i is then passed to N
            // before the entity is built.
            if(parcel.dataPosition() >= i)
            {
                b_2.N(parcel, i);
                return new FavaDiagnosticsEntity(j, s, k);
            }
            l = b_2.X(parcel);
            // A repeated field id overwrites the earlier value, so the last one read wins.
            switch(b_2.O(l))
            {
            // Any other field id is handed to h0 and its value is not stored.
            default:
                b_2.h0(parcel, l);
                 continue;

            case 1: // '\001'
                j = b_2.Z(parcel, l);
                break;

            case 2: // '\002'
                s = b_2.G(parcel, l);
                break;

            case 3: // '\003'
                k = b_2.Z(parcel, l);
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
