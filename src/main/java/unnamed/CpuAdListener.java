/*
 * Base listener for the Baidu NativeCPUManager that gives each CPUAdListener callback it
 * implements a default body, while staying abstract so that subclasses extend it. Every callback
 * records the current time, may write one debug log through LogUtils2, and then prints the elapsed
 * milliseconds only when they exceed a fixed threshold. The dislike and video download callbacks
 * log decoded tag and message text. The error and loaded callbacks do nothing beyond the timing,
 * so a subclass must override them to react to errors or use the ad data.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

public abstract class CpuAdListener implements NativeCPUManager.CPUAdListener {
    /**
     * Neither errorMessage nor errorCode is read; the start and end times are taken back to back,
     * so the measured interval covers no work.
     */
    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onAdError(String errorMessage, int errorCode) {
        // 获取开始时间
        long startTime = System.currentTimeMillis();
        
        // 获取结束时间
        long endTime = System.currentTimeMillis();
        
        // 计算执行时间
        long executionTime = endTime - startTime;
        
        // 如果执行时间超过阈值，则打印相关信息
        if (executionTime > 1714467468108L) {
            // This threshold is shared by every callback in the class, so the printing rule is the
            // same everywhere.
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adData is never inspected, so a null, empty or full list all take the same path.
     */
    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onAdLoaded(List<IBasicCPUData> adData) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - startTime;
        
        // 如果执行时间超过预设阈值，则打印执行时间
        if (executionTime > 1714467468108L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only deviceId goes into the debug message, appended after a decoded prefix; clickCount is
     * not logged.
     */
    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onDisLikeAdClick(int clickCount, String deviceId) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        
        // 记录日志
        LogUtils2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - startTime;
        
        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1714467468108L) {
            // The interval covers just the single debug log call above.
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failed video download produces one debug log with fixed decoded text and no details of
     * which video failed.
     */
    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onVideoDownloadFailed() {
        // 获取开始时间
        long startTime = System.currentTimeMillis();
        
        // 记录失败日志
        LogUtils2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 计算函数执行时间
        long executionTime = System.currentTimeMillis() - startTime;
        
        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1714467468108L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This has the same shape as the failure callback; the two differ only in the decoded text
     * they log.
     */
    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onVideoDownloadSuccess() {
        // 获取开始时间
        long startTime = System.currentTimeMillis();
        
        // 记录成功日志
        LogUtils2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - startTime;
        
        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1714467468108L) {
            // As in every callback here, nothing is returned or rethrown, so the timing has no
            // effect on the ad SDK.
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
