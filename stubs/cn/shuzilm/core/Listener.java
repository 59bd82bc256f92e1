// Stand-in for the Shuzilm device-ID SDK's listener (not served).
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
