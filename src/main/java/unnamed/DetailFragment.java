package unnamed;

/**
 * A detail page.
 */
public class DetailFragment extends BaseFragment {
}
