/*
 * Supplier whose kind, fixed at construction, selects which product each get call creates. The
 * five shared instances cover kinds 0 to 4. Kinds 0 to 3 map to the first to fourth products,
 * while kind 4 or any other value gets the fallback product. Each call returns a new object.
 */
package unnamed;

import java.util.function.Supplier;

public final class FactorySupplier implements Supplier {
    public static final FactorySupplier FACTORY_FOUR;
    public static final FactorySupplier FACTORY_ONE;
    public static final FactorySupplier FACTORY_THREE;
    public static final FactorySupplier FACTORY_TWO;
    public static final FactorySupplier FACTORY_ZERO;
    public final int kind;

    static {
        FACTORY_ZERO = new FactorySupplier(0);
        FACTORY_ONE = new FactorySupplier(1);
        FACTORY_TWO = new FactorySupplier(2);
        FACTORY_THREE = new FactorySupplier(3);
        FACTORY_FOUR = new FactorySupplier(4);
    }

    public FactorySupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return switch (kind) {
            default -> new FallbackProduct();
            case 3 -> new FourthProduct();
            case 2 -> new ThirdProduct();
            case 1 -> new SecondProduct();
            case 0 -> new FirstProduct();
        };
    }
}
