// Stand-in for the Java Web Start API (javax.jnlp), which no registry serves: only the members this
// library calls. There is no Web Start here, so no service is ever available.
package javax.jnlp;

public final class ServiceManager
{
	private ServiceManager()
	{
	}

	public static Object lookup(String name) throws UnavailableServiceException
	{
		throw new UnavailableServiceException(name + ": not running under Java Web Start");
	}
}
