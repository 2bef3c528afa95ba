/*
 * Groups named constants into nested interfaces: strings produced by StringDecoder.decode from two
 * byte arrays each, the platform file separator, and many small sets of int codes. The int fields
 * are compile-time constants that other classes copy in when they compile. The string fields and
 * SEPARATOR are computed at run time, when their own interface is first initialized. Each nested
 * interface initializes on its own, so reading one group does not by itself run the decode calls
 * of another. In many int groups the declaration order is not the numeric order, so a value's
 * place in a group cannot be read from where its name appears.
 */
package unnamed;

import java.io.File;

public interface ObfuscatedConstants {

  /**
   * Set by a method call at initialization, so unlike the int codes this is not a compile-time
   * constant: callers read the field at run time. An exception thrown by decode would surface as
   * ExceptionInInitializerError on first use of the interface.
   */
  String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

  String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Copied from File.separator when this interface initializes, so the value follows the platform
   * the program runs on, a slash on Unix-like systems and a backslash on Windows. It is not
   * inlined into callers.
   */
  String SEPARATOR = File.separator;

  /**
   * Inside this interface the nested TEXT_1 and TEXT_2 hide the outer fields of the same names.
   * Code elsewhere must write StringKeys.TEXT_1 to reach these rather than the outer ones.
   */
  public interface StringKeys {

    public static final String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

  }

  /**
   * Same names as StringKeys but a separate type with its own initialization; its two decode calls
   * run only when one of its fields is first read.
   */
  public interface StringKeys2 {

    public static final String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

  }

  /**
   * The int groups from here on hold only constant expressions, so a read inlines the value at
   * compile time and initializes nothing. A changed value reaches other classes only after they
   * are recompiled.
   */
  public interface IntCodesA {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

  }

  /**
   * Values 1, 3, 2 cover 1 to 3 with no gap, the same set as IntCodesD, IntCodesZ and IntCodesAe.
   * All are plain ints, so the compiler will not stop a code from one group being used where
   * another is expected.
   */
  public interface IntCodesB {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 2;

  }

  public interface IntCodesC {

    public static final int CODE_1 = 1;

  }

  public interface IntCodesD {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 2;

  }

  /**
   * Seven codes spanning 1 to 9, with 7 and 8 unused. Names do not follow the numbers: CODE_2 is 6
   * while CODE_6 is 2.
   */
  public interface IntCodesE {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 6;

    public static final int CODE_3 = 9;

    public static final int CODE_4 = 3;

    public static final int CODE_5 = 4;

    public static final int CODE_6 = 2;

    public static final int CODE_7 = 5;

  }

  /**
   * Six codes with the values 1, 2, 3, 4, 8 and 12, so a check that a code lies in 1 to 6 would
   * reject CODE_2 and CODE_6.
   */
  public interface IntCodesF {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 12;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 2;

    public static final int CODE_6 = 8;

  }

  /**
   * Same values as IntCodesE except that CODE_3 is 12 instead of 9.
   */
  public interface IntCodesG {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 6;

    public static final int CODE_3 = 12;

    public static final int CODE_4 = 3;

    public static final int CODE_5 = 4;

    public static final int CODE_6 = 2;

    public static final int CODE_7 = 5;

  }

  /**
   * Values 1 to 4 and 8 to 10; 5, 6 and 7 are unused in this group.
   */
  public interface IntCodesH {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 10;

    public static final int CODE_3 = 8;

    public static final int CODE_4 = 3;

    public static final int CODE_5 = 4;

    public static final int CODE_6 = 2;

    public static final int CODE_7 = 9;

  }

  /**
   * IntCodesI and IntCodesN both use 1, 4 and 2, leaving 3 unused.
   */
  public interface IntCodesI {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 4;

    public static final int CODE_3 = 2;

  }

  public interface IntCodesJ {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 12;

    public static final int CODE_3 = 4;

    public static final int CODE_4 = 8;

    public static final int CODE_5 = 2;

    public static final int CODE_6 = 9;

  }

  public interface IntCodesK {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 5;

    public static final int CODE_3 = 2;

    /**
     * At -1 this is the only negative code in the file. Deprecation does not change its value or
     * inlining, it only draws a compiler warning where the name is used.
     */
    @Deprecated
    public static final int CODE_4 = -1;

  }

  public interface IntCodesL {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 9;

    public static final int CODE_3 = 12;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_6 = 2;

