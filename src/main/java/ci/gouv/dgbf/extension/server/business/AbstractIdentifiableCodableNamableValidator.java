/*
 * Adds a required-name check to the codable validator; this.name is the entity label used in
 * messages, while the parameter is the value checked.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.entity.IdentifiableCodable;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractIdentifiableCodableNamableValidator<T extends IdentifiableCodable> extends AbstractIdentifiableCodableValidator<T> {
	
	private static final Logger LOGGER = Logger.getLogger(AbstractIdentifiableCodableNamableValidator.class.getName());

	public boolean validateNameBlank(String name, StringList messages) {
		boolean isBlank = messages.addIfBlank(name, String.format("Nom %s est obligatoire", this.name));
		LOGGER.log(Level.FINER,"Blanc nom validé. entité = {0}, nom = {1}, est blanc = {2}",new Object[]{this.name,name,isBlank});
		return isBlank;
	}
	
	/**
	 * Only the blank check runs, so the result equals validateNameBlank's: true means the name was
	 * rejected.
	 */
	public boolean validateName(String name, StringList messages) {
		boolean bad = validateNameBlank(name, messages);
		LOGGER.log(Level.FINER,"Nom validé. entité = {0}, nom = {1}, pas bon = {2}",new Object[]{this.name,name,bad});
		return bad;
	}
}
