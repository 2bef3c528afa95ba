package unnamed;

import android.content.Context;

/**
 * 使用责任链依次校验
 */
public class ChainedChecker {

    private static AbstractChainHandler checkerChain = new JsonAdValidator();

    static {
        AbstractChainHandler timingChecker = new TimingInterceptor();
        checkerChain.setNext(timingChecker);
        AbstractChainHandler openWeb = new WebActivityLauncher();
        timingChecker.setNext(openWeb);
        openWeb.setNext(new PushLaunchHandler());
    }

    public static boolean isAllowed(Context context, String json) {
        return checkerChain.handle(context, json);
    }
}
