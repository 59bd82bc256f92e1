/*
 * Result record whose three fields fastjson maps to the JSON keys isMatch, owner and testName.
 * toString joins decoded labels with those values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchResult {

    @JSONField(name = "isMatch")
    public int isMatch;
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "testName")
    public String testName;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + isMatch + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + "'}";
    }
}
