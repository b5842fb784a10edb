package ci.gouv.dgbf.extension.core.throwable;

import ci.gouv.dgbf.extension.core.StringList;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class Thrower {

	/**
	 * Throws an exception built from the messages joined by the separator, a line break when null. Nothing is thrown when there is no message.
	 */
	public <T extends RuntimeException> void doThrow(StringList messages, Class<T> exceptionClass, String separator) {
		// An empty list means every check passed, so this returns without throwing.
		if(messages.isEmpty())
			return;
		T exception;
		try {
			// The exception class needs a public constructor taking one String. A missing
			// constructor or a failing one is rethrown as IllegalArgumentException.
			exception = exceptionClass.getConstructor(String.class).newInstance(String.join(separator == null ? "\n" : separator, messages));
		} catch (ReflectiveOperationException reflectiveOperationException) {
			throw new IllegalArgumentException(reflectiveOperationException);
		}
		throw exception;
	}
}
