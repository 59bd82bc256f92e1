/*
 * Receives the loaded items for a content id, or an error message if loading fails.
 */
package unnamed;

import java.util.List;

public interface ContentLoadListener extends ErrorHandler {
    void onLoadedContent(String contentId, List<ContentItem> items);

    void onLoadedContentError(String msg);
}
