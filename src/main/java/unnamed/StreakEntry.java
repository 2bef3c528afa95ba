package unnamed;

/**
 * 连续激励规则的一项：按设备 OAID 末位字符匹配，命中后使用其天数与次数规则。
 */
public class StreakEntry {

    /** 匹配的 OAID 末位字符 */
    public String tailDigit;

    /** 连续天数规则 */
    public Integer dayRule;

    /** 次数规则 */
    public Integer countRule;
}
