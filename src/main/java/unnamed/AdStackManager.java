/*
 * Keeps a last-in-first-out stack of Identifier entries for ads, held by one shared instance
 * reached through getInstance. push admits an entry with an ad reference only when its source type
 * is reward video, full video, interaction or splash, and admits a name-only entry when its name
 * is set; popTop and removeAd take entries out. showTop reports the current top entry to
 * EventTracker, but only while app debug mode is on. Each change to the stack is followed by
 * logStackState, which builds messages only when debug is enabled.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The head of this LinkedList is the top of the stack: push and pop both work on the first
     * element and peek reads it.
     */
    private final LinkedList<Identifier> adStack = new LinkedList<>();

    private void logStackState() {
        Identifier topAd = peekTop();
        if (topAd == null) {
            return;
        }
        // An entry with a usable reference is described by it; the name branch is reached only
        // when there is no reference flag or the reference is null.
        if (topAd.hasRef() && topAd.ref != null) {
            if (DebugConfig.isDebug()) {
                String topAdMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                String topMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + topAd;
            }
        } else if (topAd.hasName() && topAd.name != null) {
            if (DebugConfig.isDebug()) {
                String topAdMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                String topMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + topAd;
            }
        }
    }

    public static AdStackManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private AdStackManager() {
    }

    private Identifier peekTop() {
        if (adStack.isEmpty()) {
            return null;
        }
        return adStack.peek();
    }

    /**
     * 把栈顶广告出栈
     */
    public void popTop() {
        if (adStack.isEmpty()) {
            return;
        }
        adStack.pop();
        logStackState();
    }


    /**
     * 移除任意广告
     */
    public void removeAd(Identifier identifier) {
        if (adStack.isEmpty()) {
            return;
        }

        //再判断是堆栈里面是不是只有一条广告，如果只有这一个，就不操作
        if (adStack.size() == 1) {
            return;
        }

        // LinkedList.remove deletes the first entry equal to identifier, searching from the top;
        // if nothing matches the stack is left unchanged.
        adStack.remove(identifier);

        logStackState();

    }

    /**
     * 显示栈顶广告
     */
    public void showTop() {
        //1、先判断debug开关有没有开启
        if (!ComponentManager.Companion.getInstance().getAppConfig().isDebugMode()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // As in logStackState, the reference is preferred: it sends the ad id and name with the
        // label, while a name-only entry sends its text and label.
        Identifier topAd = peekTop();
        if (topAd != null) {
            if (topAd.hasRef()) {
                AdInfo2 ref = topAd.ref;
                if (ref != null) {
                    EventTracker.trackEvent(ref.getAdId(), ref.getAdName(), topAd.label);
                }
            } else if (topAd.hasName()) {
                Identifier.Name name = topAd.name;
                if (name != null) {
                    EventTracker.trackSimpleEvent(name.text, topAd.label);
                }
            }
        }
    }

    /**
     * 广告入栈
     */
    public void push(Identifier ad) {

        if (ad.hasRef()) {
            AdInfo2 ref = ad.ref;
            if (ref != null) {
                AInfoAdSourceType sourceType = ref.getSourceType();
                if (sourceType == AInfoAdSourceType.REWARD_VIDEO
                        || sourceType == AInfoAdSourceType.FULL_VIDEO
                        || sourceType == AInfoAdSourceType.INTERACTION
                        || sourceType == AInfoAdSourceType.SPLASH) {
                    adStack.push(ad);
                    logStackState();
                }
                // Returning here means an entry whose reference has any other source type is
                // dropped and never tried as a name entry.
                return;
            }
        }

        // Reached when the entry has no reference flag or its reference is null.
        if (ad.hasName() && ad.name != null) {
            adStack.push(ad);
            logStackState();
        }

    }

    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        private static final AdStackManager INSTANCE = new AdStackManager();

        private SingletonHolder() {
        }

        public static AdStackManager getInstance() {
            return INSTANCE;
        }
    }
}
