package unnamed;

import java.util.Comparator;

// Orders byte arrays by length first, then by the first differing signed byte.
public final class ByteArrayComparator implements Comparator {
    public static final ByteArrayComparator INSTANCE = new ByteArrayComparator();

    @Override
    public final int compare(Object obj1, Object obj2) {
        byte[] va = (byte[])obj1;
        byte[] vb = (byte[])obj2;
        // Reading the field makes sure ByteArrayOptions is initialized.
        int r = ByteArrayOptions.flags;
        int sa = va.length;
        int sb = vb.length;
        // Shorter arrays sort first. E.g. a length-2 array comes before any length-3 array,
        // whatever the contents.
        if (sa == sb) {
            for (int i = 0; i < va.length; i++) {
                if (va[i] == vb[i]) continue;
                // Bytes compare as signed values, so -1 against 1 returns -2.
                sa = va[i];
                sb = vb[i];
                r = sa - sb;
                return r;
            }
            return 0;
        }
        r = sa - sb;
        return r;
    }

}
