/*
 * Joins AdSource and FunctionInnerBuy into one interface and adds a KEY constant that
 * StringDecoder produces when the interface is initialised.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface ConfigKeys3 extends AdSource, FunctionInnerBuy {

    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
