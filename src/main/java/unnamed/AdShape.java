/*
 * Holds a width and a count, both set once in the constructor and never changed.
 */
package unnamed;

public class AdShape {
    public static class DimensionAttr {
        private int width;
        private int count;

        public DimensionAttr(int width, int count) { this.width = width; this.count = count; }

        public int getWidth() { return width; }

        public int getCount() { return count; }
    }
}
