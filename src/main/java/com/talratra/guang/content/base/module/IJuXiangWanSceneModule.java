/*
 * Declares the contract for a scene module that takes a display label and a listener and then
 * starts an SDK for an Activity with a SceneConfig. It also nests a fallback implementation,
 * DefaultModule. Each DefaultModule method logs the same error message and does nothing else, so
 * every call on it is a no-op apart from that log line.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.CodeProvider;
import unnamed.JuXiangWanListener;
import unnamed.LogUtils2;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends CodeProvider {

    /**
     * 设置展示用的JuXiangWanLabel
     * @param label 标签
     */
    void setShowModule(JuXiangWanLabel label);

    /**
     * 设置监听
     * @param listener 监听器
     */
    void setListener(JuXiangWanListener listener);

    /**
     * 启动聚享玩
     * @param config 场景配置
     */
    void startSdk(Activity activity, SceneConfig config);

    @Keep
    final class DefaultModule extends CodeProvider.TimedCodeProvider implements IJuXiangWanSceneModule {

        /**
         * Decoded once, when the class is initialised, and shared by all three methods below.
         */
        private static final String ERROR_MSG = StringDecoder.decode(
            new byte[] {}, new byte[] {});

        /**
         * The label is ignored, and no state is stored for a later startSdk call.
         */
        @Override
        public void setShowModule(JuXiangWanLabel label) {
            long logicTime = System.currentTimeMillis();
            LogUtils2.logError(ERROR_MSG);
            long runTime = System.currentTimeMillis() - logicTime;
            if (runTime > 1714467468081L) {
                System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * The listener is not kept, so it never receives any callback from this implementation.
         */
        @Override
        public void setListener(JuXiangWanListener listener) {
            long logicTime = System.currentTimeMillis();
            LogUtils2.logError(ERROR_MSG);
            long runTime = System.currentTimeMillis() - logicTime;
            if (runTime > 1714467468081L) {
                System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Neither the Activity nor the config is read, so no SDK is started and the caller gets no
         * signal beyond the error log.
         */
        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long logicTime = System.currentTimeMillis();
            LogUtils2.logError(ERROR_MSG);
            long runTime = System.currentTimeMillis() - logicTime;
            if (runTime > 1714467468081L) {
                System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
