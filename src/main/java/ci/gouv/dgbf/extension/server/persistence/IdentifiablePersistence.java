package ci.gouv.dgbf.extension.server.persistence;

import ci.gouv.dgbf.extension.server.persistence.entity.Identifiable;

/**
 * Implemented by the application that uses the library <br>
 * 
 */
public interface IdentifiablePersistence<T extends Identifiable> {

	/**
	 * Label of the persisted type; the example returns "Section".
	 */
	String getName();

	T getByIdentifier(String identifier);

	boolean isExistByIdentifier(String identifier);
}
