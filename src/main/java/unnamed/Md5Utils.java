/*
 * Computes message digests of strings and files and renders them as hex text; every MessageDigest
 * takes its algorithm name from StringDecoder.decode. The string methods pass the raw digest bytes
 * through toHex, which uses byteToHex and the hexDigits table, while fileMd5 formats the digest
 * with String.format instead.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {
    private static final String[] hexDigits = {};


    public static String md5(String source) {


        // s holds the input before digesting, so a failure in getInstance or digest returns the
        // input text; a null source throws inside the try and null is returned.
        String s = null;
        try {
            s = new String(source);
            MessageDigest MD5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            s = toHex(MD5.digest(s.getBytes() ));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }

    /**
     * @param id byte[]
     */
    public static String  toHex(byte[] id) {
        StringBuffer MMIDString =new StringBuffer();
        for (int i = 0; i < id.length; i++) {
            MMIDString.append(byteToHex(id[i])) ;
        }
        return MMIDString.toString();
    }



    private static String byteToHex(byte b) {
        // Bytes are signed, so -1 becomes 255 here, then d1 = 15 and d2 = 15; each table index is
        // in 0..15.
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }


    public static String shortMd5(String plainText) {
        String re;
        try {
            MessageDigest MD5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            re = toHex(MD5.digest(plainText.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            re = null;
        }
        // A 16-byte digest gives 32 hex characters, and substring(8, 24) keeps the middle 16; a
        // failure or any other length returns plainText itself.
        if (re != null && re.length() == 32) {
            re = re.substring(8, 24);
        } else {
            re = plainText;
        }
        return re;
    }

    public static String fileMd5(File file) {
        String md5 = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            MappedByteBuffer byteBuffer = fileInputStream.getChannel().map
                    (FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md.update(byteBuffer);
            // Signum 1 reads the digest as non-negative, and %032x left-pads with zeros so leading
            // zero bytes survive; on any exception md5 stays null.
            BigInteger bi = new BigInteger(1, md.digest());
            md5 = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }

}
