package unnamed;

/** The child-directed treatment the Pangle start-up passes on: -1 while the app sets none. */
public class ChildDirectedConstants {
    public static int childDirectedTreatment = -1;
}
