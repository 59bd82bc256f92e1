/*
 * Writes a user's compliance choice as one profile property under a constant key through the
 * analytics profile call; any Exception from building or sending the JSON is caught and dropped.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 用户合规的相关数据打点
 */
public class ComplianceReporter {

    private static final String complianceKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 用户合规数据打点上报
     * @param userComplianceDegree 用户对合规条约选择的结果
     */
    public static void reportComplianceDegree(String userComplianceDegree){
        try {
            JSONObject complianceJson = new JSONObject();
            complianceJson.put(complianceKey, userComplianceDegree);
            SensorsAnalytics.profileSetProperties(complianceJson, false);
        } catch (Exception ignored) {
        }
    }
}
