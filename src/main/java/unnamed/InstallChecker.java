/*
 * Decides from configuration and the app's channel id whether install-related behaviour applies,
 * and supplies a fixed list of app names. isEnabled prefers the config provider's install switch
 * and falls back to channel matching only when that switch is null. isAllowed checks the channel
 * against a list of refused channels. getNames builds its list afresh on each call.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class InstallChecker {

    public static boolean isEnabled() {
        Boolean switchRes = ComponentManager.Companion.getInstance().getConfigProvider().getInstallSwitch();
        // A non-null switch decides the result outright, whatever the channel is.
        if (switchRes != null) {
            return switchRes;
        }
        // Fallback: true only when the channel equals one of four decoded constants. Because
        // equals is called on the constant, a null channel matches none and yields false.
        String channel = ChannelReader2.getChannelId(AppUtils4.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false as soon as the channel equals an entry of installAppChannels, and true
     * otherwise.
     */
    public static boolean isAllowed() {
        String channel = ChannelReader2.getChannelId(AppUtils4.getApplication());
        List<String> installAppChannels = Arrays.asList(new String[]{});
        for (Iterator iterator = installAppChannels.iterator(); iterator.hasNext(); ) {
            String ch = (String) iterator.next();
            if (channel.equals(ch)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String sLogContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String sLogContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Each call returns a new mutable ArrayList of four decoded names, so a caller may change it
     * without affecting later calls.
     */
    public static List<String> getNames() {
        List<String> appNames = new ArrayList<>();
        appNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appNames;
    }
}
