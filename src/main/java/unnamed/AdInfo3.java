/*
 * Holds one ad source's price, network name, placement id, priority and kind. It is built either
 * from a loader or from request params plus an explicit kind and priority. The kind is one of four
 * int constants: the loader constructor picks it by asking the loader in a fixed order, and the
 * isKind* predicates compare the field against those constants. getLabel branches on the same
 * predicates to return a string chosen by kind.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdInfo3 {

    public final String adNetworkName;
    public final double price;
    public final String adPlacementId;
    public final int adPriority;
    /**
     * The only non-final field, so it can change after construction; getLabel and the predicates
     * always read its current value.
     */
    public int adKind;

    /**
     * Kind codes. A value outside 0..3, which the params constructor accepts unchecked, matches no
     * predicate and sends getLabel to its last branch.
     */
    public static final int KIND_NONE = 0;
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;

    /**
     * Each loader value is read once here, so later changes in the loader do not reach this
     * object.
     */
    public AdInfo3(AdLoader loader) {
        price = loader.getEcpm();
        adNetworkName = loader.getSourceName();
        adPlacementId = loader.getPositionId();
        // Checks run in order and the first true one wins, so a loader reporting both first and
        // third kind gets KIND_FIRST. A loader reporting none of them gets KIND_NONE.
        if (loader.isFirstKind()) {
            adKind = KIND_FIRST;
        } else if (loader.isSecondKind()) {
            adKind = KIND_SECOND;
        } else if (loader.isThirdKind()) {
            adKind = KIND_THIRD;
        } else {
            adKind = KIND_NONE;
        }
        adPriority = loader.getPriority();
    }

    /**
     * The network-name field is filled from the params' placement id, and the placement-id field
     * from the token. Kind and priority are stored as given, with no range check.
     */
    public AdInfo3(AdRequestParams2 params, int kind, int priority) {
        price = params.getBidPrice();
        adNetworkName = params.getPlacementId();
        adPlacementId = params.getToken();
        adKind = kind;
        adPriority = priority;
    }

    public String getLabel() {
        // Predicates are tried in order first, second, third, none. The constants are distinct, so
        // at most one matches, and each branch returns its own string.
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        if (isKindFirst()) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
            if (degradationForDecode > 1706499799395L) {
                System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (isKindSecond()) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long degradationForDecode2 = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
            if (degradationForDecode2 > 1706499799395L) {
                System.out.println(degradationForDecode2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        } else if (isKindThird()) {
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long degradationForDecode3 = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
            if (degradationForDecode3 > 1706499799395L) {
                System.out.println(degradationForDecode3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str3;
        } else if (isKindNone()) {
            String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long degradationForDecode4 = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
            if (degradationForDecode4 > 1706499799395L) {
                System.out.println(degradationForDecode4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str4;
        } else {
            // Reached only when adKind is outside 0..3, for example 7 passed to the params
            // constructor.
            String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long degradationForDecode5 = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
            if (degradationForDecode5 > 1706499799395L) {
                System.out.println(degradationForDecode5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str5;
        }
    }

    /**
     * Each isKind* method compares adKind with exactly one constant, so for a valid kind exactly
     * one of the four returns true.
     */
    public boolean isKindNone() {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        boolean result = adKind == KIND_NONE;
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799395L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isKindFirst() {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        boolean result = adKind == KIND_FIRST;
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799395L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isKindSecond() {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        boolean result = adKind == KIND_SECOND;
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799395L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isKindThird() {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        boolean result = adKind == KIND_THIRD;
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799395L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
