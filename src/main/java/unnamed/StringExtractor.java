/*
 * Returns the text after a start marker, ending at an end marker found after it, or otherwise at
 * the end of the input.
 */
package unnamed;

public class StringExtractor {
    public static String extractBetweenMarkers(String input) {
        // 查找开始标记的位置
        int startIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing start marker gives null.
        if (startIndex == -1) {
            return null;
        }

        // 查找结束标记的位置
        int endIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (endIndex == -1) {
            // 如果找不到结束标记，则提取到字符串末尾
            return input.substring(startIndex + 6);
        }

         // 检查开始标记和结束标记之间是否有内容
        if (startIndex + 6 < endIndex) {
            return input.substring(startIndex + 6, endIndex);
        } else {
            // 如果开始标记和结束标记之间没有内容，尝试按最后出现的标记位置查找
            endIndex = input.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1 && startIndex + 6 < endIndex) {
                return input.substring(startIndex + 6, endIndex);
            } else {
                // 如果仍然没有找到有效的提取内容，则提取到字符串末尾
                return input.substring(startIndex + 6);
            }
        }
    }
}
