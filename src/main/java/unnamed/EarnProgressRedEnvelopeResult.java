/*
 * Response holder with one progress red packet bean and one radar red packet bean.
 */
package unnamed;

public class EarnProgressRedEnvelopeResult {
    public ProgressRedPacketBean progressRedPacket;
    public RadarRedPacketBean radarRedPacket;
}
