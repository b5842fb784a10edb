/*
 * Runs the caller's side of the library in a Weld SE container. It defines a Section record, an
 * in-memory persistence, a validator and a business whose hook saves two sections. The main method
 * initialises the database with the first argument as auditing user and prints the audit of
 * section "1". It then validates the remaining arguments as identifier, code and name, collecting
 * every message into one StringList before printing. Because the persistence is
 * application-scoped, the business, the validator and main share one map.
 */
package ci.gouv.dgbf.extension.server;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.business.AbstractApplicationManagementBusiness;
import ci.gouv.dgbf.extension.server.business.AbstractIdentifiableCodableNamableValidator;
import ci.gouv.dgbf.extension.server.business.BusinessInputValidationException;
import ci.gouv.dgbf.extension.server.persistence.IdentifiableCodablePersistence;
import ci.gouv.dgbf.extension.server.persistence.IdentifiablePersistence;
import ci.gouv.dgbf.extension.server.persistence.entity.IdentifiableCodable;
import ci.gouv.dgbf.extension.server.persistence.entity.embeddable.Audit;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseRequestDto;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseResponseDto;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

/**
 * The caller's part: an entity, its persistence, its validator and the business that initialises the database, run in Weld SE <br>
 * Arguments : WHO [IDENTIFIER [CODE [NAME]]]
 */
public class Example {

	public record Section(String identifier, String code, String name, Audit audit) implements IdentifiableCodable {}

	@ApplicationScoped
	public static class SectionPersistence implements IdentifiableCodablePersistence<Section> {
		/**
		 * Insertion-ordered map keyed by identifier; it holds data only for the life of the
		 * container.
		 */
		private final Map<String, Section> sections = new LinkedHashMap<>();

		public String getName() { return "Section"; }
		public Section getByIdentifier(String identifier) { return sections.get(identifier); }
		public boolean isExistByIdentifier(String identifier) { return sections.containsKey(identifier); }
		/**
		 * Scans every section linearly; each saved section here has a non-null code, so equals
		 * never runs on null.
		 */
		public boolean isExistByCode(String code) { return sections.values().stream().anyMatch(section -> section.code().equals(code)); }
		/**
		 * Saving under an existing identifier replaces that section, so initialising again
		 * overwrites sections "1" and "2".
		 */
		public void save(Section section) { sections.put(section.identifier(), section); }
	}

	@ApplicationScoped
	public static class SectionValidator extends AbstractIdentifiableCodableNamableValidator<Section> {
		@Inject SectionPersistence persistence;

		/**
		 * Gives the inherited validation the lookups it runs against this map.
		 */
		protected IdentifiablePersistence<Section> getPersistence() { return persistence; }
	}

	@ApplicationScoped
	public static class SectionBusiness extends AbstractApplicationManagementBusiness {
		@Inject SectionPersistence persistence;

		protected void initialiseDatabase(Audit audit, InitialiseDatabaseResponseDto response) {
			// Both sections are saved with the same Audit instance passed in, so they share one
			// audit.
			persistence.save(new Section("1", "101", "Présidence de la République", audit));
			persistence.save(new Section("2", "102", "Assemblée nationale", audit));
		}
	}

	public static void main(String[] arguments) {
		// Try-with-resources closes the container, and with it the beans, when main ends.
		try (WeldContainer container = new Weld().initialize()) {
			try {
				// A missing first argument gives a null auditing user.
				container.select(SectionBusiness.class).get().initialiseDatabase(new InitialiseDatabaseRequestDto().setAuditWho(argument(arguments, 0)));
				Audit audit = container.select(SectionPersistence.class).get().getByIdentifier("1").audit();
				System.out.printf("Audit : %s %s %s %s %s%n", audit.getFunctionality(), audit.getWhat(), audit.getWho(), audit.getSession(), audit.getWhen());
			} catch (BusinessInputValidationException exception) {
				System.out.println(exception.getMessage());
			}
			SectionValidator validator = container.select(SectionValidator.class).get();
			StringList messages = new StringList();
			// Each check appends to the same list, so every failure is reported, not only the
			// first.
			Section section = validator.validateInstanceByIdentifier(argument(arguments, 1), messages);
			validator.validateInstanceExistenceByCode(argument(arguments, 2), true, messages);
			validator.validateName(argument(arguments, 3), messages);
			// Prints "Section : null" when the identifier did not resolve.
			System.out.println("Section : " + (section == null ? null : section.code() + " " + section.name()));
			messages.forEach(System.out::println);
		}
	}

	static String argument(String[] arguments, int index) {
		// Any index past the end gives null; with no arguments, all four values are null.
		return index < arguments.length ? arguments[index] : null;
	}
}