    public static final int CODE_7 = 8;

  }

  /**
   * Only three codes, 1, 6 and 8; the values of a group need not be consecutive.
   */
  public interface IntCodesM {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 8;

    public static final int CODE_3 = 6;

  }

  public interface IntCodesN {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 4;

    public static final int CODE_3 = 2;

  }

  /**
   * Seven codes covering 1 to 7 exactly, each used once.
   */
  public interface IntCodesO {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 6;

    public static final int CODE_3 = 7;

    public static final int CODE_4 = 3;

    public static final int CODE_5 = 4;

    public static final int CODE_6 = 2;

    public static final int CODE_7 = 5;

  }

  /**
   * IntCodesP, IntCodesT, IntCodesV and IntCodesX all map four names to 1, 3, 4 and 2.
   */
  public interface IntCodesP {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 4;

    public static final int CODE_4 = 2;

  }

  /**
   * Starts at 0 rather than 1, so an int field left at its default value of 0 already equals
   * CODE_1 here. In groups starting at 1, zero matches no code.
   */
  public interface IntCodesQ {

    public static final int CODE_1 = 0;

    public static final int CODE_2 = 1;

  }

  /**
   * IntCodesR, IntCodesS and IntCodesC each hold only the value 1.
   */
  public interface IntCodesR {

    public static final int CODE_1 = 1;

  }

  public interface IntCodesS {

    public static final int CODE_1 = 1;

  }

  public interface IntCodesT {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 4;

    public static final int CODE_4 = 2;

  }

  /**
   * IntCodesU and IntCodesAg share the values 1, 3, 4, 2 and 5, covering 1 to 5.
   */
  public interface IntCodesU {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 4;

    public static final int CODE_4 = 2;

    public static final int CODE_5 = 5;

  }

  public interface IntCodesV {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 4;

    public static final int CODE_4 = 2;

  }

  /**
   * IntCodesW, IntCodesAb, IntCodesAc and IntCodesAd declare the same six names with the same
   * values 1, 6, 3, 4, 2 and 5. Each is still a distinct type, so qualifying with the group name
   * is what shows which set a value belongs to.
   */
  public interface IntCodesW {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 6;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 2;

    public static final int CODE_6 = 5;

  }

  public interface IntCodesX {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 4;

    public static final int CODE_4 = 2;

  }

  /**
   * Ten codes from 1 to 11 with 8 missing. The largest value is CODE_9 at 11, not the last name
   * CODE_10, which is 5.
   */
  public interface IntCodesY {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 6;

    public static final int CODE_3 = 9;

    public static final int CODE_4 = 7;

    public static final int CODE_5 = 3;

    public static final int CODE_6 = 10;

    public static final int CODE_7 = 4;

    public static final int CODE_8 = 2;

    public static final int CODE_9 = 11;

    public static final int CODE_10 = 5;

  }

  public interface IntCodesZ {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 2;

  }

  public interface IntCodesAa {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 7;

    public static final int CODE_3 = 6;

    public static final int CODE_4 = 3;

    public static final int CODE_5 = 4;

    public static final int CODE_6 = 2;

    public static final int CODE_7 = 5;

  }

  public interface IntCodesAb {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 6;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 2;

    public static final int CODE_6 = 5;

  }

  public interface IntCodesAc {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 6;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 2;

    public static final int CODE_6 = 5;

  }

  public interface IntCodesAd {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 6;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 2;

    public static final int CODE_6 = 5;

  }

  public interface IntCodesAe {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 2;

  }

  public interface IntCodesAf {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

  }

  public interface IntCodesAg {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 3;

    public static final int CODE_3 = 4;

    public static final int CODE_4 = 2;

    public static final int CODE_5 = 5;

  }

  /**
   * CODE_2 and the deprecated CODE_12 are both 5, so a stored 5 cannot tell them apart, and the
   * two cannot both be case labels in one switch. Apart from that the group covers 1 to 11.
   */
  public interface IntCodesAh {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 5;

    /**
     * Deprecated names keep their values: CODE_3 still holds 7 and CODE_5 still holds 3. Giving
     * those numbers to new names would make them equal to these in any code still using them.
     */
    @Deprecated
    public static final int CODE_3 = 7;

    public static final int CODE_4 = 6;

    @Deprecated
    public static final int CODE_5 = 3;

    public static final int CODE_6 = 8;

    public static final int CODE_7 = 4;

    public static final int CODE_8 = 2;

