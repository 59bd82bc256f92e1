/*
 * Task check that throws FileNotFoundException unless the target file is a valid APK for the
 * application, and that is never optional.
 */
package unnamed;

import java.io.FileNotFoundException;

public class CacheFileCheckTask extends Task {

    @Override
    public void checkFileExists() throws Exception {
        if (!ApkUtils.isValidApkFile(AppUtils2.getApplication(), targetFile.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isOptional() throws Exception {
        return false;
    }
}
