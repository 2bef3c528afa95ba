package unnamed;

public abstract class AspectRatioHolder implements AdCallback3 {
    public static final float RATIO_16_9 = 1.7777778F;
    public float aspectRatio;
    @Override
    public void setAspectRatio(float cacheRetryCount) {
        long e = System.currentTimeMillis();
        this.aspectRatio = cacheRetryCount;
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799649L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
