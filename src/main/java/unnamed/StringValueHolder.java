/*
 * Holds one mutable String; Lombok @Data generates its getter, setter, equals, hashCode and
 * toString.
 */
package unnamed;

import lombok.Data;

@Data
public class StringValueHolder {

    private String value;

}
