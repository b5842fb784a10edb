/*
 * Tests the example business and validator against one Weld container started once for the class.
 * The container, its three beans and an initial database, audited for "kouassi", are set up before
 * any test and shared. Validation tests pass a fresh StringList and compare the collected
 * messages, in call order, against exact French texts. Since the sections persist between tests,
 * any test may find sections "1" (code "101") and "2" present, while the initialisation test
 * replaces their audits.
 */
package ci.gouv.dgbf.extension.server.business;

import static org.junit.jupiter.api.Assertions.*;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.Example.SectionBusiness;
import ci.gouv.dgbf.extension.server.Example.SectionPersistence;
import ci.gouv.dgbf.extension.server.Example.SectionValidator;
import ci.gouv.dgbf.extension.server.persistence.entity.embeddable.Audit;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseRequestDto;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BusinessTest {

	/**
	 * Static so that every test reads the same beans and the same in-memory sections.
	 */
	static WeldContainer container;
	static SectionBusiness business;
	static SectionPersistence persistence;
	static SectionValidator validator;

	@BeforeAll static void start() {
		container = new Weld().initialize();
		business = container.select(SectionBusiness.class).get();
		persistence = container.select(SectionPersistence.class).get();
		validator = container.select(SectionValidator.class).get();
		business.initialiseDatabase(new InitialiseDatabaseRequestDto().setAuditWho("kouassi"));
	}

	@AfterAll static void stop() {
		container.close();
	}

	@Test void initialiseDatabase() {
		LocalDateTime start = LocalDateTime.now();
		// A new initialisation overwrites both sections, so section "2" then carries the audit for
		// "yao".
		assertNotNull(business.initialiseDatabase(new InitialiseDatabaseRequestDto().setAuditWho("yao")));
		Audit audit = persistence.getByIdentifier("2").audit();
		assertEquals(List.of("yao", "INITIALISATION_BASE_DE_DONNEES", "CREATION"), List.of(audit.getWho(), audit.getFunctionality(), audit.getWhat()));
		// No session was supplied, so a generated one is expected, which must differ from the
		// audit's own identifier.
		assertNotEquals(audit.getIdentifier(), audit.getSession());
		// The timestamp must not precede the moment taken just before the call.
		assertFalse(audit.getSession().isBlank() || audit.getWhen().isBefore(start));
		// A supplied non-blank session must be kept as given.
		business.initialiseDatabase(new InitialiseDatabaseRequestDto().setAuditWho("yao").setAuditSession("session-1"));
		assertEquals("session-1", persistence.getByIdentifier("1").audit().getSession());
	}

	@Test void initialiseDatabaseRefused() {
		// A null request and a blank user are each refused with their own single message.
		assertEquals("La requête est obligatoire", assertThrows(BusinessInputValidationException.class, () -> business.initialiseDatabase(null)).getMessage());
		assertEquals("L'identifiant du l'utilisateur est obligatoire", assertThrows(BusinessInputValidationException.class,
				() -> business.initialiseDatabase(new InitialiseDatabaseRequestDto().setAuditWho(" "))).getMessage());
	}

	@Test void validateInstanceByIdentifier() {
		StringList messages = new StringList();
		assertEquals("101", validator.validateInstanceByIdentifier("1", messages).code());
		assertTrue(messages.isEmpty());
		// An unknown identifier and a blank one both return null and each add one message, in that
		// order.
		assertNull(validator.validateInstanceByIdentifier("9", messages));
		assertNull(validator.validateInstanceByIdentifier(" ", messages));
		assertEquals(List.of("Section n'existe pas", "Identifiant Section est obligatoire"), messages);
	}

	@Test void validateExistenceIdentifiersAndNullity() {
		StringList messages = new StringList();
		// A true return goes with one added message, and false with none; the three true returns
		// here give the three expected messages in order.
		assertFalse(validator.validateInstanceExistenceByIdentifier("1", true, messages));
		assertTrue(validator.validateInstanceExistenceByIdentifier("1", false, messages));
		assertFalse(validator.validateInstanceExistenceByIdentifier("9", false, messages));
		// An empty set of identifiers counts as a failure.
		assertTrue(validator.validateIdentifiers(Set.of(), messages));
		assertTrue(validator.validateNullity(null, messages));
		assertEquals(List.of("Section n'existe pas", "Un identifiant Section est obligatoire", "Section est obligatoire"), messages);
	}

	@Test void validateCodeAndName() {
		StringList messages = new StringList();
		assertTrue(validator.validateCode(" ", messages));
		assertTrue(validator.validateName(null, messages));
		// With existence expected, code "101" is found and adds nothing, while "999" is missing
		// and adds one message.
		assertFalse(validator.validateInstanceExistenceByCode("101", true, messages));
		assertTrue(validator.validateInstanceExistenceByCode("999", true, messages));
		assertEquals(List.of("Code Section est obligatoire", "Nom Section est obligatoire", "Section n'existe pas"), messages);
	}

	@Test void throwCollectedMessages() {
		StringList messages = new StringList();
		messages.addAll(List.of("Code Section est obligatoire", "Nom Section est obligatoire"));
		// The expected message joins the collected messages with a line break, in list order.
		assertEquals("Code Section est obligatoire\nNom Section est obligatoire",
				assertThrows(BusinessInputValidationException.class, () -> business.throwInputValidationException(messages)).getMessage());
	}
}
