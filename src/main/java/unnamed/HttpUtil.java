package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Static helpers for scanning strings, checking ranges and parsing IPv6 literals.
 */
public final class HttpUtil {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Returns the index of the first {@code searchChar} in [fromIndex, endIndex), or {@code endIndex} if there is none. */
    public static int indexOfChar(String str, int fromIndex, int endIndex, char searchChar) {
        for (int i = fromIndex; i < endIndex; i++) {
            if (str.charAt(i) == searchChar) {
                return i;
            }
        }
        return endIndex;
    }

    /** Returns the index of the first character of {@code chars} in [pos, end), or {@code end} if there is none. */
    public static int indexOfAnyChar(String str, int pos, int end, String chars) {
        for (int i = pos; i < end; i++) {
            if (chars.indexOf(str.charAt(i)) != -1) {
                return i;
            }
        }
        return end;
    }

    /**
     * (offset | count) is negative when either value is negative. Comparing arrayLength - offset
     * with count avoids overflowing offset + count. Example: length 10, offset 8, count 3 throws.
     */
    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    /**
     * Does no bounds checking. Callers must ensure both ranges exist, or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses input[pos, limit) as an IPv6 literal into 16 bytes. Returns null on any malformed
     * input.
     */
    public static InetAddress decodeIpv6(String input, int pos, int limit) {
        byte[] address = new byte[16];
        int b = 0;
        int compress = -1;
        int groupOffset = -1;

        outer:
        while (true) {
            if (pos == limit) {
                break;
            }
            // Sixteen bytes hold at most eight groups.
            if (b == address.length) {
                return null; // Too many groups.
            }

            int hextet;

            // Read a delimiter.
            if (pos + 2 <= limit && input.regionMatches(pos, "::", 0, 2)) {
                // Compression "::" delimiter, which is anywhere in the input, including its start.
                if (compress != -1) {
                    return null; // Multiple "::" delimiters.
                }
                pos += 2;
                // Two zero bytes are reserved before compress, so "::" always stands for at least
                // one group. With seven groups before it, b reaches 16 and a following group is
                // rejected.
                b += 2;
                compress = b;
                if (pos == limit) {
                    break;
                }
            } else if (b != 0) {
                // Group separator ":" delimiter.
                if (input.regionMatches(pos, ":", 0, 1)) {
                    pos++;
                } else if (input.regionMatches(pos, ".", 0, 1)) {
                    // An IPv4 address suffix, decoded again from the start of the last group
                    // over the two bytes that group was stored in.
                    if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) {
                        return null;
                    }
                    b += 2; // We've consumed two bytes.
                    break;
                } else {
                    return null; // Wrong delimiter.
                }
            }

            // Read a group, one to four hex digits.
            int value = 0;
            groupOffset = pos;
            for (; pos < limit; pos++) {
                hextet = hexDigitToInt(input.charAt(pos));
                // A non-hex character ends the group.
                if (hextet == -1) break;
                value = (value << 4) + hextet;
            }
            int groupLength = pos - groupOffset;
            // More than four digits is rejected, so a stored value always fits in 16 bits.
            if (groupLength == 0 || groupLength > 4) {
                return null; // Group is the wrong size.
            }

            // Save the group.
            address[b++] = (byte) ((value >>> 8) & 0xff);
            address[b++] = (byte) (value & 0xff);
        }

        // All done. If compression happened, we need to move bytes to the right place in the
        // address. Here's a sample:
        //
        //      input: "1111:2222:3333::7777:8888"
        //     before: { 11, 11, 22, 22, 33, 33, 00, 00, 77, 77, 88, 88,  0,  0,  0,  0}
        //      after: { 11, 11, 22, 22, 33, 33, 00, 00, 00, 00, 00, 00, 77, 77, 88, 88}
        if (b != address.length) {
            if (compress == -1) {
                return null; // Address didn't have compression or enough groups.
            }
            // For the sample above, compress = 8 and b = 12. Four bytes move from 8 to 12, then
            // bytes 8..11 are zeroed.
            System.arraycopy(
                    address, compress, address, address.length - (b - compress), b - compress);
            Arrays.fill(address, compress, compress + (address.length - b), (byte) 0);
        }

        try {
            // The array is always 16 bytes long here, so getByAddress does no lookup and cannot
            // throw. Reaching the catch is treated as impossible.
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            throw new AssertionError();
        }
    }

    /** Decodes an IPv4 address suffix of an IPv6 address, like "1111::5555:6666:192.168.0.1". */
    private static boolean decodeIpv4Suffix(
            String input, int pos, int limit, byte[] address, int addressOffset) {
        // Writes exactly four bytes starting at addressOffset. Returns false without a complete
        // result on bad input.
        int b = addressOffset;

        for (int i = pos; i < limit; ) {
            if (b == address.length) {
                return false; // Too many groups.
            }

            // Read a delimiter.
            if (b != addressOffset) {
                if (input.charAt(i) != '.') {
                    return false; // Wrong delimiter.
                }
                i++;
            }

            // Read 1 or more decimal digits for a value in 0..255.
            int value = 0;
            int groupOffset = i;
            for (; i < limit; i++) {
                char c = input.charAt(i);
                if (c < '0' || c > '9')  break;
                // Rejects leading zeros such as "01" and values over 255. A lone "0" is accepted.
                if ((value == 0 && groupOffset != i) || (value * 10 + c - '0') > 255) {
                    return false; // Value out of range.
                }
                value = value * 10 + c - '0';
            }
            int groupLength = i - groupOffset;
            if (groupLength == 0) {
                return false; // No digits.
            }

            // Save the group.
            address[b++] = (byte) value;
        }

        // "192.168.0" fails here, because all four parts are required.
        if (b != addressOffset + 4) {
            return false; // Too few groups. We wanted exactly four.
        }
        return true; // Success.
    }

    /**
     * Accepts both upper- and lower-case hex. Returns -1 for any other character, which callers
     * use as a terminator.
     */
    public static int hexDigitToInt(char hexDigit) {
        if (hexDigit >= '0' && hexDigit <= '9') {
            return hexDigit - '0';
        } else if (hexDigit >= 'a' && hexDigit <= 'f') {
            return 10 + (hexDigit - 'a');
        } else if (hexDigit >= 'A' && hexDigit <= 'F') {
            return 10 + (hexDigit - 'A');
        } else {
            return -1;
        }
    }
}
