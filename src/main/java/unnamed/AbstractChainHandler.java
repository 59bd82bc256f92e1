/*
 * Implements a chain of responsibility for loading. Each handler keeps a link to its successor,
 * and tryLoad first asks this handler's own doLoad, then passes the same context and string down
 * the chain until one handler returns true or the chain ends. Links are set through setNext and
 * read through getNext, so a chain has to be built before the first tryLoad call.
 */
package unnamed;

import android.content.Context;

import java.io.PrintStream;

public abstract class AbstractChainHandler implements ChainHandler {
    /**
     * Successor in the chain; null marks the last handler, where tryLoad stops and returns false.
     */
    public ChainHandler next;

    @Override
    public void setNext(ChainHandler chainHandler) {
        long currentTimeMillis = System.currentTimeMillis();
        this.next = chainHandler;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462938L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ChainHandler getNext() {
        long currentTimeMillis = System.currentTimeMillis();
        ChainHandler chainHandler = this.next;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462938L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainHandler;
    }

    /**
     * Returns true as soon as any handler from this one onward handles the input, and handlers
     * after the one that succeeds are never asked. Example: with A -> B -> C where only B's doLoad
     * returns true, A.tryLoad calls A.doLoad, then B.tryLoad, which returns true without ever
     * reaching C.
     */
    @Override
    public boolean tryLoad(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (doLoad(context, str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462938L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (this.next != null) {
            // not handled here, hand over to the next handler in the chain
            boolean tryLoad = this.next.tryLoad(context, str);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1714467462938L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tryLoad;
        } else {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1714467462938L) {
                PrintStream printStream3 = System.out;
                printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Handler-specific attempt that returns true when this handler took care of the input, which
     * stops the chain. Every handler receives the same context and string that were passed to the
     * first one.
     */
    public abstract boolean doLoad(Context context, String str);
}
