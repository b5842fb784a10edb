/*
 * Declares an empty marker interface that bounds the entity type of persistence interfaces.
 */
package ci.gouv.dgbf.extension.server.persistence.entity;

public interface Identifiable {

}