    public static final int CODE_9 = 10;

    public static final int CODE_10 = 11;

    public static final int CODE_11 = 9;

    @Deprecated
    public static final int CODE_12 = 5;

  }

  /**
   * Fourteen distinct codes covering 2 to 15 with none missing, and no code 1. The deprecated
   * CODE_4 (7) and CODE_6 (9) still fill their slots.
   */
  public interface IntCodesAi {

    public static final int CODE_1 = 2;

    public static final int CODE_2 = 6;

    public static final int CODE_3 = 8;

    @Deprecated
    public static final int CODE_4 = 7;

    public static final int CODE_5 = 14;

    @Deprecated
    public static final int CODE_6 = 9;

    public static final int CODE_7 = 10;

    public static final int CODE_8 = 4;

    public static final int CODE_9 = 3;

    public static final int CODE_10 = 12;

    public static final int CODE_11 = 13;

    public static final int CODE_12 = 11;

    public static final int CODE_13 = 5;

    public static final int CODE_14 = 15;

  }

  /**
   * Eighteen distinct codes from 1 to 27; 3, 9, 10, 11, 13, 14, 18, 19 and 24 are unused.
   */
  public interface IntCodesAj {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 7;

    public static final int CODE_3 = 8;

    public static final int CODE_4 = 22;

    public static final int CODE_5 = 20;

    public static final int CODE_6 = 4;

    public static final int CODE_7 = 12;

    public static final int CODE_8 = 26;

    public static final int CODE_9 = 5;

    public static final int CODE_10 = 2;

    public static final int CODE_11 = 27;

    public static final int CODE_12 = 23;

    public static final int CODE_13 = 25;

    public static final int CODE_14 = 16;

    public static final int CODE_15 = 17;

    public static final int CODE_16 = 15;

    public static final int CODE_17 = 6;

    public static final int CODE_18 = 21;

  }

  /**
   * Twelve distinct codes: 3, then 5 to 13, then 22 and 23. There is no 1, 2 or 4, so knowing a
   * value is positive does not show it belongs to this group.
   */
  public interface IntCodesAk {

    public static final int CODE_1 = 3;

    public static final int CODE_2 = 22;

    public static final int CODE_3 = 10;

    public static final int CODE_4 = 9;

    public static final int CODE_5 = 6;

    public static final int CODE_6 = 11;

    public static final int CODE_7 = 7;

    public static final int CODE_8 = 5;

    public static final int CODE_9 = 13;

    public static final int CODE_10 = 23;

    public static final int CODE_11 = 12;

    public static final int CODE_12 = 8;

  }

  /**
   * Twenty-four strings decoded in declaration order the first time any of them is read. All are
   * computed together, so if one decode call throws, the group fails to initialize and later reads
   * fail with NoClassDefFoundError.
   */
  public interface StringKeys5 {

    public static final String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Deprecation only warns at compile time; this value is still decoded at initialization like
     * its neighbours.
     */
    @Deprecated
    public static final String TEXT_3 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_4 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_5 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_6 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_7 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_8 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_9 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_10 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_11 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_12 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_13 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_14 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_15 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_16 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_17 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_18 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_19 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_20 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_21 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_22 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_23 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_24 = StringDecoder.decode(new byte[] {}, new byte[] {});

  }

  /**
   * StringKeys6 and StringKeys7 each decode two strings and initialize apart from each other and
   * from the outer interface.
   */
  public interface StringKeys6 {

    public static final String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

  }

  public interface StringKeys7 {

    public static final String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

  }

  /**
   * Eighteen strings decoded together on first access. They are not constant expressions, so none
   * can serve as a case label in a switch on strings.
   */
  public interface StringKeys8 {

    public static final String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_3 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_4 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_5 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_6 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_7 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_8 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_9 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_10 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_11 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_12 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_13 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_14 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_15 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_16 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_17 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_18 = StringDecoder.decode(new byte[] {}, new byte[] {});

  }

  /**
   * Four strings; the fields are final, so once this group initializes its values stay fixed for
   * the rest of the run.
   */
  public interface StringKeys3 {

    public static final String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_3 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_4 = StringDecoder.decode(new byte[] {}, new byte[] {});

  }

  /**
   * Three strings, decoded on first access to any of them, independent of every other group.
   */
  public interface StringKeys4 {

    public static final String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TEXT_3 = StringDecoder.decode(new byte[] {}, new byte[] {});

  }

}
