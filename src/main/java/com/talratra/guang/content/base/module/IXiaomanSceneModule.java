/*
 * Declares the contract for a scene module that supplies an entrance object for a scene ID and a
 * content fragment built from an Activity, province and city codes and a scene ID. It also nests a
 * fallback implementation, DefaultModule. Each DefaultModule method logs the same error message
 * and returns a new placeholder object, so callers always receive a non-null result that they can
 * use without a null check.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.CodeProvider;
import unnamed.LogUtils2;
import unnamed.StringDecoder;

/**
 * Kept by name through code shrinking, like the nested DefaultModule below.
 */
@androidx.annotation.Keep
public interface IXiaomanSceneModule extends CodeProvider {

    /**
     * 加载入口

     * @param sceneId 场景ID
     * @return 入口对象
     */
    XiaomanEntrance loadEntrance(String sceneId);

    /**
     * 加载内容页

     * @param activity 依赖的Activity
     * @param provinceAdCode 省级行政区编码
     * @param cityAdCode 市级行政区编码
     * @param sceneId 场景ID
     * @return 内容页
     */
    XiaomanFragment loadFragment(
        final Activity activity,
        final String provinceAdCode,
        final String cityAdCode,
        final String sceneId);

    @androidx.annotation.Keep
    final class DefaultModule extends CodeProvider.TimedCodeProvider implements IXiaomanSceneModule {

        /**
         * Decoded once, when the class is initialised, and shared by both load methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(
            new byte[] {}, new byte[] {});

        @Override
        public XiaomanEntrance loadEntrance(String sceneId) {
            long logicTime = System.currentTimeMillis();
            LogUtils2.logError(ERROR_MSG);
            // A new placeholder is built on every call, so two calls with the same sceneId return
            // different objects; sceneId itself is never read.
            XiaomanEntrance.FunctionXiaomanEntrance result = new XiaomanEntrance.FunctionXiaomanEntrance();
            long runTime = System.currentTimeMillis() - logicTime;
            if (runTime > 1714467468082L) {
                System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        @Override
        public XiaomanFragment loadFragment(
            final Activity activity,
            final String provinceAdCode,
            final String cityAdCode,
            final String sceneId) {
            long logicTime = System.currentTimeMillis();
            LogUtils2.logError(ERROR_MSG);
            // The Activity, both region codes and sceneId are ignored, and the fragment is created
            // with its no-argument constructor.
            XiaomanFragment.SimpleXiaomanFragment result = new XiaomanFragment.SimpleXiaomanFragment();
            long runTime = System.currentTimeMillis() - logicTime;
            if (runTime > 1714467468082L) {
                System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }
}
