package unnamed;

/** State shared by the values of one write; none is kept yet, so values are written whole. */
public class WriteContext {
}
