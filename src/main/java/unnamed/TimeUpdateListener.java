package unnamed;

/**
 * Receives each time update as a plain int. No unit or range is enforced here.
 */
public interface TimeUpdateListener {
    /**
     * @param time update time
     */
    void setTimeUpdate(int time);
}
