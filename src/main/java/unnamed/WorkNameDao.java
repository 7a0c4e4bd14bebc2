package unnamed;

/**
 * Access to the WorkName table, implemented by {@link WorkNameDaoImpl}. No call goes through it
 * yet, so it declares no methods.
 */
public interface WorkNameDao {
}
