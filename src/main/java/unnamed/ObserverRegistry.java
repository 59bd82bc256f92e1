/*
 * Keeps its own list of observers alongside the one java.util.Observable holds, so getObservers
 * can hand them out, and makes every notifyObservers call reach the observers without a separate
 * setChanged. Adding and clearing update both lists inside one synchronized call so they stay in
 * step. Each method also times itself and prints the duration only when it passes a fixed
 * threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {

    /**
     * Holds each observer once, in the order first added; only addObserver and deleteObservers
     * change it.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer o) {
        long startTime = System.currentTimeMillis();
        // The parent list is updated first, so the parent's own rules for the argument apply
        // before the local list is touched.
        super.addObserver(o);

        if (o == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;

            if (duration > 1714467462876L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // contains compares with equals, so adding the same observer again leaves a single entry,
        // in line with the parent's duplicate check.
        if (!observers.contains(o)) {
            observers.add(o);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1714467462876L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();
        super.deleteObservers();
        // Cleared together with the parent's list, so getObservers never reports observers that no
        // longer receive notifications.
        observers.clear();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1714467462876L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();
        // The live list is returned, not a copy; changes made through it do not reach the parent's
        // list.
        List<Observer> list = observers;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1714467462876L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    @Override
    public void notifyObservers(Object arg) {
        long startTime = System.currentTimeMillis();
        // Observable notifies only while its changed flag is set and clears the flag afterwards,
        // so setting it here makes each call notify.
        setChanged();
        super.notifyObservers(arg);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1714467462876L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
