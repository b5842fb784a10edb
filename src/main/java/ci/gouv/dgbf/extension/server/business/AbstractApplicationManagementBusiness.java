/*
 * Validates a database initialisation request, builds an audit from the request's user and
 * session, and hands that audit with a fresh response to the subclass hook, returning the response
 * afterwards; validation runs before any field of the request is read.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.entity.embeddable.Audit;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseRequestDto;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseResponseDto;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractApplicationManagementBusiness extends AbstractBusiness {

	private static final Logger LOGGER = Logger.getLogger(AbstractApplicationManagementBusiness.class.getName());

	/**
	 * The user check is skipped when the request is null, because reading its field would fail;
	 * all messages are collected before the single throw.
	 */
	void validateInitialiseDatabaseInputs(InitialiseDatabaseRequestDto request) {
		StringList messages = new StringList();
		Boolean requestNotValid = validateRequest(request, messages);
		if(!Boolean.TRUE.equals(requestNotValid)) {
			validateAuditWho(request.getAuditWho(), messages);
		}
		throwInputValidationException(messages);
		LOGGER.log(Level.FINER, INPUTS_VALIDATED_LOG_MESSAGE_FORMAT, request);
	}

	public InitialiseDatabaseResponseDto initialiseDatabase(InitialiseDatabaseRequestDto request) {
		validateInitialiseDatabaseInputs(request);

		InitialiseDatabaseResponseDto response = new InitialiseDatabaseResponseDto();
		Audit audit = new Audit().generateIdentifier().setFunctionality("INITIALISATION_BASE_DE_DONNEES").whatIsCreate().setWho(request.getAuditWho()).sessionIsNewIfBlank(request.getAuditSession()).whenIsNow();
		initialiseDatabase(audit, response);

		return response;
	}

	/**
	 * Subclasses do the initialisation and fill the response passed in.
	 */
	protected abstract void initialiseDatabase(Audit audit, InitialiseDatabaseResponseDto response);

}
