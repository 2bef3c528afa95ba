/*
 * Holds two string keys, each computed by StringDecoder.decode when the nested interface is
 * initialized.
 */
package unnamed;

// AdStringConstants.java - 广告字符串常量类
public class AdStringConstants {
    

    public interface StringKeys {

        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        
    }
}
