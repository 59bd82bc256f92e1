package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class i1Illlii extends ImageLoaderOptions {
    public i1Illlii(DisplayImageOptions options) {
        super(options);
    }

    public static class illIIl {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public illIIl iiIIiI1iii(boolean cacheInMemory) { builder.cacheInMemory(cacheInMemory); return this; }

        public illIIl iilIiil(boolean cacheOnDisk) { builder.cacheOnDisk(cacheOnDisk); return this; }

        public i1Illlii Ii1Iill1() { return new i1Illlii(builder.build()); }
    }
}
