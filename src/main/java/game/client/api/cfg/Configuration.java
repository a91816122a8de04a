package game.client.api.cfg;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance of each client service, looked up by its class.
 */
public class Configuration
{
	private final Map<Class<?>, Object> services = new HashMap<>();

	public <T> T get(Class<T> type)
	{
		return type.cast(services.get(type));
	}

	public <T> void put(Class<T> type, T service)
	{
		services.put(type, service);
	}
}
