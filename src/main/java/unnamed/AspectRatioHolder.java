/*
 * Holds an aspect ratio that implementers of AdCallback3 receive through setAspectRatio and can
 * read from the public field.
 */
package unnamed;

public abstract class AspectRatioHolder implements AdCallback3 {
    /**
     * 16 divided by 9, so a 1920 by 1080 area gives 1920 / 1080 = 1.7777778.
     */
    public static final float RATIO_16_9 = 1.7777778F;
    public float aspectRatio;
    @Override
    public void setAspectRatio(float aspectRatio) {
        long e = System.currentTimeMillis();
        // The value is stored as given, with no range check, so zero or a negative ratio passes
        // straight through.
        this.aspectRatio = aspectRatio;
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799649L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
