package unnamed;

/**
 * The home page. On it the host exits on a second back press.
 */
public class HomeFragment extends BaseFragment {
}
