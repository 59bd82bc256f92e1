/*
 * Supplies Baidu content through the ContentSource contract. getType reports
 * ContentType.INFO_BAIDU. loadContent starts a CpuContentLoader for a promotion id and reports an
 * event. createFragment builds a BaiduInfoFragment that carries the config and the promotion id.
 * Both paths share the context, ApiConfig2 and ContentConfig given to the constructor, so the
 * loader's request and the fragment's arguments come from the same config. onDestroy drops the map
 * and the context, so later load calls no longer have a context to pass on.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentProvider implements ContentSource {

    /**
     * Not final because onDestroy sets it to null; a loadContent call after that hands a null
     * context to the new loader.
     */
    private Context context;
    private final ContentConfig contentConfig;
    private Map<String, CpuContentLoader> taskMap;
    /**
     * Feeds the request builder in loadContent and the fragment through loadInfo. Its isEnabled
     * flag also decides the lock-screen call in createFragment.
     */
    private final ApiConfig2 dataSource;

    public BaiduContentProvider(
            Context context,
            ApiConfig2 dataSource,
            ContentConfig config
    ) {
        this.context = context;
        this.contentConfig = config;
        this.dataSource = dataSource;
    }


    @Override
    public ContentType getType() {
        long catching =System.currentTimeMillis();
        ContentType contentType=ContentType.INFO_BAIDU;
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468106L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return contentType;
    }

    @Override
    public void loadContent(String promotionId, final ContentLoadListener listener) {
        long catching =System.currentTimeMillis();
        LogUtils2.logDebug(StringDecoder.decode(new byte[]{},
                 new byte[]{})
                + promotionId);
        // TextUtils.isEmpty is true for both null and "", so either one ends the call after an
        // error log. No loader starts, no event is reported and the listener is not invoked here.
        if (TextUtils.isEmpty(promotionId)) {
            LogUtils2.logErrorWithTag(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                             new byte[]{}));
            long elapsed=System.currentTimeMillis()- catching;
            if(elapsed>1714467468106L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return;
        }
        // A fresh loader is built on each call and is not stored, so two calls with the same id
        // start two independent loads.
        CpuContentLoader task = new CpuContentLoader(context, new ContentRequestBuilder(dataSource, contentConfig, promotionId), listener);
        task.load();
        // Sent once for each accepted promotion id, tagged with the shared contentConfig; rejected
        // ids never reach this report.
        EventReporter2.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig).report();
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468106L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
    }

    @Override
    public Fragment createFragment(String promotionId) {
        long catching =System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // Config and promotion id travel in the arguments Bundle so the fragment can read them on
        // its own. putSerializable requires ContentConfig to be Serializable.
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), promotionId);
        fragment.setArguments(bundle);
        // Called before the fragment is returned, so the data source is already handed over when
        // the caller attaches it.
        fragment.loadInfo(dataSource);
        EventReporter2.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig).report();

        // Lock-screen display is switched on only when the data source is enabled. Nothing here
        // switches it back off.
        if (dataSource.isEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        Fragment fragment1=fragment;
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468106L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return fragment1;
    }

    @Override
    public void onDestroy() {
        long catching =System.currentTimeMillis();
        // The null check lets onDestroy run repeatedly, or when the map was never created, without
        // a NullPointerException.
        if (taskMap != null) {
            taskMap.clear();
            taskMap = null;
        }
        this.context = null;
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468106L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
    }
}
