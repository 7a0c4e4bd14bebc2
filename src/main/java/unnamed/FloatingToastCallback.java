package unnamed;

/**
 * What a click on a floating toast's view reports to: the token of the view type that was tapped.
 */
public interface FloatingToastCallback {
}
