/*
 * Predicate that decides whether a url is accepted.
 */
package unnamed;

public interface UrlFilter {
    boolean accept(String url);
}
