/*
 * Data classes for an auto-strategy file built on Manifest: a list of event records, plus Parcel2
 * with serial, labels, priority, rank and a list of Dimensions, each holding a count, width,
 * height and weight.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyFile extends Manifest {
    /**
     * Typed as ArrayList rather than List in both getter and setter; null until set.
     */
    private ArrayList<AdEventRecord> events;

    public ArrayList<AdEventRecord> getEvents() { return events; }

    public void setEvents(ArrayList<AdEventRecord> events) { this.events = events; }

    /**
     * Qualified as Manifest.Shelf because the nested Shelf below hides that simple name here.
     * Writing plain Shelf would make the two classes extend each other, which Java rejects.
     */
    public static class AdEventRecord extends Manifest.Shelf {
    }

    /**
     * Adds nothing to AdEventRecord; inside this file the simple name Shelf means this class.
     */
    public static class Shelf extends AdEventRecord {
    }

    /**
     * Names Manifest.Parcel2 explicitly, since this class's own name hides it.
     */
    public static class Parcel2 extends Manifest.Parcel2 {
        private int serial;
        private List<String> labels;
        private int priority;
        private int rank;
        private ArrayList<Dimensions> dimensions;

        public int getSerial() { return serial; }

        public void setSerial(int serial) { this.serial = serial; }

        public List<String> getLabels() { return labels; }

        public void setLabels(List<String> labels) { this.labels = labels; }

        public int getPriority() { return priority; }

        public void setPriority(int priority) { this.priority = priority; }

        public int getRank() { return rank; }

        public void setRank(int rank) { this.rank = rank; }

        public ArrayList<Dimensions> getDimensions() { return dimensions; }

        public void setDimensions(ArrayList<Dimensions> dimensions) { this.dimensions = dimensions; }
    }

    public static class Dimensions {
        private int count;
        private int width;
        private int height;
        /**
         * Only the weight is fractional; count, width and height are whole numbers.
         */
        private double weight;

        public int getCount() { return count; }

        public void setCount(int count) { this.count = count; }

        public int getWidth() { return width; }

        public void setWidth(int width) { this.width = width; }

        public int getHeight() { return height; }

        public void setHeight(int height) { this.height = height; }

        public double getWeight() { return weight; }

        public void setWeight(double weight) { this.weight = weight; }
    }
}
