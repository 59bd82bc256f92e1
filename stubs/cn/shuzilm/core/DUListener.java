// Stand-in for the Shuzilm device-ID SDK's query listener (not served).
package cn.shuzilm.core;

public interface DUListener {
    void handle(String result);
}
