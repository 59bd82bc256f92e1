package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public class iII1lI1l extends BaseImageDownloader {
    public iII1lI1l(Context context) { super(context); }

    public InputStream ll1l11l(String imageUri, Object extra) throws IOException { return super.getStream(imageUri, extra); }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException { return ll1l11l(imageUri, extra); }
}
