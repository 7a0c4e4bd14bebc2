package unnamed;

/**
 * Moves between the pages of a host that keeps them on a stack.
 */
public interface FragmentNavigator {

    void pushFragment(BaseFragment fragment);

    void showMessage(String message);

    void showError(boolean error);

    void goBack();
}
