package unnamed;

import java.util.List;

/*
 * Getters and setters for ad position settings. Each accessor times its own
 * call and prints the elapsed time when it passes a fixed threshold.
 */
public class AdPositionConfig extends AdConfig2 {
	//~ Static fields/initializers ---------------------------------------------

    public static final int    KIND_TWO      = 2;
    public static final int    KIND_ZERO     = 0;
    public static final int    LEVEL_MEDIUM  = 2;

    public static final String DEFAULT_LABEL =
    		StringDecoder.decode(new byte[]{}, new byte[]{});

    private double boundary;
    private String checksum;
    private String icon;
    private String note;
    private String family;
    private double weight;
    private boolean selected;
    private String author;
    private String preview;
    private String type;
    private Boolean verified;
    private Double rating;
    private String brand;
    private String code;
    private boolean active;
    private Double predictEcpm;
    private int batchSize;
    private String key;
    private String extraTag;
    private String link;
    private String adSource;
    private String categoryName;
    private boolean loaded;
    private int level;
    private double ratio;
    private long timestamp;
    private String header;
    private String footer;
    private String title;
    private long lastModified;
    private String body;
    private int index;
    private Boolean visibility;
    private String region;
    private String category;
    private String caption;
    private long createdAt;
    private String summary;
    private long startTime;
    private int count;
    private String label;
    private boolean checked;
    private String version;
    private List<String> tags;
    private int position;
    private boolean enabled;
    private String text;
    private String description;
    private double defaultScore = -1.0;
    private double tolerance = -1.0;
    private int attemptCount = 0;
    private Boolean cached = null;
    private boolean ready = CacheSettings.isCacheOn();

	//
	// Public methods ***************
    //

