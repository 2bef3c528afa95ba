/*
 * Declares a renderer that builds one string from a non-null map of string parameters. Alongside
 * it sits a nested holder of five strings, each decoded once when that holder is initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ParamRenderer {
    String render(@NonNull Map<String, String> params);

    interface Constants {
        /**
         * Interface fields are implicitly public static final, so each decode call runs during
         * Constants initialization.
         */
        String first = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String second = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String third = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String fourth = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String fifth = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
