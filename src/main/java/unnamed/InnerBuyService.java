/*
 * Joins AppInfoProvider2 and FunctionInnerBuy into one interface and adds the innerBuyKey
 * constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyService
        extends AppInfoProvider2, FunctionInnerBuy {

    String innerBuyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
