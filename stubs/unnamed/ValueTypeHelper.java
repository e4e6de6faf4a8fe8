// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a type that a field's value may have.
package unnamed;

public interface ValueTypeHelper {
    boolean a(Object value);
}
