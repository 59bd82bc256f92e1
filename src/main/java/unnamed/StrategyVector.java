package unnamed;
import com.talratra.guang.adcore.ad.loader.AdLoader;
/** AdLoadManager2's last request bean; nothing in the tree gives it a value, so it never answers. */
public class StrategyVector implements AdCounter3 {
    public int code() { return 0; }
    public void request(RequestCallback callback) {}
    public void request(AdLoader adLoader, RequestCallback callback) {}
}
