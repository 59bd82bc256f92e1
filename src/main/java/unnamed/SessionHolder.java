/*
 * Wraps one AdStrategyConfig, fixed at construction, and reports whether it can be used. It can be
 * used only when the config, its adReqFreqConfig and a mode of 1 are all present.
 */
package unnamed;

public class SessionHolder {

    /**
     * Final and never checked in the constructor, so it may be null for the holder's whole life.
     */
    private final AdStrategyConfig session;

    public SessionHolder(AdStrategyConfig session) {
        this.session = session;
    }

    /**
     * session 是否可用
     *
     * @return true 可用
     */
    public boolean isSessionReady() {
        long t1 = System.currentTimeMillis();

        // Short-circuit order matters: a null config or null adReqFreqConfig returns false before
        // mode is read. A mode of 2 also gives false.
        boolean temp = getSession() != null && getSession().adReqFreqConfig != null && getSession().adReqFreqConfig.mode == 1;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462936l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    public AdStrategyConfig getSession() {
        long t1 = System.currentTimeMillis();

        AdStrategyConfig temp = session;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462936l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }
}
