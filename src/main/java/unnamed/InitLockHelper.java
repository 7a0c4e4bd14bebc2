package unnamed;

/** Held by the Pangle start-up coordinator (com.google.ads.mediation.pangle.PangleInitializer); no members used. */
public class InitLockHelper {
}
