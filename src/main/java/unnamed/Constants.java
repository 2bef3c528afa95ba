/*
 * Groups shared constants: int load-state codes, and string keys whose values come from
 * StringDecoder.decode.
 */
package unnamed;

public interface Constants {

    interface LoadState {

        int IDLE = 0;
        int LOADING = 1;
        int DONE = 2;
    }

    /**
     * These fields are not compile-time constants. They are all computed when ConfigKeys is
     * initialized, on first access to any one of them.
     */
    interface ConfigKeys {
        String CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String APP_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SLOT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECRET_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String REGION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ProtocolKeys {
        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
