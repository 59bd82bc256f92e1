/*
 * Lifecycle contract for a timer: start, pause, resume and stop.
 */
package unnamed;

public interface TimerControl {
    void start();

    void pause();

    void resume();

    void stop();
}
