/*
 * Groups shared constant values into nested interfaces: four integer levels and sets of string
 * keys for preferences, events and errors. Each string key is produced by a call to
 * StringDecoder.decode, so it is computed when its nested interface is first initialised rather
 * than being a literal.
 */
package unnamed;

public interface AdConstants {
    /**
     * The level values are consecutive integers from 1 to 4; they are compile-time constants, so
     * they are inlined into any class that reads them.
     */
    interface Levels {
        int levelOne = 1; // 第1级
        int levelTwo = 2; // 第2级
        int levelThree = 3; // 第3级
        int levelFour = 4; // 第4级
    }

    interface PrefKeys {
        /**
         * These keys come from a method call, not a literal, so they are not compile-time
         * constants and cannot serve as switch case labels.
         */
        String prefKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface EventKeys {
        /**
         * The fifteen event keys are all evaluated together the first time any member of EventKeys
         * is read.
         */
        String eventKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeySix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyTen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyEleven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyFourteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ErrorKeys {
        /**
         * Error keys are resolved the same way as the preference keys.
         */
        String errorKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
