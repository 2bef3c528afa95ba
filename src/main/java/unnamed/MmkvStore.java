/*
 * Opens an MMKV store by preference name through ProcessMmkvHelper, printing the elapsed time only
 * when it passes a threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    public static MMKV openStore(String preferenceName) {
        long a = System.currentTimeMillis();
        MMKV ret = ProcessMmkvHelper.getMmkv(preferenceName);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799596L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }
}
