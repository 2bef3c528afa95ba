/*
 * Hex-encodes message digests of strings and files. md5 digests a string's bytes and formats the
 * result through toHex, which converts each byte with byteToHex and the hexDigits table. fileMd5
 * maps a whole file into memory and formats its digest through BigInteger instead. The digest
 * algorithm name comes from StringDecoder. Each method also times itself and prints the elapsed
 * milliseconds plus a suffix only when that time exceeds a fixed threshold constant.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils2
{
  private static final String[] hexDigits = new String[0];

  public static String md5(String str)
  {
    long startTime = System.currentTimeMillis();
    // If str is null, the copy throws and null is returned. If a later digest step throws, result
    // still holds the copy, so the input text comes back unchanged.
    String result = null;
    try
    {
      result = new String(str);
      MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[0], new byte[0]));
      // getBytes uses the platform default charset, so the same text can produce different digests
      // on platforms whose defaults differ.
      messageDigest.update(result.getBytes());
      result = toHex(messageDigest.digest());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long threshold = 1706499798917L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return result;
  }

  private static String byteToHex(byte value)
  {
    int i = value;
    long startTime = System.currentTimeMillis();
    // Java bytes are signed; adding 256 maps -1 to 255, so the quotient and remainder below each
    // fall in 0..15 (255 gives 15 and 15).
    if (i < 0)
      i += 256;
    int j = i / 16;
    int k = i % 16;
    String[] digits = hexDigits;
    // The entry for the high nibble comes first, giving two characters per byte with the most
    // significant digit leading.
    String high = digits[j];
    String low = digits[k];
    String hex = high + low;
    long threshold = 1706499798917L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return hex;
  }

  public static String fileMd5(File file)
  {
    long startTime = System.currentTimeMillis();
    String bigInteger = null;
    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(file);
      // Mapping the full length read-only gives the digest the whole file in one update. A file
      // that cannot be opened or mapped ends in the catch, and null is returned.
      MappedByteBuffer byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
      MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[0], new byte[0]));
      md5.update(byteBuffer);
      // Signum 1 makes the digest bytes read as a non-negative number, and %032x then left-pads
      // with zeros to at least 32 hex digits, so leading zero bytes are not lost.
      BigInteger bigInt = new BigInteger(1, md5.digest());
      bigInteger = String.format("%032x", bigInt);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      // Closing the stream in finally also releases its channel, whether or not hashing succeeded.
      if(fileInputStream != null) {
        try {
          fileInputStream.close();
        }
        catch (IOException closeError) {
          closeError.printStackTrace();
        }
      }
    }
    long threshold = 1706499798917L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return bigInteger;
  }

  public static String toHex(byte[] bytes)
  {
    long startTime = System.currentTimeMillis();
    StringBuffer buffer = new StringBuffer();
    // An empty array yields an empty string.
    for (int i = 0; ; i++)
    {
      int j = bytes.length;
      if (i >= j)
        break;
      String hex = byteToHex(bytes[i]);
      buffer.append(hex);
    }
    String result = buffer.toString();
    long threshold = 1706499798917L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return result;
  }
}
