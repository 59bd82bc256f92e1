/*
 * Settings for one download, read by DownloadManager2.start: the store that maps a key to its
 * target file, the callback factory, an optional check task and the install notification creator.
 * Setters only assign fields, except setCallbackWrapper, which also links the factory back to this
 * component.
 */
package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

public class DownloadComponent {
    public CacheStore cacheStore;
    public DownloadCallbackFactory callbackFactory;
    public Task checkTask;
    public NotificationInstallCreator installCreator;

    public static DownloadComponent create() { return new DownloadComponent(); }

    public void setCacheFileProvider(CacheStore store) { cacheStore = store; }

    public void setCallbackWrapper(DownloadCallbackFactory factory) {
        callbackFactory = factory;
        factory.downloadComponent = this;
    }

    public void setCheckTask(Task task) { checkTask = task; }

    public void setInstallCreator(NotificationInstallCreator creator) { installCreator = creator; }

    public NotificationInstallCreator getCompletionHandler() { return installCreator; }
}
