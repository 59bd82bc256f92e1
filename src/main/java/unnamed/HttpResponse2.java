package unnamed;

/**
 * Holds the values of a response together with its start, stop and end times.
 * Every accessor measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class HttpResponse2 {
	private String url;
	private int statusCode;
	private String message;
	private long startTime;
	private long stopTime;
	private int rank;
	private boolean enabled;
	private int level;
	private Boolean marked;
	private double weight;
	private int retries;
	private double score;
	private String path;
	private String body;
	private int priority;
	private String title;
	private boolean flag;
	private double ratio;
	private String contentType;
	public static final int CATEGORY_LAST = 4;
	private long timeout;
	public static final int CODE_NONE = -1;
	public static final int CODE_UNKNOWN = -2;
	private static final int CATEGORY_SECONDARY = 2;
	private String version;
	private String author;
	private String description;
	private int count;
	private String subtitle;
	private int index;
	private int category;
	private int size;
	public static final int CATEGORY_TWO = 2;
	private Long endTime;
	private String header;
	private int errorCode;
	public static final int CATEGORY_MIDDLE = 3;
	private String token;
	private String label;
	private String summary;
	public static final int CATEGORY_SECOND = CATEGORY_TWO;
	private String note;
	private static final int CATEGORY_FIRST = 1;
	private static final int CATEGORY_DEFAULT = CATEGORY_LAST;
	public static final int CATEGORY_BASE = 1;
	public static final int CATEGORY_FOUR = CATEGORY_LAST;
	private static final int CATEGORY_THREE = CATEGORY_MIDDLE;

	/**
	 * Returns the stop time minus the start time.
	 *
	 * @return the time between start and stop
	 */
    public long getElapsed() {
    	long startTime = System.currentTimeMillis();
    	long elapsed = stopTime - this.startTime;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return elapsed;
    }
    /**
     * Sets the message.
     * @param message the message
     */
    public void setMessage(String message) {
    	long startTime = System.currentTimeMillis();
    	this.message = message;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
    /**
     * Returns the category.
     * @return the category
     */
    public int getCategory() {
    	long startTime = System.currentTimeMillis();
    	int category = this.category;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return category;
	}
	/**
	 * Sets the marked value.
	 * @param marked the marked value, may be null
	 */
    public void setMarked(Boolean marked) {
    	long startTime = System.currentTimeMillis();
    	this.marked = marked;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
    /**
     * Returns the count.
     * @return the count
     */
    public int getCount() {
    	long startTime = System.currentTimeMillis();
    	int count = this.count;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return count;
	}
	/**
	 * Returns the ratio.
	 *
	 * @return the ratio
	 */
    public double getRatio() {
    	long startTime = System.currentTimeMillis();
    	double ratio = this.ratio;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return ratio;
	}
	/**
	 * Returns the end time.
	 * @return the end time, or null if none is set
	 */
    public Long getEndTime() {
    	long startTime = System.currentTimeMillis();
    	Long endTime = this.endTime;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return endTime;
	}
	/**
	 * Sets the number of retries.
	 * @param retries the number of retries
	 */
    public void setRetries(int retries) {
    	long startTime = System.currentTimeMillis();
    	this.retries = retries;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the content type.
	 *
	 * @return the content type
	 */
    public String getContentType() {
    	long startTime = System.currentTimeMillis();
    	String contentType = this.contentType;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return contentType;
	}
	/**
	 * Sets the size.
	 * @param size the size
	 */
    public void setSize(int size) {
    	long startTime = System.currentTimeMillis();
    	this.size = size;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the size.
	 * @return the size
	 */
    public int getSize() {
    	long startTime = System.currentTimeMillis();
    	int size = this.size;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return size;
	}
	/**
	 * Sets the title.
	 * @param title the title
	 */
    public void setTitle(String title) {
    	long startTime = System.currentTimeMillis();
    	this.title = title;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Turns a code into its text form.
	 * @param code the code
	 * @return a fixed text for {@link #CODE_UNKNOWN}, otherwise the code as a number
	 */
    public String describeCode(int code) {
    	long startTime = System.currentTimeMillis();
    	if (code == CODE_UNKNOWN) {
    		String r = StringDecoder.decode(new byte[]{}, new byte[]{});
    		long finishTime = System.currentTimeMillis();
    		if ((finishTime - startTime) > 1714467462909L) {
    			System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
			return r;
    	} else if (code == CODE_NONE) {
    		String r = String.valueOf(-1);
    		long finishTime = System.currentTimeMillis();
    		if ((finishTime - startTime) > 1714467462909L) {
    			System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
			return r;
    	} else {
    		String r = String.valueOf(code);
    		long finishTime = System.currentTimeMillis();
    		if ((finishTime - startTime) > 1714467462909L) {
    			System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
			return r;
    	}
   	}
	/**
	 * Returns the message.
	 * @return the message
	 */
    public String getMessage() {
    	long startTime = System.currentTimeMillis();
    	String message = this.message;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return message;
	}
	/**
	 * Sets the path.
	 * @param path the path
	 */
    public void setPath(String path) {
    	long startTime = System.currentTimeMillis();
    	this.path = path;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the start time.
	 *
	 * @return the start time
	 */
    public long getStartTime() {
    	long startTime = System.currentTimeMillis();
    	long value = this.startTime;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return value;
	}
	/**
	 * Sets the summary text.
	 * @param summary the summary text
	 */
    public void setSummary(String summary) {
    	long startTime = System.currentTimeMillis();
    	this.summary = summary;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the level.
	 *
	 * @return the level
	 */
    public int getLevel() {
    	long startTime = System.currentTimeMillis();
    	int level = this.level;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return level;
    }
	/**
	 * Sets the flag.
	 *
	 * @param flag the flag
	 */
    public void setFlag(boolean flag) {
    	long startTime = System.currentTimeMillis();
    	this.flag = flag;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the score.
	 *
	 * @param score the score
	 */
    public void setScore(double score) {
    	long startTime = System.currentTimeMillis();
    	this.score = score;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the label.
	 *
	 * @param label the label
	 */
    public void setLabel(String label) {
    	long startTime = System.currentTimeMillis();
    	this.label = label;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the stop time.
	 * @param stopTime the stop time
	 */
    public void setStopTime(long stopTime) {
    	long startTime = System.currentTimeMillis();
    	this.stopTime = stopTime;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the end time minus the start time.
	 *
	 * @return the time between start and end, or -1 if no end time is set
	 */
    public long getDuration() {
    	long startTime = System.currentTimeMillis();
    	Long localEndTime = this.endTime;
    	if (localEndTime != null) {
    		long r = localEndTime - this.startTime;
    		long finishTime = System.currentTimeMillis();
    		if ((finishTime - startTime) > 1714467462909L) {
    			System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
			return r;
    	} else {
    		long finishTime = System.currentTimeMillis();
    		if ((finishTime - startTime) > 1714467462909L) {
    			System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
			return -1;
    	}
	}
	/**
	 * Returns the description.
	 * @return the description
	 */
    public String getDescription() {
    	long startTime = System.currentTimeMillis();
    	String description = this.description;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return description;
	}
	/**
	 * Sets the note text.
	 *
	 * @param note the note text
	 */
    public void setNote(String note) {
    	long startTime = System.currentTimeMillis();
    	this.note = note;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the ratio.
	 *
	 * @param ratio the ratio
	 */
    public void setRatio(double ratio) {
    	long startTime = System.currentTimeMillis();
    	this.ratio = ratio;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the index.
	 *
	 * @return the index
	 */
    public int getIndex() {
    	long startTime = System.currentTimeMillis();
    	int index = this.index;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return index;
	}
	/**
	 * Sets the timeout.
	 * @param timeout the timeout
	 */
    public void setTimeout(long timeout) {
    	long startTime = System.currentTimeMillis();
    	this.timeout = timeout;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the URL.
	 *
	 * @param url the URL
	 */
    public void setUrl(String url) {
    	long startTime = System.currentTimeMillis();
    	this.url = url;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the subtitle.
	 *
	 * @param subtitle the subtitle
	 */
    public void setSubtitle(String subtitle) {
    	long startTime = System.currentTimeMillis();
    	this.subtitle = subtitle;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns whether this is enabled.
	 * @return true if enabled
	 */
    public boolean getEnabled() {
    	long startTime = System.currentTimeMillis();
    	boolean enabled = this.enabled;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return enabled;
	}
	/**
	 * Sets the description.
	 * @param description the description
	 */
    public void setDescription(String description) {
    	long startTime = System.currentTimeMillis();
    	this.description = description;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the token.
	 * @param token the token
	 */
    public void setToken(String token) {
    	long startTime = System.currentTimeMillis();
    	this.token = token;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the end time.
	 * @param endTime the end time, may be null
	 */
    public void setEndTime(Long endTime) {
    	long startTime = System.currentTimeMillis();
    	this.endTime = endTime;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the author.
	 *
	 * @param author the author
	 */
    public void setAuthor(String author) {
    	long startTime = System.currentTimeMillis();
    	this.author = author;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the priority.
	 * @return the priority
	 */
    public int getPriority() {
    	long startTime = System.currentTimeMillis();
    	int priority = this.priority;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return priority;
	}
	/**
	 * Returns the stop time.
	 *
	 * @return the stop time
	 */
    public long getStopTime() {
    	long startTime = System.currentTimeMillis();
    	long stopTime = this.stopTime;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return stopTime;
	}
	/**
	 * Sets the start time.
	 * @param startTime the start time
	 */
    public void setStartTime(long startTime) {
    	long startTime2 = System.currentTimeMillis();
    	this.startTime = startTime;
    	long finishTime2 = System.currentTimeMillis();
    	if ((finishTime2 - startTime2) > 1714467462909L) {
    		System.out.println(finishTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the content type.
	 * @param contentType the content type
	 */
    public void setContentType(String contentType) {
    	long startTime = System.currentTimeMillis();
    	this.contentType = contentType;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the status code.
	 * @param statusCode the status code
	 */
    public void setStatusCode(int statusCode) {
    	long startTime = System.currentTimeMillis();
    	this.statusCode = statusCode;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the version.
	 *
	 * @return the version
	 */
    public String getVersion() {
    	long startTime = System.currentTimeMillis();
    	String version = this.version;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return version;
	}
	/**
	 * Returns the URL.
	 *
	 * @return the URL
	 */
    public String getUrl() {
    	long startTime = System.currentTimeMillis();
    	String url = this.url;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return url;
	}
	/**
	 * Stores the status code and sets the category from it:
	 * 1 for 501-504, 506 and 507, 2 for 500, 505 and 509,
	 * 3 for codes from 1000 up and 4 for all others.
	 * @param httpCode the status code
	 */
    public void categorizeCode(int httpCode) {
    	long startTime = System.currentTimeMillis();
    	setStatusCode(httpCode);
    	if (httpCode == 501 || httpCode == 502 || httpCode == 503 || httpCode == 504 || httpCode == 506 || httpCode == 507) {
    		setCategory(CATEGORY_BASE);
    	} else if (httpCode == 500 || httpCode == 505 || httpCode == 509) {
    		setCategory(CATEGORY_TWO);
    	} else if (httpCode >= 1000) {
    		setCategory(CATEGORY_THREE);
    	} else {
    		setCategory(CATEGORY_DEFAULT);
    	}
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the summary text.
	 *
	 * @return the summary text
	 */
    public String getSummary() {
    	long startTime = System.currentTimeMillis();
    	String summary = this.summary;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return summary;
	}
	/**
	 * Sets the header.
	 * @param header the header
	 */
    public void setHeader(String header) {
    	long startTime = System.currentTimeMillis();
    	this.header = header;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the count.
	 * @param count the count
	 */
    public void setCount(int count) {
    	long startTime = System.currentTimeMillis();
    	this.count = count;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the rank.
	 *
	 * @param rank the rank
	 */
    public void setRank(int rank) {
    	long startTime = System.currentTimeMillis();
    	this.rank = rank;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the score.
	 * @return the score
	 */
    public double getScore() {
    	long startTime = System.currentTimeMillis();
    	double score = this.score;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return score;
	}
	/**
	 * Sets the category.
	 * @param category the category
	 */
    public void setCategory(int category) {
    	long startTime = System.currentTimeMillis();
    	this.category = category;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the body.
	 *
	 * @return the body
	 */
    public String getBody() {
    	long startTime = System.currentTimeMillis();
    	String body = this.body;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return body;
	}
	/**
	 * Returns the path.
	 * @return the path
	 */
    public String getPath() {
    	long startTime = System.currentTimeMillis();
    	String path = this.path;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return path;
	}
	/**
	 * Sets the error code.
	 * @param errorCode the error code
	 */
    public void setErrorCode(int errorCode) {
    	long startTime = System.currentTimeMillis();
    	this.errorCode = errorCode;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the label.
	 * @return the label
	 */
    public String getLabel() {
    	long startTime = System.currentTimeMillis();
    	String label = this.label;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return label;
	}
	/**
	 * Sets whether this is enabled.
	 * @param enabled true to enable
	 */
    public void setEnabled(boolean enabled) {
    	long startTime = System.currentTimeMillis();
    	this.enabled = enabled;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the title.
	 * @return the title
	 */
    public String getTitle() {
    	long startTime = System.currentTimeMillis();
    	String title = this.title;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return title;
	}
	/**
	 * Returns the timeout.
	 * @return the timeout
	 */
    public long getTimeout() {
    	long startTime = System.currentTimeMillis();
    	long timeout = this.timeout;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return timeout;
	}
	/**
	 * Sets the priority.
	 * @param priority the priority
	 */
    public void setPriority(int priority) {
    	long startTime = System.currentTimeMillis();
    	this.priority = priority;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the status code.
	 * @return the status code
	 */
    public int getStatusCode() {
    	long startTime = System.currentTimeMillis();
    	int statusCode = this.statusCode;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return statusCode;
	}
	/**
	 * Returns the header.
	 * @return the header
	 */
    public String getHeader() {
    	long startTime = System.currentTimeMillis();
    	String header = this.header;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return header;
	}
	/**
	 * Returns the rank.
	 * @return the rank
	 */
    public int getRank() {
    	long startTime = System.currentTimeMillis();
    	int index = this.rank;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return index;
	}
	/**
	 * Returns the subtitle.
	 * @return the subtitle
	 */
    public String getSubtitle() {
    	long startTime = System.currentTimeMillis();
    	String subtitle = this.subtitle;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return subtitle;
	}
	/**
	 * Returns the number of retries.
	 * @return the number of retries
	 */
    public int getRetries() {
    	long startTime = System.currentTimeMillis();
    	int retries = this.retries;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return retries;
	}
	/**
	 * Returns the author.
	 * @return the author
	 */
    public String getAuthor() {
    	long startTime = System.currentTimeMillis();
    	String author = this.author;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return author;
	}
	/**
	 * Sets the weight.
	 * @param weight the weight
	 */
    public void setWeight(double weight) {
    	long startTime = System.currentTimeMillis();
    	this.weight = weight;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the level.
	 * @param level the level
	 */
    public void setLevel(int level) {
    	long startTime = System.currentTimeMillis();
    	this.level = level;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the note text.
	 *
	 * @return the note text
	 */
    public String getNote() {
    	long startTime = System.currentTimeMillis();
    	String note = this.note;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return note;
	}
	/**
	 * Returns the weight.
	 * @return the weight
	 */
    public double getWeight() {
    	long startTime = System.currentTimeMillis();
    	double weight = this.weight;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return weight;
	}
	/**
	 * Sets the version.
	 * @param version the version
	 */
    public void setVersion(String version) {
    	long startTime = System.currentTimeMillis();
    	this.version = version;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the index.
	 *
	 * @param index the index
	 */
    public void setIndex(int index) {
    	long startTime = System.currentTimeMillis();
    	this.index = index;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Sets the body.
	 * @param body the body
	 */
    public void setBody(String body) {
    	long startTime = System.currentTimeMillis();
    	this.body = body;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	/**
	 * Returns the marked value.
	 * @return the marked value, may be null
	 */
    public Boolean getMarked() {
    	long startTime = System.currentTimeMillis();
    	Boolean marked = this.marked;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return marked;
	}
    /**
     * Returns the flag.
     *
     * @return the flag
     */
    public boolean getFlag() {
    	long startTime = System.currentTimeMillis();
    	boolean flag = this.flag;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return flag;
	}
	/**
	 * Returns the token.
	 * @return the token
	 */
    public String getToken() {
    	long startTime = System.currentTimeMillis();
    	String token = this.token;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return token;
	}
	/**
	 * Returns the error code.
	 * @return the error code
	 */
    public int getErrorCode() {
    	long startTime = System.currentTimeMillis();
    	int errorCode = this.errorCode;
    	long finishTime = System.currentTimeMillis();
    	if ((finishTime - startTime) > 1714467462909L) {
    		System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return errorCode;
	}
}
