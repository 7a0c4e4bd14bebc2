package unnamed;

/**
 * A value that a keyframe holds as a whole: it is not interpolated (see FrameValueAnimation).
 */
public class FrameValue {
}
