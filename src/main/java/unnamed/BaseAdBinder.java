/*
 * Generic abstract base over BaseNativeAd. It forwards its ad data and optional listener to the
 * superclass and replaces prepareView with a step that leaves rootView and adDataView untouched,
 * so subclasses prepare nothing unless they override it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdBinder<T> extends BaseNativeAd<T> {

    /**
     * The listener may be null and is passed on unchanged.
     */
    public BaseAdBinder(T adData, @Nullable AdListener2 listener) {
        super(adData, listener);
    }

    @Override
    public void prepareView(@NonNull ViewGroup rootView, @NonNull View adDataView) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462841l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

}
