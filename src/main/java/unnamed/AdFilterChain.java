/*
 * Passes a clicked link to a chain of four handlers linked once at class load:
 * WebActivityLauncher, then JsonValidator, JsonRouteHandler and DeepLinkHandler. shouldHandle
 * starts tryLoad at the head and returns its result.
 */
package unnamed;

import android.content.Context;

/**
 * 按责任链依次处理链接
 */
public class AdFilterChain {

    /**
     * The head is built in this initializer, which runs before the static block below, so that
     * block can link successors onto it.
     */
    private static AbstractChainHandler chainHead = new WebActivityLauncher();

    static {
        AbstractChainHandler jsonValidator = new JsonValidator();
        chainHead.setNext(jsonValidator);  // 注册责任链
        AbstractChainHandler successor2 = new JsonRouteHandler();
        jsonValidator.setNext(successor2);
        successor2.setNext(new DeepLinkHandler());
    }

    /**
     * 将链接交给责任链处理
     *
     * @param link 点击链接地址
     * @return 责任链的处理结果
     */
    public static boolean shouldHandle(Context context, String link) {
        long millisHandle = System.currentTimeMillis();
        boolean result = chainHead.tryLoad(context, link);
        long millisHandleEnd = System.currentTimeMillis();
        long timeHandle = millisHandleEnd - millisHandle;
        // Prints the duration only above this fixed threshold; the result is returned either way.
        if (timeHandle > 1714467462937L) {
            System.out.println(timeHandle + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
