/*
 * Builds a ModuleLoader for a record id through its constructor, printing the elapsed milliseconds
 * only when they pass a fixed constant.
 */
package unnamed;

public final class ItemFactory {
    public static ModuleLoader createRequest(String recordId) {
        long l = System.currentTimeMillis();
        ModuleLoader loader = new ModuleLoader(recordId);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return loader;
    }
}
