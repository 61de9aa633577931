package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.xml.sax.Attributes;

/**
 * General utility functions available to services used in the library.
 */
public class BluetoothHelper {

  public static final int resourceId = 2130903040;

  public static boolean debugEnabled = false;

  private static final String TAG = "GAV2";

  /**
   * Returns the SDK version derived from {@link android.os.Build}.
   */
  public static int getSdkVersion() {
    // Build.VERSION.SDK is a string. A value that does not parse is logged and reported as 0, so
    // callers comparing against a level treat it as older than any real release.
    try {
      return Integer.parseInt(Build.VERSION.SDK);
    } catch (NumberFormatException e) {
      error("Invalid version number: " + Build.VERSION.SDK);
      return 0;
    }
  }

  /**
   * Counts the occurrence of a target character in a string.
   *
   * @param string a string to search through
   * @param targetChar the character to search for
   * @return the number of times the target character was found
   */
  public static int countChar(String string, char targetChar) {
    int occurrences = 0;
    // Each search starts one past the last hit, so every occurrence counts once, adjacent ones
    // included: "a,,b" with ',' gives 2. An empty string gives 0.
    int targetIdx = string.indexOf(targetChar, 0);
    while (targetIdx != -1) {
      occurrences++;
      targetIdx = string.indexOf(targetChar, targetIdx + 1);
    }
    return occurrences;
  }

