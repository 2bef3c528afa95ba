/*
 * Groups integer status codes and decoded string keys for ads into nested constant interfaces that
 * other classes read directly. The int codes are compile-time constants, so callers copy their
 * values in when they are compiled. The string keys are computed by StringDecoder.decode when each
 * nested interface is first initialized, so they are not compile-time constants and are read at
 * run time.
 */
package unnamed;

// AdConstants4.java - 广告常量接口
public interface AdConstants4 {
    
    /**
     * Four sequential codes, 1 through 4; as constant variables they are copied into any class
     * that reads them, so changing a value means rebuilding those classes too.
     */
    interface AdStatusCodes {

        int statusOne = 1;

        int statusTwo = 2;

        int statusThree = 3;

        int statusFour = 4;
    }
    
    /**
     * Twenty-five keys, each produced by a StringDecoder.decode call with two byte arrays; all of
     * them run once, in declaration order, when this interface is initialized, and an exception in
     * any call makes the initialization of the whole interface fail.
     */
    interface AdConfigKeys {
        String configKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeySix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyTen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyEleven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyFourteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeySixteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeySeventeen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyEighteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyNineteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyTwenty = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyTwentyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyTwentyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyTwentyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyTwentyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKeyTwentyFive = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
    
    /**
     * Ten source keys built the same way as the config keys, kept in their own interface so they
     * are decoded only when this group is first used.
     */
    interface AdSourceKeys {
        String sourceKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKeyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKeySix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKeySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKeyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKeyNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKeyTen = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Three event keys, decoded on first use of this interface like the other key groups.
     */
    interface AdEventKeys {
        String eventKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
