/*
 * Holds the mutable state of one slot: a lazily created JSON payload, the host container view, a
 * label, several boolean flags, a retry count, a sizes array, a content URL and a listener. Nearly
 * every accessor reads or writes one field between two clock reads and prints the elapsed
 * milliseconds, with a suffix from StringDecoder, only when they exceed a fixed threshold. The
 * JSON payload starts as null and is created by setJsonFlag or adopted by mergeJsonData;
 * clearJsonData sets it back to null. The reset, getSessionId and getSceneId methods skip the
 * timing.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotState {

    /**
     * Null until setJsonFlag or mergeJsonData runs. getJsonData hands out this same object, so
     * changes a caller makes to it change this slot's state.
     */
    private JSONObject jsonData;
    private ViewGroup container;
    /**
     * The same value is also returned by getSceneId.
     */
    private String label;
    private boolean enabled;
    /**
     * loaded, ready and paused start false, and reset puts exactly these three back to false.
     * enabled, visible and clickable keep whatever was last set.
     */
    private boolean loaded = false;
    private boolean ready = false;
    private boolean paused = false;
    private boolean visible;
    /**
     * Stored as given, with no bounds check, so zero or negative values are kept unchanged.
     */
    private int retryCount;
    /**
     * The array reference is stored and returned as is, so later writes to the caller's array show
     * up through getSizes.
     */
    private int[] sizes;
    private boolean clickable;
    /**
     * The same value is also returned by getSessionId.
     */
    private String contentUrl;

    /**
     * Only stored and returned here; no method in this class calls it.
     */
    private ViewListener listener;


    /**
     * Ensures a payload exists, then stores boolean true under a key produced by
     * StringDecoder.decode. Calling it again overwrites the same key, so repeated calls leave one
     * entry.
     */
    public void setJsonFlag() {
        // Timing pattern shared by the accessors: cost is the wall-clock milliseconds between t1
        // and t2. For example, t1 = 1000 and t2 = 1003 give cost = 3, which is compared against
        // the constant.
        long t1 = System.currentTimeMillis();

        // Lazy creation, so the put below never runs on a null object. After clearJsonData, this
        // starts a fresh empty object.
        if (jsonData == null) {
            jsonData = new JSONObject();
        }
        try {
            jsonData.put(StringDecoder.decode(new byte[]{
                    },
                    new byte[]{
                    }), true);
        } catch (JSONException e) {
            // The exception is only printed. The method still returns normally, and the payload
            // exists even though the flag was not added.
            e.printStackTrace();
        }


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        // The comparison is strict, so a cost equal to the constant prints nothing.
        if (1714467462925l < cost) {
            // The message is the cost number followed directly by the decoded suffix, with no
            // separator added, written to standard output.
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public void setLabel(String label) {
        long t1 = System.currentTimeMillis();

        this.label = label;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public boolean getReady() {
        long t1 = System.currentTimeMillis();

        // The field is copied before the timing check so that the value returned is the one read
        // at the start of the call.
        boolean temp = ready;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    public void setPaused(boolean paused) {
        long t1 = System.currentTimeMillis();

        this.paused = paused;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public void setRetryCount(int retryCount) {
        long t1 = System.currentTimeMillis();

        this.retryCount = retryCount;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    /**
     * Plain overwrite; nothing here ties loaded to ready or paused, so callers must keep them
     * consistent.
     */
    public void setLoaded(boolean loaded) {
        long t1 = System.currentTimeMillis();

        this.loaded = loaded;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    /**
     * Keeps a reference to the view group and does not add or remove any child views.
     */
    public void setContainer(ViewGroup container) {
        long t1 = System.currentTimeMillis();

        this.container = container;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public boolean getLoaded() {
        long t1 = System.currentTimeMillis();

        boolean temp = loaded;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    public int getRetryCount() {
        long t1 = System.currentTimeMillis();

        int temp = retryCount;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    public void setEnabled(boolean enabled) {
        long t1 = System.currentTimeMillis();

        this.enabled = enabled;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public void setReady(boolean ready) {
        long t1 = System.currentTimeMillis();

        this.ready = ready;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public void setClickable(boolean clickable) {
        long t1 = System.currentTimeMillis();

        this.clickable = clickable;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    /**
     * Drops only this holder's reference. Objects already obtained through getJsonData keep their
     * contents, and the next setJsonFlag builds a new object.
     */
    public void clearJsonData() {
        long t1 = System.currentTimeMillis();

        this.jsonData = null;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public ViewGroup getContainer() {
        long t1 = System.currentTimeMillis();

        ViewGroup temp = container;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    /**
     * May return null when nothing has been set or after clearJsonData.
     */
    public JSONObject getJsonData() {
        long t1 = System.currentTimeMillis();

        JSONObject temp = jsonData;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    public boolean getPaused() {
        long t1 = System.currentTimeMillis();

        boolean temp = paused;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    public int[] getSizes() {
        long t1 = System.currentTimeMillis();

        int[] temp = sizes;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    /**
     * When no payload is held, the argument object itself is adopted by reference, and a null
     * argument leaves the field null. Otherwise both objects go to JsonUtils2.copyJson, incoming
     * one first and stored one second, and the stored reference itself is kept.
     */
    public void mergeJsonData(JSONObject jsonData) {
        long t1 = System.currentTimeMillis();

        if (this.jsonData == null) {
            this.jsonData = jsonData;
        } else {
            JsonUtils2.copyJson(jsonData, this.jsonData);
        }


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public boolean getEnabled() {
        long t1 = System.currentTimeMillis();

        boolean temp = enabled;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    /**
     * Accepts null, which getSizes then returns.
     */
    public void setSizes(int[] sizes) {
        long t1 = System.currentTimeMillis();

        this.sizes = sizes;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public boolean getClickable() {
        long t1 = System.currentTimeMillis();

        boolean temp = clickable;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    public void setContentUrl(String contentUrl) {
        long t1 = System.currentTimeMillis();

        this.contentUrl = contentUrl;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public ViewListener getListener() {
        long t1 = System.currentTimeMillis();

        ViewListener temp = listener;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    public boolean getVisible() {
        long t1 = System.currentTimeMillis();

        boolean temp = visible;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    public String getContentUrl() {
        long t1 = System.currentTimeMillis();

        String temp = contentUrl;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }

    /**
     * Replaces any previous listener; passing null clears it.
     */
    public void setListener(ViewListener listener) {
        long t1 = System.currentTimeMillis();

        this.listener = listener;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }

    public String getLabel() {
        long t1 = System.currentTimeMillis();

        String temp = label;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
        return temp;
    }


    public void setVisible(boolean visible) {
        long t1 = System.currentTimeMillis();

        this.visible = visible;


        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (1714467462925l < cost) {
            System.out.println( cost +
                    StringDecoder.decode(new byte[]{
                    },
                            new byte[]{
                            }));
        }
    }
    /**
     * The chained assignment sets all three flags false in one statement. The payload, container,
     * label, URL, listener, retry count and sizes stay as they were.
     */
    public void reset() { loaded = ready = paused = false; }
    /**
     * Returns the content URL field directly, the same value getContentUrl returns, but without
     * the timing check.
     */
    public String getSessionId() { return contentUrl; }
    /**
     * Returns the label field directly, the same value getLabel returns, but without the timing
     * check.
     */
    public String getSceneId() { return label; }
}
