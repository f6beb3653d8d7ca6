// Stand-in for the Java Web Start API (javax.jnlp), which no registry serves: only the members this
// library calls.
package javax.jnlp;

public class UnavailableServiceException extends Exception
{
	public UnavailableServiceException(String message)
	{
		super(message);
	}
}
