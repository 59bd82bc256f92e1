/*
 * Decides whether a request URL should be blocked, acting as one link in a chain of AdProvider
 * instances. The URL is compared exactly against a keyword list from the AppConfig2 module and
 * against three fixed decoded strings. Flags read from appConfig decide which of those matches
 * block. When no rule returns true, the decision passes to the next provider, and a chain ending
 * in null answers false.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ChainedRequestFilter implements AdProvider {
    /**
     * Provider asked when this one does not block; it may be null, which ends the chain with a
     * false answer.
     */
    private final AdProvider next;

    public ChainedRequestFilter(AdProvider next) {
        this.next = next;
    }

    @Override
    public boolean shouldBlock(String urlString, JSONObject appConfig) {
        long TIME_THRESHOLD = 1714467462366L;
        long methodStart_ = System.currentTimeMillis();
        // The list is fetched from the registry on every call, so changes to it apply to the next
        // check.
        List<String> checklist = ModuleRegistry.get(AppConfig2.class).getKeywords();
        // True only when one config integer is 0 and a config boolean is false; optInt and
        // optBoolean give 0 and false for absent keys, so a config lacking both keys sets this
        // flag.
        boolean blockedSite = appConfig.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 && !appConfig.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // contains is an exact string match, not a prefix or substring test; a null or empty list
        // makes this false.
        boolean inChecklist = checklist != null && checklist.size() > 0 && checklist.contains(urlString);
        // A missing integer reads as 0, which is not 200, so a listed URL counts here unless the
        // config holds exactly 200.
        boolean blockedInChecklist = inChecklist && appConfig.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean matchBlockedSite = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(urlString);
        boolean matchBlockedInChecklist = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(urlString);
        boolean matchRestrictedSite = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(urlString);
        // Once the URL equals any fixed string, the list-only rule in the else branch is skipped,
        // and if none of the three pairings holds, control falls through to the next provider.
        if ((matchBlockedSite || matchBlockedInChecklist || matchRestrictedSite)) {
            if (matchBlockedInChecklist && blockedSite) {
                long methodEnd_ = System.currentTimeMillis();
                long duration_ = methodEnd_ - methodStart_;
                if (duration_ > TIME_THRESHOLD) System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else if (matchRestrictedSite && blockedInChecklist) {
                long methodEnd_ = System.currentTimeMillis();
                long duration_ = methodEnd_ - methodStart_;
                if (duration_ > TIME_THRESHOLD) System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else if (matchBlockedSite && inChecklist) {
                long methodEnd_ = System.currentTimeMillis();
                long duration_ = methodEnd_ - methodStart_;
                if (duration_ > TIME_THRESHOLD) System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } else {
            // For a URL matching none of the fixed strings, being on the list alone is enough to
            // block.
            if (inChecklist) {
                long methodEnd_ = System.currentTimeMillis();
                long duration_ = methodEnd_ - methodStart_;
                if (duration_ > TIME_THRESHOLD) System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        // Short-circuit evaluation keeps a null next from being called.
        boolean result = next != null && next.shouldBlock(urlString, appConfig);
        long methodEnd_ = System.currentTimeMillis();
        long duration_ = methodEnd_ - methodStart_;
        if (duration_ > TIME_THRESHOLD) System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
