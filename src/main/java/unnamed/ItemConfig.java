/*
 * Plain mutable settings object with one field per getter and setter, plus a nested Slot reached
 * through entry. A few accessors read a field other than their name suggests: getPriority returns
 * the value given to setFillTargetNum, and getAdSource narrows the untyped handler. Nothing is
 * validated or synchronized, and unset fields keep Java defaults (null, 0, false).
 */
package unnamed;

import android.content.Context;

public class ItemConfig {
    private Context context;
    private int count;
    /**
     * The handler is stored untyped; only getAdSource reads it, and only when it is an AdBlocker.
     */
    private Object handler;
    private String label;
    private AdSlotState listener;
    private String name;
    private AdListener settings;
    private int size;
    private String summary;
    /**
     * Links this config to a Slot; getEntry returns whatever was set, or null until then.
     */
    private Slot entry;
    private boolean enabled;
    /**
     * There is no getter under this name; getPriority returns it.
     */
    private int fillTargetNum;
    private int level;
    private boolean locked;
    private String tag;
    private String title;

    public Context getContext() { return context; }

    public void setContext(Context context) { this.context = context; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public void setHandler(Object handler) { this.handler = handler; }

    /**
     * Returns null when no handler was set or the handler is any other type, so callers must check
     * before use.
     */
    public AdBlocker getAdSource() { return handler instanceof AdBlocker ? (AdBlocker) handler : null; }

    // AdResultBuilder sets the request's key as the title and the position as the label; a slot takes its id (the key
    // its request's state is kept under) as the label and the position as the title
    public String getLabel() { return title; }

    public void setLabel(String label) { this.label = label; }

    public AdSlotState getListener() { return listener; }

    public void setListener(AdSlotState listener) { this.listener = listener; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public AdListener getSettings() { return settings; }

    public void setSettings(AdListener settings) { this.settings = settings; }

    public int getSize() { return size; }

    public void setSize(int size) { this.size = size; }

    public String getSummary() { return summary; }

    public void setSummary(String summary) { this.summary = summary; }

    public Slot getEntry() { return entry; }

    public void setEntry(Slot entry) { this.entry = entry; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setFillTargetNum(int fillTargetNum) { this.fillTargetNum = fillTargetNum; }

    /**
     * Reads fillTargetNum; for example, setFillTargetNum(3) makes getPriority() return 3.
     */
    public int getPriority() { return fillTargetNum; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public boolean isLocked() { return locked; }

    public void setLocked(boolean locked) { this.locked = locked; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public String getTitle() { return label; }

    public void setTitle(String title) { this.title = title; }

    // a request's shared state: size counts the ads it filled (against the fill target), count is the level that answered
    public static class Slot {
        /**
         * Only increment changes size, one step at a time, and nothing here resets it, so it
         * counts up from 0 over the slot's life.
         */
        private int size;
        private int count;
        private ValueHolder2 listener;
        private long timeoutMs;

        public int getSize() { return size; }

        /**
         * setLimit writes count, which getCount reads back; there is no separate limit field.
         */
        public void setLimit(int count) { this.count = count; }

        public int getCount() { return count; }

        public void increment() { size++; }

        public ValueHolder2 getListener() { return listener; }

        /**
         * Despite its name, this stores the ValueHolder2 that getListener returns.
         */
        public void setLocked(ValueHolder2 listener) { this.listener = listener; }

        public long getTimeoutMs() { return timeoutMs; }

        /**
         * Stores the value as given under timeoutMs; no clock is read here, so the caller chooses
         * the time base.
         */
        public void setStamp(long timeoutMs) { this.timeoutMs = timeoutMs; }
    }
}
