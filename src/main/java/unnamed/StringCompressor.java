/*
 * Converts strings to compressed bytes and back, using two pairs: raw or zlib-framed
 * deflate/inflate, and single-entry zip/unzip. Every method converts between text and bytes with
 * the one CHARSET, so bytes made here should be read back by the matching partner method. I/O
 * failures are printed and reported as null rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 工具类，包含Zip、Unzip，deflate，inflate方法
 */
public class StringCompressor {
    /**
     * Charset name decoded at runtime and used for every string-to-byte conversion in this class.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 压缩
     *
     * @param nowarp 为true时不加入HEADER
     */
    public static byte[] deflate(String input, int level, boolean nowarp) {
        // Empty or null input yields null, not an empty array.
        if (TextUtils.isEmpty(input)) return null;
        try {
            int originLength = input.getBytes(CHARSET).length;
            // The output buffer is the input length plus 10 plus a quarter of it rounded up; for
            // 100 input bytes that is 100 + 10 + 25 = 135 bytes, and the result is trimmed to the
            // bytes actually produced.
            byte[] output = new byte[originLength + 10 + new Double(Math.ceil(originLength * 0.25f)).intValue()];

            Deflater deflater = new Deflater(level, nowarp);
            deflater.setInput(input.getBytes(CHARSET));
            // finish is called before deflate so that the single deflate call emits the whole
            // final stream.
            deflater.finish();
            int compressedDataLength = deflater.deflate(output);
            deflater.end();
            return Arrays.copyOf(output, compressedDataLength);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String inflate(byte[] bytes, int level, boolean nowarp) {
        if (bytes == null) return null;
        try {
            // nowarp must match the flag used when deflating, since a header-less stream cannot be
            // read as zlib and the reverse.
            Inflater inflater = new Inflater(nowarp);
            inflater.setInput(bytes);

            byte[] bytes1 = new byte[2953 + 2];
            ByteArrayOutputStream inflated = new ByteArrayOutputStream();
            // The loop stops once the stream ends, all input is used, or a preset dictionary is
            // needed; in the last case the text decoded so far is returned.
            while (!inflater.finished() && !inflater.needsInput() && !inflater.needsDictionary()) {
                int resultlength = inflater.inflate(bytes1);
                inflated.write(bytes1, 0, resultlength);
            }
            inflater.end();
            return new String(inflated.toByteArray(), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解压缩
     */
    public static String unzip(byte[] compressed) {
        if (compressed == null) return null;
        String strUnCompress = null;
        ZipInputStream zipInputStream = null;
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(compressed);
            zipInputStream = new ZipInputStream(bais);
            // Only the first entry is read; any later entries are ignored.
            zipInputStream.getNextEntry();

            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = zipInputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, offset);
            }
            strUnCompress = baos.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return strUnCompress;
    }

    /**
     * 压缩
     */
    public static byte[] zip(String reserve) {
        if (TextUtils.isEmpty(reserve)) return null;
        ZipOutputStream zipOutputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(baos);
            // A single entry with a runtime-decoded name holds the whole string.
            zipOutputStream.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
            zipOutputStream.write(reserve.getBytes(CHARSET));
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 关闭后才写入zip的目录信息，因此在关闭之后再取出数据
        return baos.toByteArray();
    }

}
