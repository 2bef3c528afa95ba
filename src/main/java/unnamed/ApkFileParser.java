package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel block that the packer wrote into an APK's signing block (APK Signature
 * Scheme v2): a JSON object of string values, among them the channel, stored under its own id.
 */
public final class ApkFileParser {

    /** Id of the ID-value pair that holds the channel JSON. */
    public static final int CHANNEL_BLOCK_ID = 0x71777777;
    /** Key of the channel in the channel JSON. */
    public static final String CHANNEL_KEY = "channel";

    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    private static final int APK_SIG_BLOCK_MIN_SIZE = 32;

    private ApkFileParser() {
    }

    /** The channel and the other values of the APK's channel block; null when it has none. */
    @Nullable
    public static ApkChannelInfo readChannelInfo(File apkFile) {
        Map<String, String> map = readMetaMap(apkFile);
        if (map == null) {
            return null;
        }
        String channel = map.remove(CHANNEL_KEY);
        return new ApkChannelInfo(channel, map);
    }

    /** All values of the APK's channel block; null when the file has no such block or is unreadable. */
    @Nullable
    public static Map<String, String> readMetaMap(File apkFile) {
        String raw = readBlockString(apkFile, CHANNEL_BLOCK_ID);
        if (raw == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The value stored under the id in the APK's signing block, as UTF-8 text; null when absent. */
    @Nullable
    public static String readBlockString(File apkFile, int id) {
        ByteBuffer value = readBlockValue(apkFile, id);
        if (value == null) {
            return null;
        }
        byte[] bytes = new byte[value.remaining()];
        value.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Nullable
    private static ByteBuffer readBlockValue(File apkFile, int id) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            FileChannel channel = file.getChannel();
            long centralDirOffset = findCentralDirectoryOffset(channel);
            if (centralDirOffset < 0) {
                return null;
            }
            Map<Integer, ByteBuffer> pairs = readSigningBlockPairs(channel, centralDirOffset);
            return pairs == null ? null : pairs.get(id);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Finds the End of Central Directory record (it may be followed by a comment) and returns the central directory's offset. */
    private static long findCentralDirectoryOffset(FileChannel channel) throws IOException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        int maxCommentSize = (int) Math.min(MAX_COMMENT_SIZE, fileSize - EOCD_MIN_SIZE);
        int tailSize = maxCommentSize + EOCD_MIN_SIZE;
        ByteBuffer tail = ByteBuffer.allocate(tailSize).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, tail, fileSize - tailSize);
        tail.flip();
        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            int eocdPos = tailSize - EOCD_MIN_SIZE - commentSize;
            if (tail.getInt(eocdPos) == EOCD_SIGNATURE
                    && (tail.getShort(eocdPos + 20) & 0xffff) == commentSize) {
                return tail.getInt(eocdPos + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    /**
     * Reads the APK Signing Block that ends right before the central directory:
     * size (uint64), ID-value pairs (uint64 length, uint32 id, value), size again, the magic.
     */
    @Nullable
    private static Map<Integer, ByteBuffer> readSigningBlockPairs(FileChannel channel, long centralDirOffset)
            throws IOException {
        if (centralDirOffset < APK_SIG_BLOCK_MIN_SIZE) {
            return null;
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, footer, centralDirOffset - 24);
        footer.flip();
        long blockSizeInFooter = footer.getLong(0);
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        if (blockSizeInFooter < footer.capacity() || blockSizeInFooter > Integer.MAX_VALUE - 8) {
            return null;
        }
        int totalSize = (int) (blockSizeInFooter + 8);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            return null;
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, block, blockOffset);
        block.flip();
        if (block.getLong(0) != blockSizeInFooter) {
            return null;
        }
        // the pairs lie between the leading size and the footer (size + magic)
        block.position(8);
        block.limit(totalSize - 24);
        Map<Integer, ByteBuffer> pairs = new HashMap<>();
        while (block.remaining() >= 8) {
            long length = block.getLong();
            if (length < 4 || length > block.remaining()) {
                return null;
            }
            int pairId = block.getInt();
            int valueLength = (int) (length - 4);
            ByteBuffer value = block.slice();
            value.limit(valueLength);
            pairs.put(pairId, value);
            block.position(block.position() + valueLength);
        }
        return pairs;
    }

    private static void readFully(FileChannel channel, ByteBuffer buffer, long position) throws IOException {
        long offset = position;
        while (buffer.hasRemaining()) {
            int read = channel.read(buffer, offset);
            if (read < 0) {
                throw new IOException("unexpected end of file");
            }
            offset += read;
        }
    }
}
