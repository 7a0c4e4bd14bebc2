package unnamed;

/**
 * A product the factory supplier makes, new on each call.
 */
public final class SecondProduct {
}
