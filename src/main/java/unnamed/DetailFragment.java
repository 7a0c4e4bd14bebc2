package unnamed;

/**
 * A page opened from the home hub (the video page is one). When the host is asked back to the hub
 * (event 16) such a page keeps its state: the host only posts event 8 with tab 0.
 */
public class DetailFragment extends BaseFragment {
}
