/*
 * Groups string constants as implicitly public static final interface fields, each produced by a
 * StringDecoder.decode call. Those calls run when the interface is initialized, on first access to
 * one of its fields, not when a class merely implements it. Each nested interface initializes
 * separately, so reading DefaultStrings does not trigger the LogStrings decodes.
 */
package unnamed;

public interface StringConstants3 {

    /**
     * Top-level fields initialize in declaration order, so defaultText is decoded before
     * fallbackText.
     */
    String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String fallbackText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds a single constant; reading it initializes only this nested interface.
     */
    interface DefaultStrings {
        String singleText = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-seven constants are decoded together the first time any one of them is read. After
     * that, every reader shares the same final values.
     */
    interface LogStrings {
        String textAlpha = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textBravo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textCharlie = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textDelta = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textEcho = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textFoxtrot = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textGolf = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textHotel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textIndia = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textJuliet = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textKilo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textLima = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textMike = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textNovember = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textOscar = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textPapa = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textQuebec = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textRomeo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textSierra = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textTango = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textUniform = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textVictor = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textWhiskey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textXray = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textYankee = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textZulu = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
