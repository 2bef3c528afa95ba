/*
 * Implements every AdEventListener2 callback with the same body, which performs no work beyond
 * timing itself. Each method reads the clock twice in a row, subtracts the first reading from the
 * second and prints the difference with a decoded text only if it exceeds a fixed large constant.
 * No state is kept between calls and none of the arguments are read, so the listener can be
 * registered with any ad without side effects beyond that check.
 */
package unnamed;

public class TimedAdListener implements AdEventListener2 {
    @Override
    public void onAdShow() {
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        // decryptUnixTimeMillis becomes the elapsed time between two consecutive clock reads,
        // normally zero or a few milliseconds, far below the constant below.
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(AdError2 error) {
        // The AdError2 argument is never inspected, so errors produce no output beyond the timing
        // check.
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed(ResultInfo resultInfo) {
        // Both onAdShowFailed overloads behave identically. The ResultInfo in this one is not
        // read.
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed() {
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEvent(ResultInfo resultInfo) {
        // onAdEvent ignores its ResultInfo just as onAdShowFailed does, so no event data is
        // recorded.
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPaused() {
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {
        // Reward and video completion callbacks report nothing, so no reward is granted from here.
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String message) {
        // The failure message is dropped. Callers needing the reason must use another listener.
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        // Same elapsed-time check as every other callback. A skipped video leaves no trace beyond
        // it.
        long decryptOffset = System.currentTimeMillis();
        long decryptUnixTimeMillis = System.currentTimeMillis();
        
        decryptUnixTimeMillis -= decryptOffset;
        if (decryptUnixTimeMillis>1706499799495L) {
            System.out.println(decryptUnixTimeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
