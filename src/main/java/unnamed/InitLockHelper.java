package unnamed;

/** Held by the Pangle start-up coordinator (com.google.ads.mediation.pangle.a); no members used. */
public class InitLockHelper {
}
