/*
 * Holds a tree of string constants, grouped into nested interfaces two levels deep, where every
 * value is computed at run time by passing two byte arrays to StringDecoder.decode rather than
 * written as a literal. Callers read them by qualified name, such as
 * StringConstants5.GroupD.GroupDInner.KEY_3. Each interface in the tree is a separate type with
 * its own initialization, so a group's decode calls run the first time one of that group's own
 * fields is read, not when the outer interface loads.
 */
package unnamed;

/**
 * Fields declared here are implicitly public, static and final, but their initializers are method
 * calls, so they are not compile-time constants. javac therefore does not copy their values into
 * callers, and they cannot serve as switch case labels or annotation element values.
 */
public interface StringConstants5
{
    /**
     * The top-level keys run their decode calls in declaration order when StringConstants5 is
     * initialized. If any call throws, the first access fails with ExceptionInInitializerError,
     * and later reads of any field in this interface fail with NoClassDefFoundError.
     */
    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each Group interface pairs keys of its own with an Inner interface, and names such as KEY_1
     * repeat across levels. Inside a nested interface the simple name refers to that interface's
     * own field and hides the outer one, so always qualify with the group path.
     */
    interface GroupA
    {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Inner interfaces are initialized separately from their enclosing group. Reading
         * GroupA.GroupAInner.KEY_2 decodes only the two GroupAInner keys and leaves GroupA.KEY_1
         * undecoded until it is read.
         */
        interface GroupAInner
        {
            String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface GroupB
    {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface GroupBInner
        {
            String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface GroupC
    {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface GroupCInner
        {
            String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface GroupD
    {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface GroupDInner
        {
            /**
             * Adding or reordering keys here changes only the order of decode calls within
             * GroupDInner's initialization. Callers bind by field name rather than by an inlined
             * value, so their existing references still resolve after only this interface is
             * recompiled.
             */
            String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface GroupE
    {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface GroupEInner
        {
            String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface GroupF
    {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * GroupFInner is the largest block. All of its keys, KEY_1 through KEY_54, are decoded
         * together on first access to any one of them, so the cost of that first read grows with
         * every entry added here.
         */
        interface GroupFInner
        {
            String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_29 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_30 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_31 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_32 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_33 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_34 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_35 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_36 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_37 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_38 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_39 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_40 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_41 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_42 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_43 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_44 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_45 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_46 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_47 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_48 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_49 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_50 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_51 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_52 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_53 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface GroupG
    {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface GroupGInner
        {
            String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * GroupH differs from the other groups in having no Inner interface. Its three keys sit
     * directly in the group and are decoded together when GroupH is first initialized,
     * independently of the top-level keys.
     */
    interface GroupH
    {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
