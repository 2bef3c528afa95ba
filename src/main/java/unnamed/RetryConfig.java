package unnamed;

public class RetryConfig {
    private final int retryCount;
    private final long timeoutMillis;
    private final double backoffMultiplier;
    
    public RetryConfig(int maxRetries, double backoffFactor, long timeout) {
        this.retryCount = maxRetries;
        this.backoffMultiplier = backoffFactor;
        this.timeoutMillis = timeout;
    }
    
    public int getRetryCount() {
        long t = System.currentTimeMillis();
        int v = this.retryCount;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799580L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public long getTimeoutMillis() {
        long t = System.currentTimeMillis();
        long v = this.timeoutMillis;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799580L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public double getBackoffMultiplier() {
        long t = System.currentTimeMillis();
        double v = this.backoffMultiplier;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799580L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }
}
