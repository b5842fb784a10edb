/*
 * Adds a lookup by code for entity types bound to IdentifiableCodable.
 */
package ci.gouv.dgbf.extension.server.persistence;

import ci.gouv.dgbf.extension.server.persistence.entity.IdentifiableCodable;

public interface IdentifiableCodablePersistence<T extends IdentifiableCodable> extends IdentifiablePersistence<T> {

	boolean isExistByCode(String code);
}