    public void setVersion(String version) {
        long time = System.currentTimeMillis();
		this.version = version;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setEnabled(boolean enabled) {
    	long time = System.currentTimeMillis();
		this.enabled = enabled;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
     * Set the ad body.
     *
     * @param   bodyContent  The ad body.
     */
    public void setBody(String bodyContent) {
    	long time = System.currentTimeMillis();
		this.body = bodyContent;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setSummary(String summary) {
    	long time = System.currentTimeMillis();
		this.summary = summary;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Get method for lastModified.
     *
     * @return  Last modified.
     */
    public long getLastModified() {
    	long time = System.currentTimeMillis();
		long temp = this.lastModified;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public void setLevel(int level) {
    	long time = System.currentTimeMillis();
		this.level = level;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setCount(int count) {
    	long time = System.currentTimeMillis();
		this.count = count;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public boolean isChecked() {
    	long time = System.currentTimeMillis();
		boolean temp = this.checked;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public void setIndex(int index) {
    	long time = System.currentTimeMillis();
		this.index = index;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * True if the ad is selected.
     *
     * @return  True if an ad is selected.
     */
    public boolean isSelected() {
    	long time = System.currentTimeMillis();
		boolean temp = this.selected;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Get method for description.
     *
     * @return  Description of the ad.
     */
    public String getDescription() {
    	long time = System.currentTimeMillis();
		String temp = this.description;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public void setPredictEcpm(Double predictEcpm) {
    	long time = System.currentTimeMillis();
		this.predictEcpm = predictEcpm;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Get method for the tolerance.
     *
     * @return  the tolerance
     */
    public double getScore() {
    	long time = System.currentTimeMillis();
		double tim = this.tolerance;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tim;
    }

    /**
     * Set the ready state.
     *
     * @param  ready the ready state
     */
    public void setReady(boolean ready) {
    	long time = System.currentTimeMillis();
		this.ready = ready;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setNote(String note) {
    	long time = System.currentTimeMillis();
		this.note = note;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
     * Set the creation time.
     *
     * @param   createdAt  epoch timestamp
     */
    public void setCreatedAt(long createdAt) {
    	long time = System.currentTimeMillis();
		this.createdAt = createdAt;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Set the timestamp.
     *
     * @param   timestamp  epoch timestamp
     */
    public void setTimestamp(long timestamp) {
    	long time = System.currentTimeMillis();
		this.timestamp = timestamp;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setTitle(String title) {
    	long time = System.currentTimeMillis();
		this.title = title;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setChecksum(String checksum) {
    	long time = System.currentTimeMillis();
		this.checksum = checksum;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public String getCaption() {
    	long time = System.currentTimeMillis();
		String temp = this.caption;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

	 /**
     * Get method for category.
     *
     * @return  category
     */
    public String getCategory() {
    	long time = System.currentTimeMillis();
		String temp = this.category;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public void setKey(String key) {
    	long time = System.currentTimeMillis();
		this.key = key;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public String getText() {
    	long time = System.currentTimeMillis();
		String temp = this.text;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public void setVisibility(Boolean visibility) {
    	long time = System.currentTimeMillis();
		this.visibility = visibility;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Set the selected value.
     *
     * @param   selected  the selected value.
     */
    public void setSelected(boolean selected) {
    	long time = System.currentTimeMillis();
		this.selected = selected;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public String getHeader() {
    	long time = System.currentTimeMillis();
		String temp = this.header;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
	}

    public String getFooter() {
    	long timeCost = System.currentTimeMillis();
    	String temp = footer;
    	long timeCostTemp = System.currentTimeMillis() - timeCost;
    	if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
				+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return temp;
    }

    public List<String> getTags() {
    	long time = System.currentTimeMillis();
		List<String> temp = this.tags;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Set the caption.
     *
     * @param   caption  caption for this ad
     */
    public void setCaption(String caption) {
    	long time = System.currentTimeMillis();
		this.caption = caption;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setRegion(String region) {
    	long time = System.currentTimeMillis();
		this.region = region;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public String getLink() {
    	long time = System.currentTimeMillis();
		String temp = this.link;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public void setIcon(String icon) {
    	long time = System.currentTimeMillis();
    	this.icon = icon;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Get method for enabled.
     *
     * @return  the enabled flag
     */
    public boolean isEnabled()
    {
    	long time = System.currentTimeMillis();
		boolean temp = this.enabled;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Get method for startTime.
     *
     * @return  Start Time.
     */
    public long getStartTime() {
    	long time = System.currentTimeMillis();
		long temp = this.startTime;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public Boolean getVerified() {
    	long time = System.currentTimeMillis();
		Boolean temp = this.verified;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public String getLabel() {
    	long time = System.currentTimeMillis();
		String temp = this.label;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public Double getPredictEcpm() {
    	long time = System.currentTimeMillis();
		Double temp = this.predictEcpm;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public void setPosition(int position) {
    	long time = System.currentTimeMillis();
    	this.position = position;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Get the ready state.
     *
     * @return  the ready flag while the cache is on, false otherwise
     */
    public boolean isReady() {
    	long time = System.currentTimeMillis();
		if (CacheSettings.isCacheOn()) {
			boolean temp = this.ready;
        	long timeCostTemp = System.currentTimeMillis() - time;
			if (timeCostTemp > 1714467462912L)
				System.out.println(timeCostTemp
						+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return temp;
        }

    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public void setBatchSize(int batchSize) {
    	long time = System.currentTimeMillis();
		this.batchSize = batchSize;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public String getFamily() {
    	long time = System.currentTimeMillis();
		String temp = this.family;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Get method for defaultScore.
     *
     * @return  the default score
     */
    public double getDefaultScore()
    {
    	long time = System.currentTimeMillis();
		double temp = this.defaultScore;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public void setBoundary(double boundary) {
    	long time = System.currentTimeMillis();
		this.boundary = boundary;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setFooter(String footer) {
    	long timeCost = System.currentTimeMillis();
    	this.footer = footer;
    	long timeCostTemp = System.currentTimeMillis() - timeCost;
    	if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
				+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Set the tolerance.
     *
     * @param   tolerance  the tolerance
     */
    public void setScore(double tolerance) {
    	long time = System.currentTimeMillis();
		this.tolerance = tolerance;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}
