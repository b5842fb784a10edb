package ci.gouv.dgbf.extension.server.business;

/**
 * Unchecked exception carrying the text of rejected business inputs.
 */
public class BusinessInputValidationException extends RuntimeException {
	
	public BusinessInputValidationException(String message) {
		super(message);
	}
}
