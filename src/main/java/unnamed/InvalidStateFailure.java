/*
 * An IllegalStateException subclass that carries only a message.
 */
package unnamed;

public final class InvalidStateFailure extends IllegalStateException {


	public InvalidStateFailure(String msg) {
		super(msg);
	}


	private static final long serialVersionUID = 1644750035281290266L;

}
