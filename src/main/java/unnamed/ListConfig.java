/*
 * Three public lists with no defaults, so each stays null until it is assigned.
 */
package unnamed;

import java.util.List;

/**
 * 名单配置：白名单、黑名单与关键字。
 */
public class ListConfig {

    public List<String> whitelist;

    public List<String> blacklist;

    public List<String> keywords;
}
