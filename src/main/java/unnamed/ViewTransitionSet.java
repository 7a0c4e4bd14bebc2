/*
 * Transition with three steps in sequence: views fade out, then changed bounds animate, then views
 * fade in.
 */
package unnamed;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class ViewTransitionSet extends TransitionSet {

    public ViewTransitionSet() {
        setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        addTransition(new Fade(Fade.OUT));
        addTransition(new ChangeBounds());
        addTransition(new Fade(Fade.IN));
    }
}
