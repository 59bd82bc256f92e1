package unnamed;

/** What a cached loader carried when AdPreLoader hands it to a copied AdBlocker (setStatusListener). */
public class Entry {
    private String title, name, tag;
    private Double score;
    private long serial;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public Double getScore() { return score; }
    public void setScore(Double score) { this.score = score; }
    public long getSerial() { return serial; }
    public void setSerial(long serial) { this.serial = serial; }
}
