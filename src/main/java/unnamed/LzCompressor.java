/*
 * Compresses and restores byte arrays with an LZ77-style scheme at level 1 or 3, and puts a 9-byte
 * header in front holding flags, total size and original size. compress hashes each 3-byte tuple
 * of the input and emits literals and back-references. Every 31 items share a 32-bit little-endian
 * flag word whose bits mark a match (1) or a literal (0), with the earliest item in the lowest
 * bit. decompress walks the same flag words; at level 1 it fills its own hash table from the
 * decoded bytes, because level-1 tokens carry a hash slot rather than a distance. All multi-byte
 * fields go through readLittleEndian and writeLittleEndian, and input that does not shrink enough
 * falls back to a stored block.
 */
package unnamed;

public class LzCompressor {
    // Compression modes
    public static final int MODE_STORED = 0;
    public static final int MODE_COMPRESSED = 1;
    // Offsets for reading/writing header metadata
    public static final int BASE_OFFSET = 0;
    /**
     * Matches the byte at which writeHeader and readUncompressedLength place the uncompressed
     * length; the total size sits at byte 1.
     */
    public static final int LONG_HEADER_OFFSET = 5;
    // Default mode value (MODE_STORED)
    public static final int DEFAULT_MODE = 0;
    // Size of the long header
    private static final int LONG_HEADER_SIZE = 9;
    /**
     * Low-bit mask: it tests the header's compressed bit and the flag word's current bit, and it
     * is the one-place shift applied to flags.
     */
    private static final int BIT_FLAG = 1;
    /**
     * Together with WORD_BYTES and BIT_FLAG this keeps match starts 11 bytes before the end of
     * input; tail bytes not covered by a match are copied as literals.
     */
    private static final int TRAILER_RESERVE = 6;
    /**
     * 4096 slots, addressed by a 12-bit hash of a 3-byte tuple.
     */
    private static final int HASH_TABLE_SIZE = 4096;
    // Sizes used during compress/decompress
    private static final int SHORT_SIZE_BYTES = 2;
    private static final int INT_BYTES = 4;
    private static final int WORD_BYTES = 4;
    
    /**
     * Must stay a power of two, because ring slots are picked with count & (BUCKET_SIZE - 1).
     */
    private static final int BUCKET_SIZE = 16;
    // Largest number of output bytes a single encoded byte can expand to (a 3-byte match of up to 255 bytes)
    private static final int MAX_EXPANSION = 86;