  /**
   * Returns an URL-encoded version of a string.
   *
   * @param string a string to encode
   * @return an URL-encoded string
   */
  public static String urlEncode(String string) {
    try {
      // URLEncoder turns spaces into '+' and reserved characters into %XX escapes, so "a b&c"
      // becomes "a+b%26c". Every Java platform must support UTF-8, so the catch only satisfies the
      // checked exception.
      return URLEncoder.encode(string, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError("URL encoding failed for: " + string);
    }
  }

  /**
   * Each input byte is XORed with the key byte at its position modulo the key length. The result
   * is written as decimal character codes, each followed by '-', for example "65-66-". xorDecode
   * parses this format. An empty key makes the first lookup throw ArrayIndexOutOfBoundsException.
   */
  public static String xorEncode(String inputValue, String key) {
    byte[] inputBytes = inputValue.getBytes();
    byte[] keyBytes = key.getBytes();
    int outputIndex = 0;
    int keyLength = keyBytes.length;
    ByteArrayOutputStream baos = new ByteArrayOutputStream(inputBytes.length);
    for (int i = 0; i < inputBytes.length; i++) {
      byte x = (byte) (inputBytes[i] ^ keyBytes[outputIndex]);

      // The key index cycles: with a 3-byte key it runs 0, 1, 2, 0, 1 and so on.
      if (outputIndex < keyLength - 1) {
        outputIndex++;
      } else {
        outputIndex = 0;
      }
      baos.write(x);
    }

    String outputValue = "";
    try {
      baos.flush();
      for (int i = 0; i < baos.toString().length(); i++) {
        outputValue += Integer.toString((int)baos.toString().charAt(i)) + "-";
      }
      baos.close();
    } catch (IOException ioe) {
      ioe.getStackTrace();
    }

    return outputValue;
  }

  /**
   * Returns the requested attribute. Throws IllegalArgumentException if no value is found for that attribute.
   *
   * @param attributes the collection of attributes
   * @param name the name of the requested attribute
   * @return the requested attribute value
   */
  public static String getRequiredAttribute(Attributes attributes, String name) {
    // A missing attribute throws instead of returning null, so callers never receive null.
    String attributeValue = attributes.getValue("", name);
    if (attributeValue == null) {
      throw new IllegalArgumentException("No value found for attribute: '" + name + "'");
    }

    return attributeValue;
  }

  /**
   * Closes an object. Any exceptions are simply printed.
   *
   * @param closeable the object to close
   */
  public static void closeQuietly(Closeable closeable) {
    try {
      // A null argument is a no-op.
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies bytes from the input stream to the output stream and flushes the output stream.
   *
   * @param inputStream the stream to use for input
   * @param outputStream the stream to receive the output
   * @param numBytes the maximum number of bytes to read. If &lt; 0, no maximum is assumed
   * @throw IOException if an exception occurred while reading or writing
   */
  public static void copyStream(InputStream inputStream, OutputStream outputStream, long numBytes)
      throws IOException {
    // A negative count copies until the end of the stream.
    if (numBytes < 0) {
      byte[] buffer = new byte[8192];
      int bytesRead;
      while ((bytesRead = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, bytesRead);
      }
    } else {
      byte[] buffer = new byte[8192];
      // The read size is fixed here. With numBytes of 0 the first read asks for 0 bytes, writes
      // nothing and stops.
      int bytesToRead = Math.min((int) numBytes, buffer.length);
      int bytesRead;
      while ((bytesRead = inputStream.read(buffer, 0, bytesToRead)) != -1) {
        // Once the remaining count fits in what was just read, only that many bytes are written.
        // With numBytes 10000 the copy writes 8192 and then at most 1808.
        if (numBytes <= bytesRead) {
          outputStream.write(buffer, 0, (int) numBytes);
          break;
        }

        outputStream.write(buffer, 0, bytesRead);
        numBytes -= bytesRead;
      }
    }
    // Both branches flush, so a buffering output stream holds every copied byte before return.
    outputStream.flush();
  }

  /**
   * Returns true if the current Android version is at least version 5 (Eclair).
   */
  public static boolean isSdkVersionAtLeast5(int version) {
    return Integer.parseInt(Build.VERSION.SDK) >= 5;
  }


  /**
   * Checks a system feature through reflection; returns false if the check fails.
   */
  public static boolean hasSystemFeature(Context context, String feature) {
    boolean hasFeature = false;
    try {
      // The method is looked up by reflection. Any failure, including a missing method or a null
      // result, falls through and returns false.
      Method method = PackageManager.class.getMethod("hasSystemFeature",
          new Class[] {String.class});
      if (method != null) {
        Object result = method.invoke(context.getPackageManager(), feature);
        return ((Boolean) result).booleanValue();
      }
    } catch (Throwable t) {
      // Treated as the feature not being present.
    }

    return hasFeature;
  }

  /**
   * Does a test against two byte arrays to determine if they are equal.
   *
   * @param array1 first byte array
   * @param start1 start position of byte array 1
   * @param array2 second byte array, always compared from index 0
   * @param start2 unused
   * @param length length of test comparison
   * @return true if the area of memory is equal for the specified lengths; false otherwise
   * @throw ArrayIndexOutOfBoundsException if specified length is less than the length starting from startOffset in any
   *     of the byte arrays
   */
  public static boolean regionEquals(final byte[] array1, int start1, final byte[] array2, int start2, int length) {
    if (start1 + length > array1.length) {
      throw new ArrayIndexOutOfBoundsException(array1.length);
    }

    // array2 is always read from index 0, so only length is checked against it.
    if (length > array2.length) {
      throw new ArrayIndexOutOfBoundsException(array2.length);
    }

    int offset2 = 0;
    // length counts down to 0. A length of 0 or less returns true without comparing.
    while (length-- > 0) {
      if (array1[start1++] != array2[offset2++]) {
        return false;
      }
    }

    return true;
  }

  /**
   * Reads the content of an {@link InputStream}.
   *
   * @param inputStream to read
   * @param maxBytes the limit on the number of bytes that will be read. Set to -1 for no limit.
   * @return the bytes read from the stream
   */
  public static byte[] readStream(InputStream inputStream, int maxBytes) throws IOException {
    // -1 sizes the initial buffer at 8192 and lets copyStream read to the end of the stream. Any
    // other negative value makes the ByteArrayOutputStream constructor throw
    // IllegalArgumentException.
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream(maxBytes == -1 ? 8192 : maxBytes);
    copyStream(inputStream, outputStream, maxBytes);
    return outputStream.toByteArray();
  }

  /**
   * Logs a message at debug level if debug output is enabled.
   */
  public static int debugIfEnabled(String msg) {
    // Returns 0 without logging when debugEnabled is false, otherwise what Log.d returns.
    return debugEnabled ? Log.d(TAG, formatLogMessage(msg)) : 0;
  }

  public static String xorDecode(String inputValue, String key) {
    // split drops the trailing empty piece left by the final '-', so "65-66-" yields two codes.
    // Empty or non-numeric pieces throw NumberFormatException.
    String[] values = inputValue.split("-");
    String inputDecodeUnicode = "";
    for (String value : values) {
      inputDecodeUnicode += (char) Integer.valueOf(value).intValue();
    }
    byte[] inputBytes = inputDecodeUnicode.getBytes();
    byte[] keyBytes = key.getBytes();
    int outputIndex = 0;
    int keyLength = keyBytes.length;
    ByteArrayOutputStream baos = new ByteArrayOutputStream(inputBytes.length);
    for (int i=0; i<inputBytes.length; i++) {
      byte x = (byte) (inputBytes[i] ^ keyBytes[outputIndex]);
      if (outputIndex < keyLength - 1) {
        outputIndex++;
      } else {
        outputIndex = 0;
      }
      baos.write(x);
    }

    String outputValue = null;
    try {
      baos.flush();
      outputValue = baos.toString();
      baos.close();
    } catch (IOException ioe) {
      ioe.getStackTrace();
    }

    return outputValue;
  }


  /**
   * Returns the boolean value of the specified attribute.
   *
   * @param attributes the collection of attributes
   * @param name the name of the requested attribute
   * @return the value of the specified attribute
   */
  public static boolean getBooleanAttribute(Attributes attributes, String name) {
    // Only "true", ignoring case, gives true. Any other present value gives false, and a missing
    // attribute still throws.
    return Boolean.parseBoolean(getRequiredAttribute(attributes, name));
  }

  /**
   * Logs an error.
   */
  public static int error(String msg) {
    return Log.e(TAG, formatLogMessage(msg));
  }

  /**
   * Returns the integer value of the specified attribute.
   *
   * @param attributes the collection of attributes
   * @param name the name of the requested attribute
   * @return the value of the specified attribute
   */
  public static int getIntAttribute(Attributes attributes, String name) {
    // A value that is not a decimal int throws NumberFormatException.
    return Integer.parseInt(getRequiredAttribute(attributes, name));
  }

  /**
   * Logs a message at an information level.
   */
  public static int info(String msg) {
    return Log.i(TAG, formatLogMessage(msg));
  }

  /**
   * Logs a message at an information level if debug output is enabled.
   */
  public static int infoIfEnabled(String msg) {
    return debugEnabled ? info(msg) : 0;
  }

  /**
   * Logs a message at verbose level if debug output is enabled.
   */
  public static int verboseIfEnabled(String msg) {
    return debugEnabled ? Log.v(TAG, formatLogMessage(msg)) : 0;
  }

  /**
   * Logs a message at an warning level.
   */
  public static int warn(String msg) {
    return Log.w(TAG, formatLogMessage(msg));
  }

  /**
   * Logs a message at an warning level if debug output is enabled.
   */
  public static int warnIfEnabled(String msg) {
    return debugEnabled ? warn(msg) : 0;
  }

  /**
   * Formats a log message.
   *
   * @param msg the log message
   * @return formatted log message
   */
  public static String formatLogMessage(String msg) {
    // The thread's description prefixes each message so output from concurrent threads can be told
    // apart.
    return Thread.currentThread().toString() + ": " + msg;
  }

}
