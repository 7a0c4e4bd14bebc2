package unnamed;

/**
 * Asks HomeRouter to open the home page.
 */
public class HomeEvent {
}
