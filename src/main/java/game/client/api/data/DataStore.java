package game.client.api.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's data, one object of each class. getData gives null for a class that was never put.
 */
public class DataStore
{
	private final Map<Class<?>, Object> data = new HashMap<>();

	public <T> T getData(Class<T> type)
	{
		return type.cast(data.get(type));
	}

	public <T> void putData(Class<T> type, T value)
	{
		data.put(type, value);
	}
}
