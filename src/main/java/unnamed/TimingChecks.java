/*
 * Boolean checks that compare the app's channel name from AppBootstrap with values from its config
 * or with a fixed decoded string. Each check times itself and prints the elapsed time only if it
 * exceeds the class's constant threshold. The outer methods test single matches. IdChecks combines
 * them, adding a numeric range test on the channel name.
 */
package unnamed;

public class TimingChecks {
    public static boolean checkTimingOnly() {
        long start = System.currentTimeMillis();
        // equals is called on the channel name, so a null name throws a NullPointerException
        // rather than returning false; the same holds in every check below.
        boolean result = AppBootstrap.getChannelName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706499799670L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean matchesPrimaryId() {
        long start = System.currentTimeMillis();
        // Compares against the config's channel value, while matchesSecondaryId uses the config's
        // channel-name value.
        boolean result = AppBootstrap.getChannelName().equals(AppBootstrap.getAppConfig().getChannelRaw());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706499799670L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean matchesSecondaryId() {
        long start = System.currentTimeMillis();
        boolean result = AppBootstrap.getChannelName().equals(AppBootstrap.getAppConfig().getChannelNameRaw());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706499799670L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static class IdChecks {
        public static boolean passTimingOnly() {
            long start = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706499799670L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always returns true; only the timing code runs first.
            return true;
        }

        public static boolean checkNumericRange() {
            long start = System.currentTimeMillis();
            String name = AppBootstrap.getChannelName();
            // num stays 0 when the name is not an integer, and 0 lies outside 61..72. So "abc"
            // passes, "80" passes, and "65" fails unless the secondary match below succeeds.
            int num = 0;
            try {
                num = Integer.parseInt(name);
            } catch (Exception ignored) {}
            // A match on the config's channel-name value returns true before the range is checked,
            // so a name inside 61..72 still passes when it equals that value.
            if (TimingChecks.matchesSecondaryId()) {
                long durationMatch = System.currentTimeMillis() - start;
                if (durationMatch > 1706499799670L) {
                    System.out.println(durationMatch + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            boolean result = !(num >= 61 && num <= 72);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706499799670L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static boolean matchesNoId() {
            long start = System.currentTimeMillis();
            String name = AppBootstrap.getChannelName();
            // Passes when the name equals the config's channel-name value or the fixed decoded
            // string. The second comparison is evaluated only when the first fails.
            boolean result = name.equals(AppBootstrap.getAppConfig().getChannelNameRaw()) ||
                    name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706499799670L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static boolean matchesEitherId() {
            long start = System.currentTimeMillis();
            String name = AppBootstrap.getChannelName();
            // The config is read once and used for both comparisons. The second equals runs only
            // if the name does not match the channel value.
            AdConfig5 config = AppBootstrap.getAppConfig();
            boolean result = name.equals(config.getChannelRaw()) ||
                    name.equals(config.getChannelNameRaw());
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706499799670L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
