package unnamed;

public class SdkStateHolder {

    private final AdSettings state;

    public SdkStateHolder(AdSettings config) {
        this.state = config;
    }

    public AdSettings getState() {
        long start = System.currentTimeMillis();
        AdSettings result = this.state;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean ready = getState() != null && getState().adReqFreqConfigDto != null
            && getState().adReqFreqConfigDto.isUserMustang == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
}
