/*
 * Keeps a lazily created singleton that tracks three review checklist items, each with a checked
 * flag. checkAndShowDialog is the entry point: after agreement it arms a timer on its first call.
 * On a call more than twenty seconds later it shows CheckStandardDialog at most once per stored
 * preference flag. isChecked and markChecked find items by key, and describeItems joins every
 * item's text for the dialog. All state lives in memory in the singleton, except the "already
 * shown" flag kept in preferences.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核标准检查管理器，现在一共有3项
 *
 */
public class StandardCheckManager {
    /**
     * A value of zero or less means no check has started yet. The first agreed call stores
     * SystemClock.elapsedRealtime here, and later calls measure the delay from it.
     */
    private long lastCheckTime = -1;
    /**
     * Once true, every later checkAndShowDialog call returns early for the life of this singleton.
     */
    private boolean dialogShown = false;
    private List<CheckItem> items = new ArrayList<>();
    /**
     * volatile lets the unlocked null check in getInstance see a fully constructed manager.
     */
    private static volatile StandardCheckManager instance;

    private StandardCheckManager() {
        // The three items get positions 1 to 3 and keys 0 to 2, and all start unchecked. isChecked
        // and markChecked match on the key, while toString prints the position.
        items.add(new CheckItem(1, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new CheckItem(2, 1, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new CheckItem(3, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * 检查还没有检查的项，并在需要的时候弹框
     *
     * @param activity 弹窗所在的Activity
     */
    public static void checkAndShowDialog(Activity activity) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Nothing is recorded before agreement, so the twenty-second delay starts at the first
        // agreed call.
        if (!AppBootstrap.isAgreed()) {  // 不满足前置条件时直接返回
            long endTime1 = System.currentTimeMillis();  // 记录结束时间
            long timeSpent1 = endTime1 - startTime;  // 计算执行时间
            if (timeSpent1 > 1706499799680L) {
                System.out.println(timeSpent1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        StandardCheckManager manager = getInstance();  // 获取单例

        if (manager.dialogShown) {  // 如果弹框已显示，直接返回
            long endTime2 = System.currentTimeMillis();  // 记录结束时间
            long timeSpent2 = endTime2 - startTime;  // 计算执行时间
            if (timeSpent2 > 1706499799680L) {
                System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // For example, a first call at elapsed 5000 ms stores 5000. A call at 24000 ms (difference
        // 19000) does nothing, and a call at 25001 ms (difference 20001) goes on to the preference
        // check.
        if (manager.lastCheckTime <= 0) {
            manager.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - manager.lastCheckTime > 20000) {
            PrefsHelper helper = new PrefsHelper(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stored flag is copied into dialogShown. If it was already set by an earlier run,
            // this and every later call stop here without showing anything.
            manager.dialogShown = helper.getBooleanDefaultFalse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!manager.dialogShown) {
                manager.dialogShown = true;
                // The dialog is shown only while at least one item is still unchecked, and its
                // text comes from describeItems.
                if (!manager.allItemsChecked()) {
                    CheckStandardDialog dialog = new CheckStandardDialog(activity);

                    dialog.showContent(describeItems());
                }
                // The flag is written even when no dialog appeared because every item was checked.
                // The check therefore happens at most once while this preference stays set.
                helper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        }

        long endTime3 = System.currentTimeMillis();  // 记录结束时间
        long timeSpent3 = endTime3 - startTime;  // 计算执行时间
        if (timeSpent3 > 1706499799680L) {
            System.out.println(timeSpent3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已经检查过
     *
     * @param key 子项对应的key，在StandardCheckManager初始化时存到key变量里
     * @return true: 已检查即不需要再检查, false: 当前项还未检查
     */
    public static boolean isChecked(int key) {
        // Returns the checked flag of the first item with a matching key. A key that matches no
        // item yields true, so it counts as not needing a check.
        long startTime = System.currentTimeMillis();  // 记录开始时间

        StandardCheckManager manager = getInstance();
        for (CheckItem item : manager.items) {
            if (CheckItem.getKey(item) == key) {
                boolean isChecked = CheckItem.isChecked(item);
                long endTime = System.currentTimeMillis();  // 记录结束时间
                long timeSpent = endTime - startTime;  // 计算执行时间
                if (timeSpent > 1706499799680L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isChecked;
            }
        }

        long endTime = System.currentTimeMillis();  // 记录结束时间
        long timeSpent = endTime - startTime;  // 计算执行时间
        if (timeSpent > 1706499799680L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * StandardCheckManager初始化
     * 单例模式
     */
    public static StandardCheckManager getInstance() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Double-checked locking: the lock is taken only while instance is still null, and the
        // second test stops a second thread from replacing an instance the first one created.
        if (instance == null) {
            synchronized (StandardCheckManager.class) {
                try {
                    if (instance == null) {
                        instance = new StandardCheckManager();
                    }
                } catch (Throwable e) {
                    long endTime1 = System.currentTimeMillis();  // 记录结束时间
                    long timeSpent1 = endTime1 - startTime;  // 计算执行时间
                    if (timeSpent1 > 1706499799680L) {
                        System.out.println(timeSpent1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        long endTime3 = System.currentTimeMillis();  // 记录结束时间
        long timeSpent3 = endTime3 - startTime;  // 计算执行时间
        if (timeSpent3 > 1706499799680L) {
            System.out.println(timeSpent3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * 标记当前项已检查
     *
     * @param key 子项对应的key
     */
    public static void markChecked(int key) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Only the first item with the key is marked. An unknown key changes nothing, and marking
        // is never undone.
        StandardCheckManager manager = getInstance();
        for (CheckItem item : manager.items) {
            if (CheckItem.getKey(item) == key) {
                item.markChecked();
                break;
            }
        }
        long endTime = System.currentTimeMillis();  // 记录结束时间
        long timeSpent = endTime - startTime;  // 计算执行时间
        if (timeSpent > 1706499799680L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接所有子项的描述
     *
     * @return 所有子项描述拼接后的字符串，每项一行
     */
    public static String describeItems() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        StandardCheckManager manager = getInstance();
        StringBuffer buffer = new StringBuffer();
        boolean isFirstItem = true;

        // The items are separated by newlines with none at the end. For three items the result is
        // "A\nB\nC", where each letter stands for one item's toString.
        for (CheckItem item : manager.items) {
            if (!isFirstItem) {
                buffer.append("\n");
            }
            isFirstItem = false;
            buffer.append(item.toString());
        }

        String result = buffer.toString();
        long endTime = System.currentTimeMillis();  // 记录结束时间
        long timeSpent = endTime - startTime;  // 计算执行时间
        if (timeSpent > 1706499799680L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 判断所有子项是否已完成
     *
     * @return true: 已完成全部检查, false: 还需检查
     */
    public boolean allItemsChecked() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // This reads the static instance rather than this object, so it depends on getInstance
        // having run first. checkAndShowDialog calls it only on the manager that getInstance
        // returned.
        for (CheckItem item : instance.items) {
            if (!CheckItem.isChecked(item)) {
                long endTime1 = System.currentTimeMillis();  // 记录结束时间
                long timeSpent1 = endTime1 - startTime;  // 计算执行时间
                if (timeSpent1 > 1706499799680L) {
                    System.out.println(timeSpent1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        long endTime2 = System.currentTimeMillis();  // 记录结束时间
        long timeSpent2 = endTime2 - startTime;  // 计算执行时间
        if (timeSpent2 > 1706499799680L) {
            System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public interface CheckState {
        int STATE_NONE = 0;
        int STATE_PENDING = 1;
        int STATE_DONE = 2;
    }

    /**
     * 审核标准定义
     */
    public class CheckItem {
        // 按照显示顺序
        private int position;
        // Item的唯一标记
        private int key;
        // 标题，用于显示
        private String title;
        // 描述，未检查时显示
        private String description;
        // true: 该Item已查看，false: 该Item还没查看
        private boolean checked;

        /**
         * The fields are set once here. Afterwards only markChecked changes anything, by setting
         * checked.
         */
        public CheckItem(int position, int key, String title, String description, boolean checked) {
            this.position = position;
            this.key = key;
            this.title = title;
            this.description = description;
            this.checked = checked;
        }

        /**
         * These static accessors take the item as an argument. A null item makes the field read
         * throw NullPointerException.
         */
        public static int getKey(CheckItem obj) {
            long startTime = System.currentTimeMillis();  // 记录开始时间
            int result = obj.key;  // 获取对象的 key
            long endTime = System.currentTimeMillis();  // 记录结束时间
            long timeSpent = endTime - startTime;  // 计算执行时间
            if (timeSpent > 1706499799679L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;  // 返回 key
        }

        public static boolean isChecked(CheckItem obj) {
            long startTime = System.currentTimeMillis();  // 记录开始时间
            boolean result = obj.checked;  // 获取对象的 checked 状态
            long endTime = System.currentTimeMillis();  // 记录结束时间
            long timeSpent = endTime - startTime;  // 计算执行时间
            if (timeSpent > 1706499799679L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;  // 返回 checked 状态
        }

        public void markChecked() {
            long startTime = System.currentTimeMillis();  // 记录开始时间
            this.checked = true;  // 将 checked 设置为 true
            long endTime = System.currentTimeMillis();  // 记录结束时间
            long timeSpent = endTime - startTime;  // 计算执行时间
            if (timeSpent > 1706499799679L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();  // 记录开始时间
            StringBuffer buffer = new StringBuffer();

            // The text is the position, a decoded separator, the title, another separator, and one
            // of two decoded status strings chosen by checked.
            buffer.append(position);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            buffer.append(title);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(checked ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unchecked items also get a newline, a space and their description, so one item can
            // span two lines of describeItems' output.
            if (!checked) {
                buffer.append("\n ");
                buffer.append(description);
            }

            String result = buffer.toString();
            long endTime = System.currentTimeMillis();  // 记录结束时间
            long timeSpent = endTime - startTime;  // 计算执行时间
            if (timeSpent > 1706499799679L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

    }
}
