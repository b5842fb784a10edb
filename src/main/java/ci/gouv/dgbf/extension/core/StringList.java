/*
 * Extends a list of strings with adders that return their condition, so a caller collects a
 * message and branches on the same check in one call.
 */
package ci.gouv.dgbf.extension.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of messages, each added when its condition holds <br>
 * 
 */
public class StringList extends ArrayList<String> {

	public boolean addIfTrue(boolean condition, String message) {
		if(condition)
			add(message);
		return condition;
	}

	public boolean addIfNull(Object object, String message) {
		return addIfTrue(object == null, message);
	}

	public boolean addIfBlank(String string, String message) {
		// Null counts as blank, so null, "" and " " all add the message.
		return addIfTrue(string == null || string.isBlank(), message);
	}

	public boolean addIfCollectionEmpty(Collection<?> collection, String message) {
		return addIfTrue(collection == null || collection.isEmpty(), message);
	}
}
