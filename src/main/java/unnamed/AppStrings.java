/*
 * Groups shared constants into nested interfaces: four int status codes and three sets of strings,
 * each string produced by StringDecoder.decode when its nested interface is first initialized.
 */
package unnamed;

public interface AppStrings {

    /**
     * Values 1 to 4 are compile-time constants inlined at each use, so changing one means
     * recompiling callers; the declaration order does not follow the numbers.
     */
    interface StatusCodes {
        int TYPE_TWO = 2;
        int TYPE_FOUR = 4;
        int TYPE_THREE = 3;
        int TYPE_ONE = 1;
    }

    /**
     * Interface fields are implicitly public static final, so each key is decoded once and shared
     * by every caller.
     */
    interface ConfigKeys {
        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Titles, button labels and captions; each is a decode result rather than a compile-time
     * constant, so callers read it at run time.
     */
    interface UiTexts {
        String TITLE_SIGN_IN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TITLE_TASKS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TITLE_REWARD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_LOGIN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_CONFIRM = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_CANCEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_RETRY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_UNLOCK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_BALANCE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_WATCH_AD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_MOVIE_TICKET = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_TOTAL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_EPISODES = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_DAILY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Hint texts, filled the same way as the other string groups.
     */
    interface HintTexts {
        String HINT_LOADING = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HINT_EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HINT_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
