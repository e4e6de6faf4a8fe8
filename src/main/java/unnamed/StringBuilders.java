package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.adcolony.sdk.h0;
import com.adcolony.sdk.t1;
import com.applovin.mediation.adapters.ByteDanceMediationAdapter;
import com.cleversolutions.adapters.dorlebex.DorlebexLog;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.sdk.utils.Logger;
import com.mbridge.msdk.c.a_2;
import com.mbridge.msdk.c.b_2;
import com.my.target.e0;
import com.vungle.warren.VungleLogger;
import com.vungle.warren.error.VungleException;
import com.yandex.mobile.ads.impl.lc1;
import com.yandex.mobile.ads.impl.uu0;
import com.yandex.mobile.ads.impl.vu0;
import com.yandex.mobile.ads.impl.xu0;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

/** Shared string-building, logging and small arithmetic helpers. */
public class StringBuilders {

    // ==================== Simple Concatenation ====================

    /** Pattern: return prefix + value + suffix */
    public static String concatWithLong(String prefix, long value, String suffix) {
        // String concatenation prints a null prefix or suffix as the text "null" rather than
        // throwing.
        return prefix + value + suffix;
    }

    /** Pattern: Log.d(tag, prefix + intVal) */
    public static void logDebugInt(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Pattern: return prefix + uri */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /** Pattern: Log.w(tag, prefix + intVal) */
    public static void logWarnInt(String prefix, int value, String tag) {
        Log.w(tag, prefix + value);
    }

    /** Pattern: return prefix + fragment + suffix */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /** Pattern: return new Date().getTime() */
    public static long currentTimeMillis() {
        // Wall-clock milliseconds since the epoch, as from System.currentTimeMillis. The value
        // jumps when the device clock is changed, so it does not suit measuring durations.
        return new Date().getTime();
    }

    /** Pattern: return prefix + file */
    public static String concatFile(String prefix, File file) {
        return prefix + file;
    }

    /** Logs prefix + message through the myTarget logger. */
    public static void logMessage(String prefix, String message) {
        e0.a(prefix + message);
    }

    /** Pattern: return new StringBuilder(str).append(suffix).toString() */
    public static String appendStrings(String base, String append) {
        // Unlike the + helpers, a null base throws NullPointerException, because the StringBuilder
        // constructor reads its length. A null append only adds "null".
        StringBuilder sb = new StringBuilder(base);
        sb.append(append);
        return sb.toString();
    }

    /** Logs prefix + message under tag through the AppLovin logger. */
    public static void logWithTag(String prefix, String message, com.applovin.impl.sdk.w logger, String tag) {
        logger.b(tag, prefix + message);
    }

    /** Pattern: return a + b */
    public static String concatTwo(String a, String b) {
        // Plain + concatenation turns null operands into "null", so these + helpers do not throw
        // on null input.
        return a + b;
    }

    /** Pattern: Log.w(tag, prefix + value) */
    public static void logWarnTagged(String prefix, String value, String tag) {
        Log.w(tag, prefix + value);
    }

    /** Pattern: return a + b + c */
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /** Logs prefix + value under tag through the Dorlebex adapter logger. */
    public static void logDorlebexInfo(String prefix, String value, String tag) {
        DorlebexLog.logDebug(tag, prefix + value);
    }

    /** Pattern: a + b + c + d */
    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Logs prefix + value under tag through the MBridge logger. */
    public static void logMbridgeInfo(String prefix, String value, String tag) {
        com.mbridge.msdk.foundation.tools.q.a(tag, prefix + value);
    }

    /** Pattern: a + b + c + d + e */
    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** Pattern: Logger.i(tag, stringBuilder.toString()) */
    public static void logIronInfo(String prefix, String value, String middle, String tag) {
        // A null prefix throws NullPointerException from the constructor. A null value or middle
        // is appended as "null".
        String message = new StringBuilder(prefix).append(value).append(middle).toString();
        Logger.i(tag, message);
    }

    /** Pattern: return prefix + value */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /** Pattern: return prefix + value + suffix */
    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Pattern: return prefix + value + middle + value2 */
    public static String concatIntStringInt(String prefix, int value, String middle, int value2) {
        // Ints are written in decimal with a minus sign when negative; ("x=", -3, ",", 4) gives
        // "x=-3,4".
        return prefix + value + middle + value2;
    }

    /** Pattern: return prefix + value + middle + value2 + suffix */
    public static String concatMixed(String prefix, int value, String middle, int value2, String suffix) {
        return prefix + value + middle + value2 + suffix;
    }

    /** Pattern: return prefix + value */
    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    // ==================== StringBuilder with char separator ====================

    /** Appends value then character */
    public static String appendIntChar(StringBuilder sb, int value, char c) {
        // Mutates the caller's builder. The returned string is a snapshot, so later appends to sb
        // do not change it. The same holds for the other helpers that take a builder.
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /** Checks that the three parameters are not null. */
    public static void requireNonNullAll(String value, String valueName, JSONObject json, String jsonName, vu0 v, String envName) {
        Intrinsics.checkNotNullParameter(value, valueName);
        Intrinsics.checkNotNullParameter(json, jsonName);
        Intrinsics.checkNotNullParameter(v, envName);
    }

    /** Returns value - (base + offset) * scale. */
    public static int computeLinear(int base, int offset, int scale, int value) {
        // Int arithmetic, so overflow wraps silently. Example: base 2, offset 3, scale 4 and value
        // 30 give 30 - 5 * 4 = 10.
        int val1 = base + offset;
        return value - (val1 * scale);
    }

    /** Logs prefix + throwable under tag through the MBridge logger. */
    public static void logMbridgeDebug(String prefix, Throwable throwable, String tag) {
        com.mbridge.msdk.foundation.tools.q.d(tag, prefix + throwable);
    }

    // ==================== StringBuilder with int separator ====================

    /** Appends value then string */
    public static String appendIntString(StringBuilder sb, int value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    /** Pattern: sb.append(a).append(b).append(c).append(d) (void return) */
    public static void appendIntStringIntString(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    // ==================== StringBuilder with long separator ====================

    /** Appends value then character */
    public static String appendLongChar(StringBuilder sb, long value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /** Pattern: sb.append(a).append(b).append(c) (void return) */
    public static void appendStringCharString(StringBuilder sb, String a, char b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    /** Appends value then string */
    public static String appendLongString(StringBuilder sb, long value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    /** Pattern: RelativeLayout params */
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int width, int height, int rule) {
        // Width and height accept pixel sizes or the LayoutParams MATCH_PARENT and WRAP_CONTENT
        // constants.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // The one-argument addRule fits only rules without an anchor view, such as
        // CENTER_IN_PARENT; anchored rules need the two-argument form.
        params.addRule(rule);
        return params;
    }

    /** Pattern: sb.append(a).append(b).append(c).toString() (returns result) */
    public static String appendStringCharChar(StringBuilder sb, String a, char b, char c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /** Pattern: sb.append(a).append(b).append(c) (void return) */
    public static void appendStringLongString(StringBuilder sb, String a, long b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    // ==================== Multiple appends with 2 strings ====================

    /** Appends two strings and returns result */
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Appends a and logs the builder through the adapter. */
    public static void logToAdapter(StringBuilder sb, String a, ByteDanceMediationAdapter b) {
        sb.append(a);
        b.log(sb.toString());
    }

    /** Pattern: sb.append(a).append(b).append(c).toString() (returns result) */
    public static String appendStringStringInt(StringBuilder sb, String a, String b, int c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /** Pattern: sb.append(a).append(b); logger.verbose(sb.toString()) */
    public static void logVerbose(StringBuilder sb, String a, String b, IronLog c) {
        sb.append(a);
        sb.append(b);
        c.verbose(sb.toString());
    }

    /** Appends three strings and returns result */
    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /** Appends three strings. */
    public static void appendThreeStringsVoid(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    /** Appends four strings and returns result - 4 strings */
    public static String appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /** Pattern: sb.append(a).append(b).append(c).append(d) (void return) - 4 strings */
    public static void appendFourStringsVoid(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** Appends the simple class name and suffix and returns result. */
    public static String appendSimpleClassName(Class type, StringBuilder target, String suffix) {
        // getSimpleName drops the package; for an array type it ends in "[]", so String[] gives
        // "String[]".
        target.append(type.getSimpleName());
        target.append(suffix);
        return target.toString();
    }

    // ==================== String.format ====================

    /** Formats with the first arraySize arguments and checks that the result is not null. */
    public static String formatArgs(Object[] args, int arraySize, String format, String argName) {
        // copyOf truncates to arraySize or pads with nulls. With 2 args and arraySize 3, a third
        // null is passed, and "%s" prints it as "null". A negative size throws
        // NegativeArraySizeException.
        Object[] varArgs = Arrays.copyOf(args, arraySize);
        // Uses the default locale, so number formatting such as the decimal separator follows the
        // device settings.
        String result = String.format(format, varArgs);
        Intrinsics.checkNotNullExpressionValue(result, argName);
        return result;
    }

    // ==================== Logging ====================

    /** Appends the throwable's class name and logs an error with the given cause. */
    public static void logError(Throwable throwable, StringBuilder sb, String tag, Throwable cause) {
        // getName gives the fully qualified class name. The logged stack trace is that of cause,
        // which need not be throwable.
        sb.append(throwable.getClass().getName());
        Log.e(tag, sb.toString(), cause);
    }

    /** Appends the throwable's message and logs it through the myTarget logger. */
    public static void logThrowable(Throwable throwable, StringBuilder sb) {
        // getMessage can be null, which appends the text "null".
        sb.append(throwable.getMessage());
        e0.a(sb.toString());
    }

    /** Appends the throwable and logs it through the myTarget logger. */
    public static void logThrowableAlt(Throwable throwable, StringBuilder sb) {
        // toString puts the class name before the message, so the class still shows when the
        // message is null.
        sb.append(throwable.toString());
        e0.b(sb.toString());
    }

    /** Appends the throwable's message and logs it under tag through the MBridge logger. */
    public static void logThrowableMbridge(Throwable throwable, StringBuilder sb, String tag) {
        sb.append(throwable.getMessage());
        String msg = sb.toString();
        com.mbridge.msdk.foundation.tools.q.a(tag, msg);
    }

    /** Appends the exception's message and logs it under tag through the Dorlebex adapter logger. */
    public static void logDorlebexError(Exception exception, StringBuilder sb, String tag) {
        sb.append(exception.getMessage());
        DorlebexLog.logError(tag, sb.toString());
    }

    /** Appends the exception and logs it under tag. */
    public static void logPcError(Exception exception, StringBuilder sb, String tag) {
        sb.append(exception.toString());
        DebugLog.logDebug(tag, sb.toString());
    }

    /** Logs a warning built with a sized builder through ExoPlayer's log. */
    public static void logExtended(int capacity, String message, int value, String tag) {
        // The capacity sets only the builder's initial size and is not appended. A negative one
        // throws NegativeArraySizeException, and the builder grows past the capacity as needed.
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(message);
        sb.append(value);
        String finalMsg = sb.toString();
        com.google.android.exoplayer2.util.Log.w(tag, finalMsg);
    }

    // ==================== Build string with capacity ====================

    /** Pattern: new StringBuilder(capacity).append(prefix).append(value).toString() */
    public static String buildStringInt(int capacity, String prefix, int value) {
        // Capacity is only a size hint; 32 reserves room for 32 chars, and the output is the same
        // for any non-negative value.
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /** Pattern: new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString() */
    public static String formatStrings(int capacity, String prefix, String value, String suffix) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Pattern: new StringBuilder(capacity).append(prefix).append(value).append(middle).append(value2).toString() */
    public static String formatMixed(int capacity, String prefix, int value, String middle, int value2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(value);
        sb.append(middle);
        sb.append(value2);
        return sb.toString();
    }

    // ==================== Fresh StringBuilder for message building ====================

    /** Pattern: new StringBuilder().append(c) */
    public static StringBuilder newBuilderChar(char c) {
        // append(char) adds the character itself, not its numeric code.
        return new StringBuilder().append(c);
    }

    /** Pattern: new StringBuilder().append(str) */
    public static StringBuilder newBuilderString(String str) {
        // A null str appends the four characters "null".
        return new StringBuilder().append(str);
    }

    /** Pattern: new StringBuilder().append(prefix).append(value).append(suffix) */
    public static StringBuilder newBuilderStringIntString(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /** Pattern: new StringBuilder().append(a).append(b).append(c).append(d).append(e) */
    public static StringBuilder newBuilderMixed(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** Pattern: new StringBuilder().append(a).append(b).append(c) */
    public static StringBuilder newBuilderStringLongString(String a, long b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /** Pattern: new StringBuilder().append(a).append(b) */
    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /** Pattern: new StringBuilder(capacity) with four strings appended */
    public static StringBuilder newBuilderFourStrings(int capacity, String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb;
    }

    /** Pattern: new StringBuilder().append(a).append(b).append(c) */
    public static StringBuilder newBuilderThreeStrings(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    /** Pattern: new StringBuilder().append(a).append(b).append(c).append(d).append(e) - 5 strings */
    public static StringBuilder newBuilderFiveStrings(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /** Pattern: String.valueOf(a).length() + offset */
    public static int stringLengthPlus(String valueStr, int offset) {
        // String.valueOf turns a null argument into "null", so null counts as length 4: null with
        // offset 10 returns 14.
        String s = String.valueOf(valueStr);
        int len = s.length();
        return len + offset;
    }

    /** Pattern: new StringBuilder().append(str).append(suffix).append(c) */
    public static StringBuilder newBuilderStringStringChar(String str, String suffix, char c) {
        return new StringBuilder().append(str).append(suffix).append(c);
    }

    // ==================== Maps ====================

    /** Returns a new map holding a single entry. */
    public static HashMap newMapOf(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Returns a new synchronized map. */
    public static Map newSynchronizedMap() {
        // Single calls are synchronized, but iterating the map still needs a synchronized block on
        // the returned map.
        return Collections.synchronizedMap(new HashMap<>());
    }

    public static void putFourEntriesAlt(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        // Each int is stored, boxed, under the string parameter right after it. A repeated key
        // keeps the last value.
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    public static void putFourEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        // Same pairing as putFourEntriesAlt: each int goes under the next string parameter, and
        // equal keys overwrite earlier entries.
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    // ==================== Builders and buffers ====================

    public static StringBuilder appendToBuffers(StringBuilder outer, int x, String middle, StringBuffer target, String suffix) {
        // outer is extended and copied into target but not cleared. The returned builder is new
        // and holds only suffix.
        outer.append(x);
        outer.append(middle);
        target.append(outer.toString());
        StringBuilder fresh = new StringBuilder();
        fresh.append(suffix);
        return fresh;
    }

    /**
     * Same as appendToBuffers, with a StringBuilder target and no middle text.
     */
    public static StringBuilder appendToBuilder(StringBuilder outer, int x, StringBuilder target, String suffix) {
        outer.append(x);
        target.append(outer.toString());
        StringBuilder fresh = new StringBuilder();
        fresh.append(suffix);
        return fresh;
    }

    public static StringBuilder appendAndBuffer(StringBuilder outer, String middle, String value, StringBuffer target, String suffix) {
        outer.append(middle);
        outer.append(value);
        target.append(outer.toString());
        StringBuilder fresh = new StringBuilder();
        fresh.append(suffix);
        return fresh;
    }

    public static StringBuilder appendAndReturn(StringBuilder outer, String tag, StringBuilder target, String suffix) {
        outer.append(tag);
        target.append(outer.toString());
        StringBuilder fresh = new StringBuilder();
        fresh.append(suffix);
        return fresh;
    }

    public static String appendHex(int value, StringBuilder target) {
        // toHexString gives lowercase digits with no prefix and treats negatives as unsigned; 255
        // gives "ff" and -1 gives "ffffffff".
        target.append(Integer.toHexString(value));
        return target.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder target) {
        // exceptionLabel is package-private in RecyclerView; the same label from its public parts.
        target.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter()
                + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return target.toString();
    }

    // ==================== Arithmetic ====================

    public static int computeHash(String str, int base, int multiplier) {
        // String.hashCode is fixed by the Java specification, so the result is stable across runs;
        // overflow wraps. Example: "a" (97), base 1 and multiplier 31 give 3038.
        int hash = str.hashCode();
        hash = base + hash;
        hash = hash * multiplier;
        return hash;
    }

    public static int computeFloatHash(float f, int base, int multiplier) {
        // All NaN values map to one bit pattern, while 0.0f and -0.0f give different bits and so
        // different results.
        int bits = Float.floatToIntBits(f);
        bits = base + bits;
        bits = bits * multiplier;
        return bits;
    }

    public static double computeSine(double elapsedSeconds, double maxDeviation, double meanValue) {
        // Math.sin takes radians. The result stays within meanValue plus or minus maxDeviation;
        // pi/2, 2 and 5 give 7.
        double sine = Math.sin(elapsedSeconds);
        sine *= maxDeviation;
        sine += meanValue;
        return sine;
    }

    public static float computeLerp(float ratio, float min, float range, float base) {
        // Maps ratio linearly as (ratio - min) * range + base. Example: ratio 0.75, min 0.5, range
        // 4 and base 1 give 2.
        float result = ratio - min;
        result = range * result;
        return result + base;
    }

    public static float computeFloatFormula(float a, float b, float c, float d) {
        // Float division, so a c of zero gives infinity or NaN rather than throwing. Example: 2,
        // 3, 4 and 10 give 10 - 6 / 4 = 8.5.
        float result = a * b;
        result = result / c;
        return d - result;
    }

    public static int computeProduct(int a, int b, int c, int d) {
        // Integer division truncates toward zero, and a c of zero throws ArithmeticException; a *
        // b can overflow before dividing. Example: 7, 3, 2 and 1 give 21 / 2 + 1 = 11.
        int result = a * b;
        result = result / c;
        return result + d;
    }

    // ==================== SDK helpers ====================

    public static IObjectWrapper readWrapper(Parcel parcel) {
        // The binder must be read before recycle. After recycling, the parcel goes back to the
        // pool and the caller must not touch it. asInterface returns null for a null binder.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static com.applovin.impl.sdk.c.b createApplovinTimeEvent(TimeUnit unit, long duration, String name) {
        // toMillis drops sub-millisecond parts, so 1500 microseconds gives 1. It saturates at the
        // long limits instead of overflowing.
        return com.applovin.impl.sdk.c.b.a(name, unit.toMillis(duration));
    }

    public static void reportJsonException(JSONException exception, com.inmobi.media.gg listener) {
        listener.a(new com.inmobi.media.hg(exception));
    }

    public static void reportException(Exception exception, com.inmobi.media.gg listener) {
        listener.a(new com.inmobi.media.hg(exception));
    }

    public static com.adcolony.sdk.n1 createAdColonyInstance() {
        h0.e().v().d();
        return new com.adcolony.sdk.n1();
    }

    public static void dispatchAdColony(com.adcolony.sdk.n1 message, String key, boolean flag, t1 target, com.adcolony.sdk.n1 payload) {
        com.adcolony.sdk.AppHelpers.putFlag(message, key, flag);
        target.a(payload).c();
    }

    public static void reportAdColonyEvent(int level, int type, String message, boolean remote) {
        h0.e().q().d(level, type, message, remote);
    }

    public static void applySpan(int style, SpannableStringBuilder text, int start, int end, int flags) {
        // start and end must lie within the text, with start not after end, or setSpan throws
        // IndexOutOfBoundsException. The last int gives the span flags.
        text.setSpan(new StyleSpan(style), start, end, flags);
    }

    public static boolean bytesStartsWith(byte[] value, String expression, byte[] bytes, Charset charset, String text) {
        // The first two arguments only feed the check. The bytes are decoded with the given
        // charset, and malformed sequences become replacement characters rather than failing.
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return text.startsWith(new String(bytes, charset));
    }

    public static boolean bytesEqual(byte[] value, String expression, byte[] bytes, Charset charset, String text) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        // Exact, case-sensitive match against the decoded bytes; a null last argument gives false.
        return new String(bytes, charset).equals(text);
    }

    public static a_2 resolveMbridgeAd(b_2 settings) {
        return settings.b(com.mbridge.msdk.foundation.controller.a.e().h());
    }

    public static VungleException logVungleException(VungleLogger.LoggerLevel level, String context, String message, int code) {
        // The exception is built after logging and returned, not thrown, so the caller must throw
        // it.
        VungleLogger.d(level, context, message);

        return new VungleException(code);
    }

    public static String getMediationString(MediationInfo info, String key, String valueName) throws JSONException {
        // getString throws JSONException when the key is absent, and turns numbers and booleans
        // into text; 5 becomes "5".
        String string = info.toJson().getString(key);
        Intrinsics.checkNotNullExpressionValue(string, valueName);
        return string;
    }

    public static void dispatchIronSource(com.ironsource.mediationsdk.adunit.b.d owner, int code, int subCode, Map map, com.ironsource.mediationsdk.adunit.b.b key) {
        // owner.new creates an inner instance bound to owner. put replaces any earlier entry under
        // the same key.
        map.put(key, owner.new a(code, subCode));
    }

    // ==================== Yandex parsing helpers ====================

    public static xu0 resolveYandexAd(vu0 env, String envName, JSONObject json, String jsonName) {
        // The JSON argument is only checked; the result depends on the first argument alone.
        Intrinsics.checkNotNullParameter(env, envName);
        Intrinsics.checkNotNullParameter(json, jsonName);

        return env.b();
    }

    public static Object readYandexField(vu0 env, String envName, JSONObject json, String jsonName, JSONObject source,
            String key, lc1 helper, vu0 otherEnv, int mode) {
        Intrinsics.checkNotNullParameter(env, envName);
        Intrinsics.checkNotNullParameter(json, jsonName);
        // env and json are only checked; the value is read from source under key.
        return com.yandex.mobile.ads.impl.ye0.a(source, key, helper, env.b(), otherEnv, mode);
    }

    public static Object readYandexValue(String value, String valueName, JSONObject json, String jsonName, vu0 env,
            String envName, JSONObject source, String key, vu0 otherEnv, String resultName) {
        Intrinsics.checkNotNullParameter(value, valueName);
        Intrinsics.checkNotNullParameter(json, jsonName);
        Intrinsics.checkNotNullParameter(env, envName);
        Object result = com.yandex.mobile.ads.impl.xe0.a(source, key, env.b(), otherEnv);
        Intrinsics.checkNotNullExpressionValue(result, resultName);
        return result;
    }

    public static ValueTypeHelper checkAndGetFirstHelper(String value, String valueName, JSONObject json, String jsonName,
            vu0 env, String envName) {
        Intrinsics.checkNotNullParameter(value, valueName);
        Intrinsics.checkNotNullParameter(json, jsonName);
        Intrinsics.checkNotNullParameter(env, envName);
        // The arguments take part only in the checks; these three helpers differ only in which uu0
        // method supplies the result.
        return uu0.c();
    }

    public static ValueTypeHelper checkAndGetSecondHelper(String value, String valueName, JSONObject json, String jsonName,
            vu0 env, String envName) {
        Intrinsics.checkNotNullParameter(value, valueName);
        Intrinsics.checkNotNullParameter(json, jsonName);
        Intrinsics.checkNotNullParameter(env, envName);
        return uu0.d();
    }

    public static ValueTypeHelper checkAndGetThirdHelper(String value, String valueName, JSONObject json, String jsonName,
            vu0 env, String envName) {
        Intrinsics.checkNotNullParameter(value, valueName);
        Intrinsics.checkNotNullParameter(json, jsonName);
        Intrinsics.checkNotNullParameter(env, envName);
        return uu0.e();
    }
}
