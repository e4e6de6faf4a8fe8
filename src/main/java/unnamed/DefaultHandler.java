package unnamed;

/**
 * Declares nothing itself, relying wholly on Handler's default behaviour.
 */
public class DefaultHandler implements Handler {
}