    /** Return a compressed byte array */
    public static byte[] compress(byte[] buf, int savedHashTableBucketsQty) {
        // Buffer to hold working copy of output data
        byte[] outBuffer = new byte[buf.length + 400];
        // Last 3-byte tuple seen for each hash (level 1 only)
        int[] cachedTuples = new int[HASH_TABLE_SIZE];
        // Level 1 uses this only as a seen flag, set on literal steps. Level 3 uses it as the
        // count of inserts into each bucket; it is a signed byte, so it turns negative at 128
        // inserts.
        byte[] hashTableEntryMemorizedCount = new byte[HASH_TABLE_SIZE];
        int inLen = buf.length;
        // Last position at which a match may start
        int maxCompBufLen = inLen - TRAILER_RESERVE - WORD_BYTES - BIT_FLAG;
        // Only levels 1 and 3 are accepted; this test runs before the empty-input test, so a bad
        // level throws even for an empty array.
        if (savedHashTableBucketsQty != MODE_COMPRESSED && savedHashTableBucketsQty != 3) {
            throw new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        int[][] hashTable; // Hash table cache of the 3-byte sequences in the input
        // Level 1 keeps one position per slot; level 3 keeps a ring of BUCKET_SIZE positions per
        // slot.
        if (savedHashTableBucketsQty == MODE_COMPRESSED) {
            hashTable = new int[HASH_TABLE_SIZE][1];
        } else {
            hashTable = new int[HASH_TABLE_SIZE][BUCKET_SIZE];
        }
        // Empty input yields an empty array with no header at all.
        if (inLen == 0) {
            return new byte[0];
        }
        int outPos = LONG_HEADER_SIZE + WORD_BYTES; // Leave room at start for the header and the first flag word
        int flagPos = LONG_HEADER_SIZE; // Current pos for output bit flags
        int start = 0;
        int lookback = 0; // 3-byte tuple at the current position
        // The first tuple is read only when inLen is at least 11, so the 3-byte read stays inside
        // the array.
        if (maxCompBufLen >= 0) {
            lookback = (int) readLittleEndian(buf, start, 3);
        }
        int literalCount = 0; // Literals written since the last match (level 1)
        // The lowest set bit marks when the 32 flag bits are used up
        long flags = 0x80000000L;
        while (start <= maxCompBufLen) {
            // Each item shifts flags right once, and a match also sets bit 31, so after 31 items
            // the starting sentinel is in bit 0. The word then goes into the slot reserved earlier
            // with the sentinel dropped and bit 31 set as the decoder's end marker, and a new slot
            // is reserved at outPos.
            if ((flags & BIT_FLAG) == BIT_FLAG) {
                // Fall back to a stored block when compression does not pay off
                if (start > (inLen >> 2) * 3 && outPos > start - (start >> 5)) {
                    byte[] out = new byte[inLen + LONG_HEADER_SIZE];
                    // The stored header still sets the long-header bit and records inLen + 9 as
                    // the total size; decompress copies the bytes straight back.
                    writeHeader(out, savedHashTableBucketsQty, false, inLen, inLen + LONG_HEADER_SIZE);
                    System.arraycopy(buf, 0, out, LONG_HEADER_SIZE, inLen);
                    return out;
                }
                writeLittleEndian(outBuffer, flagPos, flags >>> 1 | 0x80000000L, WORD_BYTES); // Write out flags
                flags = 0x80000000L;
                flagPos = outPos;
                outPos += WORD_BYTES;
            }
            // Match Mode 1
            if (savedHashTableBucketsQty == MODE_COMPRESSED) {
                // 12-bit hash: the 24-bit tuple XOR its own top 12 bits shifted down, masked to
                // 0..4095.
                int bucketlessId = (lookback >>> 12 ^ lookback) & 0x0000FFF;
                int candidateStart = hashTable[bucketlessId][0];
                // Slot and cached tuple are updated together, so a zero XOR proves the bytes at
                // candidateStart equal the current three. A never-written slot also reads zero,
                // which is why the seen flag is checked as well.
                int tupleChanged = cachedTuples[bucketlessId] ^ lookback;
                cachedTuples[bucketlessId] = lookback;
                hashTable[bucketlessId][0] = start;
                // A match needs the same tuple seen before, either far enough back or as a run of one repeated byte
                if (tupleChanged == 0 && hashTableEntryMemorizedCount[bucketlessId] != 0
                        && (start - candidateStart > 2
                                || start == candidateStart + 1 && literalCount >= 3 && start > 3
                                        && buf[start] == buf[start - 3] && buf[start] == buf[start - 2]
                                        && buf[start] == buf[start - 1] && buf[start] == buf[start + 1]
                                        && buf[start] == buf[start + 2])) {
                    flags = flags >>> BIT_FLAG | 0x80000000L;
                    int matchEnd = start + 3;
                    // If the candidate's fourth byte differs, the result is a 3-byte match written
                    // as hash << 4 | 1, and decompress adds 2 to that nibble.
                    if (buf[candidateStart + 3] != buf[matchEnd]) {
                        int token = bucketlessId << 4 | 1;
                        outBuffer[(outPos)] = (byte) token;
                        outBuffer[(outPos) + 1] = (byte) (token >>> 8);
                        outPos += 2;
                    } else {
                        // Limits the match to 255 bytes and makes it end no later than 4 bytes
                        // before the input end.
                        int maxCandidatesPerTuple = ((inLen - WORD_BYTES - start + 1 - 1) > 255 ? 255 : (inLen - WORD_BYTES - start + 1 - 1)); // Calc maxCandidatesPerTuple limit
                        matchEnd = start + 4;
                        // The first comparisons are unrolled; the loop only runs once 6 bytes have
                        // matched.
                        if (buf[candidateStart + matchEnd - start] == buf[matchEnd]) {
                            matchEnd++;
                            if (buf[candidateStart + matchEnd - start] == buf[matchEnd]) {
                                matchEnd++;
                                while (buf[candidateStart + matchEnd - start] == buf[matchEnd]
                                        && matchEnd - start < maxCandidatesPerTuple) {
                                    matchEnd++;
                                }
                            }
                        }
                        // Calulate length to encode
                        int lookbackLen = matchEnd - start;
                        // Lengths 4 to 17 fit the 4-bit field as len - 2 (2 to 15). Example: hash
                        // 0x123 and length 7 give token 0x1235, written as bytes 0x35 0x12.
                        if (lookbackLen < 18) {
                            int token = (lookbackLen - 2) | bucketlessId << 4;
                            outBuffer[(outPos)] = (byte) token;
                            outBuffer[(outPos) + 1] = (byte) (token >>> 8);
                            outPos += 2;
                        } else {
                            // Longer matches leave the nibble at 0 and put the length in the third
                            // byte, which decompress reads when it sees a zero nibble; the 255 cap
                            // keeps the length within that byte.
                            writeLittleEndian(outBuffer, outPos, lookbackLen << 16 | bucketlessId << 4, 3);
                            outPos += 3;
                        }
                    }
                    // Create the new lookback tuple
                    lookback = (int) readLittleEndian(buf, matchEnd, 3);
                    start = matchEnd;
                    literalCount = 0;
                    continue;
                }
                literalCount++;
                hashTableEntryMemorizedCount[bucketlessId] = 1; // Occurrence insert
                outBuffer[(outPos)] = buf[(start)];
                start++;
                outPos++;
                // Shift the next byte into the tuple
                lookback = lookback >>> 8 & 0xFFFF | (buf[start + 2] & 0xFF) << 16;
                flags = flags >>> BIT_FLAG; // Push 0 bit (no encoding)
                continue;
            }
            // Read in tuple for this iteration
            lookback = (int) readLittleEndian(buf, start, 3);
            int maxCandidatesPerTuple = ((inLen - WORD_BYTES - start + 1 - 1) > 255 ? 255 : (inLen - WORD_BYTES - start + 1 - 1)); // Calc maxCandidatesPerTuple limit
            int bucketlessId = (lookback >>> 12 ^ lookback) & 0x0000FFF;
            // This signed count of inserts also picks the next ring slot.
            int availableCandSlot = hashTableEntryMemorizedCount[bucketlessId];
            int maxCnt = BUCKET_SIZE;
            int maxLen = 0;
            int maxStart = 0;
            for (int i = 0; i < maxCnt; i++) {
                // Stop after the filled slots; a negative count means the bucket has wrapped and is full
                if (availableCandSlot <= i && availableCandSlot >= 0) {
                    break;
                }
                int matchStart = hashTable[bucketlessId][i];
                // A slot is shared by every tuple with the same hash, so all three bytes are
                // rechecked. Candidates closer than 3 bytes back are skipped, which keeps every
                // level-3 distance at 3 or more.
                if (!((byte) (lookback) == buf[(matchStart)] &&
                        (byte) ((lookback) >> (8)) == buf[(matchStart + 1)] &&
                        (byte) ((lookback) >> (16)) == buf[(matchStart + 2)]) ||
                        matchStart >= start - 2) {
                    continue;
                }
                int matchLen = 3;
                // Extension stops at maxCandidatesPerTuple, so a match never exceeds 255 bytes.
                while (buf[matchStart + matchLen] == buf[(start + matchLen)] &&
                        matchLen < maxCandidatesPerTuple) {
                    matchLen++;
                }
                // The longest match wins; on equal length the later position wins, which gives a
                // shorter distance.
                if (matchLen > maxLen || (matchLen == maxLen && matchStart > maxStart)) {
                    maxLen = matchLen;
                    maxStart = matchStart;
                }
            }
            // Store this position in the bucket as a ring buffer
            hashTable[bucketlessId][availableCandSlot & (maxCnt - 1)] = start;
            hashTableEntryMemorizedCount[bucketlessId] = (byte) (++availableCandSlot); // Occurrence insert
            int diff = start - maxStart;
            // diff < 131071 keeps the distance within the 17 bits that the 3- and 4-byte forms
            // hold. maxLen 0 means no candidate passed, so a literal follows.
            if (maxLen >= 3 && diff < 131071) {
                // Insert the remaining tuples of the match into the hash table
                for (int i = 1; i < maxLen; i++) {
                    int pos = start + i;
                    lookback = (int) readLittleEndian(buf, pos, 3);
                    bucketlessId = (lookback >>> 12 ^ lookback) & 0x0000FFF;
                    byte slot = hashTableEntryMemorizedCount[bucketlessId]++;
                    hashTable[bucketlessId][slot & (maxCnt - 1)] = pos;
                }
                start += maxLen;
                flags = flags >>> BIT_FLAG | 0x80000000L;
                int len = maxLen;
                // Encode offset and length in 1 to 4 bytes, tagged by the low bits
                if (len == 3 && diff <= 63) {
                    writeLittleEndian(outBuffer, outPos, (diff << (1 + 1)),
                            1);
                    outPos++;
                } else if (len == 3 && diff <= 16383) {
                    // Here (len - 3) is 0, so the low bits are 01.
                    writeLittleEndian(outBuffer, outPos,
                            ((diff << 2) | ((len - 3) << 1) | 1), 2);
                    outPos += 2;
                } else if (len > 18 || diff > 1023) {
                    // The three-byte form stores len - 2 (1 to 31) in bits 2-6. That field is
                    // never 0, which sets it apart from the four-byte form, whose low seven bits
                    // are exactly 0000011.
                    if (len <= 33) {
                        writeLittleEndian(outBuffer, outPos,
                                ((diff << 7) | ((len - 2) << 2) | 0x3), 3);
                        outPos += 3;
                    } else {
                        // Four-byte form: the distance starts at bit 15, and len - 3 (up to 252)
                        // sits in bits 7-14.
                        writeLittleEndian(outBuffer, outPos,
                                (diff << 15) | ((len - 3) << 7) | 0x3, 4);
                        outPos += 4;
                    }
                } else {
                    // Example: length 5 at distance 100 gives (100 << 6) | (2 << 2) | 2 = 6410,
                    // bytes 0x0A 0x19; decompress reads offset 6410 >>> 6 = 100 and length ((6410
                    // >>> 2) & 15) + 3 = 5.
                    writeLittleEndian(outBuffer, outPos,
                            (diff << 6) | ((len - 3) << 2) | (1 << 1), 2);
                    outPos += 2;
                }
            } else {
                outBuffer[(outPos)] = buf[(start)];
                start++;
                outPos++;
                flags = flags >>> BIT_FLAG; // Push 0 bit (no encoding)
            }
        } // End of while
        // Copy the remaining bytes as literals
        while (start <= buf.length - 1) {
            if ((flags & BIT_FLAG) == BIT_FLAG) {
                writeLittleEndian(outBuffer, flagPos, flags >>> 1 | 0x80000000L, WORD_BYTES);
                flagPos = outPos;
                flags = 0x80000000L;
                outPos += WORD_BYTES;
            }
            outBuffer[(outPos)] = buf[(start)];
            start++;
            outPos++;
            flags = flags >>> BIT_FLAG; // Push 0 bit (no encoding)
        }
        // Zero bits are padded in until the sentinel reaches bit 0, so the last word has the same
        // layout as full ones; decompress stops at the declared length and never acts on the
        // padding.
        while ((flags & BIT_FLAG) != BIT_FLAG) {
            flags = flags >>> BIT_FLAG;
        }
        writeLittleEndian(outBuffer, flagPos, flags >>> 1 | 0x80000000L, WORD_BYTES); // Write out flags
        // Pre-pend long header
        writeHeader(outBuffer, savedHashTableBucketsQty, true, inLen, outPos);
        // The working buffer was sized input + 400; this trims it to the bytes actually used.
        byte[] retBuffer = new byte[outPos];
        System.arraycopy(outBuffer, 0, retBuffer, 0, outPos);
        return retBuffer;
    }

    /** Return the size stored at offset 1 of the header, which holds the compressed length */
    public static long readCompressedLength(byte[] buf) {
        // For stored blocks compress writes inLen + 9 here, so either way the value is the whole
        // array size.
        if (getHeaderLength(buf) == LONG_HEADER_SIZE)
            return readLittleEndian(buf, 1, INT_BYTES); // long header version
        else
            return readLittleEndian(buf, 1, 1); // byte version
    }

    /**
     * Byte 0 packs bit 0 (compressed), bit 1 (long header), bits 2-3 (level) and bit 6, which is
     * always set; bytes 1-4 hold the total size and bytes 5-8 the original size. Example: level 3,
     * compressed gives 1 | 2 | 12 | 64 = 0x4F.
     */
    private static void writeHeader(byte[] dest, int saveHashTableBuckets, boolean isCompressed, int inLen, int compressedLenActual) {
        dest[BASE_OFFSET] = (byte) ((isCompressed ? 1 : 0) | // Set compressed bit
            2 |                           // Long header
            (saveHashTableBuckets << 2) | // Compression level
            0x40);
        writeLittleEndian(dest, 1, compressedLenActual, 4); // Write compressed_length
        writeLittleEndian(dest, 5, inLen, 4);   // Write uncompressed length
    }

    /** Return the uncompressed length stored in the header */
    public static long readUncompressedLength(byte[] buf) {
        // A long header yields 0 to 2^32 - 1, so decompress checks the value against
        // Integer.MAX_VALUE before using it as an array size.
        if (getHeaderLength(buf) == LONG_HEADER_SIZE) return readLittleEndian(buf, 5, INT_BYTES); // long header version
        else return readLittleEndian(buf, 2, 1); // byte version
    }
    
    /**
     * Reads len bytes (up to 8) from readOffset, lowest first. Each byte is masked to 0..255, so
     * sign extension cannot leak into higher bits; for example, bytes 0x34 0x12 give 0x1234.
     */
    public static long readLittleEndian(byte[] buf, int readOffset, int len) {
        long res = 0;
        for (int i = 0; i < len; i++) {
            res |= ((buf[readOffset + i] & 0xFFL) << (8 * i));
        }
        return res;
    }

    /**
     * Stores the low len bytes of value, lowest first, and drops any higher bits; for example,
     * 0x123456 with len 2 writes 0x56 0x34.
     */
    public static void writeLittleEndian(byte[] buf, int bufOffset, long value, int len) {
        for (int i = 0; i < len; i++) {
            buf[bufOffset + i] = (byte) (value >>> (8 * i));
        }
    }

    /** Decompresses a buffer produced by compress */
    public static byte[] decompress(byte[] encoding_buf) {
        long declaredLength = readUncompressedLength(encoding_buf);
        // Sizes above 86 times the input length are rejected before the output array is allocated,
        // so a corrupt header cannot request a huge array.
        if (declaredLength < 0 || declaredLength > (long) encoding_buf.length * MAX_EXPANSION
                || declaredLength > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid uncompressed length: " + declaredLength);
        }
        int uncompressed_length = (int) declaredLength;
        int inputStartOffset = (getHeaderLength(encoding_buf));
        byte[] decoding_buffer = new byte[uncompressed_length]; // resulting cleartext
        int[] hashTable = new int[HASH_TABLE_SIZE];
        byte[] hashTableEntryMemorizedCount = new byte[HASH_TABLE_SIZE];
        // Past this position only literals remain
        int maxBytesRead = (uncompressed_length - TRAILER_RESERVE - WORD_BYTES - BIT_FLAG);
        int outPos = 0;
        int savedHashTableBucketsQty = encoding_buf[BASE_OFFSET] >>> 2 & 3; // Compression level from bits 2-3
        if (savedHashTableBucketsQty != MODE_COMPRESSED && savedHashTableBucketsQty != 3) {
            throw new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if ((encoding_buf[BASE_OFFSET] & BIT_FLAG) != BIT_FLAG) { // Stored block: copy as is
            // Stored data must fit in the bytes that follow the header.
            if (uncompressed_length > encoding_buf.length - inputStartOffset) {
                throw new IllegalArgumentException("Invalid uncompressed length: " + uncompressed_length);
            }
            byte[] nobuf = new byte[uncompressed_length];
            System.arraycopy(encoding_buf, getHeaderLength(encoding_buf), nobuf, 0, uncompressed_length);
            return nobuf;
        }
        int readOffset = inputStartOffset;
        // Starting at the bare sentinel value 1 makes the first pass read a flag word.
        long nextNDecodeBits = 1L;
        // Marks the last output position already entered in the level-1 hash table; -1 means none
        // yet.
        int matchStart = -1;
        // Token lookahead: the next 3 (level 1) or 4 (level 3) input bytes, read little-endian and
        // decoded by each branch without rereading the input.
        int decompressedWindowBytes = 0;
        while (true) {
            if (nextNDecodeBits == 1) { // Flag bits used up: read the next flag word
                nextNDecodeBits = readLittleEndian(encoding_buf, readOffset, WORD_BYTES);
                readOffset += WORD_BYTES;
                // Near the end only literals follow, so no lookahead is loaded there.
                if (outPos <= maxBytesRead) {
                    if (savedHashTableBucketsQty == MODE_COMPRESSED)
                        decompressedWindowBytes = (int) readLittleEndian(encoding_buf, (readOffset), 3);
                    else
                        decompressedWindowBytes = (int) readLittleEndian(encoding_buf, (readOffset), WORD_BYTES);
                }
            }
            if ((nextNDecodeBits & BIT_FLAG) == BIT_FLAG) {
                nextNDecodeBits >>>= BIT_FLAG;
                int candidateStart2;
                int outputRunSize;
                if (savedHashTableBucketsQty == MODE_COMPRESSED) {
                    // Level-1 tokens carry the hash slot in bits 4-15, so the source is whatever
                    // position the decoder's own table holds for that slot.
                    candidateStart2 = hashTable[decompressedWindowBytes >>> 4 & 0xFFF];
                    outputRunSize = decompressedWindowBytes & 0x0000F;
                    // A nibble from 1 to 15 is length - 2 in a 2-byte token.
                    if ((outputRunSize) != 0) {
                        outputRunSize += (SHORT_SIZE_BYTES);
                        readOffset += SHORT_SIZE_BYTES;
                    } else { // Length stored in a third byte
                        outputRunSize = (0xFF & encoding_buf[(readOffset) + SHORT_SIZE_BYTES]);
                        readOffset += (SHORT_SIZE_BYTES + 1);
                    }
                } else {
                    int offset;
                    // The low bits select the level-3 form that compress wrote. 00 is one byte, 10
                    // two bytes with a length, 11 three or four bytes, and 01 two bytes of
                    // distance only.
                    if ((decompressedWindowBytes & 3) == 0) {
                        offset = (decompressedWindowBytes & 0xFF) >>> 2;
                        readOffset += 1;
                        outputRunSize = 3;
                    } else if ((decompressedWindowBytes & 2) != 0) {
                        if ((decompressedWindowBytes & 1) == 0) {
                            offset = (decompressedWindowBytes & 0xFFFF) >>> 6;
                            outputRunSize = (decompressedWindowBytes >>> 2 & 0xF) + 3;
                            readOffset += 2;
                        } else if ((decompressedWindowBytes & 0x7F) != 0x3) {
                            offset = decompressedWindowBytes >>> 7 & 0x1FFFF;
                            outputRunSize = (decompressedWindowBytes >>> 2 & 0x1F) + 2;
                            readOffset += 3;
                        } else {
                            offset = decompressedWindowBytes >>> 15;
                            outputRunSize = (decompressedWindowBytes >>> 7 & 0xFF) + 3;
                            readOffset += 4;
                        }
                    } else {
                        offset = (decompressedWindowBytes & 0xFFFF) >>> 2;
                        readOffset += 2;
                        outputRunSize = 3;
                    }
                    // Level-3 distances count back from the current output position.
                    candidateStart2 = outPos - offset;
                }
                // A source outside the bytes already written, or a run past the declared size, is
                // rejected before copying.
                if (candidateStart2 < 0 || candidateStart2 >= outPos
                        || outputRunSize > uncompressed_length - outPos) {
                    throw new IllegalArgumentException("Invalid match at output position " + outPos);
                }
                // Copying goes forward one byte at a time, so an overlapping source repeats
                // itself; for example, a level-1 run at distance 1 with length 5 writes five
                // copies of the previous byte.
                decoding_buffer[outPos + 0] = decoding_buffer[candidateStart2 + 0];
                decoding_buffer[outPos + 1] = decoding_buffer[candidateStart2 + 1];
                decoding_buffer[outPos + 2] = decoding_buffer[candidateStart2 + 2];
                for (int j = 3; j < outputRunSize; j++) {
                    decoding_buffer[outPos + j] = decoding_buffer[candidateStart2 + j];
                }
                outPos += outputRunSize;
                if (savedHashTableBucketsQty == MODE_COMPRESSED) {
                    // Update hashTable with the tuples decoded before this match
                    int startDecodedWindow = (int) readLittleEndian(decoding_buffer, (matchStart + 1), 3);
                    while (matchStart < outPos - outputRunSize) {
                        matchStart += 1;
                        int bucketlessId = (startDecodedWindow >>> 12 ^ startDecodedWindow) & 0x0000FFF;
                        hashTable[bucketlessId] = matchStart;
                        hashTableEntryMemorizedCount[bucketlessId] = 1; // Occurrence insert
                        startDecodedWindow = startDecodedWindow >>> 8 & 0x00FFFF | (decoding_buffer[(matchStart + 3)] & 0xFF) << 16;
                    }
                    // The token just consumed was 2 or 3 bytes long, so the lookahead is reloaded
                    // from the new readOffset.
                    decompressedWindowBytes = (int) readLittleEndian(encoding_buf, (readOffset), 3);
                } else {
                    decompressedWindowBytes = (int) readLittleEndian(encoding_buf, (readOffset), WORD_BYTES);
                }
                // Positions inside the match count as handled and are never hashed.
                matchStart = (outPos - 1);
            } else { // Process next byte
                if (outPos > maxBytesRead) { // Only literals remain
                    // The encoder's tail words hold only zero bits, so each word is skipped unread
                    // and the sentinel restarts at bit 31 to count 31 more literals.
                    while (outPos <= uncompressed_length - 1) {
                        if (nextNDecodeBits == 1) { // Skip the flag word
                            readOffset += 4;
                            nextNDecodeBits = 0x80000000L;
                        }
                        decoding_buffer[(outPos)] = encoding_buf[(readOffset)];
                        outPos++;
                        readOffset++;
                        nextNDecodeBits >>>= 1;
                    }
                    return decoding_buffer;
                }
                decoding_buffer[(outPos)] = encoding_buf[(readOffset)];
                outPos++;
                readOffset++;
                nextNDecodeBits >>>= 1;
                if (savedHashTableBucketsQty == MODE_COMPRESSED) {
                    // Hashes each position whose three bytes are now decoded, up to outPos - 3.
                    while (matchStart < (outPos - 3)) {
                        matchStart += 1;
                        int window = (int) readLittleEndian(decoding_buffer, (matchStart), 3);
                        int bucketlessId = (window ^ window >>> 12) & 0x0000FFF;
                        hashTable[bucketlessId] = matchStart;
                        hashTableEntryMemorizedCount[bucketlessId] = 1; // Occurrence insert
                    }
                    // watch out for the precedence usage
                    decompressedWindowBytes = (0xFFFF & decompressedWindowBytes >> 8)
                            | (encoding_buf[(readOffset + SHORT_SIZE_BYTES)] & 0xFF) << 16;
                } else {
                    // Shifts the lookahead by the one byte just consumed: the two bytes after it
                    // are kept, and the bytes at readOffset + 2 and + 3 become the new top.
                    decompressedWindowBytes = (0xFFFF & decompressedWindowBytes >> 8)
                            | (encoding_buf[(readOffset + SHORT_SIZE_BYTES)] & 0xFF) << 16
                            | (encoding_buf[(readOffset + SHORT_SIZE_BYTES + BIT_FLAG)] & 0xFF) << 24;
                }
            }
        } // end of while
    }

    public static int getHeaderLength(byte[] encoding_buf) {
        // Bit 1 of byte 0 selects the 9-byte header; otherwise the header is 3 bytes.
        return (((encoding_buf[BASE_OFFSET]) & 0x2) == 0x2) ? LONG_HEADER_SIZE : 3;
    }

}
