// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: a reward.
package unnamed;

public class f70 {
    public final String type;

    public f70(String type) {
        this.type = type;
    }
}
