package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class Iil1llI1 {
    public static class illIIl extends ImageLoaderConfiguration.Builder {
        public illIIl(Context context) { super(context); }

        public illIIl I1lI(lIlli1lli1 diskCache) { diskCache(diskCache); return this; }

        public illIIl IIi1i1(iII1lI1l downloader) { imageDownloader(downloader); return this; }

        public ImageLoaderConfiguration lIIIiIl() { return build(); }
    }
}
