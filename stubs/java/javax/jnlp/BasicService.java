// Stand-in for the Java Web Start API (javax.jnlp), which no registry serves: only the members this
// library calls.
package javax.jnlp;

import java.net.URL;

public interface BasicService
{
	public boolean showDocument(URL url);
}
