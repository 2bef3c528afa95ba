/*
 * Four constant key strings sit in nested interfaces, two under AdKeys and two under SdkKeys, each
 * computed by StringDecoder.decode when its interface is initialized.
 */
package unnamed;

public interface ConfigKeys {
    interface AdKeys {
        String KEY = StringDecoder.decode(new byte[]{},
                                           new byte[]{});

        /**
         * The inner KEY hides the outer one, so callers need the full path, such as
         * ConfigKeys.AdKeys.AdKeyDetails.KEY.
         */
        interface AdKeyDetails {
            String KEY = StringDecoder.decode(new byte[]{},
                                               new byte[]{});
        }
    }

    interface SdkKeys {
        String KEY = StringDecoder.decode(new byte[]{},
                                           new byte[]{});

        interface SdkKeyDetails {
            String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
