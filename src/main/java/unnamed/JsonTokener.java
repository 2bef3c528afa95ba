/*
 * Parses JSON-like text held in one string by moving a single shared cursor, pos, across it.
 * nextValue is the entry point: it skips whitespace and comments through nextClean, then hands off
 * on the first character to nextString, readObject or readArray, or steps back and lets
 * readLiteral read a bare token. readObject and readArray call nextValue again for each member, so
 * nesting is handled by recursion. The grammar is lenient: names may be followed by '=' or ':',
 * members may be split by ';' or ',', strings may be single-quoted, and bare tokens become
 * numbers, booleans, JsonObject.JSON_NULL or plain strings.
 */
package unnamed;

import org.json.JSONException;

public class JsonTokener {
    /**
     * Never reassigned; a null passed to the constructor is kept, and any later call that reads it
     * throws NullPointerException.
     */
    private final String input;
    /**
     * Index of the next unread character, shared by every method; it equals input.length() once
     * all input is consumed.
     */
    private int pos;

    public JsonTokener(String json) {
        // Drops exactly one leading character when the text starts with the decoded prefix, so
        // parsing begins after it.
        this.input = json != null && json.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ? json.substring(1) : json;
    }

    /**
     * Returns the next significant character as an int, or -1 at end of input, so callers can tell
     * end of input apart from any real char. Tabs, newlines, carriage returns, spaces and comment
     * bodies are consumed and never returned.
     */
    private int nextClean() throws JSONException {
        while (this.pos < this.input.length()) {
            char c = this.input.charAt(this.pos++);
            switch (c) {
                case '\t':
                case '\n':
                case '\r':
                case ' ':
                    break;
                case '/':
                    // A '/' as the last character has nothing to peek at, so it is returned as an
                    // ordinary character.
                    if (this.pos == this.input.length()) {
                        return c;
                    }
                    char peek = this.input.charAt(this.pos);
                    switch (peek) {
                        case '*': {
                            ++this.pos;
                            int commentEnd = this.input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), this.pos);
                            if (commentEnd == -1) {
                                throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Jumps two characters past the index of the found terminator, which
                            // leaves pos just after the block comment.
                            this.pos = commentEnd + 2;
                            break;
                        }
                        case '/': {
                            ++this.pos;
                            this.skipToEndOfLine();
                            break;
                        }
                        default: {
                            return c;
                        }
                    }
                    break;
                // A '#' starts a line comment, handled the same way as '//'.
                case '#': {
                    this.skipToEndOfLine();
                    break;
                }
                default: {
                    return c;
                }
            }
        }
        return -1;
    }

    /**
     * Consumes up to and including the first CR or LF; for "\r\n" only the CR is consumed here,
     * and the LF is later skipped by nextClean as whitespace.
     */
    private void skipToEndOfLine() {
        while (this.pos < this.input.length()) {
            char c = this.input.charAt(this.pos);
            ++this.pos;
            if (c != '\r') {
                if (c != '\n') continue;
                break;
            }
            break;
        }
    }

    /**
     * Reads a bare token up to a decoded delimiter set or a line break, then tries, in order, the
     * three case-insensitive word matches, an integer parse for tokens without a '.', a Double
     * parse, and finally returns the raw text.
     */
    private Object readLiteral() throws JSONException {
        String literal = this.nextToInternal(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (literal.length() == 0) {
            throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return JsonObject.JSON_NULL;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }
        // 46 is '.', so only dot-free tokens try the integer path; "1e3" still fails
        // Long.parseLong and falls through to Double.valueOf, giving 1000.0.
        if (literal.indexOf(46) == -1) {
            int base;
            String number;
            if (literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                number = literal.substring(2);
                base = 16;
            } else if (literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && literal.length() > 1) {
                number = literal.substring(1);
                base = 8;
            } else {
                number = literal;
                base = 10;
            }
            try {
                long longValue = Long.parseLong(number, base);
                // Narrows to Integer when the value fits: "42" gives Integer 42, while
                // "3000000000" exceeds 2147483647 and stays a Long.
                return longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE ? Integer.valueOf((int)longValue) : Long.valueOf(longValue);
            }
            catch (NumberFormatException e) {

            }
        }
        try {
            return Double.valueOf(literal);
        }
        catch (NumberFormatException e) {
            // Tokens that are not numbers are returned as strings, which is how unquoted object
            // names get through readObject's String check.
            return new String(literal);
        }
    }

    /**
     * Expects pos just past the backslash; escape letters without a case here, such as a quote or
     * '/', return the letter itself.
     */
    private char readEscapeCharacter() throws JSONException {
        char escaped = this.input.charAt(this.pos++);
        switch (escaped) {
            case 'b': {
                return '\b';
            }
            case 'f': {
                return '\f';
            }
            case 'n': {
                return '\n';
            }
            case 'r': {
                return '\r';
            }
            case 't': {
                return '\t';
            }
            // Takes exactly four characters after 'u' and parses them as base-16; fewer than four
            // left or a bad digit raises a syntax error.
            case 'u': {
                if (this.pos + 4 > this.input.length()) {
                    throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String hex = this.input.substring(this.pos, this.pos + 4);
                this.pos += 4;
                try {
                    return (char)Integer.parseInt(hex, 16);
                }
                catch (NumberFormatException e) {
                    throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + hex);
                }
            }
        }
        return escaped;
    }

    /**
     * Called with pos just past '{'. An immediate '}' gives an empty object; otherwise the cursor
     * steps back so the first name is read by nextValue.
     */
    private JsonObject readObject() throws JSONException {
        Object value;
        String name;
        JsonObject result = new JsonObject();
        int first = this.nextClean();
        if (first == 125) {
            return result;
        }
        // At end of input pos is not moved back, and the following nextValue call throws for the
        // missing content.
        if (first != -1) {
            --this.pos;
        }
        int next;
        do {
            value = this.nextValue();
            if (!(value instanceof String)) {
                if (value == null) {
                    throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName());
            }
            name = (String)value;
            int separator = this.nextClean();
            // 58 is ':' and 61 is '='; either one separates a name from its value.
            if (separator != 58 && separator != 61) {
                throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            }
            // One '>' directly after the separator is skipped, so "a=>1" and "a:>1" parse like
            // "a:1".
            if (this.pos < this.input.length() && this.input.charAt(this.pos) == '>') {
                ++this.pos;
            }
            result.put(name, this.nextValue());
            next = this.nextClean();
        } while (next == 44 || next == 59);
        if (next == 125) {
            return result;
        }
        throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Scans from pos without consuming the stopping character, which stays at pos; CR and LF
     * always stop the scan, and reaching the end returns the rest of the input.
     */
    private String nextToInternal(String excluded) {
        int start = this.pos;
        while (this.pos < this.input.length()) {
            char c = this.input.charAt(this.pos);
            if (c == '\r' || c == '\n' || excluded.indexOf(c) != -1) {
                return this.input.substring(start, this.pos);
            }
            ++this.pos;
        }
        return this.input.substring(start);
    }

    /**
     * Called with pos just past '['. A separator with no value before it adds null, and a
     * separator directly before ']' adds a trailing null: "[,]" gives [null, null], "[1,]" gives
     * [1, null], "[]" gives an empty array.
     */
    private JsonArray readArray() throws JSONException {
        JsonArray result = new JsonArray();
        boolean hasTrailingSeparator = false;
        while (true) {
            int character = this.nextClean();
            if (character == -1) {
                throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (character != 44 && character != 59) {
                if (character == 93) {
                    if (hasTrailingSeparator) {
                        result.add(null);
                    }
                    return result;
                }
                // Steps back so nextValue sees the first character of the element again.
                --this.pos;
                result.add(this.nextValue());
                int separator = this.nextClean();
                if (separator != 44 && separator != 59) {
                    if (separator != 93) {
                        throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            } else {
                result.add(null);
            }
            hasTrailingSeparator = true;
        }
    }

    /**
     * Moves the cursor back one character, never below 0.
     */
    public void back() {
        if (--this.pos == -1) {
            this.pos = 0;
        }
    }

    /**
     * Returns the next length characters and advances past them, or throws without moving if fewer
     * remain.
     */
    public String next(int length) throws JSONException {
        if (this.pos + length > this.input.length()) {
            throw this.syntaxError(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = this.input.substring(this.pos, this.pos + length);
        this.pos += length;
        return result;
    }

    /**
     * Maps the end-of-input marker -1 to char 0.
     */
    public char nextNonWhitespaceChar() throws JSONException {
        int ch = this.nextClean();
        return ch == -1 ? (char) 0 : (char) ch;
    }

    /**
     * 34 is '"', 39 is a single quote, 123 is '{' and 91 is '['; each reader is entered with pos
     * already past that opening character.
     */
    public Object nextValue() throws JSONException {
        int c = this.nextClean();
        if (c == -1) {
            throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        switch (c) {
            case 34:
            case 39: {
                return this.nextString((char)c);
            }
            case 123: {
                return this.readObject();
            }
            case 91: {
                return this.readArray();
            }
        }
        // Any other character is part of a bare token, so the cursor steps back to include it.
        --this.pos;
        return this.readLiteral();
    }

    public boolean more() {
        return this.pos < this.input.length();
    }

    /**
     * Reads up to the matching quote, with pos just past the opening one. The StringBuilder is
     * created only at the first backslash; start marks the beginning of the current unescaped run.
     * For 'a\nb', "a" is appended, then a newline, then "b" when the closing quote is reached.
     */
    public String nextString(char quote) throws JSONException {
        StringBuilder builder = null;
        int start = this.pos;
        while (this.pos < this.input.length()) {
            char c = this.input.charAt(this.pos++);
            if (c == quote) {
                if (builder == null) {
                    return new String(this.input.substring(start, this.pos - 1));
                }
                builder.append(this.input, start, this.pos - 1);
                return builder.toString();
            }
            if (c == '\\') {
                if (this.pos == this.input.length()) {
                    throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (builder == null) {
                    builder = new StringBuilder();
                }
                builder.append(this.input, start, this.pos - 1);
                builder.append(this.readEscapeCharacter());
                start = this.pos;
                continue;
            }
        }
        throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only builds the exception, so callers must throw it; the message is followed by toString,
     * which adds pos and the whole input.
     */
    public JSONException syntaxError(String message) {
        return new JSONException(message + this);
    }

    public char next() {
        return this.pos < this.input.length() ? this.input.charAt(this.pos++) : (char) 0;
    }

    /**
     * Moves pos to just after the next match of thru, or to the end of input when there is none.
     */
    public void skipPast(String thru) {
        int position = this.input.indexOf(thru, this.pos);
        this.pos = position == -1 ? this.input.length() : position + thru.length();
    }

    /**
     * On a match pos stops on the character itself; with no match pos is unchanged and char 0 is
     * returned.
     */
    public char skipTo(char to) {
        int index = this.input.indexOf(to, this.pos);
        if (index != -1) {
            this.pos = index;
            return to;
        }
        return (char) 0;
    }

    /**
     * The excluded characters, like a CR or LF, end the read and are left unconsumed; the result
     * is trimmed.
     */
    public String nextTo(String excluded) {
        if (excluded == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.nextToInternal(excluded).trim();
    }

    public String nextTo(char excluded) {
        return this.nextToInternal(String.valueOf(excluded)).trim();
    }

    /**
     * At end of input next() yields char 0, so the check fails with a syntax error unless c is 0
     * too.
     */
    public char expect(char c) throws JSONException {
        char result = this.next();
        if (result != c) {
            throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        }
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.input;
    }

    /**
     * Maps one hex digit to 0-15, case-insensitively: '7' gives 7, 'C' and 'c' both give 12; any
     * other character gives -1.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - 48;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 65 + 10;
        }
        if (c >= 'a' && c <= 'f') {
            return c - 97 + 10;
        }
        return -1;
    }
}
