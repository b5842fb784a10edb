/*
 * Extends the identifier validator with code checks: a required-code test and a lookup of whether
 * a code exists, each adding a message when it fails and returning true in that case.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.IdentifiableCodablePersistence;
import ci.gouv.dgbf.extension.server.persistence.entity.IdentifiableCodable;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractIdentifiableCodableValidator<T extends IdentifiableCodable> extends AbstractIdentifiableValidator<T> {
	
	private static final Logger LOGGER = Logger.getLogger(AbstractIdentifiableCodableValidator.class.getName());
	
	public boolean validateCodeBlank(String code, StringList messages) {
		Boolean isBlank = messages.addIfBlank(code, String.format("Code %s est obligatoire", name));
		LOGGER.log(Level.FINER,"Blanc code validé. entité = {0}, code = {1}, est blanc = {2}",new Object[]{name,code,isBlank});
		return isBlank;
	}
	
	public boolean validateCode(String code, StringList messages) {
		boolean bad = validateCodeBlank(code, messages);
		LOGGER.log(Level.FINER,"Code validé. entité = {0}, code = {1}, pas bon = {2}",new Object[]{name,code,bad});
		return bad;
	}
	
	public boolean validateInstanceExistenceByCode(String code,boolean mustExist,StringList messages) {		
		// The cast relies on subclasses returning persistence that also handles codes.
		boolean isExist = ((IdentifiableCodablePersistence<T>)getPersistence()).isExistByCode(code);
		// From here isExist holds the failure flag rather than the lookup result: with mustExist
		// true and the code absent, false != true gives true, so the message is added and true is
		// returned.
		isExist = messages.addIfTrue(isExist != mustExist, String.format("%s n'existe pas",name));
		LOGGER.log(Level.FINER,"Instance existence par code validée. entité = {0}, identifiant = {1}, doit exister = {2}, existe = {3}",new Object[]{name,code,mustExist,isExist});
		return isExist;
	}
	
}
