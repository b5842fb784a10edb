/*
 * Groups the request and response DTOs of database initialisation; the request's chained setters
 * return the request, so it is built in one expression.
 */
package ci.gouv.dgbf.extension.server.service.api;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

public interface ApplicationManagementService {

	@Getter @Setter @Accessors(chain = true)
	class InitialiseDatabaseRequestDto {
		private String auditWho;
		private String auditSession;
	}

	class InitialiseDatabaseResponseDto {

	}
}
