/*
 * Holds the audit data kept with an entity; Lombok's chained setters return the Audit itself, so
 * each helper sets one field and calls can be chained.
 */
package ci.gouv.dgbf.extension.server.persistence.entity.embeddable;

import java.time.LocalDateTime;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public class Audit {

	private String identifier;
	private String functionality;
	private String what;
	private String who;
	private String session;
	private LocalDateTime when;

	public Audit generateIdentifier() {
		return setIdentifier(UUID.randomUUID().toString());
	}

	public Audit whatIsCreate() {
		return setWhat("CREATION");
	}

	public Audit sessionIsNewIfBlank(String session) {
		// Null or blank gets a fresh random UUID; for example " " becomes a new UUID while
		// "session-1" is kept.
		return setSession(session == null || session.isBlank() ? UUID.randomUUID().toString() : session);
	}

	public Audit whenIsNow() {
		return setWhen(LocalDateTime.now());
	}
}
