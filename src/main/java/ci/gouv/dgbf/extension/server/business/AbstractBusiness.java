/*
 * Base for business classes: injected helpers plus shared checks that append French messages to a
 * list, later raised together.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.LogMessageFormatter;
import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.core.ValidationHelper;
import ci.gouv.dgbf.extension.core.throwable.Thrower;

import jakarta.inject.Inject;

/**
 * A business is used to process some use cases <br>
 * 
 */
public abstract class AbstractBusiness {

	@Inject protected Thrower thrower;
	@Inject protected LogMessageFormatter logMessageFormatter;
	@Inject protected ValidationHelper validationHelper;
	
	/**
	 * Falls back to a new Thrower when injection has not set the field, so instances built without
	 * a container still work.
	 */
	protected Thrower thrower() {
		if(thrower == null)
			thrower = new Thrower();
		return thrower;
	}
	
	AbstractBusiness thrower(Thrower thrower) {
		this.thrower = thrower;
		return this;
	}
		
	protected void throwInputValidationException(StringList messages) {
		thrower().doThrow(messages,BusinessInputValidationException.class, null);
	}
	
	/**
	 * Callers read the result as the request-is-null flag to skip checks on its fields.
	 */
	protected Boolean validateRequest(Object request,StringList messages) {
		return messages.addIfNull(request, "La requête est obligatoire");
	}
	
	protected void validateAuditWho(String auditWho,StringList messages) {
		messages.addIfBlank(auditWho, "L'identifiant du l'utilisateur est obligatoire");
	}
	
	protected static final String INPUTS_VALIDATED_LOG_MESSAGE_FORMAT = "Entreés validées. {0}";
}
