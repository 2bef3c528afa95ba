/*
 * Static helpers for showing numbers and text: rounding doubles to two places, shortening large
 * counts, styling parts of a string with color, size or strikethrough spans, and hard-wrapping
 * text in a TextView. Wrapping first runs sanitizeText, whose decoded regex rules rewrite, strip
 * and trim the input. It then breaks each line by character widths measured with the view's Paint.
 * The count helpers return the empty string when the input does not parse as an int.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtil {
    // Wrap text to fit TextView width
    public static void setWrappedText(TextView textView, String text) {
        // A limit of 0 makes wrapTextToWidth measure the view itself to find the width.
        wrapTextToWidth(textView, text, 0);
    }

    // Formats a double value to 2 decimal places using HALF_UP rounding
    public static CharSequence formatDecimal(double value) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored as 2.67499999...,
        // rounds HALF_UP to 2.67 rather than 2.68.
        BigDecimal decimal = new BigDecimal(value);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return formatDouble(decimal.doubleValue());
    }

    // Apply the replacement rules, then remove pattern matches and trim
    public static String sanitizeText(String input) {
        // Each rule's first argument is a regex, applied in this order to the output of the rule
        // before; a null input throws NullPointerException here.
        input = input.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(input);

        // Every match of the final pattern is removed, then trim strips leading and trailing
        // characters at or below U+0020, newlines included.
        return matcher.replaceAll("")
                .trim();
    }

    // Formats a double value ensuring non-negative rounding behavior
    public static CharSequence formatNonNegative(double value) {
        // The negated test also catches NaN, which the BigDecimal constructor would reject with
        // NumberFormatException, and it turns zero, negatives and -0.0 into 0.
        if (!(value > 0))
            value = 0;

        BigDecimal decimal = new BigDecimal(value);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        return formatDouble(decimal.doubleValue());
    }

    // Format a double as string, using the integer form when the text has the given suffix
    public static String formatDouble(double value) {
        // String.valueOf gives forms such as 12.5 or 1.0E7; the (int) cast truncates toward zero
        // and clamps values outside int range to Integer.MAX_VALUE or MIN_VALUE.
        String expression = String.valueOf(value);

        if (expression.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            expression = String.valueOf((int) value);
        }

        return expression;
    }

    // Format as easy-to-read counts
    public static String shortenCount(String count) {
        try {
            // parseInt throws for null, empty, decimal or out-of-range text, and the catch then
            // returns the empty string.
            int number = Integer.parseInt(count);
            String str;

            // For example, 2500000 scales to 2.5 and 35000 to 3.5 before formatting; below 10000,
            // negatives included, the original text is returned, so "+50" stays "+50".
            if (number >= 1000000) {
                double scaled = number / 1000000.0;
                str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), scaled);
            } else if (number >= 10000) {
                double scaled = number / 10000.0;
                str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), scaled);
            } else {
                str = count;
            }

            return str;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    // Colorize a string by two parts
    public static SpannableStringBuilder colorizeTwoParts(CharSequence target, int half, int firstColor, int secondColor){
        // valueOf returns the argument itself when it is already a SpannableStringBuilder, so
        // spans land on the caller's object; half must lie between 0 and the length, or setSpan
        // throws IndexOutOfBoundsException, and text of one character gets no spans.
        SpannableStringBuilder spanStr = SpannableStringBuilder.valueOf(target);

        if (target.length() > 1) {
            ForegroundColorSpan padSpan = new ForegroundColorSpan(firstColor);
            ForegroundColorSpan padSpan2 = new ForegroundColorSpan(secondColor);

            spanStr.setSpan(padSpan, 0, half, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(padSpan2, half, target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanStr;
    }

    // Format counts of ten thousand or more in units of ten thousand
    public static String formatWanCount(String count) {
        try {
            int number = Integer.parseInt(count);
            String str;

            // For example, 123456 becomes 12.3456 before the decoded format is applied; smaller
            // and negative values return the original text.
            if (number >= 10000) {
                double scaled = number / 10000.0;
                str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), scaled);
            } else {
                str = count;
            }

            return str;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    // Adjust text to fit the widget width
    public static void wrapTextToWidth(TextView textView, String text, int widthLimit) {
        // Wrapping works on the sanitized copy, while the measuring step and the no-width fallback
        // show the original text.
        String cleaned = sanitizeText(text);

        Paint paint = textView.getPaint();

        float maxWidth = widthLimit;

        if (maxWidth == 0){
            textView.setText(text);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // UNSPECIFIED specs let the view take the width the original text wants, and removing
            // the padding leaves the content width.
            textView.measure(widthMeasureSpec, heightMeasureSpec);
            maxWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        // No usable width: show the text unchanged
        if ((int) maxWidth <= 0){
            textView.setText(text);
            return;
        }

        // Carriage returns are removed so CRLF text splits cleanly; because sanitizeText trims,
        // cleaned has no leading or trailing newline, and blank lines in the middle survive split
        // as empty entries.
        String[] lines = cleaned.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();

        for (String line : lines) {
            if (paint.measureText(line) <= maxWidth) {
                sb.append(line);
            } else {
                float currentWidth = 0;
                for (int j = 0; j != line.length(); j++) {
                    char character = line.charAt(j);
                    currentWidth += paint.measureText(String.valueOf(character));
                    // a character wider than the whole width stands alone on its line
                    if (currentWidth <= maxWidth || sb.length() == 0 || sb.charAt(sb.length() - 1) == '\n') {
                        sb.append(character);
                    } else {
                        // Breaking here and stepping j back makes the next pass put this character
                        // first on the new line with the width reset; the newline check above then
                        // accepts it, so the loop always advances.
                        sb.append("\n");
                        j--;
                        currentWidth = 0;
                    }
                }
            }
            sb.append("\n");
        }

        // Skip last \n
        if (!cleaned.endsWith("\n")) {
            // Every line got a trailing newline, and trimmed text never ends in one, so the last
            // newline is always removed here; for empty text, split yields one empty line whose
            // newline is removed, leaving an empty result.
            sb.deleteCharAt(sb.length() - 1);
        }

        textView.setText(sb.toString());
    }

    // Apply size on two halves of string
    public static SpannableStringBuilder sizeTwoParts(CharSequence part1, int firstSize, CharSequence part2, int secondSize) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(SpannableString.valueOf(part1))
                .append(SpannableString.valueOf(part2));

        if (spannableStringBuilder.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(firstSize);
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(secondSize);
            // The first size covers part1's range and the second covers the rest, and both are set
            // only when the joined text has more than one character.
            spannableStringBuilder.setSpan(absoluteSizeSpan, 0, part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(absoluteSizeSpan2, part1.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    // Set strikethrough on the second part of a string
    public static CharSequence strikeThrough(CharSequence part1, CharSequence part2) {
        // Concatenating into a String drops any spans already on the parts, and a null part
        // becomes the text null.
        CharSequence charSequence = "" + part1 + part2;

        if (charSequence.length() > 1) {
            SpannableString spannableString = new SpannableString(charSequence);
            StrikethroughSpan span = new StrikethroughSpan();
            spannableString.setSpan(span, part1.length(), charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            return charSequence;
        }
    }

    // Set text size of a string
    public static SpannableStringBuilder applyTextSize(CharSequence text, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(SpannableString.valueOf(text));

        if (spannableStringBuilder.length() > 1) {
            // Text of one character or none is returned without a size span.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    // Check whether the whole string matches the pattern
    public static boolean matchesPattern(String str) {
        // The pattern is compiled on each call, and matches() requires the whole string to match,
        // unlike find().
        Pattern pattern = Pattern.compile(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
