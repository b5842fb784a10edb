/*
 * Base validator for entities with identifiers. After injection, the entity label is read from the
 * subclass's persistence and used in every message. Each check appends a French message to the
 * caller's list when it fails and reports the outcome, so callers can gather all errors before
 * acting; the instance checks only hit persistence once the identifier is non-blank.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.LogicHelper;
import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.core.ValidationHelper;
import ci.gouv.dgbf.extension.server.persistence.IdentifiablePersistence;
import ci.gouv.dgbf.extension.server.persistence.entity.Identifiable;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractIdentifiableValidator<T extends Identifiable> {
	
	private static final Logger LOGGER = Logger.getLogger(AbstractIdentifiableValidator.class.getName());
	
	/**
	 * Entity label from persistence; null until initialize runs.
	 */
	protected String name;
	
	@Inject protected ValidationHelper validationHelper;
	@Inject protected LogicHelper logicHelper;
	
	/**
	 * Runs after injection; subclasses override initialize rather than this hook.
	 */
	@PostConstruct void listenPostConstruct() {
		initialize();
	}
	
	protected void initialize() {
		name = getPersistence().getName();
	}
	
	protected abstract IdentifiablePersistence<T> getPersistence();
	
	public boolean validateNullity(Object instance,StringList messages) {
		Boolean isNull = messages.addIfNull(instance, String.format("%s est obligatoire",name));
		LOGGER.log(Level.FINEST,"Nullité validée. entité = {0} est nulle = {1}",new Object[]{name,isNull});
		return isNull;
	}
	
	public Boolean validateIdentifier(String identifier, StringList messages) {
		Boolean isBlank = messages.addIfBlank(identifier, String.format("Identifiant %s est obligatoire", name));
		LOGGER.log(Level.FINER,"Identifiant validé. entité = {0}, identifiant = {1}, est blanc = {2}",new Object[]{name,identifier,isBlank});
		return isBlank;
	}
	
	public Boolean validateIdentifiers(Set<String> identifiers, StringList messages) {
		Boolean isEmpty = messages.addIfCollectionEmpty(identifiers, String.format("Un identifiant %s est obligatoire", name));
		LOGGER.log(Level.FINER,"Ensemble Identifiants validé. entité = {0}, #identifiants = {1}, est vide = {2}",new Object[]{name,identifiers == null ? null : identifiers.size(),isEmpty});
		return isEmpty;
	}
	
	/**
	 * Returns the loaded instance, or null when the identifier is blank, in which case no lookup
	 * is made, or when the lookup finds nothing.
	 */
	public T validateInstanceByIdentifier(String identifier, StringList messages) {		
		T instance = null;
		
		Boolean isBlank = validateIdentifier(identifier, messages);
		if(!Boolean.TRUE.equals(isBlank)) {
			instance = getPersistence().getByIdentifier(identifier);
			messages.addIfNull(instance, String.format("%s n'existe pas", name));
		}
		
		LOGGER.log(Level.FINER,"Instance validée. entité = {0}, identifiant = {1}, instance est nulle = {2}",new Object[]{name,identifier,instance == null});
		
		return instance;
	}
	
	/**
	 * Three outcomes: null when the identifier is blank, true when existence differs from
	 * mustExist, false otherwise. Example: mustExist false and the identifier present gives
	 * !true.equals(false), so true and a message.
	 */
	public Boolean validateInstanceExistenceByIdentifier(String identifier,Boolean mustExist,StringList messages) {		
		Boolean result = null;
		Boolean isExist = null;
		
		Boolean isBlank = validateIdentifier(identifier, messages);
		if(!Boolean.TRUE.equals(isBlank)) {
			isExist = getPersistence().isExistByIdentifier(identifier);
			result = messages.addIfTrue(!isExist.equals(mustExist), String.format("%s n'existe pas", name));			
		}
		
		LOGGER.log(Level.FINER,"Instance existence validée. entité = {0}, identifiant = {1}, doit exister = {2}, existe = {3}",new Object[]{name,identifier,mustExist,isExist});
		
		return result;
	}
	
}
