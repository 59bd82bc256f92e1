package unnamed;

import java.util.List;

public class AdPositionConfig extends AdConfig2 {
    
    
    public static final int MAX_BATCH = 4;
    public static final int MAX_SLOTS = 4;
    public static final int MIN_BATCH = 1;
    private String title3;
    private Long anchorTime;
    private long createdAt;
    private String description;
    private double ratio;
    private String categoryName;
    private String algOrderTag;
    private Boolean verified;
    private boolean active;
    private String fax;
    private double offset2;
    private int count3;
    private String mimeType;
    private String checksum;
    private long endTime;
    private int queueSize;
    private String fileName;
    private String bodyText;
    private boolean active3;
    private String cacheKey2;
    private int exposeCount;
    private int limit;
    private String note;
    private String hint;
    private String bidName;
    private String mode;
    private long startTime;
    private long duration;
    private int batchSize;
    private String aliasText;
    private String algName;
    private int expoSeq;
    private String label;
    private boolean ready2;
    private int sortOrder;
    private boolean enabled;
    @Deprecated
    private String deprecatedValue;
    private String remark;
    private int status;
    private List<String> tags;
    private String alias3;
    private int moduleCode;
    private boolean selected;
    private String extraInfo;
    private double amount;
    private String subtitle;
    private Boolean approved;
    private long bundleId;
    private String summary;
    private long deadline;
    private double scale = -1.0;
    private int capacity = -1;



    public void setTitle3(String value) {
        long startTime = System.currentTimeMillis();
        this.categoryName = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    public void setAmount(double value) {
        long startTime = System.currentTimeMillis();
        this.amount = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getKey3() {
        long startTime = System.currentTimeMillis();
        String value = this.algName;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }



    public void setIndex3(int value) {
        long startTime = System.currentTimeMillis();
        this.queueSize = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    public void setOwner2(String value) {
        long startTime = System.currentTimeMillis();
        this.cacheKey2 = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    public void setRank(int value) {
        long startTime = System.currentTimeMillis();
        this.expoSeq = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    public void setEnabled(Boolean value) {
        long startTime = System.currentTimeMillis();
        this.verified = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Deprecated
    public void setLegacyName(String value) {
        long startTime = System.currentTimeMillis();
        this.deprecatedValue = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setActive(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active3 = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getSource() {
        long startTime = System.currentTimeMillis();
        String value = this.checksum;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int value = this.queueSize;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public int getScore2() {
        long startTime = System.currentTimeMillis();
        int value = this.moduleCode;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    public long getCreated() {
        long startTime = System.currentTimeMillis();
        long value = this.bundleId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public long getOffset2() {
        long startTime = System.currentTimeMillis();
        long value = this.createdAt;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setOffset(long value) {
        long startTime = System.currentTimeMillis();
        this.createdAt = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setDeadline(long value) {
        long startTime = System.currentTimeMillis();
        this.anchorTime = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }



    public String getSuffix() {
        long startTime = System.currentTimeMillis();
        String value = this.hint;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setPrefix(String value) {
        long startTime = System.currentTimeMillis();
        this.note = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setAuthor4(String value) {
        long startTime = System.currentTimeMillis();
        this.algOrderTag = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }

    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int value = this.batchSize;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }



    public void setSummary3(String value) {
        long startTime = System.currentTimeMillis();
        this.fax = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setWeight(double value) {
        long startTime = System.currentTimeMillis();
        this.offset2 = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public double getRatio3() {
        long startTime = System.currentTimeMillis();
        double value = this.ratio;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }



    public void setExpiry(long value) {
        long startTime = System.currentTimeMillis();
        this.deadline = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setHost2(String value) {
        long startTime = System.currentTimeMillis();
        this.description = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        boolean value = this.active3;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    public void setStart(long value) {
        long startTime = System.currentTimeMillis();
        this.endTime = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getRegion3() {
        long startTime = System.currentTimeMillis();
        String value = this.fileName;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public String getLabel3() {
        long startTime = System.currentTimeMillis();
        String value = this.title3;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setScale2(double value) {
        long startTime = System.currentTimeMillis();
        this.scale = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    public void setRatio(double value) {
        long startTime = System.currentTimeMillis();
        this.ratio = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Zero when no start is recorded, otherwise never negative.
    public long getRemaining() {
        long startTime = System.currentTimeMillis();
        long start = this.startTime;
        long executionTime;
        if (start <= 0L) {
            executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1714467462911L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
            }
            return 0L;
        } else {
            long result = Math.max(0L, this.duration - start);
            executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1714467462911L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
            }
            return result;
        }
    }



    public int getSize() {
        long startTime = System.currentTimeMillis();
        int value = this.exposeCount;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    public void setReady2(boolean value) {
        long startTime = System.currentTimeMillis();
        this.ready2 = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public int getLimit2() {
        long startTime = System.currentTimeMillis();
        int value = this.limit;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    public void setPath2(String value) {
        long startTime = System.currentTimeMillis();
        this.mimeType = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setMode2(String value) {
        long startTime = System.currentTimeMillis();
        this.mode = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }



    public String getCode2() {
        long startTime = System.currentTimeMillis();
        String value = this.bodyText;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }




    public void setVisible(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMessage(String value) {
        long startTime = System.currentTimeMillis();
        this.aliasText = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String value = this.categoryName;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public String getAlias2() {
        long startTime = System.currentTimeMillis();
        String value = this.alias3;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }



    public void setTag2(String value) {
        long startTime = System.currentTimeMillis();
        this.bidName = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public void setCapacity(int value) {
        long startTime = System.currentTimeMillis();
        this.capacity = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    public void setLimit(int value) {
        long startTime = System.currentTimeMillis();
        this.limit = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    public int getCount3() {
        long startTime = System.currentTimeMillis();
        int value = this.count3;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }



}
