/*
 * Holds two raw lists of Shelf items, and each Shelf holds a raw list of Parcel2 items. The
 * generic getters cast the stored list, unchecked, to an ArrayList of whatever subtype the caller
 * asks for, so a wrong element type only shows up when an element is read. The setters accept any
 * List, but the getters cast it to ArrayList, so callers must store ArrayList instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An auto-strategy file: strategy layers (sections) and extra layers, each with its groups (parcels). */
public class Manifest {
    private List sections;
    private List extras;

    public <T extends Shelf> ArrayList<T> getSections() { return (ArrayList<T>) sections; }

    public void setSections(List<? extends Shelf> sections) { this.sections = sections; }

    public <T extends Shelf> ArrayList<T> getExtras() { return (ArrayList<T>) extras; }

    public void setExtras(List<? extends Shelf> extras) { this.extras = extras; }

    public static class Shelf {
        private String title;
        private String note;
        private int slot;
        private List parcels;

        public String getTitle() { return title; }

        public void setTitle(String title) { this.title = title; }

        public String getNote() { return note; }

        public void setNote(String note) { this.note = note; }

        public int getSlot() { return slot; }

        public void setSlot(int slot) { this.slot = slot; }

        public <T extends Parcel2> ArrayList<T> getParcels() { return (ArrayList<T>) parcels; }

        public void setParcels(List<? extends Parcel2> parcels) { this.parcels = parcels; }
    }

    /**
     * Has no members; the getters' type bound lets callers read its subclasses.
     */
    public static class Parcel2 {
    }
}
